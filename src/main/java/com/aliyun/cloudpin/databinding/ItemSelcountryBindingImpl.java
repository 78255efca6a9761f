/*
 * Fills an item_selcountry row from a CountryInfo: only areaName is shown, in the text view at
 * slot 1. The selectCountry image is located by id and handed to the base class without being
 * changed here. setCountryInfo or invalidateAll set bits under the lock and request a rebind, then
 * executeBindings takes the bits and writes the text.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ItemSelcountryBindingImpl extends ItemSelcountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only view goes to slot 2, after the root at 0 and the text view at 1, which gives
        // the array size of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.selectCountry, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView1;

    public ItemSelcountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelcountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // The root and the text view are kept in private fields because the base class exposes
        // only selectCountry. Their tags are cleared once mapBindings has used them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh. It lies inside the 0x3 mask, so the next pass
                // reapplies areaName even if no CountryInfo was ever set.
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
        // 16 is the id for countryInfo; a different id returns false and changes nothing.
        if (16 == variableId) {
            setCountryInfo((com.aliyun.cloudpin.entity.CountryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryInfo(@Nullable com.aliyun.cloudpin.entity.CountryInfo CountryInfo) {
        this.mCountryInfo = CountryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about id 16 before the rebind that leads to executeBindings
        // is scheduled.
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaName = null;
        com.aliyun.cloudpin.entity.CountryInfo countryInfo = mCountryInfo;

        // When countryInfo is null, areaName stays null and the text view is cleared. Otherwise
        // the name read here is written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (countryInfo != null) {
                    // read countryInfo.areaName
                    areaName = countryInfo.getAreaName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, areaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
