/*
 * Gives typed access to the logout dialog layout. It holds final references to five of its views
 * and a slot for a bindable view model. Its static inflate and bind factories pass
 * R.layout.dialog_logout to ViewDataBinding, which builds the concrete subclass and supplies the
 * views through the protected constructor. The non-deprecated overloads only add DataBindingUtil's
 * default component before forwarding. setViewModel is abstract so that the subclass can record
 * the change and schedule a rebind.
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

public abstract class DialogLogoutBinding extends ViewDataBinding {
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

  /**
   * Only the subclass's setViewModel assigns this field. It stays null until that call, and both
   * getViewModel and the binding pass read it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The two AliFontTextView parameters, cancel and message, share a type, so swapping them at a
   * call site would compile but bind the wrong views.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView cancel, AliFontButton confirm, Guideline guideline, ImageView icon,
      AliFontTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline = guideline;
    this.icon = icon;
    this.message = message;
  }

  /**
   * Implementations store the model and request a rebind, so the buttons pick up its commands on
   * the next binding pass.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast back to this type.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
