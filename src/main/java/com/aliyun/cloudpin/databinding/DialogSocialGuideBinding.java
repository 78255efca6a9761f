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
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.VerticalScrollView;

/**
 * Binding for R.layout.dialog_social_guide: the scroll view and the three guide cards whose
 * images SocialContactActivity picks by locale.
 */
public abstract class DialogSocialGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView facebookCard;

  @NonNull
  public final ImageView instagramCard;

  @NonNull
  public final ImageView twitterCard;

  @NonNull
  public final VerticalScrollView vScrollView;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogSocialGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView facebookCard, ImageView instagramCard, ImageView twitterCard,
      VerticalScrollView vScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookCard = facebookCard;
    this.instagramCard = instagramCard;
    this.twitterCard = twitterCard;
    this.vScrollView = vScrollView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSocialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_social_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSocialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSocialGuideBinding>inflateInternal(inflater, R.layout.dialog_social_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSocialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_social_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSocialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSocialGuideBinding>inflateInternal(inflater, R.layout.dialog_social_guide, null, false, component);
  }

  public static DialogSocialGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSocialGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSocialGuideBinding)bind(component, view, R.layout.dialog_social_guide);
  }
}
