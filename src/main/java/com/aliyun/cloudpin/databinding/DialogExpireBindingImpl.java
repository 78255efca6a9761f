/*
 * Binds the dialog_expire views to a BaseViewModel. The close view gets confirmExpireDlgCmd as its
 * click command. The notShow check box is checked when isExpireMsgShow is false and reports
 * changes through onCheckedChangedCommand. The constructor finds the views, clears their tags,
 * records the binding on the root and calls invalidateAll. setViewModel and invalidateAll set bits
 * in mDirtyFlags under the object's lock and request a rebind, and executeBindings takes and
 * clears the bits before reading all three view model fields in one pass.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogExpireBindingImpl extends DialogExpireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven views found by id take slots 3 to 9 of the ten-slot array, while slots 0 to 2
        // hold the root, notShow and close.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.msgBgOfBg, 4);
        sViewsWithIds.put(R.id.msgBg, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.olympicDateTxt, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.functionList, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogExpireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogExpireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order; for example, functionList is slot 9 and
        // notShow is slot 1. Keep each cast matched to the slot map.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[8]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.aliyun.cloudpin.widget.AliFontCheckBox) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // close, the root and notShow are the tagged views, so these are the tags cleared here.
        this.notShow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass applies the close command and the
                // check box state even with no view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setViewModel or invalidateAll until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the one routed to setViewModel and also sent to notifyPropertyChanged; other
        // ids return false.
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
            // ORed in so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // isExpireMsgShow is read as a plain boolean at bind time, so changing it later does not
        // update the check box until setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a flag set afterwards is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // field declarations
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand confirmExpireDlgCmd = null;
        boolean isExpireMsgShowGetValueAndNotIsExpireMsgShow = false;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand onCheckedChangedCommand = null;
        boolean isExpireMsgShow = false;
        // variable declarations
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and isExpireMsgShow stays false,
                // so notShow ends up bound as checked.
                if (viewModel != null) {
                    // read viewModel.confirmExpireDlgCmd
                    confirmExpireDlgCmd = viewModel.confirmExpireDlgCmd;
                    // read viewModel.onCheckedChangedCommand
                    onCheckedChangedCommand = viewModel.onCheckedChangedCommand;
                    // read viewModel.isExpireMsgShow
                    boolean viewModelIsExpireMsgShowGetValue = viewModel.isExpireMsgShow;

                    isExpireMsgShow = viewModelIsExpireMsgShowGetValue;
                }
                // read !viewModel.isExpireMsgShow
                isExpireMsgShowGetValueAndNotIsExpireMsgShow = !isExpireMsgShow;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.close, confirmExpireDlgCmd, false);
            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // and it runs before the checked-change command is applied to notShow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notShow, isExpireMsgShowGetValueAndNotIsExpireMsgShow);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.notShow, onCheckedChangedCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
