/*
 * Connects the dashboard layout to a DashboardViewModel by wiring five of its click commands to
 * five views. The constructor collects the layout's views into one indexed array, hands them to
 * the base binding and schedules a first bind. Setting the view model marks a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits, reads the commands and
 * attaches each one through ViewAdapter.onClickCommand. The dirty-flag long is the only state the
 * setters and executeBindings share, and each read or write of it happens while synchronized on
 * this.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.dashboard.DashboardViewModel;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Null because mapBindings is given no included-layout data for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, covering slots 6 to 17. Slots 0 to 5 are the
     * views tagged for binding, which mapBindings fills from their tags rather than from this
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardScrollView, 6);
        sViewsWithIds.put(R.id.dashboardAchievementTitle, 7);
        sViewsWithIds.put(R.id.dashboardAchievementContent, 8);
        sViewsWithIds.put(R.id.dashboardFriendTitle, 9);
        sViewsWithIds.put(R.id.dashboardFriendNum, 10);
        sViewsWithIds.put(R.id.dashboardPinTitle, 11);
        sViewsWithIds.put(R.id.dashboardPinNum, 12);
        sViewsWithIds.put(R.id.dashboardStepTitle, 13);
        sViewsWithIds.put(R.id.dashboardStepNum, 14);
        sViewsWithIds.put(R.id.dashboardBar, 15);
        sViewsWithIds.put(R.id.dashboardEffortsRecorded, 16);
        sViewsWithIds.put(R.id.dashboardTitle, 17);
    }
    /**
     * Root FrameLayout in slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Image in slot 5; its only use is as the click target for shareClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    // 0x1L: dashboardViewModel changed, 0x2L: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The size 18 is one past the highest slot, 17, so every index from the table and the tags
     * fits.
     */
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so each picks the slot of the view
        // that parameter expects. The 0 is the count of observable local fields, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.aliyun.cloudpin.widget.RadiatingLinearLayout) bindings[15]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.aliyun.cloudpin.widget.VerticalScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the binding tags from the tagged views after mapBindings has used them to fill
        // slots 1 to 4.
        this.dashboardAchievement.setTag(null);
        this.dashboardFriend.setTag(null);
        this.dashboardPin.setTag(null);
        this.dashboardStep.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from it later.
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings runs the command block even if no
        // view model is ever set, passing null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True before the first executeBindings as well, since the field starts at -1 with all
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: dashboardViewModel variable id
        if (12 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 12.
            setDashboardViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel DashboardViewModel) {
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from the constructor, so a view model set before the
            // first pass yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing property 12 on this binding are told before the rebind is scheduled.
        notifyPropertyChanged(12);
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
            // Snapshot and clear happen together under the lock, so a setter that runs while
            // bindings execute leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel dashboardViewModel = mDashboardViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand dashboardViewModelPinsClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand dashboardViewModelStepsClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand dashboardViewModelFriendsClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand dashboardViewModelAchievementClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand dashboardViewModelShareClick = null;

        // Example: the constructor leaves 0x2, then setDashboardViewModel ORs in 0x1 to give 0x3.
        // Since 0x3 & 0x3 = 0x3, both blocks run, and either bit alone would also pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all five commands stay null and are still passed to the
                // views below.
                if (dashboardViewModel != null) {
                    // read dashboardViewModel.achievementClick
                    dashboardViewModelAchievementClick = dashboardViewModel.achievementClick;
                    // read dashboardViewModel.pinsClick
                    dashboardViewModelPinsClick = dashboardViewModel.pinsClick;
                    // read dashboardViewModel.stepsClick
                    dashboardViewModelStepsClick = dashboardViewModel.stepsClick;
                    // read dashboardViewModel.friendsClick
                    dashboardViewModelFriendsClick = dashboardViewModel.friendsClick;
                    // read dashboardViewModel.shareClick
                    dashboardViewModelShareClick = dashboardViewModel.shareClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each of the views in slots 1 to 5 gets one command: the achievement, friend, pin and
            // step rows, plus the share image.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dashboardAchievement, dashboardViewModelAchievementClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dashboardFriend, dashboardViewModelFriendsClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dashboardPin, dashboardViewModelPinsClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dashboardStep, dashboardViewModelStepsClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, dashboardViewModelShareClick, false);
        }
    }
}
