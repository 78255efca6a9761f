/*
 * Declares the typed view handle for the start layout: five ImageView fields and a StartViewModel
 * slot, plus static factories that inflate or bind R.layout.activity_start. All the factories pass
 * that layout id to inflateInternal or the base bind, with the default binding component unless
 * one is given.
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
import com.aliyun.cloudpin.start.StartViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cloudpinName;

  @NonNull
  public final ImageView digtialOlym;

  @NonNull
  public final ImageView olympicscombo;

  @NonNull
  public final ImageView powerBy;

  @NonNull
  public final ImageView radiatingLines;

  /**
   * Exposed through getStartViewModel; the subclass setter only stores it, without requesting a
   * rebind.
   */
  @Bindable
  protected StartViewModel mStartViewModel;

  /**
   * Views arrive in constructor order from the subclass, which picks each one from its slot in the
   * bindings array.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cloudpinName, ImageView digtialOlym, ImageView olympicscombo, ImageView powerBy,
      ImageView radiatingLines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudpinName = cloudpinName;
    this.digtialOlym = digtialOlym;
    this.olympicscombo = olympicscombo;
    this.powerBy = powerBy;
    this.radiatingLines = radiatingLines;
  }

  /**
   * Implemented by the subclass, and also reached through setVariable with id 17.
   */
  public abstract void setStartViewModel(@Nullable StartViewModel startViewModel);

  @Nullable
  public StartViewModel getStartViewModel() {
    return mStartViewModel;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
