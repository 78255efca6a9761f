/*
 * Connects a ServiceTermsViewModel to a layout holding a WebView, a text view, a button and a
 * scroll-background image. Construction collects five views, four by binding tag and one by id
 * through sViewsWithIds, then schedules a first pass. Setting the view model raises flag 0 and
 * schedules another pass. Each pass reads refuseClick, agreeClick and renderUrl, wires the first
 * two to clicks on the text view and the button, and hands the URL to the WebView. mDirtyFlags,
 * guarded by this object's lock, is the state shared between the setter and the pass.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.cloudpin.R;

public class ActivityServiceTermsBindingImpl extends ActivityServiceTermsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_scroll_bg is found by its id rather than by a tag and lands in slot 4, after the
        // tagged slots 0 to 3; for this reason its tag is never cleared below.
        sViewsWithIds.put(R.id.view_scroll_bg, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView2;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontButton mboundView3;

    public ActivityServiceTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4: 0 the root LinearLayout, 1 the WebView, 2 the text view, 3
        // the button and 4 the scroll-background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityServiceTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, ImageView then WebView, so slot 4 is
        // passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.aliyun.cloudpin.widget.AliFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Starts with flag 1 set, so the first pass runs even without a view model and then hands
        // null commands and a null URL to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with flag 1; because the pass tests 0x3, this redoes all
                // three bindings just as a model change would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 21 is accepted and other ids return false; a non-null object of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 21: servicetermsViewModel
        if (21 == variableId) {
            setServicetermsViewModel((com.aliyun.cloudpin.serviceterms.ServiceTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServicetermsViewModel(@Nullable com.aliyun.cloudpin.serviceterms.ServiceTermsViewModel ServicetermsViewModel) {
        this.mServicetermsViewModel = ServicetermsViewModel;
        synchronized(this) {
            // ORs in flag 0 under the lock; e.g. right after construction the flags go from 0x2 to
            // 0x3, and a single pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base was told there are 0 local observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setter called mid-pass sets a fresh
            // bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand servicetermsViewModelRefuseClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand servicetermsViewModelAgreeClick = null;
        java.lang.String servicetermsViewModelRenderUrl = null;
        com.aliyun.cloudpin.serviceterms.ServiceTermsViewModel servicetermsViewModel = mServicetermsViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three locals null, and the adapters below still receive
                // those nulls.
                if (servicetermsViewModel != null) {
                    // read servicetermsViewModel.refuseClick
                    servicetermsViewModelRefuseClick = servicetermsViewModel.refuseClick;
                    // read servicetermsViewModel.agreeClick
                    servicetermsViewModelAgreeClick = servicetermsViewModel.agreeClick;
                    // read servicetermsViewModel.renderUrl
                    servicetermsViewModelRenderUrl = servicetermsViewModel.renderUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 gets refuseClick and mboundView3 gets agreeClick; swapping these would
            // swap what the two views do.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, servicetermsViewModelRefuseClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, servicetermsViewModelAgreeClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.webview.ViewAdapter.loadUrl(this.webView, servicetermsViewModelRenderUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): servicetermsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
