/*
 * Connects a PrivacyDetailViewModel to this layout's views. The constructor maps the layout into a
 * slot array, passes the web view to the base class, keeps the root and the back icon, and marks
 * everything dirty. Setting the view model adds a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits, reads renderUrl and finishCommand from the model, and hands
 * them to the URL and click adapters. mDirtyFlags is the state shared between these steps, and
 * each access to it is made inside synchronized(this).
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PrivacyDetailViewModel to the back icon and the web view.
 */
public class ActivityPrivacyDetailBindingImpl extends ActivityPrivacyDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no views that are
        // found by id alone, so mapBindings fills all three slots from the views the layout marks
        // for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityPrivacyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the slot array. Slot 0 is the root LinearLayout, slot 1 is the back
        // ImageView and slot 2 is the WebView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing here is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapped views' tags are cleared once they are found, and the root instead gets the
        // binding recorded by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // so the views are wired even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are folded into the single
                // rebind-everything bit.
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
        // 27 is the id this binding uses for its view model, both here and in
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        if (27 == variableId) {
            setPrivacyDetailViewModel((com.aliyun.cloudpin.privacydetail.PrivacyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyDetailViewModel(@Nullable com.aliyun.cloudpin.privacydetail.PrivacyDetailViewModel PrivacyDetailViewModel) {
        this.mPrivacyDetailViewModel = PrivacyDetailViewModel;
        synchronized(this) {
            // For example, just after construction the flags are 0x2. Setting a model makes them
            // 0x3, and a single executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Because the flags are copied and zeroed under the lock, a setter call made during
            // the pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // privacyDetailViewModel
        com.aliyun.cloudpin.privacydetail.PrivacyDetailViewModel privacyDetailViewModel = mPrivacyDetailViewModel;
        // privacyDetailViewModel.renderUrl
        java.lang.String privacyDetailViewModelRenderUrl = null;
        // privacyDetailViewModel.finishCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand privacyDetailViewModelFinishCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the URL and the command stay null and are still passed to the
                // adapters below.
                if (privacyDetailViewModel != null) {
                    // read privacyDetailViewModel.renderUrl
                    privacyDetailViewModelRenderUrl = privacyDetailViewModel.renderUrl;
                    // read privacyDetailViewModel.finishCommand
                    privacyDetailViewModelFinishCommand = privacyDetailViewModel.finishCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, privacyDetailViewModelFinishCommand, false);
            // Both adapters run on every pass where either bit was set, even if the values have
            // not changed since the last pass.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.webview.ViewAdapter.loadUrl(this.webView, privacyDetailViewModelRenderUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacyDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
