/*
 * Concrete item_friends binding that only maps views. Its constructor finds the five id-bearing
 * views and hands them to the superclass in parameter order. setFriendInfo stores the object
 * without setting a dirty bit or notifying observers, and executeBindings only clears the flags,
 * so nothing here writes FriendInfo data into the views. Those views are exposed as fields for
 * other code to fill.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ItemFriendsBindingImpl extends ItemFriendsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot from 1 to 5; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemOrder, 1);
        sViewsWithIds.put(R.id.friendIcon, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.friendName, 4);
        sViewsWithIds.put(R.id.itemCount, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the cast indices must follow the superclass parameters, for example icon
        // from slot 2, name from 4, guideline 3, count 5, order 1. A mismatch would throw
        // ClassCastException or swap views.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a pass, although executeBindings only resets the flags here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 is the variable id for friendInfo; any other id returns false.
        if (28 == variableId) {
            setFriendInfo((com.aliyun.cloudpin.entity.FriendInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendInfo(@Nullable com.aliyun.cloudpin.entity.FriendInfo FriendInfo) {
        // Only stores the value: no dirty bit, no property notification and no rebind, so
        // observers of this binding are not told of the change.
        this.mFriendInfo = FriendInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings false once the pass has run, though no view
        // is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
