/*
 * Declares the public view fields and factory methods for the fragment_mypin layout and leaves
 * setMyPinViewModel abstract for a subclass. Overloads without a component delegate to the ones
 * that take one, passing DataBindingUtil's default component. Those overloads call inflateInternal
 * with this layout's resource id, while bind attaches to a view tree already inflated. The view
 * model reference lives in mMyPinViewModel, which FragmentMypinBindingImpl's setter writes and
 * getMyPinViewModel reads.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.mypin.MyPinViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class FragmentMypinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final RoundImageView clickPinImage;

  @NonNull
  public final Guideline guidelineMypin;

  @NonNull
  public final ImageView maskRadiating;

  @NonNull
  public final ImageView mipinBg;

  @NonNull
  public final LinearLayout mypinGallery;

  @NonNull
  public final LinearLayout mypinShare;

  @NonNull
  public final AliFontTextView mypinShareTxt;

  @NonNull
  public final AliFontTextView mypinText;

  @NonNull
  public final ImageView notiBtn;

  @NonNull
  public final ImageView olympicscombo;

  @NonNull
  public final AliFontTextView pinArtworkGallery;

  @NonNull
  public final ImageView pinStage;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final ImageView radiating;

  /**
   * Null until a view model is set, so getMyPinViewModel may return null.
   */
  @Bindable
  protected MyPinViewModel mMyPinViewModel;

  /**
   * Each view parameter is stored by position into the field of the same name, so callers must
   * pass the views in exactly this order. _localFieldCount goes unchanged to the base class.
   */
  protected FragmentMypinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, RoundImageView clickPinImage, Guideline guidelineMypin,
      ImageView maskRadiating, ImageView mipinBg, LinearLayout mypinGallery,
      LinearLayout mypinShare, AliFontTextView mypinShareTxt, AliFontTextView mypinText,
      ImageView notiBtn, ImageView olympicscombo, AliFontTextView pinArtworkGallery,
      ImageView pinStage, RoundImageView pinfaceImageView, ImageView radiating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.clickPinImage = clickPinImage;
    this.guidelineMypin = guidelineMypin;
    this.maskRadiating = maskRadiating;
    this.mipinBg = mipinBg;
    this.mypinGallery = mypinGallery;
    this.mypinShare = mypinShare;
    this.mypinShareTxt = mypinShareTxt;
    this.mypinText = mypinText;
    this.notiBtn = notiBtn;
    this.olympicscombo = olympicscombo;
    this.pinArtworkGallery = pinArtworkGallery;
    this.pinStage = pinStage;
    this.pinfaceImageView = pinfaceImageView;
    this.radiating = radiating;
  }

  /**
   * FragmentMypinBindingImpl implements this by storing the value, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setMyPinViewModel(@Nullable MyPinViewModel myPinViewModel);

  @Nullable
  public MyPinViewModel getMyPinViewModel() {
    return mMyPinViewModel;
  }

  @NonNull
  public static FragmentMypinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mypin, adds it to root only when attachToRoot is
    // true, and returns the binding for the inflated tree.
    return ViewDataBinding.<FragmentMypinBinding>inflateInternal(inflater, R.layout.fragment_mypin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMypinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root has no parent layout params, and
    // the caller must attach it.
    return ViewDataBinding.<FragmentMypinBinding>inflateInternal(inflater, R.layout.fragment_mypin, null, false, component);
  }

  public static FragmentMypinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMypinBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so a binding is created for a view tree already inflated from
    // fragment_mypin; the result is cast to this type.
    return (FragmentMypinBinding)bind(component, view, R.layout.fragment_mypin);
  }
}
