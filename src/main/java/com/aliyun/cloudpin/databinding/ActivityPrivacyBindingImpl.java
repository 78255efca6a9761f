/*
 * Drives the agreement screen from a PrivacyViewModel: the web view loads renderUrl, the text view
 * runs refuseClick and the button runs agreeClick. Setting the model or calling invalidateAll
 * marks mDirtyFlags and requests a pass, and executeBindings applies all three values together.
 * renderUrl is read only on those passes. Changing it inside the same model therefore does not
 * reach the web view until the model is set again or invalidateAll runs.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PrivacyViewModel to the web view, the refuse text and the agree button.
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so every view is located through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView2;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontButton mboundView3;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the web view, 2 the refuse text and 3 the agree button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the web view is exposed on the base class; the two clickable views stay private to
        // this class.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.aliyun.cloudpin.widget.AliFontButton) bindings[3];
        this.mboundView3.setTag(null);
        // The web view's tag is cleared as well, since it is also bound by an expression.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 in place of the all-ones start value. Any nonzero flag also keeps
                // hasPendingBindings true.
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
        // Id 14 routes to setPrivacyViewModel; other ids return false.
        if (14 == variableId) {
            setPrivacyViewModel((com.aliyun.cloudpin.privacy.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyViewModel(@Nullable com.aliyun.cloudpin.privacy.PrivacyViewModel PrivacyViewModel) {
        this.mPrivacyViewModel = PrivacyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 14 before requesting the pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock, so a model set during this pass is not lost
        // but triggers another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // privacyViewModel
        com.aliyun.cloudpin.privacy.PrivacyViewModel privacyViewModel = mPrivacyViewModel;
        // privacyViewModel.refuseClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand privacyViewModelRefuseClick = null;
        // privacyViewModel.agreeClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand privacyViewModelAgreeClick = null;
        // privacyViewModel.renderUrl
        java.lang.String privacyViewModelRenderUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null, so the views get null commands and
                // loadUrl receives a null url.
                if (privacyViewModel != null) {
                    // read privacyViewModel.refuseClick
                    privacyViewModelRefuseClick = privacyViewModel.refuseClick;
                    // read privacyViewModel.agreeClick
                    privacyViewModelAgreeClick = privacyViewModel.agreeClick;
                    // read privacyViewModel.renderUrl
                    privacyViewModelRenderUrl = privacyViewModel.renderUrl;
                }
        }
        // Every pass with either bit set calls loadUrl again with the model's url, even when it is
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, privacyViewModelRefuseClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, privacyViewModelAgreeClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.webview.ViewAdapter.loadUrl(this.webView, privacyViewModelRenderUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacyViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
