/*
 * Gives typed access to the achievement-notice dialog layout. It holds final references to a
 * cancel text view, a confirm button and a message view, plus a slot for a bindable view model.
 * Its static inflate and bind factories pass R.layout.dialog_notify_achieve to ViewDataBinding,
 * which builds the concrete binding and supplies the three views through the protected
 * constructor. The non-deprecated overloads only add DataBindingUtil's default component before
 * forwarding.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;

public abstract class DialogNotifyAchieveBinding extends ViewDataBinding {
  /**
   * This uses the plain framework TextView and Button types, so only their standard methods are
   * available on these fields.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView message;

  /**
   * This field is assigned only through the abstract setViewModel and stays null until then.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * cancel and message share the TextView type, so swapping them at a call site would compile but
   * bind the wrong views.
   */
  protected DialogNotifyAchieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, Button confirm, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
  }

  /**
   * The concrete binding decides how a new model reaches the views. This class only declares the
   * entry point.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNotifyAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifyAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DialogNotifyAchieveBinding>inflateInternal(inflater, R.layout.dialog_notify_achieve, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifyAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyAchieveBinding>inflateInternal(inflater, R.layout.dialog_notify_achieve, null, false, component);
  }

  public static DialogNotifyAchieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifyAchieveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast back to this type.
    return (DialogNotifyAchieveBinding)bind(component, view, R.layout.dialog_notify_achieve);
  }
}
