/*
 * Exposes the views of the fragment_dashboard layout as sixteen final fields and holds one
 * bindable DashboardViewModel. Callers obtain an instance from an inflate overload or from bind on
 * an existing view; each route passes R.layout.fragment_dashboard to ViewDataBinding. That base
 * class creates the concrete subclass, which hands every located view to the protected
 * constructor. setDashboardViewModel is abstract, so storing a model and any rebind are left to
 * that subclass.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.dashboard.DashboardViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RadiatingLinearLayout;
import com.aliyun.cloudpin.widget.VerticalScrollView;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, set once in the constructor and never reassigned, so
   * callers can read them directly after inflate or bind returns.
   */
  @NonNull
  public final RelativeLayout dashboardAchievement;

  @NonNull
  public final AliFontTextView dashboardAchievementContent;

  @NonNull
  public final LinearLayout dashboardAchievementTitle;

  /**
   * Typed as RadiatingLinearLayout rather than a plain layout, so callers can use that widget's
   * own methods directly.
   */
  @NonNull
  public final RadiatingLinearLayout dashboardBar;

  @NonNull
  public final AliFontTextView dashboardEffortsRecorded;

  @NonNull
  public final RelativeLayout dashboardFriend;

  @NonNull
  public final AliFontTextView dashboardFriendNum;

  @NonNull
  public final LinearLayout dashboardFriendTitle;

  @NonNull
  public final RelativeLayout dashboardPin;

  @NonNull
  public final AliFontTextView dashboardPinNum;

  @NonNull
  public final LinearLayout dashboardPinTitle;

  /**
   * Typed as VerticalScrollView, giving callers that class's methods without a cast.
   */
  @NonNull
  public final VerticalScrollView dashboardScrollView;

  @NonNull
  public final RelativeLayout dashboardStep;

  @NonNull
  public final AliFontTextView dashboardStepNum;

  @NonNull
  public final LinearLayout dashboardStepTitle;

  @NonNull
  public final LinearLayout dashboardTitle;

  /**
   * Stays null until the subclass's setDashboardViewModel stores a model. getDashboardViewModel
   * returns whatever value is held here.
   */
  @Bindable
  protected DashboardViewModel mDashboardViewModel;

  /**
   * Reachable only through a subclass, which must pass all sixteen views in this exact order.
   * Several parameters share a type (five AliFontTextView, five LinearLayout, four
   * RelativeLayout), so a swapped argument would compile yet attach the wrong view to a field.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dashboardAchievement, AliFontTextView dashboardAchievementContent,
      LinearLayout dashboardAchievementTitle, RadiatingLinearLayout dashboardBar,
      AliFontTextView dashboardEffortsRecorded, RelativeLayout dashboardFriend,
      AliFontTextView dashboardFriendNum, LinearLayout dashboardFriendTitle,
      RelativeLayout dashboardPin, AliFontTextView dashboardPinNum,
      LinearLayout dashboardPinTitle, VerticalScrollView dashboardScrollView,
      RelativeLayout dashboardStep, AliFontTextView dashboardStepNum,
      LinearLayout dashboardStepTitle, LinearLayout dashboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardAchievement = dashboardAchievement;
    this.dashboardAchievementContent = dashboardAchievementContent;
    this.dashboardAchievementTitle = dashboardAchievementTitle;
    this.dashboardBar = dashboardBar;
    this.dashboardEffortsRecorded = dashboardEffortsRecorded;
    this.dashboardFriend = dashboardFriend;
    this.dashboardFriendNum = dashboardFriendNum;
    this.dashboardFriendTitle = dashboardFriendTitle;
    this.dashboardPin = dashboardPin;
    this.dashboardPinNum = dashboardPinNum;
    this.dashboardPinTitle = dashboardPinTitle;
    this.dashboardScrollView = dashboardScrollView;
    this.dashboardStep = dashboardStep;
    this.dashboardStepNum = dashboardStepNum;
    this.dashboardStepTitle = dashboardStepTitle;
    this.dashboardTitle = dashboardTitle;
  }

  /**
   * Abstract so the concrete binding decides how a new model is recorded and rebound. The
   * parameter is nullable, so a model can be cleared.
   */
  public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

  @Nullable
  public DashboardViewModel getDashboardViewModel() {
    return mDashboardViewModel;
  }

  /**
   * Inflates with the default component. attachToRoot true adds the view to root; false only uses
   * root for layout parameters.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in the hierarchy.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_dashboard through the default component.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes ViewDataBinding returned a binding for fragment_dashboard, so the view must
   * come from that layout.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
