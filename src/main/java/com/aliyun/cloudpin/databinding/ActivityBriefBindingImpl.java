/*
 * Wires the brief screen's views to a BriefViewModel. The constructor maps the layout's views once
 * and schedules a first pass, and setBriefViewModel marks the model dirty and schedules another.
 * executeBindings, run later by the data binding library, reads skipClick and
 * onPageSelectedCommand from the model and hands them to a click adapter and a view pager adapter.
 * The dirty flags are shared between the setters and the pass, so each access holds the instance
 * lock.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityBriefBindingImpl extends ActivityBriefBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the indicator has an id without an expression, and it sits at slot 3. Slot 0 is the
     * root, slot 1 the pager and slot 2 the next text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.briefScreenIndicator, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The bindings array has 4 slots, indexes 0 to 3.
     */
    public ActivityBriefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBriefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.BriefScreenIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.briefNext.setTag(null);
        this.briefViewPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later bind call on the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0x2 on its own satisfies the 0x3 test in executeBindings and forces a full pass.
     */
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

    /**
     * Id 23 is the only variable this layout accepts. Other ids return false, and a value for 23
     * that is not a BriefViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setBriefViewModel((com.aliyun.cloudpin.brief.BriefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0x1 and notifies listeners under the same id 23 that setVariable accepts.
     */
    public void setBriefViewModel(@Nullable com.aliyun.cloudpin.brief.BriefViewModel BriefViewModel) {
        this.mBriefViewModel = BriefViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a flag raised by a concurrent setter
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand briefViewModelSkipClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand briefViewModelOnPageSelectedCommand = null;
        com.aliyun.cloudpin.brief.BriefViewModel briefViewModel = mBriefViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both commands null, and the nulls are still passed to the
                // adapters.
                if (briefViewModel != null) {
                    // read briefViewModel.skipClick
                    briefViewModelSkipClick = briefViewModel.skipClick;
                    // read briefViewModel.onPageSelectedCommand
                    briefViewModelOnPageSelectedCommand = briefViewModel.onPageSelectedCommand;
                }
        }
        // The pager adapter receives only the page-selected command; its other two command
        // arguments are explicit nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.briefNext, briefViewModelSkipClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.briefViewPager, (com.aliyun.cloudpin.basiclib.binding.command.BindingCommand)null, briefViewModelOnPageSelectedCommand, (com.aliyun.cloudpin.basiclib.binding.command.BindingCommand)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): briefViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
