/*
 * Holds typed references to the friends layout's views, which include a RecyclerView, a
 * SwipeRefreshLayout, three tab buttons, header views, an AppBarLayout and a Toolbar, together
 * with the bound FriendsViewModel. Static factories inflate R.layout.activity_friends or bind an
 * already inflated view. The factories without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated overloads. A concrete subclass passes every
 * view to the constructor and implements setFriendsViewModel to store the model in
 * mFriendsViewModel and schedule a rebind.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.friends.FriendsViewModel;
import com.aliyun.cloudpin.widget.AliFontButton;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final AliFontTextView friendNewFriendship;

  @NonNull
  public final AliFontTextView friendNum;

  @NonNull
  public final AliFontTextView friendNumTag;

  @NonNull
  public final ImageView friendsHeader;

  @NonNull
  public final ConstraintLayout friendsHeaderLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AliFontButton tabAddTime;

  @NonNull
  public final AliFontButton tabFriends;

  @NonNull
  public final AliFontButton tabSteps;

  @NonNull
  public final AppBarLayout topBarLayout;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Set only by the subclass's setter; it is null before the first call, and the getter returns it
   * as is.
   */
  @Bindable
  protected FriendsViewModel mFriendsViewModel;

  /**
   * The thirteen view arguments arrive already located in the inflated hierarchy, and each is
   * assigned once to its final field. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView friendList, AliFontTextView friendNewFriendship, AliFontTextView friendNum,
      AliFontTextView friendNumTag, ImageView friendsHeader,
      ConstraintLayout friendsHeaderLayout, Guideline guideline,
      SwipeRefreshLayout swipeRefreshLayout, AliFontButton tabAddTime, AliFontButton tabFriends,
      AliFontButton tabSteps, AppBarLayout topBarLayout, Toolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendList = friendList;
    this.friendNewFriendship = friendNewFriendship;
    this.friendNum = friendNum;
    this.friendNumTag = friendNumTag;
    this.friendsHeader = friendsHeader;
    this.friendsHeaderLayout = friendsHeaderLayout;
    this.guideline = guideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAddTime = tabAddTime;
    this.tabFriends = tabFriends;
    this.tabSteps = tabSteps;
    this.topBarLayout = topBarLayout;
    this.topToolbar = topToolbar;
  }

  /**
   * The new model reaches the views on the next binding pass, not during this call.
   */
  public abstract void setFriendsViewModel(@Nullable FriendsViewModel friendsViewModel);

  @Nullable
  public FriendsViewModel getFriendsViewModel() {
    return mFriendsViewModel;
  }

  /**
   * root and attachToRoot keep LayoutInflater's usual meaning, and the default binding component
   * is used.
   */
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friends, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes to ViewDataBinding.inflateInternal with this layout id, so the returned object is the
    // binding for the friends layout.
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root
   * view.
   */
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friends, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_friends; the cast in the next overload
   * relies on that.
   */
  public static ActivityFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
  }
}
