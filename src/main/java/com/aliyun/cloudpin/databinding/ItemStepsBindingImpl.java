/*
 * Sets up the item_steps binding, with the stepDate and stepNum text views found by id at slots 1
 * and 2 and the RelativeLayout root at slot 0. It keeps a StepInfo and the same flag field as the
 * sibling bindings. No view is written from StepInfo here: setStepInfo only stores the reference,
 * and executeBindings only clears the flags. Any text in stepDate or stepNum is set from outside
 * this class through the public fields.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ItemStepsBindingImpl extends ItemStepsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepDate, 1);
        sViewsWithIds.put(R.id.stepNum, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            );
        // Only the root needs a private field here, because the two text views are already held by
        // the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll still sets 0x2 and requests a rebind, so hasPendingBindings
                // reports true until the next executeBindings pass clears it.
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
        // Id 39 maps to stepInfo; other ids return false.
        if (39 == variableId) {
            setStepInfo((com.aliyun.cloudpin.entity.StepInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStepInfo(@Nullable com.aliyun.cloudpin.entity.StepInfo StepInfo) {
        // No flag is set and no rebind is requested, so hasPendingBindings does not change and the
        // views are not touched.
        this.mStepInfo = StepInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the take-and-clear of the flags runs, which makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
