/*
 * Declares the public binding type for the pin library layout, holding its ten views and the
 * bindable PinLibraryViewModel. The static inflate and bind methods all resolve to
 * R.layout.activity_pin_library through ViewDataBinding helpers, using DataBindingUtil's default
 * component when none is given. Setting the view model is left abstract for a subclass, while
 * reading it is done here.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.pinlibrary.PinLibraryViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.PinItemLayout;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class ActivityPinLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AliFontTextView pinDescribe;

  @NonNull
  public final ConstraintLayout pinHeaderLayout;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final AliFontTextView pinIntroduction;

  @NonNull
  public final PinItemLayout pinItemHeader;

  @NonNull
  public final RecyclerView pinList;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Marked bindable so changes to it can be announced as a property; only a subclass setter writes
   * it, and the getter below reads it.
   */
  @Bindable
  protected PinLibraryViewModel mPinLibraryViewModel;

  /**
   * The views arrive already found and cast; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ActivityPinLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, Guideline guideline, AliFontTextView pinDescribe,
      ConstraintLayout pinHeaderLayout, ImageView pinIcon, AliFontTextView pinIntroduction,
      PinItemLayout pinItemHeader, RecyclerView pinList, RoundImageView pinfaceImageView,
      FrameLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.guideline = guideline;
    this.pinDescribe = pinDescribe;
    this.pinHeaderLayout = pinHeaderLayout;
    this.pinIcon = pinIcon;
    this.pinIntroduction = pinIntroduction;
    this.pinItemHeader = pinItemHeader;
    this.pinList = pinList;
    this.pinfaceImageView = pinfaceImageView;
    this.topBar = topBar;
  }

  /**
   * In ActivityPinLibraryBindingImpl this stores the model, sets a dirty bit, announces the
   * property and schedules a rebind.
   */
  public abstract void setPinLibraryViewModel(@Nullable PinLibraryViewModel pinLibraryViewModel);

  @Nullable
  public PinLibraryViewModel getPinLibraryViewModel() {
    return mPinLibraryViewModel;
  }

  /**
   * As with LayoutInflater, root may be null, and attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinLibraryBinding>inflateInternal(inflater, R.layout.activity_pin_library, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPinLibraryBinding>inflateInternal(inflater, R.layout.activity_pin_library, null, false, component);
  }

  public static ActivityPinLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pin_library.
    return (ActivityPinLibraryBinding)bind(component, view, R.layout.activity_pin_library);
  }
}
