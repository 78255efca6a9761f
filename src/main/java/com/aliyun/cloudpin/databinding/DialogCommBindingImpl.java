/*
 * Connects the dialog_comm views to a BaseViewModel: the confirm button gets
 * confirmAlertDialogCommand and the cancel text gets dismissAlertDialogCommand as click commands.
 * The constructor finds the views once, records this binding on the root and calls invalidateAll.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears those bits before applying the commands.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogCommBindingImpl extends DialogCommBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 6 of the seven-slot array. Slot 0 is the root, and slots 1 and 2 are
        // the tagged confirm and cancel views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.message, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: confirm is slot 1 and cancel is slot 2. Any
        // change to the slot map must keep these casts aligned.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            );
        // The tags mapBindings relied on are cleared, so these views' tags are free again.
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first executeBindings runs the click bindings even with no
        // view model.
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
            // Any remaining bit, from setViewModel or invalidateAll, means executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is handled; it is the same id sent to notifyPropertyChanged in
        // setViewModel.
        if (36 == variableId) {
            setViewModel((com.aliyun.cloudpin.basiclib.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aliyun.cloudpin.basiclib.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, and either bit satisfies the 0x3 mask
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so later changes inside the view model are not picked
        // up on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a flag set after this point waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand confirmAlertDialogCommandAndViewModelConfirmAlertDialogCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both commands stay null and are passed to the adapter as
                // null.
                if (viewModel != null) {
                    // read viewModel.confirmAlertDialogCommand
                    confirmAlertDialogCommandAndViewModelConfirmAlertDialogCommand = viewModel.confirmAlertDialogCommand;
                    // read viewModel.dismissAlertDialogCommand
                    viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 0x2, which is nonzero,
        // so the click commands are applied. After setViewModel they are at least 0x1, which
        // passes the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancel, viewModelDismissAlertDialogCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirm, confirmAlertDialogCommandAndViewModelConfirmAlertDialogCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
