/*
 * Declares the dialog_expire layout binding, holding nine views of that layout as final fields
 * plus a bindable view model. Static inflate and bind methods create or attach the binding for
 * R.layout.dialog_expire through ViewDataBinding helpers. Subclasses implement setViewModel to
 * decide how a new view model reaches the views.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontCheckBox;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class DialogExpireBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView close;

  @NonNull
  public final AliFontTextView functionList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AliFontTextView message;

  @NonNull
  public final RoundImageView msgBg;

  @NonNull
  public final ImageView msgBgOfBg;

  /**
   * Its checked state and its change command are both taken from the view model in the subclass's
   * executeBindings.
   */
  @NonNull
  public final AliFontCheckBox notShow;

  @NonNull
  public final AliFontTextView olympicDateTxt;

  @NonNull
  public final AliFontTextView title;

  /**
   * Set only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views come in already located and cast by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogExpireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView close, AliFontTextView functionList, Guideline guideline,
      AliFontTextView message, RoundImageView msgBg, ImageView msgBgOfBg,
      AliFontCheckBox notShow, AliFontTextView olympicDateTxt, AliFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.functionList = functionList;
    this.guideline = guideline;
    this.message = message;
    this.msgBg = msgBg;
    this.msgBgOfBg = msgBgOfBg;
    this.notShow = notShow;
    this.olympicDateTxt = olympicDateTxt;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogExpireBinding>inflateInternal(inflater, R.layout.dialog_expire, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogExpireBinding>inflateInternal(inflater, R.layout.dialog_expire, null, false, component);
  }

  public static DialogExpireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExpireBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_expire layout, or the cast fails.
    return (DialogExpireBinding)bind(component, view, R.layout.dialog_expire);
  }
}
