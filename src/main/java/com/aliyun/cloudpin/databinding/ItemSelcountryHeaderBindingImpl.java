/*
 * Shows the sort letter of a CountryInfo in the header's letter view. No views are mapped by id,
 * so sViewsWithIds is null and mapBindings finds the root and the letter through their layout
 * tags, giving two slots. setCountryInfo ORs in 0x1 and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings reads getSortLetter whenever either bit is set.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelcountryHeaderBindingImpl extends ItemSelcountryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSelcountryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelcountryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[1]
            );
        // Both views have their tags cleared after mapping. The root also gets this binding
        // through setRootTag so it can be looked up from the view later.
        this.letter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value, so only the refresh bit stays
                // pending after construction.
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
        // Only id 16 is handled; any other id returns false without touching mCountryInfo.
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
        // The bit is ORed in, so a pending 0x2 from invalidateAll is kept and the result is 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.aliyun.cloudpin.entity.CountryInfo countryInfo = mCountryInfo;
        java.lang.String countryInfoSortLetter = null;

        // Example: invalidateAll alone leaves 0x2, and 0x2 & 0x3 = 2, so the letter is rewritten;
        // with no CountryInfo set, it is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (countryInfo != null) {
                    // read countryInfo.sortLetter
                    countryInfoSortLetter = countryInfo.getSortLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letter, countryInfoSortLetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
