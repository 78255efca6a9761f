/*
 * Connects the device management layout's views to a DeviceManageModel. The constructor maps every
 * tagged or id-bearing view once and schedules a first pass, and setDeviceManageModel marks the
 * model dirty and schedules another. executeBindings, run later by the data binding library, reads
 * four click commands from the model and attaches them to the image at slot 1 and the pair, reset
 * and unbind controls. The guideline, icons and message text are exposed but never set by this
 * pass. mDirtyFlags is shared between the setters and the pass, so each access holds the instance
 * lock.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityDeviceManageBindingImpl extends ActivityDeviceManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views and their slots: guideline 5, device icon 6, pinface image 7, achievement
     * image 8, message 9. Slots 0 to 4 are the root, the image at 1, pairDev at 2, unBindDevice at
     * 3 and resetDevice at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.devManageIcon, 6);
        sViewsWithIds.put(R.id.pinfaceImageView, 7);
        sViewsWithIds.put(R.id.achieveLevelImage, 8);
        sViewsWithIds.put(R.id.devManageMsg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDeviceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, one more than the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's field order, not slot order; for example
        // achieveLevelImage comes first from slot 8, and unBindDevice comes from slot 3 after
        // resetDevice from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[2]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pairDev.setTag(null);
        this.resetDevice.setTag(null);
        this.unBindDevice.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the click views receive their commands, null until a model is
        // set.
        invalidateAll();
    }

    /**
     * Sets only flag 0x2, which passes the 0x3 test in executeBindings on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set: from construction until a pass clears the flags, and after each
     * setter call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 is the only variable this layout accepts. Other ids return false, and a value for 7
     * that is not a DeviceManageModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setDeviceManageModel((com.aliyun.cloudpin.devicemanage.DeviceManageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises flag 0x1, notifies listeners under id 7 and schedules a rebind.
     * Assigning the same model again still causes a full pass.
     */
    public void setDeviceManageModel(@Nullable com.aliyun.cloudpin.devicemanage.DeviceManageModel DeviceManageModel) {
        this.mDeviceManageModel = DeviceManageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setter call during this pass
        // leaves its flag for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand deviceManageModelPairDevClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand deviceManageModelUnBindDeviceClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand deviceManageModelFinishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand deviceManageModelResetDeviceClick = null;
        com.aliyun.cloudpin.devicemanage.DeviceManageModel deviceManageModel = mDeviceManageModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four commands null, and those nulls are still handed to
                // the adapters, replacing commands from an earlier model.
                if (deviceManageModel != null) {
                    // read deviceManageModel.pairDevClick
                    deviceManageModelPairDevClick = deviceManageModel.pairDevClick;
                    // read deviceManageModel.unBindDeviceClick
                    deviceManageModelUnBindDeviceClick = deviceManageModel.unBindDeviceClick;
                    // read deviceManageModel.finishCommand
                    deviceManageModelFinishCommand = deviceManageModel.finishCommand;
                    // read deviceManageModel.resetDeviceClick
                    deviceManageModelResetDeviceClick = deviceManageModel.resetDeviceClick;
                }
        }
        // The image at slot 1 gets finishCommand, and each of pairDev, resetDevice and
        // unBindDevice gets its matching command. Each adapter call passes false as its third
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, deviceManageModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.pairDev, deviceManageModelPairDevClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.resetDevice, deviceManageModelResetDeviceClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.unBindDevice, deviceManageModelUnBindDeviceClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
