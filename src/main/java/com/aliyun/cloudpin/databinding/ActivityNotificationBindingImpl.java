/*
 * Connects the notification screen's views to a NotificationViewModel. The constructor finds the
 * four views; setNotificationViewModel or invalidateAll then set bits in a two-bit dirty mask and
 * request a rebind. executeBindings takes and clears the mask under the object's lock, reads three
 * commands from the view model, and attaches them to a click on the image, the list's load-more
 * hook and the swipe-refresh callback.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookup by id is needed: every view this binding uses is marked in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array only from the views the layout marks, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes notificationList and slot 2 becomes swipeRefreshLayout, matching the
        // parent's parameter order. A local field count of 0 means onFieldChange never fires for
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.notificationList.setTag(null);
        // Clearing the tags removes the markers used to find these views.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the commands are applied (as nulls) before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces whatever was set with the "rebind everything" bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 22 is accepted; other ids return false. An object of the wrong type for
        // id 22 throws ClassCastException.
        if (22 == variableId) {
            setNotificationViewModel((com.aliyun.cloudpin.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationViewModel(@Nullable com.aliyun.cloudpin.notification.NotificationViewModel NotificationViewModel) {
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aliyun.cloudpin.notification.NotificationViewModel notificationViewModel = mNotificationViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand notificationViewModelOnLoadMoreCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand notificationViewModelFinishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand notificationViewModelOnRefreshCommand = null;

        // For example, a mask of 0x1 after the setter, or 0x2 after invalidateAll, both give a
        // nonzero result with 0x3, so any pending change reapplies all three commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, all three commands stay null and are still handed to
                // the adapters below.
                if (notificationViewModel != null) {
                    // read notificationViewModel.onLoadMoreCommand
                    notificationViewModelOnLoadMoreCommand = notificationViewModel.onLoadMoreCommand;
                    // read notificationViewModel.finishCommand
                    notificationViewModelFinishCommand = notificationViewModel.finishCommand;
                    // read notificationViewModel.onRefreshCommand
                    notificationViewModelOnRefreshCommand = notificationViewModel.onRefreshCommand;
                }


                // read notificationViewModel.finishCommand
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand notificationViewModelFinishCommand1 = notificationViewModelFinishCommand;


                // The back image gets finishCommand, the list gets onLoadMoreCommand and the
                // refresh layout gets onRefreshCommand.
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, notificationViewModelFinishCommand1, false);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.notificationList, notificationViewModelOnLoadMoreCommand);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.swipeRefreshLayout, notificationViewModelOnRefreshCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
