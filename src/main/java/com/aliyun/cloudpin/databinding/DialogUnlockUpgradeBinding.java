/*
 * Exposes the views of the dialog_unlock_upgrade layout as final fields and holds one bindable
 * BaseViewModel for that layout. A caller gets an instance from one of the inflate overloads, or
 * from bind on a view already inflated from this layout. Each path passes
 * R.layout.dialog_unlock_upgrade to ViewDataBinding, and the concrete subclass fills the fields
 * through the protected constructor. setViewModel is abstract, so the subclass decides how storing
 * a model schedules a rebind.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class DialogUnlockUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView closePin;

  @NonNull
  public final AliFontTextView goPinLib;

  @NonNull
  public final Guideline guidelineSinglePin;

  @NonNull
  public final Guideline guidelineVPin;

  @NonNull
  public final ImageView notePinFaceSingle;

  @NonNull
  public final RoundImageView noteSingleBg;

  @NonNull
  public final AliFontTextView pinFaceCntSingle;

  @NonNull
  public final ConstraintLayout unlockPinBg;

  @NonNull
  public final AliFontTextView unlockPinTxtSingle;

  /**
   * Model read by the subclass when it rebinds. It stays null until setViewModel runs, and
   * getViewModel returns whatever was last stored.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Reachable only through a subclass that has already located the views. _localFieldCount tells
   * the base class how many observable fields the subclass watches. Each view argument is stored
   * as given in the field of the same name, so the argument order must match the field list.
   */
  protected DialogUnlockUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView closePin, AliFontTextView goPinLib, Guideline guidelineSinglePin,
      Guideline guidelineVPin, ImageView notePinFaceSingle, RoundImageView noteSingleBg,
      AliFontTextView pinFaceCntSingle, ConstraintLayout unlockPinBg,
      AliFontTextView unlockPinTxtSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePin = closePin;
    this.goPinLib = goPinLib;
    this.guidelineSinglePin = guidelineSinglePin;
    this.guidelineVPin = guidelineVPin;
    this.notePinFaceSingle = notePinFaceSingle;
    this.noteSingleBg = noteSingleBg;
    this.pinFaceCntSingle = pinFaceCntSingle;
    this.unlockPinBg = unlockPinBg;
    this.unlockPinTxtSingle = unlockPinTxtSingle;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default binding component. As with LayoutInflater, attachToRoot
   * true adds the new view to root, and false only uses root for layout parameters.
   */
  @NonNull
  public static DialogUnlockUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockUpgradeBinding>inflateInternal(inflater, R.layout.dialog_unlock_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static DialogUnlockUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockUpgradeBinding>inflateInternal(inflater, R.layout.dialog_unlock_upgrade, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast in the two-argument form assumes the view
   * came from dialog_unlock_upgrade.
   */
  public static DialogUnlockUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockUpgradeBinding)bind(component, view, R.layout.dialog_unlock_upgrade);
  }
}
