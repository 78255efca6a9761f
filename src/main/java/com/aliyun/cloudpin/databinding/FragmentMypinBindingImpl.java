/*
 * Binds the fragment_mypin layout to a MyPinViewModel by attaching four of its click commands to
 * four views. The constructor gathers the layout's views into a 16-slot array, passes them to
 * FragmentMypinBinding and schedules a first bind, and setMyPinViewModel marks a dirty bit and
 * requests another. executeBindings takes and clears the dirty bits under the object's lock, then
 * rewires every click target when either bit is set. The dirty-flag long is shared by the setters
 * and executeBindings and is only touched while synchronized on this.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.mypin.MyPinViewModel;

public class FragmentMypinBindingImpl extends FragmentMypinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 15 hold views found by id. Slots 0 to 4 are the tagged views: the root, notiBtn,
     * clickPinImage, mypinShareTxt and pinArtworkGallery.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mipinBg, 5);
        sViewsWithIds.put(R.id.maskRadiating, 6);
        sViewsWithIds.put(R.id.radiating, 7);
        sViewsWithIds.put(R.id.olympicscombo, 8);
        sViewsWithIds.put(R.id.pinStage, 9);
        sViewsWithIds.put(R.id.pinfaceImageView, 10);
        sViewsWithIds.put(R.id.achieveLevelImage, 11);
        sViewsWithIds.put(R.id.mypinShare, 12);
        sViewsWithIds.put(R.id.guideline_mypin, 13);
        sViewsWithIds.put(R.id.mypinText, 14);
        sViewsWithIds.put(R.id.mypinGallery, 15);
    }
    /**
     * Root ConstraintLayout in slot 0; no public field in the base class holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1L: myPinViewModel changed, 0x2L: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentMypinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMypinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow FragmentMypinBinding's constructor parameter order, so, for example,
        // bindings[11] lands in achieveLevelImage and bindings[2] in clickPinImage. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.aliyun.cloudpin.widget.RoundImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the binding tags on the tagged views now that mapBindings has placed them in
        // their slots.
        this.clickPinImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mypinShareTxt.setTag(null);
        this.notiBtn.setTag(null);
        this.pinArtworkGallery.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so click listeners get wired, with null
        // commands, even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them; 0x2 alone passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because the field starts at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: myPinViewModel variable id
        if (15 == variableId) {
            // The cast throws ClassCastException for a value of any other type under id 15.
            setMyPinViewModel((MyPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPinViewModel(@Nullable MyPinViewModel MyPinViewModel) {
        this.mMyPinViewModel = MyPinViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from the constructor, so a view model set before the
            // first pass still yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 on this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(15);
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
            // Reading and zeroing in one locked step means a setter call during binding leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPinViewModel myPinViewModel = mMyPinViewModel;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand myPinViewModelClickPinImage = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand myPinViewModelNotificationClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand myPinViewModelShareClick = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand myPinViewModelPinsClick = null;

        // Example: setting a new view model on a screen already bound leaves dirtyFlags at 0x1.
        // Since 0x1 & 0x3 = 0x1, the four commands are read again and attached again.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every command stays null and is still passed to its view
                // below.
                if (myPinViewModel != null) {
                    // read myPinViewModel.pinsClick
                    myPinViewModelPinsClick = myPinViewModel.pinsClick;
                    // read myPinViewModel.clickPinImage
                    myPinViewModelClickPinImage = myPinViewModel.clickPinImage;
                    // read myPinViewModel.notificationClick
                    myPinViewModelNotificationClick = myPinViewModel.notificationClick;
                    // read myPinViewModel.shareClick
                    myPinViewModelShareClick = myPinViewModel.shareClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // clickPinImage gets the pin-image command, mypinShareTxt gets shareClick, notiBtn
            // gets notificationClick and pinArtworkGallery gets pinsClick. The mypinShare layout
            // receives no command here.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clickPinImage, myPinViewModelClickPinImage, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mypinShareTxt, myPinViewModelShareClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.notiBtn, myPinViewModelNotificationClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.pinArtworkGallery, myPinViewModelPinsClick, false);
        }
    }
}
