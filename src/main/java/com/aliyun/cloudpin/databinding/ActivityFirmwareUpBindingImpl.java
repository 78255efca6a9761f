/*
 * Binds the firmware-update layout to a FirmwareUpViewModel by turning two of its commands into
 * click handlers: firmwareOtaClick goes on the OTA button and finishCommand on the finish icon.
 * Construction finds the views with mapBindings and marks a full rebind. setFirmwareUpViewModel
 * adds the model bit and requests another pass, and executeBindings consumes whatever bits have
 * built up. Every access to mDirtyFlags happens inside a synchronized block on this object.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityFirmwareUpBindingImpl extends ActivityFirmwareUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five id-located views take slots 3 to 7. Slots 0 to 2 are the root layout, the finish icon
     * and the OTA button, found by their binding tags, which gives 8 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firmwareUpIcon, 3);
        sViewsWithIds.put(R.id.latestVersion, 4);
        sViewsWithIds.put(R.id.updateLayout, 5);
        sViewsWithIds.put(R.id.version, 6);
        sViewsWithIds.put(R.id.feature, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView finishIcon;

    public ActivityFirmwareUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
            );
        // Removes the binding tags by which mapBindings found the three tag-located views.
        this.firmwareOta.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishIcon = (android.widget.ImageView) bindings[1];
        this.finishIcon.setTag(null);
        setRootTag(root);
        // Makes the first pass run with the full-rebind bit even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the initial all-ones value during
                // construction and any pending model bit.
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
        // 20 is also the id sent to notifyPropertyChanged; an unmatched id yields false.
        if (20 == variableId) {
            setFirmwareUpViewModel((com.aliyun.cloudpin.firmwareup.FirmwareUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirmwareUpViewModel(@Nullable com.aliyun.cloudpin.firmwareup.FirmwareUpViewModel FirmwareUpViewModel) {
        this.mFirmwareUpViewModel = FirmwareUpViewModel;
        synchronized(this) {
            // Example: flags are 0x2 after construction and 0x3 after a set. The pass reads 0x3
            // and clears the flags to 0, and since 0x3 & 0x3 is nonzero the handlers are applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0 in the constructor), so there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so that a concurrent set is not wiped out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.firmwareup.FirmwareUpViewModel firmwareUpViewModel = mFirmwareUpViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand firmwareOtaClickfirmwareUpViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishCommandfirmwareUpViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, both commands remain null and onClickCommand is called
                // with null for each view.
                if (firmwareUpViewModel != null) {
                    // read firmwareUpViewModel.firmwareOtaClick
                    firmwareOtaClickfirmwareUpViewModel = firmwareUpViewModel.firmwareOtaClick;
                    // read firmwareUpViewModel.finishCommand
                    finishCommandfirmwareUpViewModel = firmwareUpViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firmwareOta, firmwareOtaClickfirmwareUpViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishIcon, finishCommandfirmwareUpViewModel, false);
        }
    }
    // dirty flags: 0x1L = view model changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
