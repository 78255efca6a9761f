/*
 * Declares the typed handle for the personal details screen layout. It exposes thirteen views by
 * name, from name inputs and a nationality field to an avatar image, a guideline and header
 * containers. It also holds the PersonalViewModel slot that a subclass fills through the abstract
 * setter. Static inflate and bind overloads turn R.layout.activity_personal into an instance,
 * through DataBindingUtil's default component or one that is passed in.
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
import com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear;
import com.aliyun.cloudpin.personal.PersonalViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontEditText;
import com.aliyun.cloudpin.widget.AliStrokeTextView;
import com.aliyun.cloudpin.widget.RoundImageView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPersonalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView achieveLevelImage;

  @NonNull
  public final AliFontButton done;

  /**
   * firstName and lastName share the InputBoxWithClear type, so only the field name tells them
   * apart.
   */
  @NonNull
  public final InputBoxWithClear firstName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final InputBoxWithClear lastName;

  /**
   * nationInput is the material text-input container; nationality is a separate edit-text field
   * alongside it.
   */
  @NonNull
  public final TextInputLayout nationInput;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nationLine;

  @NonNull
  public final AliFontEditText nationality;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final RoundImageView pinfaceImageView;

  @NonNull
  public final AliStrokeTextView pinshowName;

  @NonNull
  public final LinearLayout titleLayout;

  @Bindable
  protected PersonalViewModel mPersonalViewModel;

  /**
   * The subclass passes the thirteen views it found in the layout; their order must match this
   * parameter list exactly, because several share a type (two ImageViews, two LinearLayouts, two
   * InputBoxWithClear) and a swap would not fail to compile.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achieveLevelImage, AliFontButton done, InputBoxWithClear firstName,
      Guideline guideline, LinearLayout headerLayout, InputBoxWithClear lastName,
      TextInputLayout nationInput, View nationLine, AliFontEditText nationality, ImageView pinIcon,
      RoundImageView pinfaceImageView, AliStrokeTextView pinshowName, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveLevelImage = achieveLevelImage;
    this.done = done;
    this.firstName = firstName;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.lastName = lastName;
    this.nationInput = nationInput;
    this.nationLine = nationLine;
    this.nationality = nationality;
    this.pinIcon = pinIcon;
    this.pinfaceImageView = pinfaceImageView;
    this.pinshowName = pinshowName;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementation stores the view model and schedules the views to update from it.
   */
  public abstract void setPersonalViewModel(@Nullable PersonalViewModel personalViewModel);

  @Nullable
  public PersonalViewModel getPersonalViewModel() {
    // Returns null until setPersonalViewModel has been called.
    return mPersonalViewModel;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned root.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not derived from any container.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_personal layout.
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }
}
