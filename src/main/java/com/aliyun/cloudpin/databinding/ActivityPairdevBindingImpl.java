/*
 * Connects the device pairing screen's views to a PairDevViewModel. The constructor finds ten
 * views, five by id and five by layout markers. setPairDevViewModel or invalidateAll set bits in a
 * two-bit dirty mask and request a rebind. executeBindings then takes and clears the mask under
 * the object's lock and gives four clickable views a command each from the view model: back, find,
 * finish and start pairing.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityPairdevBindingImpl extends ActivityPairdevBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five ids fill slots 5 to 9; for example, pairImage goes to slot 5 and titleLayout
        // to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pairImage, 5);
        sViewsWithIds.put(R.id.bluetoothIcon, 6);
        sViewsWithIds.put(R.id.pairText, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivityPairdevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10-slot array holds slots 0 to 4 from the views marked in the layout and slots 5 to
        // 9 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPairdevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: slot 6 becomes
        // bluetoothIcon, slot 1 goBack and slot 2 startPair. A local field count of 0 means there
        // are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Only the views found through layout markers have their tags cleared; the id-only views
        // keep theirs.
        this.goBack.setTag(null);
        // The root is a FrameLayout, and the cast here depends on that.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.startPair.setTag(null);
        // Lets a later bind on root return this binding.
        setRootTag(root);
        // Ensures a first pass runs and applies the commands, as nulls until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards other bits, because a full rebind covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A pending bit means the views may not yet match the current view model.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false with no change. An object of
        // the wrong type for id 11 throws ClassCastException.
        if (11 == variableId) {
            setPairDevViewModel((com.aliyun.cloudpin.pairdev.PairDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPairDevViewModel(@Nullable com.aliyun.cloudpin.pairdev.PairDevViewModel PairDevViewModel) {
        this.mPairDevViewModel = PairDevViewModel;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The rebind is scheduled, so the new commands reach the views only when executeBindings
        // runs.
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
            // Reading and clearing together under the lock keeps bits set during this pass for a
            // later rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aliyun.cloudpin.pairdev.PairDevViewModel pairDevViewModel = mPairDevViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelPairDeviceClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelPairNotNowClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelFindDevClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelFinishCommand = null;

        // For example, with the setter's 0x1 or invalidateAll's 0x2, the result of the AND with
        // 0x3 is nonzero, so all four commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, every command stays null and is still passed to its
                // view.
                if (pairDevViewModel != null) {
                    // read pairDevViewModel.pairDeviceClick
                    pairDevViewModelPairDeviceClick = pairDevViewModel.pairDeviceClick;
                    // read pairDevViewModel.pairNotNowClick
                    pairDevViewModelPairNotNowClick = pairDevViewModel.pairNotNowClick;
                    // read pairDevViewModel.findDevClick
                    pairDevViewModelFindDevClick = pairDevViewModel.findDevClick;
                    // read pairDevViewModel.finishCommand
                    pairDevViewModelFinishCommand = pairDevViewModel.finishCommand;
                }


                // read pairDevViewModel.pairNotNowClick
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelPairNotNowClick1 = pairDevViewModelPairNotNowClick;
                // read pairDevViewModel.findDevClick
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelFindDevClick1 = pairDevViewModelFindDevClick;
                // read pairDevViewModel.finishCommand
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelFinishCommand1 = pairDevViewModelFinishCommand;
                // read pairDevViewModel.pairDeviceClick
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pairDevViewModelPairDeviceClick1 = pairDevViewModelPairDeviceClick;


                // goBack gets pairNotNowClick, not finishCommand; finishCommand goes to the image
                // in slot 4.
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goBack, pairDevViewModelPairNotNowClick1, false);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, pairDevViewModelFindDevClick1, false);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, pairDevViewModelFinishCommand1, false);
                // startPair gets pairDeviceClick, and the text in slot 3 gets findDevClick.
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.startPair, pairDevViewModelPairDeviceClick1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pairDevViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
