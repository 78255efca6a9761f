/*
 * Exposes the views of the dialog_upgrade_unlock layout as final fields and holds one bindable
 * BaseViewModel for that layout. Instances come from the inflate overloads, which create the view
 * tree, or from bind, which wraps an existing view. Both paths pass R.layout.dialog_upgrade_unlock
 * to ViewDataBinding, which builds the concrete subclass. That subclass passes every located view
 * through the protected constructor and implements setViewModel, so storing a model can queue a
 * rebind.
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

public abstract class DialogUpgradeUnlockBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView close;

  @NonNull
  public final AliFontTextView doubleAchieveText;

  @NonNull
  public final AliFontTextView doubleAchieveWord;

  @NonNull
  public final ConstraintLayout doubleBg;

  @NonNull
  public final AliFontTextView goAchieve;

  @NonNull
  public final AliFontTextView goPinLib;

  @NonNull
  public final Guideline guidelineLevel;

  @NonNull
  public final Guideline guidelinePin;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ImageView noteAchieve;

  @NonNull
  public final RoundImageView noteBg;

  @NonNull
  public final ImageView notePinFace;

  @NonNull
  public final AliFontTextView pinFaceCnt;

  @NonNull
  public final AliFontTextView unlockPinTxt;

  /**
   * Holds the model the subclass reads its click commands from when it rebinds. It is null until
   * setViewModel stores a value, and getViewModel returns exactly what was stored.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Only subclasses can call this constructor, and they must supply all fourteen views already
   * found in the layout. Arguments are copied one to one into the same-named fields, so swapping
   * two arguments of the same type, such as the three guidelines, would silently attach the wrong
   * view.
   */
  protected DialogUpgradeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView close, AliFontTextView doubleAchieveText, AliFontTextView doubleAchieveWord,
      ConstraintLayout doubleBg, AliFontTextView goAchieve, AliFontTextView goPinLib,
      Guideline guidelineLevel, Guideline guidelinePin, Guideline guidelineV,
      ImageView noteAchieve, RoundImageView noteBg, ImageView notePinFace,
      AliFontTextView pinFaceCnt, AliFontTextView unlockPinTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.doubleAchieveText = doubleAchieveText;
    this.doubleAchieveWord = doubleAchieveWord;
    this.doubleBg = doubleBg;
    this.goAchieve = goAchieve;
    this.goPinLib = goPinLib;
    this.guidelineLevel = guidelineLevel;
    this.guidelinePin = guidelinePin;
    this.guidelineV = guidelineV;
    this.noteAchieve = noteAchieve;
    this.noteBg = noteBg;
    this.notePinFace = notePinFace;
    this.pinFaceCnt = pinFaceCnt;
    this.unlockPinTxt = unlockPinTxt;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot true adds the inflated view to root; false
   * only uses root to build layout parameters.
   */
  @NonNull
  public static DialogUpgradeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component in place of the default. The other inflate overloads and bind
   * delegate to this form or to its parentless sibling.
   */
  @NonNull
  @Deprecated
  public static DialogUpgradeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpgradeUnlockBinding>inflateInternal(inflater, R.layout.dialog_upgrade_unlock, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static DialogUpgradeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpgradeUnlockBinding>inflateInternal(inflater, R.layout.dialog_upgrade_unlock, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_upgrade_unlock. The cast in the two-argument
   * overload fails if the view came from another layout.
   */
  public static DialogUpgradeUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpgradeUnlockBinding)bind(component, view, R.layout.dialog_upgrade_unlock);
  }
}
