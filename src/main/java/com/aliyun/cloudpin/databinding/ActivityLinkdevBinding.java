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
import com.aliyun.cloudpin.linkdev.LinkDevViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;

/**
 * Binding for the activity_linkdev layout: the title and header rows, the link image and
 * status text, and the back and unbind texts.
 */
public abstract class ActivityLinkdevBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView goBack;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final AliFontTextView linkStatus;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AliFontTextView unBindDevice;

  @Bindable
  protected LinkDevViewModel mLinkDevViewModel;

  protected ActivityLinkdevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView goBack, LinearLayout headerLayout, ImageView linkImage,
      AliFontTextView linkStatus, LinearLayout titleLayout, AliFontTextView unBindDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.headerLayout = headerLayout;
    this.linkImage = linkImage;
    this.linkStatus = linkStatus;
    this.titleLayout = titleLayout;
    this.unBindDevice = unBindDevice;
  }

  public abstract void setLinkDevViewModel(@Nullable LinkDevViewModel linkDevViewModel);

  @Nullable
  public LinkDevViewModel getLinkDevViewModel() {
    return mLinkDevViewModel;
  }

  @NonNull
  public static ActivityLinkdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_linkdev, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLinkdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkdevBinding>inflateInternal(inflater, R.layout.activity_linkdev, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkdevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_linkdev, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLinkdevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkdevBinding>inflateInternal(inflater, R.layout.activity_linkdev, null, false, component);
  }

  public static ActivityLinkdevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLinkdevBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLinkdevBinding)bind(component, view, R.layout.activity_linkdev);
  }
}
