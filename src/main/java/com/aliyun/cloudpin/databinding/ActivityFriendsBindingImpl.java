/*
 * Keeps the friends screen's views in step with a FriendsViewModel through two dirty bits: setting
 * the model raises one, invalidateAll raises the other. Either bit schedules a rebind.
 * executeBindings then takes and clears the bits under the lock, reads the six commands from the
 * model and hands each to its view adapter. Nothing on the model is observed, so the views pick up
 * changed commands only when a model is set again or everything is invalidated.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

/**
 * Binds the friends screen to a FriendsViewModel: the back icon, the three order tabs,
 * the pull-to-refresh and the list's load-more each get one of the model's commands.
 */
public class ActivityFriendsBindingImpl extends ActivityFriendsBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no expression, keyed to their slot in the bindings array (7 to
     * 14); slots 0 to 6 hold the root and the views that receive a command.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBarLayout, 7);
        sViewsWithIds.put(R.id.friendsHeaderLayout, 8);
        sViewsWithIds.put(R.id.friendNum, 9);
        sViewsWithIds.put(R.id.friendNumTag, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.friendNewFriendship, 12);
        sViewsWithIds.put(R.id.friendsHeader, 13);
        sViewsWithIds.put(R.id.topToolbar, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The back icon at slot 1 is not passed to the base constructor, so it is held here to receive
     * finishCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has anything to
        // handle; the views follow by slot in the base constructor's order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[12]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // Each view bound by an expression has its layout tag cleared once it is held.
        this.friendList.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tabAddTime.setTag(null);
        this.tabFriends.setTag(null);
        this.tabSteps.setTag(null);
        // Stores this binding on the root view so that later lookups for that view return it.
        setRootTag(root);
        // Raises a dirty bit so the first pass binds every command, null ones included when no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed in, because executeBindings treats either
                // bit the same way; at construction this also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, while a rebind is due and executeBindings has not
        // yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other is ignored and false tells the caller so, while
        // a value of the wrong type fails the cast.
        if (38 == variableId) {
            setFriendsViewModel((com.aliyun.cloudpin.friends.FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendsViewModel(@Nullable com.aliyun.cloudpin.friends.FriendsViewModel FriendsViewModel) {
        // The model is stored before the bit is raised, so the pass the bit triggers reads the new
        // model.
        this.mFriendsViewModel = FriendsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property under the same id that setVariable accepts,
        // then schedules the rebind.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is watched, so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a model set while this pass runs raises
        // a bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // friendsViewModel
        com.aliyun.cloudpin.friends.FriendsViewModel friendsViewModel = mFriendsViewModel;
        // friendsViewModel.finishCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelFinishCommand = null;
        // friendsViewModel.tabAddTimeClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelTabAddTimeClick = null;
        // friendsViewModel.tabFriendsClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelTabFriendsClick = null;
        // friendsViewModel.tabStepsClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelTabStepsClick = null;
        // friendsViewModel.onRefreshCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelOnRefreshCommand = null;
        // friendsViewModel.onLoadMoreCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand friendsViewModelOnLoadMoreCommand = null;

        // Mask 0x3 covers both bits. After setFriendsViewModel the flags are 0x1, and 0x1 & 0x3 =
        // 0x1; after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Either way the commands are
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model every command stays null, and the adapters below are still called
                // with null.
                if (friendsViewModel != null) {
                    // read friendsViewModel.finishCommand
                    friendsViewModelFinishCommand = friendsViewModel.finishCommand;
                    // read friendsViewModel.tabAddTimeClick
                    friendsViewModelTabAddTimeClick = friendsViewModel.tabAddTimeClick;
                    // read friendsViewModel.tabFriendsClick
                    friendsViewModelTabFriendsClick = friendsViewModel.tabFriendsClick;
                    // read friendsViewModel.tabStepsClick
                    friendsViewModelTabStepsClick = friendsViewModel.tabStepsClick;
                    // read friendsViewModel.onRefreshCommand
                    friendsViewModelOnRefreshCommand = friendsViewModel.onRefreshCommand;
                    // read friendsViewModel.onLoadMoreCommand
                    friendsViewModelOnLoadMoreCommand = friendsViewModel.onLoadMoreCommand;
                }
        }
        // Same test as above, so every view is rebound whenever the commands were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Load-more goes to the list at slot 6 and refresh to the swipe layout at slot 5; the
            // back icon and the three tabs receive click commands, each with the same third
            // argument, false.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.friendList, friendsViewModelOnLoadMoreCommand);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, friendsViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.swipeRefreshLayout, friendsViewModelOnRefreshCommand);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tabAddTime, friendsViewModelTabAddTimeClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tabFriends, friendsViewModelTabFriendsClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tabSteps, friendsViewModelTabStepsClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
