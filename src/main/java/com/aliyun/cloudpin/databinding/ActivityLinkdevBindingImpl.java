/*
 * Connects the link-device screen's views to a LinkDevViewModel. The views are found once, in the
 * constructor. Changes are tracked in a two-bit dirty mask: setLinkDevViewModel and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the mask under the
 * object's lock, then attaches click commands from the view model to three views. Because of this
 * split, a setter call and the rebind it causes may run at different times.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityLinkdevBindingImpl extends ActivityLinkdevBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are looked up by id, each into its own slot
        // of the bindings array: headerLayout goes to slot 4 and linkStatus to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.linkImage, 6);
        sViewsWithIds.put(R.id.linkStatus, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityLinkdevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, slots 4 to 7 from the ids above and the rest from the
        // views the layout marks for binding, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLinkdevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The casts follow the parent's parameter order, so slot 2
        // becomes goBack and slot 3 becomes unBindDevice.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            );
        // Clearing tags on the bound views removes the markers mapBindings used to find them; the
        // views found only by id keep their tags.
        this.goBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.unBindDevice.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first rebind even though no view model is set yet, so the commands are applied
        // (as nulls) from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 on its own means "rebind everything",
                // and the 0x3 mask in executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed; sIncludes is null, so there are no nested
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 belongs to this layout; any other id returns false and changes
        // nothing. A non-null object of another type passed with id 4 throws ClassCastException.
        if (4 == variableId) {
            setLinkDevViewModel((com.aliyun.cloudpin.linkdev.LinkDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLinkDevViewModel(@Nullable com.aliyun.cloudpin.linkdev.LinkDevViewModel LinkDevViewModel) {
        this.mLinkDevViewModel = LinkDevViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a full rebind that is already owed is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Reading and zeroing the mask in one locked step means a setter running during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aliyun.cloudpin.linkdev.LinkDevViewModel linkDevViewModel = mLinkDevViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand linkDevViewModelFinishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand linkDevViewModelUnBindDevClick = null;

        // Either bit leads to the same work. For example, after setLinkDevViewModel on a settled
        // binding the mask is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, both commands stay null and are still passed to the
                // views below.
                if (linkDevViewModel != null) {
                    // read linkDevViewModel.finishCommand
                    linkDevViewModelFinishCommand = linkDevViewModel.finishCommand;
                    // read linkDevViewModel.unBindDevClick
                    linkDevViewModelUnBindDevClick = linkDevViewModel.unBindDevClick;
                }


                // read linkDevViewModel.finishCommand
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand linkDevViewModelFinishCommand1 = linkDevViewModelFinishCommand;
                // read linkDevViewModel.unBindDevClick
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand linkDevViewModelUnBindDevClick1 = linkDevViewModelUnBindDevClick;
                // read linkDevViewModel.finishCommand
                com.aliyun.cloudpin.basiclib.binding.command.BindingCommand linkDevViewModelFinishCommand2 = linkDevViewModelFinishCommand;


                // goBack and the image in slot 1 both get finishCommand; unBindDevice gets
                // unBindDevClick.
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goBack, linkDevViewModelFinishCommand2, false);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, linkDevViewModelFinishCommand1, false);
                com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.unBindDevice, linkDevViewModelUnBindDevClick1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkDevViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
