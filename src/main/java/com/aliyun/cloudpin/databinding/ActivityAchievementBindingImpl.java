/*
 * Concrete binding for the achievement layout. mapBindings fills a 14-slot array: slots 0 and 1
 * are the tagged root LinearLayout and an ImageView, and slots 2 to 13 are views found by id
 * through sViewsWithIds. On each rebind, executeBindings only wires the view model's finishCommand
 * to the slot 1 image. Dirty bits follow the account binding's scheme, with 0x1 for the view model
 * and 0x2 for a full refresh.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityAchievementBindingImpl extends ActivityAchievementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view to its bindings slot; 12 entries cover slots 2 to 13, so together
        // with the two tagged views the array needs 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.achieveLevelText, 4);
        sViewsWithIds.put(R.id.achieveHeadText, 5);
        sViewsWithIds.put(R.id.achieveAni, 6);
        sViewsWithIds.put(R.id.achieveLevelImage, 7);
        sViewsWithIds.put(R.id.achieveProgress, 8);
        sViewsWithIds.put(R.id.rookie, 9);
        sViewsWithIds.put(R.id.bronze, 10);
        sViewsWithIds.put(R.id.silver, 11);
        sViewsWithIds.put(R.id.gold, 12);
        sViewsWithIds.put(R.id.achieveUpgrade, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must stay one more than the highest slot, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAchievementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slot numbers jump: achieveAni is
        // slot 6 and comes first, while topLayout is slot 2 and comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Only slots 0 and 1 were found by binding tag, so only their tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll replaces that with 0x2 and
        // requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 24 matches the id sent to notifyPropertyChanged in the setter below; any other id is
        // rejected with false.
        if (24 == variableId) {
            setAchievementViewModel((com.aliyun.cloudpin.achievement.AchievementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAchievementViewModel(@Nullable com.aliyun.cloudpin.achievement.AchievementViewModel AchievementViewModel) {
        this.mAchievementViewModel = AchievementViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Bits are read and cleared together under the lock, so a bit set during this pass
            // schedules a fresh one.
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand finishCommand = null;
        com.aliyun.cloudpin.achievement.AchievementViewModel achievementViewModel = mAchievementViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves finishCommand null, and that null is still handed to
                // the slot 1 image.
                if (achievementViewModel != null) {
                    // read achievementViewModel.finishCommand
                    finishCommand = achievementViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, finishCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): achievementViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
