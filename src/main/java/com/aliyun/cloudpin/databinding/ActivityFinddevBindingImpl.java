/*
 * Connects the find-device layout to a FindDevViewModel with one bound command: the model's
 * finishCommand becomes the click handler of the finish text view. The constructor locates the
 * views through mapBindings and then sets the full-rebind bit. setFindDevViewModel ORs in the
 * model bit and requests a rebind. executeBindings takes and clears mDirtyFlags under the object's
 * lock and then applies the command. The list is located by id only and gets no binding from this
 * class.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityFinddevBindingImpl extends ActivityFinddevBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only findDevList is found by id, at slot 2. Slots 0 and 1 are the tag-located root and
     * finish text, so mapBindings is asked for 3 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.findDevList, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView finishText;

    public ActivityFinddevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFinddevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags by which mapBindings found these two views.
        this.rootLayout.setTag(null);
        this.finishText = (android.widget.TextView) bindings[1];
        this.finishText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit; during construction this replaces
                // the initial all-ones value.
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
        // 3 matches the id passed to notifyPropertyChanged below; other ids return false so the
        // caller can tell the variable is not in this layout.
        if (3 == variableId) {
            setFindDevViewModel((com.aliyun.cloudpin.finddev.FindDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindDevViewModel(@Nullable com.aliyun.cloudpin.finddev.FindDevViewModel FindDevViewModel) {
        this.mFindDevViewModel = FindDevViewModel;
        synchronized(this) {
            // Example: 0x2 left from construction becomes 0x3 here, and a single pass then covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Reading and resetting in one locked step means a model set meanwhile schedules its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.finddev.FindDevViewModel findDevViewModel = mFindDevViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishCommandfindDevViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and onClickCommand then receives null for
                // the finish text.
                if (findDevViewModel != null) {
                    // read findDevViewModel.finishCommand
                    finishCommandfindDevViewModel = findDevViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishText, finishCommandfindDevViewModel, false);
        }
    }
    // dirty flags: 0x1L = view model changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
