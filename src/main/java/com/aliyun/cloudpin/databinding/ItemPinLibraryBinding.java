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
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.PinItemLayout;
import com.aliyun.cloudpin.widget.RoundImageView;

/**
 * Binding for one pin library cell: the cell layout, the pin face image with its shadow and
 * lock mark, and the name.
 */
public abstract class ItemPinLibraryBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView pinFaceName;

  @NonNull
  public final RoundImageView pinImageView;

  @NonNull
  public final PinItemLayout pinItem;

  @NonNull
  public final ImageView pinLocked;

  @NonNull
  public final RoundImageView shadowPinFace;

  @Bindable
  protected PinFaceInfo mPinFaceInfo;

  protected ItemPinLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView pinFaceName, RoundImageView pinImageView, PinItemLayout pinItem,
      ImageView pinLocked, RoundImageView shadowPinFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinFaceName = pinFaceName;
    this.pinImageView = pinImageView;
    this.pinItem = pinItem;
    this.pinLocked = pinLocked;
    this.shadowPinFace = shadowPinFace;
  }

  public abstract void setPinFaceInfo(@Nullable PinFaceInfo pinFaceInfo);

  @Nullable
  public PinFaceInfo getPinFaceInfo() {
    return mPinFaceInfo;
  }

  @NonNull
  public static ItemPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pin_library, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPinLibraryBinding>inflateInternal(inflater, R.layout.item_pin_library, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pin_library, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPinLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPinLibraryBinding>inflateInternal(inflater, R.layout.item_pin_library, null, false, component);
  }

  public static ItemPinLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPinLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPinLibraryBinding)bind(component, view, R.layout.item_pin_library);
  }
}
