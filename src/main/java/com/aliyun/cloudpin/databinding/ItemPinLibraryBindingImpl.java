/*
 * Binds a PinFaceInfo to a list item whose root is a PinItemLayout: the face name goes to a text
 * view, and the face URL with its placeholder goes to a round image view. setPinFaceInfo and
 * invalidateAll record pending work as bits in mDirtyFlags under the object lock and then request
 * a rebind. executeBindings later takes and clears those bits and pushes the values to the views.
 * The two views listed in sViewsWithIds are found by id and passed to the base class, but this
 * class never writes to them.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ItemPinLibraryBindingImpl extends ItemPinLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come after the three tagged views at 0 to 2, which is why mapBindings is
        // given an array size of 5.
        sViewsWithIds.put(R.id.shadowPinFace, 3);
        sViewsWithIds.put(R.id.pinLocked, 4);
    }

    public ItemPinLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPinLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is root at 0, image at 1, name at 2, then the two id-mapped views; each
        // cast throws ClassCastException if the layout's view type differs.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[1]
            , (com.aliyun.cloudpin.widget.PinItemLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[3]
            );
        this.pinFaceName.setTag(null);
        this.pinImageView.setTag(null);
        this.pinItem.setTag(null);
        // Once mapBindings has used the tags to find the views, they are cleared. This binding is
        // then stored on the root, and invalidateAll marks everything dirty so the first pass
        // fills the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, so the initial all-ones value becomes
                // 0x2. executeBindings treats 0x2 like a changed pinFaceInfo because both bits
                // fall inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock the setters use. Any nonzero bit means executeBindings
        // has not run since the last change.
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
        // Only variable id 25 is accepted. Any other id leaves the state unchanged and returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
        if (25 == variableId) {
            setPinFaceInfo((com.aliyun.cloudpin.entity.PinFaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPinFaceInfo(@Nullable com.aliyun.cloudpin.entity.PinFaceInfo PinFaceInfo) {
        this.mPinFaceInfo = PinFaceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during the view
        // writes below sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinFaceInfoPinfaceName = null;
        java.lang.String pinFaceInfoPinfaceUrl = null;
        com.aliyun.cloudpin.entity.PinFaceInfo pinFaceInfo = mPinFaceInfo;
        int pinFaceInfoPlaceHolder = 0;

        // Example: a fresh binding given a PinFaceInfo holds 0x2 | 0x1 = 0x3, so the three values
        // are read. A null pinFaceInfo leaves them as null, null and 0, which clears the text and
        // hands the image adapter a null URL with placeholder 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pinFaceInfo != null) {
                    // read pinFaceInfo.pinfaceName
                    pinFaceInfoPinfaceName = pinFaceInfo.getPinfaceName();
                    // read pinFaceInfo.pinfaceUrl
                    pinFaceInfoPinfaceUrl = pinFaceInfo.getPinfaceUrl();
                    // read pinFaceInfo.placeHolder
                    pinFaceInfoPlaceHolder = pinFaceInfo.getPlaceHolder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinFaceName, pinFaceInfoPinfaceName);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.image.ViewAdapter.setImageUri(this.pinImageView, pinFaceInfoPinfaceUrl, pinFaceInfoPlaceHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinFaceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
