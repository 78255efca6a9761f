/*
 * Exposes typed references to the firmware-update layout's views and its bound
 * FirmwareUpViewModel, and provides static factories that inflate or bind
 * R.layout.activity_firmware_up. Overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the six views through the
 * constructor and implements setFirmwareUpViewModel, which stores the model and schedules a rebind
 * that attaches the model's commands to views.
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
import com.aliyun.cloudpin.firmwareup.FirmwareUpViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityFirmwareUpBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView feature;

  @NonNull
  public final AliFontButton firmwareOta;

  @NonNull
  public final ImageView firmwareUpIcon;

  @NonNull
  public final AliFontTextView latestVersion;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final AliFontTextView version;

  /**
   * Holds the last model passed to the setter, or null before any call; getFirmwareUpViewModel
   * only reads it.
   */
  @Bindable
  protected FirmwareUpViewModel mFirmwareUpViewModel;

  /**
   * Every view argument is stored once into a final field, so the references stay fixed for the
   * binding's lifetime. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityFirmwareUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView feature, AliFontButton firmwareOta, ImageView firmwareUpIcon,
      AliFontTextView latestVersion, LinearLayout updateLayout, AliFontTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feature = feature;
    this.firmwareOta = firmwareOta;
    this.firmwareUpIcon = firmwareUpIcon;
    this.latestVersion = latestVersion;
    this.updateLayout = updateLayout;
    this.version = version;
  }

  /**
   * The model's commands reach the views on the next binding pass, not during this call.
   */
  public abstract void setFirmwareUpViewModel(@Nullable FirmwareUpViewModel firmwareUpViewModel);

  @Nullable
  public FirmwareUpViewModel getFirmwareUpViewModel() {
    return mFirmwareUpViewModel;
  }

  /**
   * Follows LayoutInflater's usual meaning of root and attachToRoot and uses the default binding
   * component.
   */
  @NonNull
  public static ActivityFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_firmware_up, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpBinding>inflateInternal(inflater, R.layout.activity_firmware_up, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityFirmwareUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_firmware_up, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpBinding>inflateInternal(inflater, R.layout.activity_firmware_up, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ActivityFirmwareUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFirmwareUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.activity_firmware_up.
    return (ActivityFirmwareUpBinding)bind(component, view, R.layout.activity_firmware_up);
  }
}
