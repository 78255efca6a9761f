/*
 * Connects the steps screen's views to a StepsViewModel by wiring its finish, load-more and
 * refresh commands to the back icon, the step list and the swipe-refresh layout. The constructor
 * resolves every view once through mapBindings and then marks the binding dirty. setStepsViewModel
 * stores the model and adds another dirty bit. executeBindings later snapshots and clears those
 * bits and pushes the model's commands into the view adapters. mDirtyFlags is the state these
 * methods share, and it is read and written only inside synchronized(this) blocks.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter;
import com.aliyun.cloudpin.steps.StepsViewModel;

public class ActivityStepsBindingImpl extends ActivityStepsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 4 to 11 are found by id, while
        // slot 0 (the root) and slots 1 to 3 are not listed and are picked up by mapBindings from
        // the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarLayout, 4);
        sViewsWithIds.put(R.id.stepsHeadLayout, 5);
        sViewsWithIds.put(R.id.stepNum, 6);
        sViewsWithIds.put(R.id.stepNumTag, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.stepsEachStep, 9);
        sViewsWithIds.put(R.id.stepsHeader, 10);
        sViewsWithIds.put(R.id.topToolbar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backIcon;

    public ActivityStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one slot for each mapped view, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked; the indices here
        // must agree with sViewsWithIds, e.g. slot 8 is the guideline and slot 11 the toolbar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // slots 1 to 3.
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.stepList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Queues the first rebind so the commands get wired even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x2 alone already satisfies the 0x3 test
                // in executeBindings.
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
        // Only id 9, the same id passed to notifyPropertyChanged below, is accepted; any other id
        // changes nothing and returns false.
        if (9 == variableId) {
            setStepsViewModel((StepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStepsViewModel(@Nullable StepsViewModel StepsViewModel) {
        this.mStepsViewModel = StepsViewModel;
        synchronized(this) {
            // ORed so a pending 0x2 survives; right after construction the flags go from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stepsViewModel
        com.aliyun.cloudpin.steps.StepsViewModel stepsViewModel = mStepsViewModel;
        // stepsViewModel.onRefreshCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand stepsViewModelOnRefreshCommand = null;
        // stepsViewModel.onLoadMoreCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand stepsViewModelOnLoadMoreCommand = null;
        // stepsViewModel.finishCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand stepsViewModelFinishCommand = null;

        // 0x3 covers the view-model bit and the invalidate bit; after construction, 0x2 & 0x3 =
        // 0x2, which is non-zero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three commands stay null and are handed to the
                // adapters as null.
                if (stepsViewModel != null) {
                    // read stepsViewModel.onRefreshCommand
                    stepsViewModelOnRefreshCommand = stepsViewModel.onRefreshCommand;
                    // read stepsViewModel.onLoadMoreCommand
                    stepsViewModelOnLoadMoreCommand = stepsViewModel.onLoadMoreCommand;
                    // read stepsViewModel.finishCommand
                    stepsViewModelFinishCommand = stepsViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The false argument is forwarded to the adapter unchanged.
            ViewAdapter.onClickCommand(this.backIcon, stepsViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.stepList, stepsViewModelOnLoadMoreCommand);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.swipeRefreshLayout, stepsViewModelOnRefreshCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
