/*
 * Concrete binding for the account layout. The constructor maps the five tagged views, clears
 * their tags and calls invalidateAll. Each rebind then runs executeBindings, which reads the four
 * click commands off the account view model and hands them to ViewAdapter.onClickCommand.
 * mDirtyFlags is guarded by synchronized(this) and records what changed: bit 0x1 is the view
 * model, bit 0x2 is a full refresh.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no included layouts and no views found only by id,
        // so every view comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 and 1 are the root LinearLayout and an
        // ImageView, and slots 2 to 4 are the copy mail, privacy and service buttons in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            );
        // The tags used to locate views are cleared once each view is captured.
        this.copyMailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.privacyBtn.setTag(null);
        this.serviceBtn.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags with every bit set; invalidateAll here narrows
        // it to 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with the full refresh bit, which
                // executeBindings still catches through its 0x3 mask.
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
        // 34 is the same id this class passes to notifyPropertyChanged for the account view model;
        // any other id stores nothing and returns false.
        if (34 == variableId) {
            setAccountViewModel((com.aliyun.cloudpin.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountViewModel(@Nullable com.aliyun.cloudpin.account.AccountViewModel AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Copying and zeroing under the lock means a change that lands mid-pass sets new bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.account.AccountViewModel accountViewModel = mAccountViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand privacyBtnClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand serviceBtnClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand copyMailClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four commands stay null, and null is still passed on
                // to every view below.
                if (accountViewModel != null) {
                    // read accountViewModel.privacyBtnClick
                    privacyBtnClick = accountViewModel.privacyBtnClick;
                    // read accountViewModel.finishCommand
                    finishCommand = accountViewModel.finishCommand;
                    // read accountViewModel.serviceBtnClick
                    serviceBtnClick = accountViewModel.serviceBtnClick;
                    // read accountViewModel.copyMailClick
                    copyMailClick = accountViewModel.copyMailClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.copyMailBtn, copyMailClick, false);
            // The ImageView in slot 1 gets finishCommand.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, finishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privacyBtn, privacyBtnClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.serviceBtn, serviceBtnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
