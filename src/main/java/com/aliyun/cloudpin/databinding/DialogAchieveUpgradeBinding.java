/*
 * Declares the typed view fields and the viewModel variable for the dialog_achieve_upgrade layout,
 * plus static inflate and bind methods that return the concrete subclass. The constructor sets the
 * view fields once. The variable lives in mViewModel, which the subclass's setViewModel writes and
 * getViewModel reads back. A caller inflates or binds first, then sets the view model, so the
 * close and go views get their commands on the next rebind.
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

public abstract class DialogAchieveUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView achieveText;

  @NonNull
  public final AliFontTextView achieveWord;

  @NonNull
  public final AliFontTextView closeLevel;

  @NonNull
  public final AliFontTextView goAchieve;

  @NonNull
  public final Guideline guidelineSingleLevel;

  @NonNull
  public final Guideline guidelineVLevel;

  @NonNull
  public final ConstraintLayout levelSingleBg;

  @NonNull
  public final RoundImageView noteLevelBg;

  @NonNull
  public final ImageView noteLevelSingle;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogAchieveUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView achieveText, AliFontTextView achieveWord, AliFontTextView closeLevel,
      AliFontTextView goAchieve, Guideline guidelineSingleLevel, Guideline guidelineVLevel,
      ConstraintLayout levelSingleBg, RoundImageView noteLevelBg, ImageView noteLevelSingle) {
    // Only the views are stored here; no view model is set during construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveText = achieveText;
    this.achieveWord = achieveWord;
    this.closeLevel = closeLevel;
    this.goAchieve = goAchieve;
    this.guidelineSingleLevel = guidelineSingleLevel;
    this.guidelineVLevel = guidelineVLevel;
    this.levelSingleBg = levelSingleBg;
    this.noteLevelBg = noteLevelBg;
    this.noteLevelSingle = noteLevelSingle;
  }

  /**
   * The concrete binding implements this: it stores the model, marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns the model last set, or null if setViewModel was never called.
    return mViewModel;
  }

  @NonNull
  public static DialogAchieveUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAchieveUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogAchieveUpgradeBinding>inflateInternal(inflater, R.layout.dialog_achieve_upgrade, null, false, component);
  }

  @NonNull
  public static DialogAchieveUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAchieveUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root, when given, supplies layout params and, with attachToRoot true, also receives the
    // inflated view.
    return ViewDataBinding.<DialogAchieveUpgradeBinding>inflateInternal(inflater, R.layout.dialog_achieve_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAchieveUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAchieveUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_achieve_upgrade.
    return (DialogAchieveUpgradeBinding)bind(component, view, R.layout.dialog_achieve_upgrade);
  }
}
