/*
 * Declares the typed view handle for the social-contact layout: public fields for the seven views
 * that carry ids, and a bindable SocialContactViewModel slot. Static factories inflate or bind
 * R.layout.activity_social_contact, and each one funnels into inflateInternal or the base bind
 * with that layout id. Being abstract, the class leaves the view-model setter and the actual view
 * updates to a subclass.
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
import com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear;
import com.aliyun.cloudpin.socialcontact.SocialContactViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;

public abstract class ActivitySocialContactBinding extends ViewDataBinding {
  @NonNull
  public final AliFontButton done;

  @NonNull
  public final InputBoxWithClear facebook;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView infoM;

  @NonNull
  public final InputBoxWithClear instagram;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final InputBoxWithClear twitter;

  /**
   * Read by getSocialContactViewModel and written only through the abstract setter; in
   * ActivitySocialContactBindingImpl that setter also marks a dirty flag and schedules a rebind.
   */
  @Bindable
  protected SocialContactViewModel mSocialContactViewModel;

  /**
   * Receives the views in a fixed order from the subclass constructor and passes the local field
   * count on to the base class.
   */
  protected ActivitySocialContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontButton done, InputBoxWithClear facebook, LinearLayout headerLayout, ImageView infoM,
      InputBoxWithClear instagram, LinearLayout titleLayout, InputBoxWithClear twitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.facebook = facebook;
    this.headerLayout = headerLayout;
    this.infoM = infoM;
    this.instagram = instagram;
    this.titleLayout = titleLayout;
    this.twitter = twitter;
  }

  public abstract void setSocialContactViewModel(@Nullable SocialContactViewModel socialContactViewModel);

  @Nullable
  public SocialContactViewModel getSocialContactViewModel() {
    return mSocialContactViewModel;
  }

  /**
   * The non-deprecated overloads fill in the default binding component and delegate to the
   * deprecated ones.
   */
  @NonNull
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySocialContactBinding>inflateInternal(inflater, R.layout.activity_social_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySocialContactBinding>inflateInternal(inflater, R.layout.activity_social_contact, null, false, component);
  }

  /**
   * The view must be the root of this layout. The layout id selects which binding class to build,
   * and the result is cast to this type.
   */
  public static ActivitySocialContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySocialContactBinding)bind(component, view, R.layout.activity_social_contact);
  }
}
