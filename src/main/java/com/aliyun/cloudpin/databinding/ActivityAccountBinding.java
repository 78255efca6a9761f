/*
 * Declares the typed view holder for the account layout: three click buttons exposed as fields,
 * plus a bindable account view model slot whose setter the generated subclass implements. The
 * static inflate and bind methods all route into ViewDataBinding with R.layout.activity_account.
 * They differ only in parent, attach flag and binding component, which defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.account.AccountViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView copyMailBtn;

  @NonNull
  public final AliFontTextView privacyBtn;

  @NonNull
  public final AliFontTextView serviceBtn;

  @Bindable
  protected AccountViewModel mAccountViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the view arguments arrive already located
   * and cast by the subclass.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView copyMailBtn, AliFontTextView privacyBtn, AliFontTextView serviceBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyMailBtn = copyMailBtn;
    this.privacyBtn = privacyBtn;
    this.serviceBtn = serviceBtn;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_account layout.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
