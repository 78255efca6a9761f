/*
 * Declares the dialog_displaymode layout binding, which exposes a single progress TextView and a
 * bindable view model field. Static inflate and bind methods resolve R.layout.dialog_displaymode
 * through ViewDataBinding helpers, and the subclass decides in setViewModel what happens to a new
 * view model.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;

public abstract class DialogDisplaymodeBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings writes nothing to this view, so its text must be set from code.
   */
  @NonNull
  public final TextView progress;

  /**
   * Readable through getViewModel; null until the subclass's setViewModel stores one.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogDisplaymodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDisplaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisplaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogDisplaymodeBinding>inflateInternal(inflater, R.layout.dialog_displaymode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisplaymodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisplaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() into a view tree itself.
    return ViewDataBinding.<DialogDisplaymodeBinding>inflateInternal(inflater, R.layout.dialog_displaymode, null, false, component);
  }

  public static DialogDisplaymodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisplaymodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_displaymode layout for the cast to hold.
    return (DialogDisplaymodeBinding)bind(component, view, R.layout.dialog_displaymode);
  }
}
