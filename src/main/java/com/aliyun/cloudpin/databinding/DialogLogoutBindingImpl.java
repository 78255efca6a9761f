/*
 * Binds the logout dialog's view model to its two buttons. It maps the inflated tree into a
 * six-slot array and passes five views to the parent. On each binding pass it sets the model's
 * dismiss command as the click handler of cancel and its confirm command as the click handler of
 * confirm. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears both under the object lock, then reads the model. The constructor calls invalidateAll, so
 * null handlers are set on the first pass when no model has been given.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogLogoutBindingImpl extends DialogLogoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression are found by id and placed in slots 3 to 5. Slots 0 to 2
    // hold the root, confirm and cancel, which are found through their binding tags.
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.message, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 6 because the highest slot in use is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
        , (com.aliyun.cloudpin.widget.AliFontButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[5]
        );
    // These binding tags were only needed to locate the views during mapping, so they are cleared
    // once the views are held in fields.
    this.cancel.setTag(null);
    this.confirm.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass so that the click handlers are set even when setViewModel is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the bits instead of OR-ing them in, which is harmless because both bits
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
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model's fields are not observed, so a command replaced inside the same model reaches the
    // buttons only after setViewModel or invalidateAll.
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
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelConfirmAlertDialogCommand = null;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the model is null, both commands stay null. For example, after invalidateAll the
        // flags are 0x2, 0x2 & 0x3 is 2, so both buttons are passed null.
        if (viewModel != null) {
          // read viewModel.confirmAlertDialogCommand
          viewModelConfirmAlertDialogCommand = viewModel.confirmAlertDialogCommand;
          // read viewModel.dismissAlertDialogCommand
          viewModelDismissAlertDialogCommand = viewModel.dismissAlertDialogCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancel, viewModelDismissAlertDialogCommand, false);
      com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirm, viewModelConfirmAlertDialogCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
