/*
 * Declares the typed handle for the device pairing screen layout. It exposes seven views by name,
 * holds the PairDevViewModel slot that a subclass fills through the abstract setter, and offers
 * static inflate and bind overloads. Each overload reaches the data binding library with
 * R.layout.activity_pairdev, and the ones without a component argument use DataBindingUtil's
 * default component.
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
import com.aliyun.cloudpin.pairdev.PairDevViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityPairdevBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final AliFontTextView goBack;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView pairImage;

  @NonNull
  public final AliFontTextView pairText;

  @NonNull
  public final AliFontButton startPair;

  @NonNull
  public final LinearLayout titleLayout;

  @Bindable
  protected PairDevViewModel mPairDevViewModel;

  /**
   * The subclass passes the views it has found in the layout, in this parameter order;
   * _localFieldCount counts the observable fields it tracks.
   */
  protected ActivityPairdevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bluetoothIcon, AliFontTextView goBack, LinearLayout headerLayout,
      ImageView pairImage, AliFontTextView pairText, AliFontButton startPair,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothIcon = bluetoothIcon;
    this.goBack = goBack;
    this.headerLayout = headerLayout;
    this.pairImage = pairImage;
    this.pairText = pairText;
    this.startPair = startPair;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies listeners for the variable and
   * requests a rebind.
   */
  public abstract void setPairDevViewModel(@Nullable PairDevViewModel pairDevViewModel);

  @Nullable
  public PairDevViewModel getPairDevViewModel() {
    // Returns null until setPairDevViewModel has been called.
    return mPairDevViewModel;
  }

  @NonNull
  public static ActivityPairdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ActivityPairdevBinding>inflateInternal(inflater, R.layout.activity_pairdev, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairdevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityPairdevBinding>inflateInternal(inflater, R.layout.activity_pairdev, null, false, component);
  }

  @NonNull
  public static ActivityPairdevBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairdevBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_pairdev layout.
    return (ActivityPairdevBinding)bind(component, view, R.layout.activity_pairdev);
  }
}
