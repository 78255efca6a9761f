/*
 * Connects a ShareViewModel to the share layout, where four views respond to clicks and the rest
 * are only collected. Construction maps the tree into a 42-slot array: slots 0 to 4 come from
 * binding tags and slots 5 to 41 from the id table in sViewsWithIds. Setting the view model raises
 * flag 0 and schedules a pass. Each pass reads four commands from the model and wires
 * finishCommand, shareFacebookClick, shareInstagramClick and shareTwitterClick to closeShare,
 * mboundView3, mboundView4 and shareTwitter. mDirtyFlags, read and written under this object's
 * lock, carries pending work from the setters to the pass.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-seven entries map ids to slots 5 through 41 in turn; each slot must be unique and
        // below the array size of 42 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareLine, 5);
        sViewsWithIds.put(R.id.shareShadow, 6);
        sViewsWithIds.put(R.id.shareCard, 7);
        sViewsWithIds.put(R.id.shareCardBase, 8);
        sViewsWithIds.put(R.id.pinIcon, 9);
        sViewsWithIds.put(R.id.pinfaceImageView, 10);
        sViewsWithIds.put(R.id.achieveLevelImage, 11);
        sViewsWithIds.put(R.id.shareArrow, 12);
        sViewsWithIds.put(R.id.shareSee, 13);
        sViewsWithIds.put(R.id.shareFriends, 14);
        sViewsWithIds.put(R.id.sharePin, 15);
        sViewsWithIds.put(R.id.guidelineStepsIcon, 16);
        sViewsWithIds.put(R.id.shareStep, 17);
        sViewsWithIds.put(R.id.friends, 18);
        sViewsWithIds.put(R.id.pins, 19);
        sViewsWithIds.put(R.id.steps, 20);
        sViewsWithIds.put(R.id.friendTitle, 21);
        sViewsWithIds.put(R.id.pinTitle, 22);
        sViewsWithIds.put(R.id.stepTitle, 23);
        sViewsWithIds.put(R.id.shareCard2, 24);
        sViewsWithIds.put(R.id.shareCard3, 25);
        sViewsWithIds.put(R.id.guideline3, 26);
        sViewsWithIds.put(R.id.guidelineFriend, 27);
        sViewsWithIds.put(R.id.guidelineStep, 28);
        sViewsWithIds.put(R.id.share3Unlock, 29);
        sViewsWithIds.put(R.id.share3pins, 30);
        sViewsWithIds.put(R.id.share3Friends, 31);
        sViewsWithIds.put(R.id.share3FriendsNum, 32);
        sViewsWithIds.put(R.id.share3Steps, 33);
        sViewsWithIds.put(R.id.share3StepsNum, 34);
        sViewsWithIds.put(R.id.share3Since, 35);
        sViewsWithIds.put(R.id.shareCardEncodeLayout, 36);
        sViewsWithIds.put(R.id.shareCardEncode, 37);
        sViewsWithIds.put(R.id.shareCardEncodeLayout2, 38);
        sViewsWithIds.put(R.id.shareCardEncode2, 39);
        sViewsWithIds.put(R.id.shareCardEncodeLayout3, 40);
        sViewsWithIds.put(R.id.shareCardEncode3, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest slot, 41, so a new id at slot 42 would need this size
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order; e.g.
        // achieveLevelImage is slot 11 and comes first, and closeShare is slot 1 and comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[21]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[22]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[10]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[23]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[20]
            );
        // Only the five tag-bound views in slots 0 to 4 have their tags cleared; views found by id
        // are left as they are.
        this.closeShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.shareTwitter.setTag(null);
        setRootTag(root);
        // Leaves flag 1 set, so the first pass wires all four click bindings even if no model has
        // been set, using null commands in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with flag 1; the pass tests 0x3, so this is enough to redo
                // all four bindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 8 and returns false for other ids; an object of another type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 8: shareViewModel
        if (8 == variableId) {
            setShareViewModel((com.aliyun.cloudpin.share.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareViewModel(@Nullable com.aliyun.cloudpin.share.ShareViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
        synchronized(this) {
            // E.g. right after construction the flags are 0x2; this makes them 0x3, and one pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding for id 8 before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since the base was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that arrives during this pass
            // sets a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand shareViewModelShareFacebookClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand shareViewModelShareTwitterClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand shareViewModelShareInstagramClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand shareViewModelFinishCommand = null;
        com.aliyun.cloudpin.share.ShareViewModel shareViewModel = mShareViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four commands null, and they are still handed to the
                // adapters below.
                if (shareViewModel != null) {
                    // read shareViewModel.shareFacebookClick
                    shareViewModelShareFacebookClick = shareViewModel.shareFacebookClick;
                    // read shareViewModel.shareTwitterClick
                    shareViewModelShareTwitterClick = shareViewModel.shareTwitterClick;
                    // read shareViewModel.shareInstagramClick
                    shareViewModelShareInstagramClick = shareViewModel.shareInstagramClick;
                    // read shareViewModel.finishCommand
                    shareViewModelFinishCommand = shareViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four click bindings run together whenever either bit is set; none is skipped
            // when only one command changed.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeShare, shareViewModelFinishCommand, false);
            // mboundView3 and mboundView4 are private, so their click actions can be set only
            // through the model's shareFacebookClick and shareInstagramClick.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, shareViewModelShareFacebookClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, shareViewModelShareInstagramClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareTwitter, shareViewModelShareTwitterClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
