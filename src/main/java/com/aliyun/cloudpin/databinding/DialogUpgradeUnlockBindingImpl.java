/*
 * Concrete binding for dialog_upgrade_unlock that connects three clickable text views to commands
 * exposed by a BaseViewModel. Construction finds fifteen views in a single mapBindings pass,
 * passes them to the base class, clears the lookup tags and marks the binding dirty. A new model
 * arrives through setViewModel or setVariable, which set a dirty bit and request a rebind.
 * executeBindings then takes the flags under the lock and reads toAchieveCommand, toPinLibCommand
 * and dismissAlertDialogCommand. It attaches those commands to goAchieve, goPinLib and close.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogUpgradeUnlockBindingImpl extends DialogUpgradeUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 14 of the bindings array. Slots 0 to 3 (root, goPinLib,
     * goAchieve, close) are not listed, and they are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doubleBg, 4);
        sViewsWithIds.put(R.id.guidelinePin, 5);
        sViewsWithIds.put(R.id.guidelineLevel, 6);
        sViewsWithIds.put(R.id.guidelineV, 7);
        sViewsWithIds.put(R.id.noteBg, 8);
        sViewsWithIds.put(R.id.notePinFace, 9);
        sViewsWithIds.put(R.id.pinFaceCnt, 10);
        sViewsWithIds.put(R.id.unlockPinTxt, 11);
        sViewsWithIds.put(R.id.noteAchieve, 12);
        sViewsWithIds.put(R.id.doubleAchieveText, 13);
        sViewsWithIds.put(R.id.doubleAchieveWord, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUpgradeUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, covering every index from 0 to 14 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (count 0), so onFieldChange never triggers a rebind.
        // Cast order must match the base constructor's parameters; for example, bindings[3]
        // becomes close, bindings[13] becomes doubleAchieveText and bindings[12] becomes
        // noteAchieve.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[13]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[10]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[11]
            );
        // Removes the tags that mapBindings read to locate these three views and the root.
        this.close.setTag(null);
        this.goAchieve.setTag(null);
        this.goPinLib.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the three click commands are applied even before any model
        // is set; without a model they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2. That loses nothing, since
                // both bits lead to the same rebind path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the initial all-ones field value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the only variable this binding takes. Other ids return false, and a
        // non-BaseViewModel value throws ClassCastException at the cast.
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
            // Marks the model bit under the lock that executeBindings also takes, so the bit is
            // seen by the running pass or by the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 36, then requests the rebind that will read the new
        // model.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step. Any setViewModel after this point
            // sets new bits and needs another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModeltoAchieveCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModeltoPinLibCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModeldismissAlertDialogCommand = null;

        // 0x3 tests both the model bit and the invalidate bit. For example, setViewModel after the
        // first bind gives 0x1, and 0x1 & 0x3 = 1, so all three commands are reread. A null model
        // leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toAchieveCommand
                    viewModeltoAchieveCommand = viewModel.toAchieveCommand;
                    // read viewModel.toPinLibCommand
                    viewModeltoPinLibCommand = viewModel.toPinLibCommand;
                    // read viewModel.dismissAlertDialogCommand
                    viewModeldismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

    		// All three listeners are reset together whenever any bit is set. close gets
    		// dismissAlertDialogCommand, and the two go views get their matching commands.
    		com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.close, viewModeldismissAlertDialogCommand, false);
    		com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goAchieve, viewModeltoAchieveCommand, false);
    		com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goPinLib, viewModeltoPinLibCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
