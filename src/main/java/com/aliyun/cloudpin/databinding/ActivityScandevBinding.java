/*
 * Exposes the goBack, headerLayout, scanHint and scanView views of the activity_scandev layout as
 * final fields, along with a bindable ScanDevViewModel. The setter for that model is abstract and
 * left to a subclass, while the getter returns the stored field, which is null until a model is
 * set. Static inflate overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those call inflateInternal with
 * R.layout.activity_scandev, and bind wraps an existing view of that layout.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.scandev.ScanDevViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.ScanView;

public abstract class ActivityScandevBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView goBack;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AliFontTextView scanHint;

  @NonNull
  public final ScanView scanView;

  /**
   * Assigned only by the subclass setter, so it is null until setScanDevViewModel runs.
   */
  @Bindable
  protected ScanDevViewModel mScanDevViewModel;

  /**
   * Passes the root and the local field count to ViewDataBinding and stores the four views in
   * final fields for direct access.
   */
  protected ActivityScandevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView goBack, LinearLayout headerLayout, AliFontTextView scanHint,
      ScanView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.headerLayout = headerLayout;
    this.scanHint = scanHint;
    this.scanView = scanView;
  }

  public abstract void setScanDevViewModel(@Nullable ScanDevViewModel scanDevViewModel);

  @Nullable
  public ScanDevViewModel getScanDevViewModel() {
    return mScanDevViewModel;
  }

  @NonNull
  public static ActivityScandevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScandevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScandevBinding>inflateInternal(inflater, R.layout.activity_scandev, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityScandevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScandevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScandevBinding>inflateInternal(inflater, R.layout.activity_scandev, null, false, component);
  }

  /**
   * The view passed in must be the root of an activity_scandev layout, because the two-argument
   * overload casts the looked-up binding to this type.
   */
  public static ActivityScandevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScandevBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScandevBinding)bind(component, view, R.layout.activity_scandev);
  }
}
