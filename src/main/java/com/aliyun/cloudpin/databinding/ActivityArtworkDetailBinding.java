/*
 * Declares the typed handle for the artwork detail layout. Public final fields expose the layout's
 * views that have ids, and a bindable field holds the screen's ArtworkDetailViewModel. Static
 * inflate and bind factories create instances from R.layout.activity_artwork_detail. The setter is
 * abstract: ActivityArtworkDetailBindingImpl stores the model, marks it dirty and schedules a
 * rebind.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.artworkdetail.ArtworkDetailViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ActivityArtworkDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLinear;

  @NonNull
  public final ImageView manualIcon;

  @NonNull
  public final AliFontButton sendPinface;

  @NonNull
  public final AliFontTextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Read by the getter and by the subclass's binding pass. The subclass setter also raises a dirty
   * flag and schedules a rebind, so writing this field directly changes nothing on screen until
   * some other rebind happens.
   */
  @Bindable
  protected ArtworkDetailViewModel mArtworkDetailViewModel;

  /**
   * Receives views that the subclass has already taken from its mapped bindings array and keeps
   * them in the final fields. _localFieldCount is the number of observable fields the binding
   * tracks; the subclass passes zero.
   */
  protected ActivityArtworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLinear, ImageView manualIcon, AliFontButton sendPinface,
      AliFontTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLinear = errorLinear;
    this.manualIcon = manualIcon;
    this.sendPinface = sendPinface;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setArtworkDetailViewModel(@Nullable ArtworkDetailViewModel artworkDetailViewModel);

  @Nullable
  public ArtworkDetailViewModel getArtworkDetailViewModel() {
    return mArtworkDetailViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. attachToRoot decides whether the
   * inflated layout is added to root, as it does for LayoutInflater.
   */
  @NonNull
  public static ActivityArtworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtworkDetailBinding>inflateInternal(inflater, R.layout.activity_artwork_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityArtworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArtworkDetailBinding>inflateInternal(inflater, R.layout.activity_artwork_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_artwork_detail, using DataBindingUtil's default
   * component.
   */
  public static ActivityArtworkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtworkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArtworkDetailBinding)bind(component, view, R.layout.activity_artwork_detail);
  }
}
