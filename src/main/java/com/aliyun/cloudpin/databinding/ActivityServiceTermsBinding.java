/*
 * Declares the typed view handle for the service-terms layout: a bindable ServiceTermsViewModel
 * reference plus an ImageView and a WebView, each assigned once in the constructor. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_service_terms and cast the result to this type. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.serviceterms.ServiceTermsViewModel;

public abstract class ActivityServiceTermsBinding extends ViewDataBinding {
  @Bindable
  protected ServiceTermsViewModel mServicetermsViewModel;

  @NonNull
  public final ImageView viewScrollBg;

  @NonNull
  public final WebView webView;

  protected ActivityServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView viewScrollBg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewScrollBg = viewScrollBg;
    this.webView = webView;
  }

  /**
   * The implementing class stores the model here and marks its bindings dirty so the views pick it
   * up on the next pass.
   */
  public abstract void setServicetermsViewModel(
      @Nullable ServiceTermsViewModel servicetermsViewModel);

  @Nullable
  public ServiceTermsViewModel getServicetermsViewModel() {
    return mServicetermsViewModel;
  }

  @NonNull
  public static ActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root; with a null root it is
    // returned standing alone.
    return ViewDataBinding.<ActivityServiceTermsBinding>inflateInternal(inflater, R.layout.activity_service_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is attached to nothing.
    return ViewDataBinding.<ActivityServiceTermsBinding>inflateInternal(inflater, R.layout.activity_service_terms, null, false, component);
  }

  public static ActivityServiceTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_service_terms layout; bind here is
    // ViewDataBinding's static lookup, not a call back into this method.
    return (ActivityServiceTermsBinding)bind(component, view, R.layout.activity_service_terms);
  }
}
