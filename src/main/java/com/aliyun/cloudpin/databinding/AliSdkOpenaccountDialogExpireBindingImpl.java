/*
 * Concrete binding for the expire dialog: it resolves its ten views by id into the fields of
 * AliSdkOpenaccountDialogExpireBinding and binds no data. The dirty-flag protocol is kept, so
 * ViewDataBinding's rebind cycle runs as it does for other bindings. However, executeBindings only
 * clears the flags and never touches a view.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class AliSdkOpenaccountDialogExpireBindingImpl extends AliSdkOpenaccountDialogExpireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are found by id; slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.msgBgOfBg, 2);
        sViewsWithIds.put(R.id.msgBg, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.olympicDateTxt, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.functionList, 7);
        sViewsWithIds.put(R.id.notShow, 8);
        sViewsWithIds.put(R.id.close, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AliSdkOpenaccountDialogExpireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AliSdkOpenaccountDialogExpireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must match sViewsWithIds, e.g. slot 9 is the close text and slot 1 the
        // guideline.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontCheckBox) bindings[8]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets, so hasPendingBindings is true only
                // from here until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // The argument is ignored for every id, since this class has no variable field to store it
        // in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is the whole pass; with no variables, there is nothing
            // to write to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
