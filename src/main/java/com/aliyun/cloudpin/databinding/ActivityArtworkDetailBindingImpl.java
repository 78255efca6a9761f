/*
 * Connects the artwork detail layout's views to an ArtworkDetailViewModel. The constructor looks
 * up each tagged or id-bearing view once, then invalidateAll raises a dirty flag and requests a
 * rebind; setArtworkDetailViewModel does the same when a model arrives. executeBindings, run later
 * by the data binding library, reads four commands and the page URL of pinFaceInfo from the model
 * and hands them to click and WebView adapters. mDirtyFlags is shared between the setters and the
 * binding pass, so each access to it holds the instance lock.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivityArtworkDetailBindingImpl extends ActivityArtworkDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array:
     * title at 5, error area at 6, manual icon at 7. Slots 0 to 4 hold the root and the views
     * tagged for expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.errorLinear, 6);
        sViewsWithIds.put(R.id.manualIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView4;

    /**
     * mapBindings walks the view tree once and fills an array of 8 slots, one more than the
     * highest index used, 7.
     */
    public ActivityArtworkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityArtworkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[5]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sendPinface.setTag(null);
        this.webView.setTag(null);
        // Stores this binding as the root view's tag, so a later bind call on the same root can
        // find this instance.
        setRootTag(root);
        // Forces a first binding pass, so listeners and the URL are applied even before a model is
        // set.
        invalidateAll();
    }

    /**
     * Sets only flag 0x2. executeBindings tests the mask 0x3, so either this flag or the model
     * flag 0x1 causes a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each setter
     * call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic assignment by id. Id 1 is the only variable this layout accepts and goes to
     * the typed setter; any other id returns false so the caller knows nothing was set. A value of
     * the wrong type for id 1 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setArtworkDetailViewModel((com.aliyun.cloudpin.artworkdetail.ArtworkDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises flag 0x1, notifies property listeners under id 1 and schedules a
     * rebind. Setting the same model again still triggers a full pass.
     */
    public void setArtworkDetailViewModel(@Nullable com.aliyun.cloudpin.artworkdetail.ArtworkDetailViewModel ArtworkDetailViewModel) {
        this.mArtworkDetailViewModel = ArtworkDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The base constructor was given zero observable fields, so no field change is ever reported
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter call made while this pass runs
        // therefore leaves its flag for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artworkDetailViewModelPinFaceInfoInfourl = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand artworkDetailViewModelUsePinfaceClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand artworkDetailViewModelRefreshPageCmd = null;
        com.aliyun.cloudpin.entity.PinFaceInfo artworkDetailViewModelPinFaceInfo = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand artworkDetailViewModelFinishCommand = null;
        com.aliyun.cloudpin.artworkdetail.ArtworkDetailViewModel artworkDetailViewModel = mArtworkDetailViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every command and the URL stay null, and those nulls are still
                // passed to the adapters, replacing whatever an earlier model set.
                if (artworkDetailViewModel != null) {
                    // read artworkDetailViewModel.usePinfaceClick
                    artworkDetailViewModelUsePinfaceClick = artworkDetailViewModel.usePinfaceClick;
                    // read artworkDetailViewModel.refreshPageCmd
                    artworkDetailViewModelRefreshPageCmd = artworkDetailViewModel.refreshPageCmd;
                    // read artworkDetailViewModel.pinFaceInfo
                    artworkDetailViewModelPinFaceInfo = artworkDetailViewModel.pinFaceInfo;
                    // read artworkDetailViewModel.finishCommand
                    artworkDetailViewModelFinishCommand = artworkDetailViewModel.finishCommand;
                }


                // getInfourl is called only when pinFaceInfo is present; otherwise the URL stays
                // null.
                if (artworkDetailViewModelPinFaceInfo != null) {
                    // read artworkDetailViewModel.pinFaceInfo.infourl
                    artworkDetailViewModelPinFaceInfoInfourl = artworkDetailViewModelPinFaceInfo.getInfourl();
                }
        }
        // The image at slot 1 gets finishCommand, the text at slot 4 gets refreshPageCmd and the
        // send button gets usePinfaceClick. Each click adapter call passes false as its third
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, artworkDetailViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, artworkDetailViewModelRefreshPageCmd, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendPinface, artworkDetailViewModelUsePinfaceClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.webview.ViewAdapter.loadUrl(this.webView, artworkDetailViewModelPinFaceInfoInfourl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): artworkDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
