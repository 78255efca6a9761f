/*
 * Wires the display-mode layout to a DisplayModeViewModel. The constructor locates every bound
 * view, and each change to the model sets a dirty bit and requests a rebind. executeBindings later
 * reads three commands from the model and attaches them as click handlers. mDirtyFlags is shared
 * between the setters and executeBindings, and every read or write of it happens under the
 * object's lock. Calls run in this order: the constructor, then any number of
 * setDisplayModeViewModel calls, then a binding pass that consumes all the flags built up so far.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityDisplayModeBindingImpl extends ActivityDisplayModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Slots 0 to 3 hold the views found by their
     * binding tags instead, which gives 7 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pinfaceImageView, 4);
        sViewsWithIds.put(R.id.achieveLevelImage, 5);
        sViewsWithIds.put(R.id.manualIcon, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView finishButton;

    public ActivityDisplayModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find the tag-located views; the
        // id-located views in slots 4 to 6 are not touched.
        this.displayMode.setTag(null);
        this.manualText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass wires the click handlers even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit because 0x2 already
                // forces all bindings. During construction this also replaces the initial all-ones
                // value.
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
        // 18 is the same variable id this class reports in notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (18 == variableId) {
            setDisplayModeViewModel((com.aliyun.cloudpin.displaymode.DisplayModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayModeViewModel(@Nullable com.aliyun.cloudpin.displaymode.DisplayModeViewModel DisplayModeViewModel) {
        this.mDisplayModeViewModel = DisplayModeViewModel;
        synchronized(this) {
            // Example: flags are 0x2 after construction; setting a model ORs in 0x1 to give 0x3,
            // and one later pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Reading and clearing the flags in one locked step means a model set during this pass
            // leaves fresh flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.displaymode.DisplayModeViewModel displayModeViewModel = mDisplayModeViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand displayModeClickdisplayModeViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand synchronizeClickdisplayModeViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishCommanddisplayModeViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three commands stay null and null is what onClickCommand
                // receives for each view.
                if (displayModeViewModel != null) {
                    // read displayModeViewModel.displayModeClick
                    displayModeClickdisplayModeViewModel = displayModeViewModel.displayModeClick;
                    // read displayModeViewModel.synchronizeClick
                    synchronizeClickdisplayModeViewModel = displayModeViewModel.synchronizeClick;
                    // read displayModeViewModel.finishCommand
                    finishCommanddisplayModeViewModel = displayModeViewModel.finishCommand;
                }
        }
        // Same mask as above, so both bits lead to the same work, since every binding here depends
        // on the model alone.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.displayMode, displayModeClickdisplayModeViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.manualText, synchronizeClickdisplayModeViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishButton, finishCommanddisplayModeViewModel, false);
        }
    }
    // dirty flags: 0x1L = view model changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
