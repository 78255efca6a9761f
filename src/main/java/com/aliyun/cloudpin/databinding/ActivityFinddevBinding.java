/*
 * Gives typed access to the find-device layout's RecyclerView and its bound FindDevViewModel, and
 * supplies static factories that inflate or bind R.layout.activity_finddev. The factories without
 * a component argument pass the default binding component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind directly. A concrete subclass fills findDevList through
 * the constructor and implements the setter that stores the model and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.finddev.FindDevViewModel;

public abstract class ActivityFinddevBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView findDevList;

  /**
   * Null until setFindDevViewModel is called; the getter returns it unchanged.
   */
  @Bindable
  protected FindDevViewModel mFindDevViewModel;

  /**
   * The list arrives already located in the inflated views. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ActivityFinddevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView findDevList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findDevList = findDevList;
  }

  /**
   * The model's command reaches the views on the next binding pass, not during this call.
   */
  public abstract void setFindDevViewModel(@Nullable FindDevViewModel findDevViewModel);

  @Nullable
  public FindDevViewModel getFindDevViewModel() {
    return mFindDevViewModel;
  }

  /**
   * Keeps LayoutInflater's usual meaning of root and attachToRoot, with the default binding
   * component.
   */
  @NonNull
  public static ActivityFinddevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_finddev, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFinddevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinddevBinding>inflateInternal(inflater, R.layout.activity_finddev, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static ActivityFinddevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_finddev, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFinddevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinddevBinding>inflateInternal(inflater, R.layout.activity_finddev, null, false, component);
  }

  public static ActivityFinddevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFinddevBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_finddev.
    return (ActivityFinddevBinding)bind(component, view, R.layout.activity_finddev);
  }
}
