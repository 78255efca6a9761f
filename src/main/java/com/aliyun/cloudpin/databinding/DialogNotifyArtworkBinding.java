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

/**
 * Binding for R.layout.dialog_notify_artwork: the message and the confirm and cancel views
 * whose texts NotificationActivity sets.
 */
public abstract class DialogNotifyArtworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView message;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogNotifyArtworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, Button confirm, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNotifyArtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_notify_artwork, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogNotifyArtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyArtworkBinding>inflateInternal(inflater, R.layout.dialog_notify_artwork, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyArtworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_notify_artwork, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogNotifyArtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyArtworkBinding>inflateInternal(inflater, R.layout.dialog_notify_artwork, null, false, component);
  }

  public static DialogNotifyArtworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogNotifyArtworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotifyArtworkBinding)bind(component, view, R.layout.dialog_notify_artwork);
  }
}
