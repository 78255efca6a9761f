/*
 * Abstract binding for the item_finddev layout, carrying one FindDev variable. Its inflate and
 * bind factories route through ViewDataBinding with a binding component, and a concrete subclass
 * implements setFindDev and the view updates.
 */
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
import com.aliyun.cloudpin.finddev.FindDev;

public abstract class ItemFinddevBinding extends ViewDataBinding {
  @NonNull
  public static ItemFinddevBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinddevBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates R.layout.item_finddev under root and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemFinddevBinding>inflateInternal(inflater, R.layout.item_finddev, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinddevBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinddevBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the row is not attached and the parent's layout params are not
    // applied.
    return ViewDataBinding.<ItemFinddevBinding>inflateInternal(inflater, R.layout.item_finddev, null, false, component);
  }

  public static ItemFinddevBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinddevBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an item_finddev layout.
    return (ItemFinddevBinding)bind(component, view, R.layout.item_finddev);
  }

  @Bindable
  protected FindDev mFindDev;

  @Nullable
  public FindDev getFindDev() {
    return mFindDev;
  }

  /**
   * Implementations store the item and schedule a rebind, so callers need not refresh the views
   * themselves.
   */
  public abstract void setFindDev(@Nullable final FindDev FindDev);

  protected ItemFinddevBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
