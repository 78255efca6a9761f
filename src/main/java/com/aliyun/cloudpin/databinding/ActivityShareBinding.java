/*
 * Declares the typed view handle for the share layout: a bindable ShareViewModel reference and
 * public final fields for its text views, images, guidelines, constraint layouts and a divider
 * view. The protected constructor receives every view positionally and assigns each to its field
 * once; a subclass supplies them from the mapped view tree. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_share and cast to this
 * type. When no component is given, they default it to DataBindingUtil.getDefaultComponent().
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
import com.aliyun.cloudpin.share.ShareViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @Bindable
  protected ShareViewModel mShareViewModel;

  /**
   * ActivityShareBindingImpl binds clicks only to closeShare, shareTwitter and two views without
   * public fields; every other field here is a plain reference that callers drive directly.
   */
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final AliFontTextView closeShare;

  @NonNull
  public final AliFontTextView friendTitle;

  @NonNull
  public final AliFontTextView friends;

  /**
   * The four Guideline fields take no bound value; they are exposed only as references.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineFriend;

  @NonNull
  public final Guideline guidelineStep;

  @NonNull
  public final Guideline guidelineStepsIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final AliFontTextView pinTitle;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final AliFontTextView pins;

  @NonNull
  public final ImageView share3Friends;

  @NonNull
  public final AliFontTextView share3FriendsNum;

  @NonNull
  public final ImageView share3Since;

  @NonNull
  public final ImageView share3Steps;

  @NonNull
  public final AliFontTextView share3StepsNum;

  @NonNull
  public final ImageView share3Unlock;

  @NonNull
  public final AliFontTextView share3pins;

  @NonNull
  public final ImageView shareArrow;

  @NonNull
  public final ConstraintLayout shareCard;

  @NonNull
  public final ConstraintLayout shareCard2;

  @NonNull
  public final ConstraintLayout shareCard3;

  @NonNull
  public final RoundImageView shareCardBase;

  @NonNull
  public final ImageView shareCardEncode;

  @NonNull
  public final ImageView shareCardEncode2;

  @NonNull
  public final ImageView shareCardEncode3;

  @NonNull
  public final ConstraintLayout shareCardEncodeLayout;

  @NonNull
  public final ConstraintLayout shareCardEncodeLayout2;

  @NonNull
  public final ConstraintLayout shareCardEncodeLayout3;

  @NonNull
  public final ImageView shareFriends;

  /**
   * shareLine is typed as a plain View, so callers need a cast to reach any widget-specific
   * methods.
   */
  @NonNull
  public final View shareLine;

  @NonNull
  public final ImageView sharePin;

  @NonNull
  public final ImageView shareSee;

  @NonNull
  public final ImageView shareShadow;

  @NonNull
  public final ImageView shareStep;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final AliFontTextView stepTitle;

  @NonNull
  public final AliFontTextView steps;

  /**
   * Parameters are positional, and the subclass's super call must list views in exactly this
   * order; swapping two views of the same type would compile yet put them in the wrong fields.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, AliFontTextView closeShare, AliFontTextView friendTitle,
      AliFontTextView friends, Guideline guideline3, Guideline guidelineFriend,
      Guideline guidelineStep, Guideline guidelineStepsIcon, ImageView pinIcon,
      AliFontTextView pinTitle, RoundImageView pinfaceImageView, AliFontTextView pins,
      ImageView share3Friends, AliFontTextView share3FriendsNum, ImageView share3Since,
      ImageView share3Steps, AliFontTextView share3StepsNum, ImageView share3Unlock,
      AliFontTextView share3pins, ImageView shareArrow, ConstraintLayout shareCard,
      ConstraintLayout shareCard2, ConstraintLayout shareCard3, RoundImageView shareCardBase,
      ImageView shareCardEncode, ImageView shareCardEncode2, ImageView shareCardEncode3,
      ConstraintLayout shareCardEncodeLayout, ConstraintLayout shareCardEncodeLayout2,
      ConstraintLayout shareCardEncodeLayout3, ImageView shareFriends, View shareLine,
      ImageView sharePin, ImageView shareSee, ImageView shareShadow, ImageView shareStep,
      ImageView shareTwitter, AliFontTextView stepTitle, AliFontTextView steps) {
    // _localFieldCount is passed up unchanged; ActivityShareBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.closeShare = closeShare;
    this.friendTitle = friendTitle;
    this.friends = friends;
    this.guideline3 = guideline3;
    this.guidelineFriend = guidelineFriend;
    this.guidelineStep = guidelineStep;
    this.guidelineStepsIcon = guidelineStepsIcon;
    this.pinIcon = pinIcon;
    this.pinTitle = pinTitle;
    this.pinfaceImageView = pinfaceImageView;
    this.pins = pins;
    this.share3Friends = share3Friends;
    this.share3FriendsNum = share3FriendsNum;
    this.share3Since = share3Since;
    this.share3Steps = share3Steps;
    this.share3StepsNum = share3StepsNum;
    this.share3Unlock = share3Unlock;
    this.share3pins = share3pins;
    this.shareArrow = shareArrow;
    this.shareCard = shareCard;
    this.shareCard2 = shareCard2;
    this.shareCard3 = shareCard3;
    this.shareCardBase = shareCardBase;
    this.shareCardEncode = shareCardEncode;
    this.shareCardEncode2 = shareCardEncode2;
    this.shareCardEncode3 = shareCardEncode3;
    this.shareCardEncodeLayout = shareCardEncodeLayout;
    this.shareCardEncodeLayout2 = shareCardEncodeLayout2;
    this.shareCardEncodeLayout3 = shareCardEncodeLayout3;
    this.shareFriends = shareFriends;
    this.shareLine = shareLine;
    this.sharePin = sharePin;
    this.shareSee = shareSee;
    this.shareShadow = shareShadow;
    this.shareStep = shareStep;
    this.shareTwitter = shareTwitter;
    this.stepTitle = stepTitle;
    this.steps = steps;
  }

  /**
   * Implementations store the model in mShareViewModel, set a dirty bit and schedule a rebind.
   */
  public abstract void setShareViewModel(@Nullable ShareViewModel shareViewModel);

  @Nullable
  public ShareViewModel getShareViewModel() {
    return mShareViewModel;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is attached to nothing.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_share layout for the cast to hold; this calls
    // ViewDataBinding's static bind, not this method.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
