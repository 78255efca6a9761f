/*
 * Gives typed access to the friend-detail dialog layout. It holds final references to fifteen of
 * its views, including three social rows with their separate text views, the face and level
 * images, and a slot for a bindable view model. Its static inflate and bind factories pass
 * R.layout.dialog_friend_detail to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies the views through the protected constructor in a fixed order. The
 * non-deprecated overloads differ only in adding DataBindingUtil's default component. setViewModel
 * is abstract so that the subclass can record the change and schedule a rebind.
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
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.PinItemLayout;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class DialogFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  /**
   * The subclass sets the view model's friendFbCopy command as this row's click handler.
   * facebookText below is a separate view and gets no handler.
   */
  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final AliFontTextView facebookText;

  /**
   * The header is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footer;

  /**
   * The footer is likewise a plain View with no narrower type.
   */
  @NonNull
  public final View header;

  @NonNull
  public final LinearLayout infoSelection;

  /**
   * The subclass sets the view model's friendInsCopy command as this row's click handler.
   */
  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final AliFontTextView instagramText;

  @NonNull
  public final View linePlaceHolder;

  @NonNull
  public final ImageView pinIcon;

  /**
   * This is the layout's RoundImageView. This class sets no image on it, so any image comes from
   * the layout or from callers.
   */
  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final PinItemLayout skewLine;

  @NonNull
  public final AliFontTextView title;

  /**
   * The subclass sets the view model's friendTwCopy command as this row's click handler.
   */
  @NonNull
  public final LinearLayout twitter;

  @NonNull
  public final AliFontTextView twitterText;

  /**
   * Only the subclass's setViewModel assigns this field. It stays null until that call, and both
   * getViewModel and the binding pass read it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Several parameters share a type, such as four LinearLayouts and four AliFontTextViews. A
   * caller that passes slots in the wrong order would still compile but would swap views, so the
   * order here must match the subclass exactly.
   */
  protected DialogFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, LinearLayout facebook, AliFontTextView facebookText,
      View footer, View header, LinearLayout infoSelection, LinearLayout instagram,
      AliFontTextView instagramText, View linePlaceHolder, ImageView pinIcon,
      RoundImageView pinfaceImageView, PinItemLayout skewLine, AliFontTextView title,
      LinearLayout twitter, AliFontTextView twitterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.facebook = facebook;
    this.facebookText = facebookText;
    this.footer = footer;
    this.header = header;
    this.infoSelection = infoSelection;
    this.instagram = instagram;
    this.instagramText = instagramText;
    this.linePlaceHolder = linePlaceHolder;
    this.pinIcon = pinIcon;
    this.pinfaceImageView = pinfaceImageView;
    this.skewLine = skewLine;
    this.title = title;
    this.twitter = twitter;
    this.twitterText = twitterText;
  }

  /**
   * Implementations store the model and request a rebind, so the row click handlers change on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DialogFriendDetailBinding>inflateInternal(inflater, R.layout.dialog_friend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DialogFriendDetailBinding>inflateInternal(inflater, R.layout.dialog_friend_detail, null, false, component);
  }

  public static DialogFriendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast back to this type.
    return (DialogFriendDetailBinding)bind(component, view, R.layout.dialog_friend_detail);
  }
}
