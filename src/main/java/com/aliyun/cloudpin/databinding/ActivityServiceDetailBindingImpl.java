/*
 * Connects a ServiceDetailViewModel to a layout holding a root LinearLayout, an ImageView and the
 * base class's WebView. Construction maps the view tree into a three-slot array, keeps the views
 * and schedules a first pass. Setting the view model raises one dirty bit and schedules another
 * pass. Each pass reads renderUrl and finishCommand from the current view model, wires
 * finishCommand to clicks on the image and hands renderUrl to the WebView. mDirtyFlags is the
 * state shared between the setters and the pass, and every access to it holds this object's lock.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityServiceDetailBindingImpl extends ActivityServiceDetailBinding {

    /**
     * Both tables are null, so mapBindings finds views only by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 has no public field; the only behavior bound to it is the click that runs
     * finishCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills three slots: 0 the LinearLayout, 1 the
        // ImageView and 2 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Leaves flag 1 set, so the first pass runs even if no view model is ever supplied; both
        // adapters then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops flag 0, but the pass tests 0x3, so flag
                // 1 alone triggers the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 35; an object of another type throws ClassCastException at the
        // cast, and null is accepted.
        boolean variableSet = true;
        // 35: serviceDetailViewModel
        if (35 == variableId) {
            setServiceDetailViewModel((com.aliyun.cloudpin.servicedetail.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceDetailViewModel(@Nullable com.aliyun.cloudpin.servicedetail.ServiceDetailViewModel ServiceDetailViewModel) {
        // The reference is stored outside the lock and only the flag update is synchronized; e.g.
        // right after construction the flags go from 0x2 to 0x3, and one pass covers both.
        this.mServiceDetailViewModel = ServiceDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super constructor was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets its bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceDetailViewModelRenderUrl = null;
        com.aliyun.cloudpin.servicedetail.ServiceDetailViewModel serviceDetailViewModel = mServiceDetailViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand serviceDetailViewModelFinishCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, and those nulls are still passed
                // to the adapters below.
                if (serviceDetailViewModel != null) {
                    // read serviceDetailViewModel.renderUrl
                    serviceDetailViewModelRenderUrl = serviceDetailViewModel.renderUrl;
                    // read serviceDetailViewModel.finishCommand
                    serviceDetailViewModelFinishCommand = serviceDetailViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run whenever either bit is set, even if only one value changed.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, serviceDetailViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.webview.ViewAdapter.loadUrl(this.webView, serviceDetailViewModelRenderUrl);
        }
    }
    // dirtyflag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
