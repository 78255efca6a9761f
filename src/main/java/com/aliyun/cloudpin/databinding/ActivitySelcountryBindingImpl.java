/*
 * Connects a SelCountryViewModel to activity_selcountry by binding finishCommand to the text view
 * in slot 1 and confirmClick to the button in slot 2. The constructor fills a five-slot array with
 * mapBindings, clears the tags of the three tagged views, registers the binding on the root and
 * marks it dirty. The setter sets bit 0x1 and requests a rebind, and executeBindings reads both
 * commands and passes them to ViewAdapter.onClickCommand. countryList and countryLetterBar receive
 * only references, and no values are bound to them here.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivitySelcountryBindingImpl extends ActivitySelcountryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The list and the letter bar are found by id in slots 3 and 4. Slots 0 to 2, the root,
        // the text view and the button, are found by mapBindings from their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.countryList, 3);
        sViewsWithIds.put(R.id.countryLetterBar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView1;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontButton mboundView2;

    public ActivitySelcountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds five slots, 0 to 4, which the indices in sViewsWithIds and the casts
        // below must not exceed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelcountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the base constructor, so countryLetterBar is slot 4 and
        // countryList is slot 3, not the other way round.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontSiderBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // These three views are private, so only executeBindings attaches commands to them, and
        // outside code cannot reach them through the binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.aliyun.cloudpin.widget.AliFontButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, which the 0x3 mask in executeBindings still catches, so both
                // commands are read again.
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
        // Only id 32 is accepted, matching the id the setter notifies. Other ids return false and
        // leave the binding unchanged.
        if (32 == variableId) {
            setSelCountryViewModel((com.aliyun.cloudpin.selcountry.SelCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the scheduled rebind reads it. Passing null is
     * allowed and results in null commands.
     */
    public void setSelCountryViewModel(@Nullable com.aliyun.cloudpin.selcountry.SelCountryViewModel SelCountryViewModel) {
        this.mSelCountryViewModel = SelCountryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock keeps changes made during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.selcountry.SelCountryViewModel selCountryViewModel = mSelCountryViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand selCountryViewModelFinishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand selCountryViewModelConfirmClick = null;

        // Both commands are read together under one mask. With a null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (selCountryViewModel != null) {
                    // read selCountryViewModel.finishCommand
                    selCountryViewModelFinishCommand = selCountryViewModel.finishCommand;
                    // read selCountryViewModel.confirmClick
                    selCountryViewModelConfirmClick = selCountryViewModel.confirmClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each command goes to its own private view, and null values are passed to
            // onClickCommand just like set ones.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, selCountryViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, selCountryViewModelConfirmClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selCountryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
