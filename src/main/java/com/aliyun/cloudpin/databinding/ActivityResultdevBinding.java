/*
 * Holds typed references to the views of the activity_resultdev layout together with a bindable
 * ResultDevViewModel, and offers static factories that either inflate that layout or wrap an
 * existing view of it. The view model setter is abstract, so a subclass stores the model and
 * refreshes the views, while the getter only returns the stored field. Each inflate or bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart. Every route then ends in inflateInternal or bind with
 * R.layout.activity_resultdev.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.resultdev.ResultDevViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityResultdevBinding extends ViewDataBinding {
  @NonNull
  public final AliFontButton againPair;

  @NonNull
  public final AliFontTextView cancelPair;

  @NonNull
  public final AliFontButton finishPair;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView pairResultImage;

  @NonNull
  public final AliFontTextView resultStatus;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AliFontTextView titleText;

  /**
   * Protected so the subclass setter can assign it. It stays null until a view model is set, and
   * getResultDevViewModel returns null until then.
   */
  @Bindable
  protected ResultDevViewModel mResultDevViewModel;

  /**
   * Hands the root and the local field count to ViewDataBinding and keeps the views, already
   * located by the caller, in final fields, so users reach them without findViewById.
   */
  protected ActivityResultdevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontButton againPair, AliFontTextView cancelPair, AliFontButton finishPair,
      LinearLayout headerLayout, ImageView pairResultImage, AliFontTextView resultStatus,
      LinearLayout titleLayout, AliFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againPair = againPair;
    this.cancelPair = cancelPair;
    this.finishPair = finishPair;
    this.headerLayout = headerLayout;
    this.pairResultImage = pairResultImage;
    this.resultStatus = resultStatus;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setResultDevViewModel(@Nullable ResultDevViewModel resultDevViewModel);

  @Nullable
  public ResultDevViewModel getResultDevViewModel() {
    return mResultDevViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityResultdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultdevBinding>inflateInternal(inflater, R.layout.activity_resultdev, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place getRoot() in a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityResultdevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultdevBinding>inflateInternal(inflater, R.layout.activity_resultdev, null, false, component);
  }

  /**
   * The view must be the root of an activity_resultdev layout, since the two-argument overload
   * casts the result to this binding type.
   */
  public static ActivityResultdevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultdevBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultdevBinding)bind(component, view, R.layout.activity_resultdev);
  }
}
