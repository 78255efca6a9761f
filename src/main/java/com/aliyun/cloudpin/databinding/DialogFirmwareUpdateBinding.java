/*
 * Gives typed access to the firmware-update dialog layout. It holds final references to six of the
 * layout's views and a slot for a bindable view model. Its static factories either inflate
 * R.layout.dialog_firmware_update or attach to a view that has already been inflated. Each
 * non-deprecated factory forwards to its deprecated twin, adding DataBindingUtil's default
 * component. That twin hands the layout id to ViewDataBinding, which builds the concrete subclass
 * and fills the view fields through the protected constructor. setViewModel is abstract so that
 * the subclass can record the change and schedule a rebind.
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
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class DialogFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView cancel;

  @NonNull
  public final AliFontButton confirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AliFontTextView message;

  @NonNull
  public final AliFontTextView title;

  /**
   * Only the subclass's setViewModel assigns this field. It stays null until that call, and both
   * getViewModel and the subclass's binding pass read it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views must arrive in this parameter order. The subclass takes them from its bindings array
   * by slot, so a mismatch would put the wrong view in a field.
   */
  protected DialogFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView cancel, AliFontButton confirm, Guideline guideline, ImageView icon,
      AliFontTextView message, AliFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline = guideline;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  /**
   * Implementations store the model and request a rebind, so the views pick up its commands on the
   * next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DialogFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_firmware_update, null, false, component);
  }

  public static DialogFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast back to this type.
    return (DialogFirmwareUpdateBinding)bind(component, view, R.layout.dialog_firmware_update);
  }
}
