/*
 * Connects the settings screen's views to the click commands held by a SettingsViewModel. The
 * public constructor collects 34 views from the inflated layout. It hands the id-bearing views to
 * the superclass and keeps the id-less clickable containers in its own fields, then marks
 * everything dirty. setSettingsViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2; both
 * request a rebind. executeBindings later takes and clears mDirtyFlags under the object lock and
 * re-attaches every click command. onFieldChange always returns false, so a change inside the same
 * model is only applied after another set or invalidate.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Null because this layout has no included layouts whose bindings must be wired in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot in the bindings array; slots 19 to 33 are found by
        // id. Slots 0 to 18 are found by the tags the constructor later clears, so a new entry
        // here must not reuse one of those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingVScrollView, 19);
        sViewsWithIds.put(R.id.settingList, 20);
        sViewsWithIds.put(R.id.firmwareUpgrade, 21);
        sViewsWithIds.put(R.id.firmwareUpgradeSpot, 22);
        sViewsWithIds.put(R.id.settingTopBar, 23);
        sViewsWithIds.put(R.id.pinLayout, 24);
        sViewsWithIds.put(R.id.guideline, 25);
        sViewsWithIds.put(R.id.pinIcon, 26);
        sViewsWithIds.put(R.id.pinfaceImageView, 27);
        sViewsWithIds.put(R.id.achieveLevelImage, 28);
        sViewsWithIds.put(R.id.pinBattery, 29);
        sViewsWithIds.put(R.id.pinBatteryText, 30);
        sViewsWithIds.put(R.id.connectStatus, 31);
        sViewsWithIds.put(R.id.nickname, 32);
        sViewsWithIds.put(R.id.topToolbar, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN holds the view in slot N of the bindings array. These containers have no
     * entry in sViewsWithIds, so the superclass exposes no field for them and only executeBindings
     * reaches them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView15;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView16;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the view tree under root and fills an array of 34 slots. That is one past
     * the highest slot, 33, used in sViewsWithIds; the array is then passed to the private
     * constructor.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast index must
        // line up with the superclass's parameter order, for example slot 28 first and slot 5
        // second. A mismatched index would throw ClassCastException or bind a command to the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[18]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[31]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (com.aliyun.cloudpin.widget.BatteryImageView) bindings[29]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (com.aliyun.cloudpin.widget.RadiatingLinearLayout) bindings[23]
            , (com.aliyun.cloudpin.widget.VerticalScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the lookup tags that mapBindings used to find these views, so the views carry no
        // leftover tag value.
        this.brightnessAuto.setTag(null);
        this.brightnessMax.setTag(null);
        this.brightnessMiddle.setTag(null);
        this.brightnessMin.setTag(null);
        this.brightnessOff.setTag(null);
        this.cancelUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.updPersonalInfoLiner.setTag(null);
        this.updPersonalInfoLinerLock.setTag(null);
        this.updSocialLiner.setTag(null);
        this.updSocialLinerLock.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces one full binding pass, so even with no view model set every click command is
        // written once; with a null model each one is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because dirty bits can be set from any thread while executeBindings reads and
        // clears them under the same lock.
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the view model bit 0x1 or the invalidate bit 0x2, means a
            // binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id for settingsViewModel; any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (29 == variableId) {
            setSettingsViewModel((com.aliyun.cloudpin.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.aliyun.cloudpin.home.settings.SettingsViewModel SettingsViewModel) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new model.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 29 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A set call arriving mid-pass raises a
        // fresh bit and another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.home.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand languageClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand deviceManageClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand brightnessMiddleClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand socialContactClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand accountClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand cancelClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pressClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand brightnessMinClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand firmwareOtaClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand personalClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand logoutClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand brightnessOffClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand brightnessMaxClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand brightnessAutoClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand displayModeClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pressOtaClick = null;

        // Mask 0x3 covers both the view model bit and the invalidate bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every command stays null, and null is what each view
                // receives below.
                if (settingsViewModel != null) {
                    // read settingsViewModel.languageClick
                    languageClick = settingsViewModel.languageClick;
                    // read settingsViewModel.deviceManageClick
                    deviceManageClick = settingsViewModel.deviceManageClick;
                    // read settingsViewModel.brightnessMiddleClick
                    brightnessMiddleClick = settingsViewModel.brightnessMiddleClick;
                    // read settingsViewModel.socialContactClick
                    socialContactClick = settingsViewModel.socialContactClick;
                    // read settingsViewModel.accountClick
                    accountClick = settingsViewModel.accountClick;
                    // read settingsViewModel.cancelClick
                    cancelClick = settingsViewModel.cancelClick;
                    // read settingsViewModel.pressClick
                    pressClick = settingsViewModel.pressClick;
                    // read settingsViewModel.brightnessMinClick
                    brightnessMinClick = settingsViewModel.brightnessMinClick;
                    // read settingsViewModel.firmwareOtaClick
                    firmwareOtaClick = settingsViewModel.firmwareOtaClick;
                    // read settingsViewModel.personalClick
                    personalClick = settingsViewModel.personalClick;
                    // read settingsViewModel.logoutClick
                    logoutClick = settingsViewModel.logoutClick;
                    // read settingsViewModel.brightnessOffClick
                    brightnessOffClick = settingsViewModel.brightnessOffClick;
                    // read settingsViewModel.brightnessMaxClick
                    brightnessMaxClick = settingsViewModel.brightnessMaxClick;
                    // read settingsViewModel.brightnessAutoClick
                    brightnessAutoClick = settingsViewModel.brightnessAutoClick;
                    // read settingsViewModel.displayModeClick
                    displayModeClick = settingsViewModel.displayModeClick;
                    // read settingsViewModel.pressOtaClick
                    pressOtaClick = settingsViewModel.pressOtaClick;
                }
        }
        // Same mask as above, so all 18 clickable views are rebound together whenever either bit
        // is set; there is no per-command dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.brightnessAuto, brightnessAutoClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.brightnessMax, brightnessMaxClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.brightnessMiddle, brightnessMiddleClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.brightnessMin, brightnessMinClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.brightnessOff, brightnessOffClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancelUser, cancelClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, accountClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, deviceManageClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, displayModeClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, firmwareOtaClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, pressClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, pressOtaClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, logoutClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, languageClick, false);
            // personalClick goes to both the plain and the locked personal-info rows, and
            // socialContactClick likewise goes to both social rows below.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.updPersonalInfoLiner, personalClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.updPersonalInfoLinerLock, personalClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.updSocialLiner, socialContactClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.updSocialLinerLock, socialContactClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
