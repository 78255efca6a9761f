/*
 * Connects one button to the pressClick command of a PressTestOtaViewModel and hands the clear
 * button, scroll view and log text to the base class as fields. Setting the model or calling
 * invalidateAll marks mDirtyFlags and requests a pass. executeBindings then takes and clears the
 * flags under the lock and reattaches the command. Nothing on the model is observed, so replacing
 * pressClick inside the same model has no effect until the model is set again.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

/**
 * Binds the OTA press test screen to a PressTestOtaViewModel; the start button runs
 * pressClick.
 */
public class ActivityPresstestotaBindingImpl extends ActivityPresstestotaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views without expressions are found by id and placed in slots 2 to 4. Slot 0
        // is the root and slot 1 is the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clearLog, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.textview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public ActivityPresstestotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all, matching the indices the constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPresstestotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button at slot 1 is the only view with a binding expression.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the button receives its command, or null, right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings always
                // accepts.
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
        // Only id 30 is handled; other ids return false.
        if (30 == variableId) {
            setPressTestOtaViewModel((com.aliyun.cloudpin.presstestota.PressTestOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPressTestOtaViewModel(@Nullable com.aliyun.cloudpin.presstestota.PressTestOtaViewModel PressTestOtaViewModel) {
        this.mPressTestOtaViewModel = PressTestOtaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Null is allowed; the next pass then hands the button a null command.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pressTestOtaViewModel
        com.aliyun.cloudpin.presstestota.PressTestOtaViewModel pressTestOtaViewModel = mPressTestOtaViewModel;
        // pressTestOtaViewModel.pressClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pressTestOtaViewModelPressClick = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the command is
        // read again even if the model did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pressTestOtaViewModel != null) {
                    // read pressTestOtaViewModel.pressClick
                    pressTestOtaViewModelPressClick = pressTestOtaViewModel.pressClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, pressTestOtaViewModelPressClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pressTestOtaViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
