/*
 * Holds typed references to the display-mode layout's views and the bound DisplayModeViewModel,
 * and offers static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_display_mode. The overloads
 * without a component argument supply DataBindingUtil's default component. A concrete subclass
 * assigns the view fields through the constructor and implements setDisplayModeViewModel, which
 * stores the model in mDisplayModeViewModel and schedules a rebind; the getter only reads that
 * field.
 */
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
import com.aliyun.cloudpin.displaymode.DisplayModeViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class ActivityDisplayModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final ImageView displayMode;

  @NonNull
  public final ImageView manualIcon;

  @NonNull
  public final AliFontTextView manualText;

  @NonNull
  public final RoundImageView pinfaceImageView;

  /**
   * Written only by the subclass's setter, so it stays null until a model is set, and
   * getDisplayModeViewModel returns null before then.
   */
  @Bindable
  protected DisplayModeViewModel mDisplayModeViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already located in the inflated hierarchy, and each is stored once in a final field.
   */
  protected ActivityDisplayModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, ImageView displayMode, ImageView manualIcon,
      AliFontTextView manualText, RoundImageView pinfaceImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.displayMode = displayMode;
    this.manualIcon = manualIcon;
    this.manualText = manualText;
    this.pinfaceImageView = pinfaceImageView;
  }

  /**
   * Implementations store the model and request a rebind, so the views pick up its commands on the
   * next binding pass rather than during this call.
   */
  public abstract void setDisplayModeViewModel(@Nullable DisplayModeViewModel displayModeViewModel);

  @Nullable
  public DisplayModeViewModel getDisplayModeViewModel() {
    return mDisplayModeViewModel;
  }

  /**
   * Keeps LayoutInflater's usual meaning of root and attachToRoot and uses the default binding
   * component.
   */
  @NonNull
  public static ActivityDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_display_mode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayModeBinding>inflateInternal(inflater, R.layout.activity_display_mode, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned binding's root view is unattached and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_display_mode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayModeBinding>inflateInternal(inflater, R.layout.activity_display_mode, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument overload relies on
   * the layout matching.
   */
  public static ActivityDisplayModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDisplayModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDisplayModeBinding)bind(component, view, R.layout.activity_display_mode);
  }
}
