/*
 * Declares the typed view fields and the viewModel variable for the dialog_app_update layout, with
 * static inflate and bind methods that resolve the concrete binding from the layout id. The
 * constructor fixes the five views. The view model sits in mViewModel, which a subclass's
 * setViewModel writes and getViewModel reads back.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView cancel;

  @NonNull
  public final AliFontButton confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AliFontTextView message;

  @NonNull
  public final AliFontTextView title;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView cancel, AliFontButton confirm, ImageView icon, AliFontTextView message,
      AliFontTextView title) {
    // Only stores the views; no view model is set at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  /**
   * Abstract, with no body here, so only a subclass writes mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_app_update, because the layout id picks the
    // concrete class.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
