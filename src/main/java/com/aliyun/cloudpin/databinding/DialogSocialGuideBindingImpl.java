/*
 * Binds the social guide dialog layout to a view model so the close image runs the model's dismiss
 * command. The constructor maps the view tree into a six-slot array, passes the three card images
 * and the scroll view to the parent, keeps the root layout and the close image, then flags a full
 * rebind. setViewModel stores the model, sets flag 0x1 and schedules a rebind. executeBindings
 * takes and clears mDirtyFlags under the lock, reads dismissAlertDialogCommand from the model and
 * attaches it to the close image. mDirtyFlags is the state shared between setters, which may run
 * on any thread, and the binding pass.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

/**
 * Wires the social guide dialog to the shared view model: the close icon runs
 * dismissAlertDialogCommand.
 */
public class DialogSocialGuideBindingImpl extends DialogSocialGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 is the root, and slot 1 is the close image, which
        // mapBindings finds through its binding tag because it has no entry here.
        sViewsWithIds.put(R.id.vScrollView, 2);
        sViewsWithIds.put(R.id.twitterCard, 3);
        sViewsWithIds.put(R.id.facebookCard, 4);
        sViewsWithIds.put(R.id.instagramCard, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogSocialGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, the close image and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSocialGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.aliyun.cloudpin.widget.VerticalScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once mapping has used them;
        // setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs even before a view model is set; in that pass viewModel is null, so
        // a null command is handed to the close image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x2 alone already falls inside
                // the 0x3 mask that executeBindings tests, so it covers every expression.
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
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
            // ORing keeps a pending 0x2 from invalidateAll; observers are told about property 36
            // before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // The flags are copied and zeroed inside one lock, so a setter running during the pass
            // sets fresh flags and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
        // viewModel.dismissAlertDialogCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;

        // 0x3 matches either flag: a new view model (0x1) or a full invalidate (0x2). For example,
        // a fresh binding that gets setViewModel has flags 0x3, so the command is read once and
        // bound once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dismissAlertDialogCommand
                    viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When viewModel is null this passes a null command; what that does to the listener is
            // decided inside onClickCommand.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDismissAlertDialogCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
