package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RingProgressView;

/**
 * Binding for R.layout.dialog_showprogress: title, ring progress with its text, message and
 * the cancel view. The screens that show it fill in the texts and the progress.
 */
public abstract class DialogShowprogressBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView cancel;

  @NonNull
  public final AliFontTextView message;

  @NonNull
  public final RingProgressView progress;

  @NonNull
  public final AliFontTextView progressText;

  @NonNull
  public final AliFontTextView title;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogShowprogressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView cancel, AliFontTextView message, RingProgressView progress,
      AliFontTextView progressText, AliFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.message = message;
    this.progress = progress;
    this.progressText = progressText;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogShowprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_showprogress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogShowprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowprogressBinding>inflateInternal(inflater, R.layout.dialog_showprogress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_showprogress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogShowprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShowprogressBinding>inflateInternal(inflater, R.layout.dialog_showprogress, null, false, component);
  }

  public static DialogShowprogressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogShowprogressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShowprogressBinding)bind(component, view, R.layout.dialog_showprogress);
  }
}
