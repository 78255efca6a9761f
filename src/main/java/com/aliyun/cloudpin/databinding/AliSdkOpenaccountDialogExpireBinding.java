/*
 * Declares the typed view fields for the ali_sdk_openaccount_dialog_expire layout and the static
 * entry points that create or attach such a binding. Callers go through inflate or bind, which
 * pass the layout id to ViewDataBinding and get back the concrete subclass. The constructor fills
 * the fields once, and they are final. No @Bindable field is declared, so the class holds views
 * only.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.widget.AliFontCheckBox;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class AliSdkOpenaccountDialogExpireBinding extends ViewDataBinding {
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

  @NonNull
  public final AliFontCheckBox notShow;

  @NonNull
  public final AliFontTextView olympicDateTxt;

  @NonNull
  public final AliFontTextView title;

  protected AliSdkOpenaccountDialogExpireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AliFontTextView close, AliFontTextView functionList,
      Guideline guideline, AliFontTextView message, RoundImageView msgBg, ImageView msgBgOfBg,
      AliFontCheckBox notShow, AliFontTextView olympicDateTxt, AliFontTextView title) {
    // Hands the local field count to ViewDataBinding, which sizes its tracking of observed fields
    // from it; the subclass passes 0.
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

  @NonNull
  public static AliSdkOpenaccountDialogExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliSdkOpenaccountDialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // params and the caller must attach it.
    return ViewDataBinding.<AliSdkOpenaccountDialogExpireBinding>inflateInternal(inflater, R.layout.ali_sdk_openaccount_dialog_expire, null, false, component);
  }

  @NonNull
  public static AliSdkOpenaccountDialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliSdkOpenaccountDialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AliSdkOpenaccountDialogExpireBinding>inflateInternal(inflater, R.layout.ali_sdk_openaccount_dialog_expire, root, attachToRoot, component);
  }

  @NonNull
  public static AliSdkOpenaccountDialogExpireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliSdkOpenaccountDialogExpireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from this
    // layout, because the layout id selects the concrete class.
    return (AliSdkOpenaccountDialogExpireBinding)bind(component, view, R.layout.ali_sdk_openaccount_dialog_expire);
  }
}
