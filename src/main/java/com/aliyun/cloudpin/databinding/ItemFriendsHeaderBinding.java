/*
 * Abstract binding for the item_friends_header layout, exposing one dateText view and a FriendInfo
 * variable. The inflate and bind factories go through ViewDataBinding with a binding component.
 * Subclasses supply the view through the protected constructor and implement setFriendInfo.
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
import com.aliyun.cloudpin.entity.FriendInfo;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ItemFriendsHeaderBinding extends ViewDataBinding {
  @NonNull
  public static ItemFriendsHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendsHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates R.layout.item_friends_header under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemFriendsHeaderBinding>inflateInternal(inflater, R.layout.item_friends_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendsHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendsHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the header is not attached and the parent's layout params are
    // not applied.
    return ViewDataBinding.<ItemFriendsHeaderBinding>inflateInternal(inflater, R.layout.item_friends_header, null, false, component);
  }

  public static ItemFriendsHeaderBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsHeaderBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an item_friends_header layout.
    return (ItemFriendsHeaderBinding)bind(component, view, R.layout.item_friends_header);
  }

  @Bindable
  protected FriendInfo mFriendInfo;

  @Nullable
  public FriendInfo getFriendInfo() {
    return mFriendInfo;
  }

  public abstract void setFriendInfo(@Nullable final FriendInfo FriendInfo);

  /**
   * Set once by the constructor and never reassigned; this is the header's only view exposed as a
   * field.
   */
  @NonNull
  public final AliFontTextView dateText;

  protected ItemFriendsHeaderBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final AliFontTextView dateText) {
    // The local field count goes to ViewDataBinding before dateText is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }
}
