/*
 * Abstract binding for the item_friends layout. It exposes five views as public final fields and
 * carries a FriendInfo variable. The static inflate and bind factories go through ViewDataBinding
 * with a binding component. A concrete subclass passes the looked-up views into the protected
 * constructor and implements setFriendInfo.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.FriendInfo;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.RoundImageView;

public abstract class ItemFriendsBinding extends ViewDataBinding {
  @NonNull
  public static ItemFriendsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates R.layout.item_friends under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the row is not attached and the parent's layout params are not
    // applied.
    return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, null, false, component);
  }

  public static ItemFriendsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an item_friends layout.
    return (ItemFriendsBinding)bind(component, view, R.layout.item_friends);
  }

  @Bindable
  protected FriendInfo mFriendInfo;

  @Nullable
  public FriendInfo getFriendInfo() {
    return mFriendInfo;
  }

  /**
   * The concrete class decides whether setting the item marks the binding dirty or notifies
   * observers.
   */
  public abstract void setFriendInfo(@Nullable final FriendInfo FriendInfo);

  /**
   * These view fields are assigned once in the constructor and never change. They let callers
   * reach views by id without calling findViewById.
   */
  @NonNull
  public final RoundImageView friendIcon;

  @NonNull
  public final AliFontTextView friendName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final AliFontTextView itemOrder;

  protected ItemFriendsBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RoundImageView friendIcon,
      @NonNull final AliFontTextView friendName, @NonNull final Guideline guideline,
      @NonNull final TextView itemCount, @NonNull final AliFontTextView itemOrder) {
    // The local field count is passed on to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendIcon = friendIcon;
    this.friendName = friendName;
    this.guideline = guideline;
    this.itemCount = itemCount;
    this.itemOrder = itemOrder;
  }
}
