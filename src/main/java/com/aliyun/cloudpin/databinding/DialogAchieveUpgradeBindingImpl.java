/*
 * Wires a BaseViewModel's dismiss and confirm alert-dialog commands to the closeLevel and
 * goAchieve views of the achieve upgrade dialog. The constructor maps the ten views and marks the
 * binding dirty. setViewModel, reached directly or through setVariable with id 36, stores the
 * model and adds a dirty bit. executeBindings then snapshots and clears the bits and hands the
 * commands to the click adapter. Every access to the flags is guarded by synchronized(this), so a
 * setter and the rebind pass cannot lose each other's bits.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;

public class DialogAchieveUpgradeBindingImpl extends DialogAchieveUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are resolved by id; slots 1 and 2 (goAchieve and closeLevel) are not listed
        // and are found through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.levelSingleBg, 3);
        sViewsWithIds.put(R.id.guidelineSingleLevel, 4);
        sViewsWithIds.put(R.id.guidelineVLevel, 5);
        sViewsWithIds.put(R.id.noteLevelBg, 6);
        sViewsWithIds.put(R.id.noteLevelSingle, 7);
        sViewsWithIds.put(R.id.achieveText, 8);
        sViewsWithIds.put(R.id.achieveWord, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogAchieveUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAchieveUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must agree with the map above, e.g. achieveText is slot 8 and goAchieve
        // slot 1.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[8]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.closeLevel.setTag(null);
        this.goAchieve.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind so the click adapters run even if no view model is set, in which
        // case they receive null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it overwrites rather than ORs because it already
                // forces the full binding.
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
        // Id 36 matches the one passed to notifyPropertyChanged below; any other id returns false
        // and changes nothing.
        if (36 == variableId) {
            setViewModel((com.aliyun.cloudpin.basiclib.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is ORed so it joins any pending 0x2; after construction the flags go from
            // 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setViewModel that runs during this pass sets new bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
        // viewModel.confirmAlertDialogCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelConfirmAlertDialogCommand = null;
        // viewModel.dismissAlertDialogCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;

        // 0x3 matches either bit, so a full invalidate and a new view model both lead here.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both commands null, so both views are given null click
                // commands.
                if (viewModel != null) {
                    // read viewModel.confirmAlertDialogCommand
                    viewModelConfirmAlertDialogCommand = viewModel.confirmAlertDialogCommand;
                    // read viewModel.dismissAlertDialogCommand
                    viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // closeLevel gets the dismiss command and goAchieve the confirm command; the false
            // argument is forwarded as is.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeLevel, viewModelDismissAlertDialogCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goAchieve, viewModelConfirmAlertDialogCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
