/*
 * Declares the public view fields of the fragment_settings layout and the factory methods that
 * create or attach its binding, leaving setSettingsViewModel abstract. The protected constructor
 * receives every view already located and stores each one, by position, in its final field.
 * Overloads without a component fall through to the deprecated ones with DataBindingUtil's default
 * component, and those call inflateInternal with R.layout.fragment_settings. bind attaches to a
 * view tree inflated elsewhere. The view model sits in mSettingsViewModel, which
 * getSettingsViewModel reads.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.settings.SettingsViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.BatteryImageView;
import com.aliyun.cloudpin.widget.RadiatingLinearLayout;
import com.aliyun.cloudpin.widget.RoundImageView;
import com.aliyun.cloudpin.widget.VerticalScrollView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final ImageView brightnessAuto;

  @NonNull
  public final ImageView brightnessMax;

  @NonNull
  public final ImageView brightnessMiddle;

  @NonNull
  public final ImageView brightnessMin;

  @NonNull
  public final ImageView brightnessOff;

  @NonNull
  public final AliFontTextView cancelUser;

  @NonNull
  public final AliFontTextView connectStatus;

  @NonNull
  public final AliFontTextView firmwareUpgrade;

  @NonNull
  public final ImageView firmwareUpgradeSpot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final BatteryImageView pinBattery;

  @NonNull
  public final AliFontTextView pinBatteryText;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final LinearLayout settingList;

  @NonNull
  public final RadiatingLinearLayout settingTopBar;

  @NonNull
  public final VerticalScrollView settingVScrollView;

  @NonNull
  public final LinearLayout topToolbar;

  @NonNull
  public final LinearLayout updPersonalInfoLiner;

  @NonNull
  public final LinearLayout updPersonalInfoLinerLock;

  @NonNull
  public final LinearLayout updSocialLiner;

  @NonNull
  public final LinearLayout updSocialLinerLock;

  /**
   * This class never writes the field, so it stays null until a subclass's setSettingsViewModel
   * stores a value.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Views are assigned strictly by position. A caller that swaps two views of the same type, such
   * as brightnessMax and brightnessMin, still compiles but stores each view in the other's field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, ImageView brightnessAuto, ImageView brightnessMax,
      ImageView brightnessMiddle, ImageView brightnessMin, ImageView brightnessOff,
      AliFontTextView cancelUser, AliFontTextView connectStatus, AliFontTextView firmwareUpgrade,
      ImageView firmwareUpgradeSpot, Guideline guideline, TextView nickname,
      BatteryImageView pinBattery, AliFontTextView pinBatteryText, ImageView pinIcon,
      ConstraintLayout pinLayout, RoundImageView pinfaceImageView, LinearLayout settingList,
      RadiatingLinearLayout settingTopBar, VerticalScrollView settingVScrollView,
      LinearLayout topToolbar, LinearLayout updPersonalInfoLiner,
      LinearLayout updPersonalInfoLinerLock, LinearLayout updSocialLiner,
      LinearLayout updSocialLinerLock) {
    // _localFieldCount tells the base class how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.brightnessAuto = brightnessAuto;
    this.brightnessMax = brightnessMax;
    this.brightnessMiddle = brightnessMiddle;
    this.brightnessMin = brightnessMin;
    this.brightnessOff = brightnessOff;
    this.cancelUser = cancelUser;
    this.connectStatus = connectStatus;
    this.firmwareUpgrade = firmwareUpgrade;
    this.firmwareUpgradeSpot = firmwareUpgradeSpot;
    this.guideline = guideline;
    this.nickname = nickname;
    this.pinBattery = pinBattery;
    this.pinBatteryText = pinBatteryText;
    this.pinIcon = pinIcon;
    this.pinLayout = pinLayout;
    this.pinfaceImageView = pinfaceImageView;
    this.settingList = settingList;
    this.settingTopBar = settingTopBar;
    this.settingVScrollView = settingVScrollView;
    this.topToolbar = topToolbar;
    this.updPersonalInfoLiner = updPersonalInfoLiner;
    this.updPersonalInfoLinerLock = updPersonalInfoLinerLock;
    this.updSocialLiner = updSocialLiner;
    this.updSocialLinerLock = updSocialLinerLock;
  }

  /**
   * The abstract declaration leaves storing the view model and requesting a rebind to the
   * subclass.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    // Returns whatever the subclass last stored, or null if nothing has been set.
    return mSettingsViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, as with LayoutInflater.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root carries no parent layout params
    // until the caller attaches it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes fragment_settings' id so the binding is created for that layout, then casts the
    // result to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
