/*
 * Connects the personal-details screen to a PersonalViewModel in both directions: executeBindings
 * copies the first name, last name, area name and overlap setting into the views and wires the
 * click and check commands, while three listeners copy edited text back into the model objects. A
 * two-bit dirty mask guarded by this object's monitor drives the work; setPersonalViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask
 * before deciding what to touch. Model objects are read as plain fields, so edits made inside them
 * reach the screen only after one of those two calls.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter;
import com.aliyun.cloudpin.entity.CountryInfo;
import com.aliyun.cloudpin.entity.PersonalInfo;
import com.aliyun.cloudpin.personal.PersonalViewModel;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 15 of the 16-slot
     * bindings array; slots 0 to 7 hold the bound views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.nationInput, 10);
        sViewsWithIds.put(R.id.nationLine, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.pinIcon, 13);
        sViewsWithIds.put(R.id.pinfaceImageView, 14);
        sViewsWithIds.put(R.id.achieveLevelImage, 15);
    }
    /**
     * Bound views kept as private fields instead of being passed to the superclass constructor,
     * taken from slots 0, 1 and 5.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView finishImage;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontCheckBox checkBox;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstNameonTextChangedListener = new InverseBindingListener() {
        // Runs when the first-name box reports a text change; the text is read through the same
        // inputbox adapter used to set it, and the write is dropped if the view model or its
        // personalInfo is null at that moment.
        @Override
        public void onChange() {
            // write firstName's text back to personalViewModel.personalInfo.firstname
            java.lang.String callbackArg0 = ViewAdapter.getEditTextContent(firstName);
            // The model is read when the callback fires, not captured earlier, so a listener
            // attached once on a full rebind keeps writing to whichever model is current.
            com.aliyun.cloudpin.personal.PersonalViewModel personalViewModel = mPersonalViewModel;
            if (personalViewModel != null) {
                PersonalInfo personalInfo = personalViewModel.personalInfo;
                if (personalInfo != null) {
                    personalInfo.setFirstname(callbackArg0);
                }
            }
        }
    };
    /**
     * Same as the first-name listener but for the last-name box, storing into
     * personalInfo.lastname under the same null checks.
     */
    private InverseBindingListener lastNameonTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write lastName's text back to personalViewModel.personalInfo.lastname
            java.lang.String callbackArg0 = ViewAdapter.getEditTextContent(lastName);
            com.aliyun.cloudpin.personal.PersonalViewModel personalViewModel = mPersonalViewModel;
            if (personalViewModel != null) {
                PersonalInfo personalInfo = personalViewModel.personalInfo;
                if (personalInfo != null) {
                    personalInfo.setLastname(callbackArg0);
                }
            }
        }
    };
    /**
     * Fed by the text watcher on the nationality view; any text change is stored as
     * countryInfo.areaName of the current model, or dropped if the model or countryInfo is null.
     */
    private InverseBindingListener nationalityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write nationality's text back to personalViewModel.countryInfo.areaName
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(nationality);
            com.aliyun.cloudpin.personal.PersonalViewModel personalViewModel = mPersonalViewModel;
            if (personalViewModel != null) {
                CountryInfo countryInfo = personalViewModel.countryInfo;
                if (countryInfo != null) {
                    countryInfo.setAreaName(callbackArg0);
                }
            }
        }
    };

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array: the tagged views land in
        // slots 0 to 7 and the views with ids land in the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false; each cast must match the view type in that slot or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[7]
            , (com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.aliyun.cloudpin.widget.AliFontEditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[14]
            , (com.aliyun.cloudpin.widget.AliStrokeTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.done.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.finishImage = (android.widget.ImageView) bindings[1];
        this.finishImage.setTag(null);
        this.checkBox = (com.aliyun.cloudpin.widget.AliFontCheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.nationality.setTag(null);
        this.pinshowName.setTag(null);
        // The root gets this binding as its tag, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Starts the first pass and replaces the all-ones starting mask with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, which loses nothing because
                // 0x2 alone passes both 0x3 tests in executeBindings.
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
        // Only variable id 5 is accepted; any other id returns false, and a value of the wrong
        // type for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setPersonalViewModel((PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalViewModel(@Nullable PersonalViewModel PersonalViewModel) {
        this.mPersonalViewModel = PersonalViewModel;
        synchronized(this) {
            // Bit 0x1 is set and property 5 announced before the rebind is scheduled, so observers
            // hear of the new model before the views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalInfoLastname = null;
        com.aliyun.cloudpin.entity.PersonalInfo personalInfo = null;
        com.aliyun.cloudpin.personal.PersonalViewModel personalViewModel = mPersonalViewModel;
        // Defaults kept when the model or a nested object is null: text values stay null and
        // enableOverlap stays 0.
        int personalInfoEnableOverlap = 0;
        boolean personalInfoEnableOverlapIsZero = false;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand personalViewModelFinishCommand = null;
        java.lang.String personalInfoFirstname = null;
        java.lang.String personalInfoAreaName = null;
        com.aliyun.cloudpin.entity.CountryInfo personalViewModelCountryInfo = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand personalViewModelOnCheckedChangedCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand personalViewModelCountryClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand personalViewModelDoneClick = null;

        // Either bit refreshes every value, since all of them come from the one view model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (personalViewModel != null) {
                    // read personalViewModel.personalInfo
                    personalInfo = personalViewModel.personalInfo;
                    // read personalViewModel.countryInfo
                    personalViewModelCountryInfo = personalViewModel.countryInfo;
                    // read personalViewModel.finishCommand
                    personalViewModelFinishCommand = personalViewModel.finishCommand;
                    // read personalViewModel.onCheckedChangedCommand
                    personalViewModelOnCheckedChangedCommand = personalViewModel.onCheckedChangedCommand;
                    // read personalViewModel.countryClick
                    personalViewModelCountryClick = personalViewModel.countryClick;
                    // read personalViewModel.doneClick
                    personalViewModelDoneClick = personalViewModel.doneClick;
                }


                // personalInfo and countryInfo are checked separately, so a model holding only one
                // of them still fills that part while the other views get null.
                if (personalInfo != null) {
                    // read personalInfo.enableOverlap
                    personalInfoEnableOverlap = personalInfo.getEnableOverlap();
                    // read personalInfo.firstname
                    personalInfoFirstname = personalInfo.getFirstname();
                    // read personalInfo.lastname
                    personalInfoLastname = personalInfo.getLastname();
                }
                if (personalViewModelCountryInfo != null) {
                    // read personalViewModel.countryInfo.areaName
                    personalInfoAreaName = personalViewModelCountryInfo.getAreaName();
                }


                // read (personalInfo.enableOverlap) == (0)
                personalInfoEnableOverlapIsZero = ((personalInfoEnableOverlap) == (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.done, personalViewModelDoneClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.setEditTextContent(this.firstName, personalInfoFirstname);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.setEditTextContent(this.lastName, personalInfoLastname);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishImage, personalViewModelFinishCommand, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, personalInfoEnableOverlapIsZero);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, personalViewModelOnCheckedChangedCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationality, personalInfoAreaName);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nationality, personalViewModelCountryClick, false);
            // The header name shows the first name, so typing in firstName updates pinshowName
            // only on the next rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinshowName, personalInfoFirstname);
        }
        // Listeners are attached only on a full rebind and not on a model change, because they
        // look up mPersonalViewModel when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.onTextChangedListener(this.firstName, firstNameonTextChangedListener);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.onTextChangedListener(this.lastName, lastNameonTextChangedListener);
            // The three explicit nulls leave the before, on and after hooks unset, so the watcher
            // only passes changes to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nationality, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nationalityandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalViewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
