/*
 * Declares the typed handle for the device management layout. Eight views with ids are public
 * final fields, including the guideline, the pinface and achievement images and the pair, reset
 * and unbind controls. A bindable field holds the DeviceManageModel. Static inflate and bind
 * factories create instances from R.layout.activity_device_manage. The abstract setter is
 * implemented by ActivityDeviceManageBindingImpl, which stores the model, raises a dirty flag and
 * schedules a rebind.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.devicemanage.DeviceManageModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final ImageView devManageIcon;

  @NonNull
  public final TextView devManageMsg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AliFontButton pairDev;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final AliFontTextView resetDevice;

  @NonNull
  public final AliFontTextView unBindDevice;

  /**
   * Read by the getter and by the subclass's binding pass. Assigning it directly skips the
   * setter's dirty flag and rebind, so the views keep their old commands.
   */
  @Bindable
  protected DeviceManageModel mDeviceManageModel;

  /**
   * Receives the views the subclass pulled from its bindings array, in field order rather than
   * array order. The subclass passes zero observable local fields.
   */
  protected ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, ImageView devManageIcon, TextView devManageMsg,
      Guideline guideline, AliFontButton pairDev, RoundImageView pinfaceImageView,
      AliFontTextView resetDevice, AliFontTextView unBindDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.devManageIcon = devManageIcon;
    this.devManageMsg = devManageMsg;
    this.guideline = guideline;
    this.pairDev = pairDev;
    this.pinfaceImageView = pinfaceImageView;
    this.resetDevice = resetDevice;
    this.unBindDevice = unBindDevice;
  }

  public abstract void setDeviceManageModel(@Nullable DeviceManageModel deviceManageModel);

  @Nullable
  public DeviceManageModel getDeviceManageModel() {
    return mDeviceManageModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the layout joins root,
   * as with LayoutInflater.
   */
  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the root view.
   */
  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_device_manage, using the default component.
   */
  public static ActivityDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
