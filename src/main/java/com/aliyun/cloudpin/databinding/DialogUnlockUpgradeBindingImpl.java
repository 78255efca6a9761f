/*
 * Concrete binding for dialog_unlock_upgrade that wires two click targets to commands on a
 * BaseViewModel. The constructor finds all ten views in one mapBindings pass, hands them to the
 * base constructor, then marks the binding dirty so a first bind is queued. setViewModel, or
 * setVariable with the accepted id, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads dismissAlertDialogCommand
 * and confirmAlertDialogCommand from the model, and attaches them to closePin and goPinLib.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogUnlockUpgradeBindingImpl extends DialogUnlockUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 (root, goPinLib, closePin) have
     * no entry here and are the views whose tags are cleared after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlockPinBg, 3);
        sViewsWithIds.put(R.id.guidelineSinglePin, 4);
        sViewsWithIds.put(R.id.guidelineVPin, 5);
        sViewsWithIds.put(R.id.noteSingleBg, 6);
        sViewsWithIds.put(R.id.notePinFaceSingle, 7);
        sViewsWithIds.put(R.id.pinFaceCntSingle, 8);
        sViewsWithIds.put(R.id.unlockPinTxtSingle, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUnlockUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, one slot for each index 0 to 9 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUnlockUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which fits onFieldChange
        // always returning false. The casts must follow the base constructor's order; for example,
        // bindings[2] becomes closePin and bindings[1] becomes goPinLib.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views.
        this.closePin.setTag(null);
        this.goPinLib.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the click commands are applied even if no model is ever set;
        // they are null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 is dropped, but that changes nothing,
                // because executeBindings handles both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails the cast with ClassCastException.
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
            // Sets the model bit under the same lock executeBindings uses to take the flags, so
            // the bit lands either in the current pass or in the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change arriving after this sets
            // fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModeldismissAlertDialogCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelconfirmAlertDialogCommand = null;

        // The 0x3 mask covers both the model bit and the invalidateAll bit. For example, after
        // construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the commands are reread. With a
        // null model both commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dismissAlertDialogCommand
                    viewModeldismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                    // read viewModel.confirmAlertDialogCommand
                    viewModelconfirmAlertDialogCommand = viewModel.confirmAlertDialogCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

    		// Both listeners are reapplied together whenever either bit was set. A null model
    		// passes null commands to ViewAdapter.onClickCommand.
    		com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closePin, viewModeldismissAlertDialogCommand, false);
    		com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goPinLib, viewModelconfirmAlertDialogCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
