/*
 * Keeps the home screen's three tab views in step with a HomeViewModel. Setting the model or
 * invalidating raises a dirty bit and schedules a rebind. executeBindings then takes and clears
 * the bits, reads the three tab commands and hands each to the click adapter. The model is not
 * observed, so changed commands reach the views only on the next set or invalidateAll.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

/**
 * Binds the home screen to a HomeViewModel. Each tab view runs the model's click command for
 * that tab; the fragment container is only held.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fragment container is found by id, at slot 4; slot 0 is the root and slots 1 to
        // 3 are the tabs.
        sViewsWithIds.put(R.id.nav_host_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tabs follow the base constructor's order, MyPin, Settings, Storeboard, which puts
        // them at slots 1, 3 and 2; the 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.homeTabMyPin.setTag(null);
        this.homeTabSettings.setTag(null);
        this.homeTabStoreboard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds null commands if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full rebind, and at construction it replaces the all-ones
                // start value.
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
        // Only this id is accepted; any other is ignored and returns false.
        if (31 == variableId) {
            setHomeViewModel((com.aliyun.cloudpin.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.aliyun.cloudpin.home.HomeViewModel HomeViewModel) {
        // The model is stored before the bit is raised, so the scheduled pass reads this model.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step; a model set during the pass raises the bit
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // homeViewModel
        com.aliyun.cloudpin.home.HomeViewModel homeViewModel = mHomeViewModel;
        // homeViewModel.tabMyPinClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand homeViewModelTabMyPinClick = null;
        // homeViewModel.tabStoreboardClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand homeViewModelTabStoreboardClick = null;
        // homeViewModel.tabSettingsClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand homeViewModelTabSettingsClick = null;

        // 0x3 covers both bits: the flags are 0x1 after a set and 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model all three commands stay null and are still passed to the
                // adapter.
                if (homeViewModel != null) {
                    // read homeViewModel.tabMyPinClick
                    homeViewModelTabMyPinClick = homeViewModel.tabMyPinClick;
                    // read homeViewModel.tabStoreboardClick
                    homeViewModelTabStoreboardClick = homeViewModel.tabStoreboardClick;
                    // read homeViewModel.tabSettingsClick
                    homeViewModelTabSettingsClick = homeViewModel.tabSettingsClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each tab receives its own command, with the same third argument, false, for all
            // three.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTabMyPin, homeViewModelTabMyPinClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTabSettings, homeViewModelTabSettingsClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTabStoreboard, homeViewModelTabStoreboardClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
