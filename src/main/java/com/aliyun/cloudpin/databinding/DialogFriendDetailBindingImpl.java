/*
 * Binds the friend-detail dialog's view model to four clickable views. It maps the inflated tree
 * into a seventeen-slot array and passes fifteen of those views to the parent. It keeps the root
 * and one extra text view for itself. On each binding pass it reads three copy commands and a
 * dismiss command from the model. It sets the copy commands as click handlers on the facebook,
 * instagram and twitter rows, and the dismiss command on the extra text view. Dirty bits follow
 * one rule: setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings clears both under
 * the object lock before it reads the model. The constructor schedules the first pass, so null
 * handlers are set when no model exists yet.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogFriendDetailBindingImpl extends DialogFriendDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slots, 5 to 16, are for views found by id. Slots 0 to 4 are taken by views found
    // through binding tags: the root at 0, facebook at 1, twitter at 2, instagram at 3 and
    // mboundView4 at 4.
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.skewLine, 6);
    sViewsWithIds.put(R.id.footer, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.pinIcon, 9);
    sViewsWithIds.put(R.id.linePlaceHolder, 10);
    sViewsWithIds.put(R.id.pinfaceImageView, 11);
    sViewsWithIds.put(R.id.achieveLevelImage, 12);
    sViewsWithIds.put(R.id.infoSelection, 13);
    sViewsWithIds.put(R.id.facebookText, 14);
    sViewsWithIds.put(R.id.twitterText, 15);
    sViewsWithIds.put(R.id.instagramText, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The parent has no field for this view. This class keeps it only so that the dismiss command
   * can be set as its click handler.
   */
  @NonNull
  private final com.aliyun.cloudpin.widget.AliFontTextView mboundView4;

  public DialogFriendDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 17 because the highest slot in use is 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogFriendDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example, bindings[12]
    // comes first as achieveLevelImage and bindings[1] second as facebook.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[14]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[16]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (com.aliyun.cloudpin.widget.RoundImageView) bindings[11]
        , (com.aliyun.cloudpin.widget.PinItemLayout) bindings[6]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[15]
        );
    // Only the tagged views have their binding tags cleared, since the id-found views carry no
    // such tag.
    this.facebook.setTag(null);
    this.instagram.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.twitter.setTag(null);
    setRootTag(root);
    // Schedules the first pass so that all four click handlers are set even when setViewModel is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the bits instead of OR-ing them in. That is harmless because both bits
        // pass the same 0x3 test.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This holds true from construction until the first executeBindings, because the field
      // starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 36 is the id of the viewModel variable
    if (36 == variableId) {
      setViewModel((com.aliyun.cloudpin.basiclib.base.BaseViewModel) variable);
    }
    else {
      // Returning false tells the caller that this layout declares no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.aliyun.cloudpin.basiclib.base.BaseViewModel ViewModel) {
    // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that the viewModel property changed. Scheduling the
    // rebind is a separate step.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model's fields are not observed, so replacing one copy command inside the same model
    // reaches the rows only after setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and zeroed in one locked step, so a setViewModel during this pass sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelFriendInsCopy = null;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelFriendTwCopy = null;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelFriendFbCopy = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the model is null, all four commands stay null. For example, after invalidateAll
        // the flags are 0x2, 0x2 & 0x3 is 2, so the block runs and each of the four views is
        // passed null.
        if (viewModel != null) {
          // read viewModel.friendInsCopy
          viewModelFriendInsCopy = viewModel.friendInsCopy;
          // read viewModel.friendTwCopy
          viewModelFriendTwCopy = viewModel.friendTwCopy;
          // read viewModel.friendFbCopy
          viewModelFriendFbCopy = viewModel.friendFbCopy;
          // read viewModel.dismissAlertDialogCommand
          viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // One flag covers all four handlers, so they are always replaced together. No command can be
      // updated on its own.
      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.facebook, viewModelFriendFbCopy, false);
      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.instagram, viewModelFriendInsCopy, false);
      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelDismissAlertDialogCommand, false);
      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.twitter, viewModelFriendTwCopy, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
