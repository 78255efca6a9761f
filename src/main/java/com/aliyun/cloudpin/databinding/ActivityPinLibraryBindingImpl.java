/*
 * Binds the pin library screen to a PinLibraryViewModel; the only bound action is a click on the
 * finish image, which executeBindings wires to the model's finishCommand. A two-bit dirty mask
 * guarded by this object's monitor records whether a new model was set or a full rebind was asked
 * for. setPinLibraryViewModel and invalidateAll set those bits and request a rebind, and
 * executeBindings takes and clears the mask before applying the command.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.pinlibrary.PinLibraryViewModel;

public class ActivityPinLibraryBindingImpl extends ActivityPinLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pinList, 2);
        sViewsWithIds.put(R.id.pinHeaderLayout, 3);
        sViewsWithIds.put(R.id.pinItemHeader, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.pinIcon, 6);
        sViewsWithIds.put(R.id.pinfaceImageView, 7);
        sViewsWithIds.put(R.id.achieveLevelImage, 8);
        sViewsWithIds.put(R.id.pinDescribe, 9);
        sViewsWithIds.put(R.id.pinIntroduction, 10);
        sViewsWithIds.put(R.id.topBar, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView finishImage;

    public ActivityPinLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the two tagged views plus the ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPinLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange always returns
        // false; each cast must match the view in its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[10]
            , (com.aliyun.cloudpin.widget.PinItemLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishImage = (android.widget.ImageView) bindings[1];
        this.finishImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which is harmless because 0x2 alone passes
                // the 0x3 tests.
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
        // Only id 6 is accepted; other ids return false, and a wrong-typed value for id 6 throws
        // at the cast.
        if (6 == variableId) {
            setPinLibraryViewModel((PinLibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPinLibraryViewModel(@Nullable PinLibraryViewModel PinLibraryViewModel) {
        this.mPinLibraryViewModel = PinLibraryViewModel;
        synchronized(this) {
            // Property 6 is announced before the rebind is scheduled, so observers learn of the
            // new model before the click handler changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pinLibraryViewModelFinishCommand = null;
        com.aliyun.cloudpin.pinlibrary.PinLibraryViewModel pinLibraryViewModel = mPinLibraryViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the command stays null and is still passed to the click adapter.
                if (pinLibraryViewModel != null) {
                    // read pinLibraryViewModel.finishCommand
                    pinLibraryViewModelFinishCommand = pinLibraryViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishImage, pinLibraryViewModelFinishCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinLibraryViewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
