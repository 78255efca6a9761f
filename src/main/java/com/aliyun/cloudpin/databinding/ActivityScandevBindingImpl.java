/*
 * Attaches the ScanDevViewModel's finishCommand to the goBack text view of activity_scandev. The
 * constructor maps five views into slots, clears the tags of the two tagged ones, registers the
 * binding on the root and marks it dirty. Setting a model sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads finishCommand, or keeps null when no model is set, and hands
 * it to ViewAdapter.onClickCommand. scanView, scanHint and headerLayout only get references, and
 * nothing is bound to them here.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityScandevBindingImpl extends ActivityScandevBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are filled by view id. Slot 0, the root, and slot 1, goBack, are located by
        // mapBindings from their tags.
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.scanView, 3);
        sViewsWithIds.put(R.id.scan_hint, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScandevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, 0 to 4, so no index used below may be 5 or higher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScandevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // goBack is taken from slot 1, headerLayout from 2, scanView from 3 and scanHint from 4.
        // The casts depend on those slots matching the view types in the layout.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (com.aliyun.cloudpin.widget.ScanView) bindings[3]
            );
        this.goBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not tied to the model, but the 0x3 mask in executeBindings matches
                // it, so finishCommand is read again.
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
        // Accepts only id 26, the same id the setter notifies. Any other id returns false with no
        // change.
        if (26 == variableId) {
            setScanDevViewModel((com.aliyun.cloudpin.scandev.ScanDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x1, so the rebind scheduled next sees the new
     * reference.
     */
    public void setScanDevViewModel(@Nullable com.aliyun.cloudpin.scandev.ScanDevViewModel ScanDevViewModel) {
        this.mScanDevViewModel = ScanDevViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a model set while this runs marks new
        // bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.scandev.ScanDevViewModel scanDevViewModel = mScanDevViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand scanDevViewModelFinishCommand = null;

        // With a null model the command stays null, and that null is still passed to
        // onClickCommand for goBack.
        if ((dirtyFlags & 0x3L) != 0) {



                if (scanDevViewModel != null) {
                    // read scanDevViewModel.finishCommand
                    scanDevViewModelFinishCommand = scanDevViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goBack, scanDevViewModelFinishCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanDevViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
