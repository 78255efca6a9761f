/*
 * Connects four clickable views of activity_resultdev to BindingCommand fields of a
 * ResultDevViewModel. The constructor gathers the layout's views into an array through
 * mapBindings, clears their tags and marks the binding dirty. Setting a model sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags, reads the
 * four commands from the model, or keeps them null when no model is set, and passes each to
 * ViewAdapter.onClickCommand. The setter, invalidateAll, hasPendingBindings and executeBindings
 * read and write mDirtyFlags only inside synchronized(this).
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityResultdevBindingImpl extends ActivityResultdevBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.pairResultImage, 8);
        sViewsWithIds.put(R.id.resultStatus, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityResultdevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, 0 to 9, so every index used in sViewsWithIds and in the casts
        // below must stay under 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResultdevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, and onFieldChange
        // always returns false. Each cast picks a view by its slot: againPair comes from slot 3,
        // cancelPair from 2 and finishPair from 4.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.againPair.setTag(null);
        this.cancelPair.setTag(null);
        this.finishPair.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that a later bind or DataBindingUtil.getBinding on
        // the same view can find it.
        setRootTag(root);
        // Schedules the first executeBindings, so the click adapters run even before any model is
        // set; they then receive null commands.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which does not stand for the model, but the 0x3 mask in executeBindings
     * still matches it, so every command is read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That includes the all-ones start value and the 0x2
     * set by the constructor until the first rebind clears it.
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
     * Only variable id 2 is accepted, the same id the setter passes to notifyPropertyChanged. Any
     * other id returns false and changes nothing, and an object that is not a ResultDevViewModel
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setResultDevViewModel((com.aliyun.cloudpin.resultdev.ResultDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set, so the rebind that requestRebind schedules reads
     * the new reference. A null model is allowed and leads to null commands.
     */
    public void setResultDevViewModel(@Nullable com.aliyun.cloudpin.resultdev.ResultDevViewModel ResultDevViewModel) {
        this.mResultDevViewModel = ResultDevViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter call made during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.resultdev.ResultDevViewModel resultDevViewModel = mResultDevViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand cancelPairClickResultDevViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishPairClickResultDevViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand backPairClickResultDevViewModel = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand againPairClickResultDevViewModel = null;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, makes the model's commands be
        // read. With a null model all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resultDevViewModel != null) {
                    // read resultDevViewModel.cancelPairClick
                    cancelPairClickResultDevViewModel = resultDevViewModel.cancelPairClick;
                    // read resultDevViewModel.finishPairClick
                    finishPairClickResultDevViewModel = resultDevViewModel.finishPairClick;
                    // read resultDevViewModel.backPairClick
                    backPairClickResultDevViewModel = resultDevViewModel.backPairClick;
                    // read resultDevViewModel.againPairClick
                    againPairClickResultDevViewModel = resultDevViewModel.againPairClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1, the image in slot 1, receives backPairClick. A null command is still
            // passed to onClickCommand, so replacing the model with null hands null to all four
            // views.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.againPair, againPairClickResultDevViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancelPair, cancelPairClickResultDevViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishPair, finishPairClickResultDevViewModel, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, backPairClickResultDevViewModel, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultDevViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
