/*
 * Gives typed access to the single WebView of the activity_service_detail layout and holds a
 * bindable ServiceDetailViewModel. A subclass implements the abstract setter, while the getter
 * returns the stored model or null. The inflate and bind overloads without a component delegate
 * with DataBindingUtil.getDefaultComponent() to deprecated versions. Those use inflateInternal or
 * bind with R.layout.activity_service_detail.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.servicedetail.ServiceDetailViewModel;

public abstract class ActivityServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Assigned only through the subclass setter, so it stays null until a model is provided.
   */
  @Bindable
  protected ServiceDetailViewModel mServiceDetailViewModel;

  /**
   * Passes the root and the local field count to ViewDataBinding, then keeps the WebView in a
   * final field.
   */
  protected ActivityServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Left abstract, so how the model reaches the views is decided by the subclass.
   */
  public abstract void setServiceDetailViewModel(
      @Nullable ServiceDetailViewModel serviceDetailViewModel);

  @Nullable
  public ServiceDetailViewModel getServiceDetailViewModel() {
    return mServiceDetailViewModel;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, null, false, component);
  }

  /**
   * The view must be the root of an activity_service_detail layout, because the two-argument
   * overload casts the binding it finds to this type.
   */
  public static ActivityServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceDetailBinding)bind(component, view, R.layout.activity_service_detail);
  }
}
