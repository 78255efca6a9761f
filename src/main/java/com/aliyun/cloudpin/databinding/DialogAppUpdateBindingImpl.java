/*
 * Binds the app-update dialog's views to a BaseViewModel by giving the cancel and confirm views
 * the view model's dismiss and confirm alert commands as click commands. The constructor locates
 * the views once and then calls invalidateAll. setViewModel and invalidateAll set bits in
 * mDirtyFlags under this object's lock and request a rebind. executeBindings takes and clears
 * those bits in one step, then reads the commands and applies them.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 hold the root and the two
        // tagged views, so the id-only views fill slots 3 to 5 of the six-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills a six-element array, one slot per kept view, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views frees each tag for other
        // code. setRootTag then records this binding on the root so it can be looked up from the
        // view.
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll narrows them to 0x2. That still
        // passes the 0x3 test in executeBindings, so the first pass binds click commands even
        // before any view model is set.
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
            // True from any setViewModel or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id this binding routes to setViewModel. Any other id returns false, telling
        // the caller the variable is not part of this layout.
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
            // Bit 0x1 marks the view model as changed. Because it is ORed in, a pending 0x2 is
            // kept, and either bit passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing inside the view model is observed, so changes to
        // its command fields appear only after another setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so a flag set by another thread after this point
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand confirmAlertDialogCommandAndViewModelConfirmAlertDialogCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both commands null, and those nulls are still passed to
                // the click adapter below.
                if (viewModel != null) {
                    // read viewModel.confirmAlertDialogCommand
                    confirmAlertDialogCommandAndViewModelConfirmAlertDialogCommand = viewModel.confirmAlertDialogCommand;
                    // read viewModel.dismissAlertDialogCommand
                    viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                }
        }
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
