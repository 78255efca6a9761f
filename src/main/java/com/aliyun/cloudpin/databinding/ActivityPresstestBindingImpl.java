/*
 * Binds an edit field and a button to a PressTestViewModel in both directions. executeBindings
 * copies groupText into the field and pressClick onto the button whenever the model is set or
 * invalidateAll runs. The first pass also installs a listener that copies every edit back into
 * groupText. The views at slots 3 to 5 carry no expressions and are only handed to the base class
 * as fields.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.cloudpin.R;

/**
 * Binds the press test screen to a PressTestViewModel. The group count field is two-way:
 * what is typed is written back to groupText, which pressClick reads.
 */
public class ActivityPresstestBindingImpl extends ActivityPresstestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids have no binding expressions. Mapping them to slots 3, 4 and 5 lets mapBindings
        // find them by id so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clearLog, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.textview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed. Example: typing 12 leaves
        // groupText as "12".
        @Override
        public void onChange() {
            // Inverse of pressTestViewModel.groupText
            //         is pressTestViewModel.groupText = TextViewBindingAdapter.getTextString(mboundView1)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // pressTestViewModel
            com.aliyun.cloudpin.presstest.PressTestViewModel pressTestViewModel = mPressTestViewModel;

            // With no model set, the typed text is read and dropped; a model set later overwrites
            // the field with its own groupText.
            if (pressTestViewModel != null) {
                pressTestViewModel.groupText = callbackArg_0;
            }
        }
    };

    public ActivityPresstestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the edit field, 2 the button, and 3 to 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPresstestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-only views to the base class. Local field count 0 means nothing on the
        // model is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 is what makes the watcher block at the end of
                // executeBindings run. A plain model change sets only 0x1 and skips it.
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
        // Id 33 is the only variable handled; other ids return false.
        if (33 == variableId) {
            setPressTestViewModel((com.aliyun.cloudpin.presstest.PressTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPressTestViewModel(@Nullable com.aliyun.cloudpin.presstest.PressTestViewModel PressTestViewModel) {
        this.mPressTestViewModel = PressTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        // A null model clears the field at the next pass, because setText then receives null.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // groupText is a plain field, so a change made to it in code reaches the view only on the
        // next set or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter running during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pressTestViewModel
        com.aliyun.cloudpin.presstest.PressTestViewModel pressTestViewModel = mPressTestViewModel;
        // pressTestViewModel.groupText
        java.lang.String pressTestViewModelGroupText = null;
        // pressTestViewModel.pressClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand pressTestViewModelPressClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the text and the command both stay null.
                if (pressTestViewModel != null) {
                    // read pressTestViewModel.groupText
                    pressTestViewModelGroupText = pressTestViewModel.groupText;
                    // read pressTestViewModel.pressClick
                    pressTestViewModelPressClick = pressTestViewModel.pressClick;
                }
        }
        // Text is written before the watcher block. On the first pass the initial setText
        // therefore happens before the listener is attached and does not echo back into the model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pressTestViewModelGroupText);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, pressTestViewModelPressClick, false);
        }
        // Only the 0x2 bit from invalidateAll attaches the watcher. The first pass always has it,
        // because the constructor calls invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pressTestViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
