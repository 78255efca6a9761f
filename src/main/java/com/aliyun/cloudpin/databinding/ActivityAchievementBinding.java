/*
 * Declares the typed view holder for the achievement layout: twelve views held as final fields,
 * plus a bindable achievement view model whose setter the generated subclass supplies. The fields
 * include the level text and image, a progress bar, an upgrade text and one image per level from
 * rookie to gold. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_achievement and differ only in parent, attach flag and binding component.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.achievement.AchievementViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityAchievementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveAni;

  @NonNull
  public final AliFontTextView achieveHeadText;

  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final AliFontTextView achieveLevelText;

  @NonNull
  public final ProgressBar achieveProgress;

  @NonNull
  public final AliFontTextView achieveUpgrade;

  @NonNull
  public final ImageView bronze;

  @NonNull
  public final ImageView gold;

  @NonNull
  public final ImageView rookie;

  @NonNull
  public final ImageView silver;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Read back by getAchievementViewModel and written by the subclass setter; it stays null until a
   * model is set.
   */
  @Bindable
  protected AchievementViewModel mAchievementViewModel;

  /**
   * Views arrive in alphabetical field order, not layout order; the subclass does the casting and
   * this constructor stores each reference as given.
   */
  protected ActivityAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveAni, AliFontTextView achieveHeadText, ImageView achieveLevelImage,
      AliFontTextView achieveLevelText, ProgressBar achieveProgress,
      AliFontTextView achieveUpgrade, ImageView bronze, ImageView gold, ImageView rookie,
      ImageView silver, LinearLayout titleLayout, ConstraintLayout topLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveAni = achieveAni;
    this.achieveHeadText = achieveHeadText;
    this.achieveLevelImage = achieveLevelImage;
    this.achieveLevelText = achieveLevelText;
    this.achieveProgress = achieveProgress;
    this.achieveUpgrade = achieveUpgrade;
    this.bronze = bronze;
    this.gold = gold;
    this.rookie = rookie;
    this.silver = silver;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  public abstract void setAchievementViewModel(@Nullable AchievementViewModel achievementViewModel);

  @Nullable
  public AchievementViewModel getAchievementViewModel() {
    return mAchievementViewModel;
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementBinding>inflateInternal(inflater, R.layout.activity_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root.
    return ViewDataBinding.<ActivityAchievementBinding>inflateInternal(inflater, R.layout.activity_achievement, null, false, component);
  }

  public static ActivityAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_achievement layout.
    return (ActivityAchievementBinding)bind(component, view, R.layout.activity_achievement);
  }
}
