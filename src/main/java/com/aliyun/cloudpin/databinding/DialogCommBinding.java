/*
 * Declares the dialog_comm layout binding, holding that layout's six views as final fields
 * together with a bindable view model. The static inflate and bind entry points all resolve
 * through ViewDataBinding helpers to a binding for R.layout.dialog_comm. Subclasses implement
 * setViewModel, which decides how a new view model reaches the views.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class DialogCommBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView cancel;

  @NonNull
  public final AliFontButton confirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AliFontTextView message;

  @NonNull
  public final AliFontTextView title;

  /**
   * Stored only by the subclass's setViewModel; getViewModel returns it as is, which is null until
   * one is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected DialogCommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView cancel, AliFontButton confirm, Guideline guideline, ImageView icon,
      AliFontTextView message, AliFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline = guideline;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogCommBinding>inflateInternal(inflater, R.layout.dialog_comm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<DialogCommBinding>inflateInternal(inflater, R.layout.dialog_comm, null, false, component);
  }

  public static DialogCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_comm layout, and the cast assumes the binding
    // made for it is a DialogCommBinding.
    return (DialogCommBinding)bind(component, view, R.layout.dialog_comm);
  }
}
