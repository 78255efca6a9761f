/*
 * Binds the firmware-update dialog's view model to its two buttons. It maps the inflated view tree
 * into a seven-slot array and passes those views to the abstract parent. On each binding pass it
 * sets the model's dismiss command as the click handler of cancel and its confirm command as the
 * click handler of confirm. A long of dirty bits records pending work: setViewModel sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the bits under the object lock
 * before it reads the model. The constructor calls invalidateAll, so the first pass runs even if
 * no model is ever set, and in that case it passes null commands.
 */
package com.aliyun.cloudpin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class DialogFirmwareUpdateBindingImpl extends DialogFirmwareUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with no binding expression are found by id, and the value is the slot each one takes.
    // Slots 0 to 2 go to the root, confirm and cancel, which mapBindings finds through their
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.message, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogFirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 7 because the highest slot in use is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[2]
        , (com.aliyun.cloudpin.widget.AliFontButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6]
        , (com.aliyun.cloudpin.widget.AliFontTextView) bindings[3]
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
        // This replaces the bits instead of OR-ing them in, which drops any pending 0x1. That does
        // not matter here, because both bits pass the same 0x3 test.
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
    // The model's fields are not observed, so a command replaced inside the same model reaches the
    // views only after setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and zeroed in one locked step. A setViewModel that arrives during this
      // pass therefore sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.aliyun.cloudpin.basiclib.base.BaseViewModel viewModel = mViewModel;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelConfirmAlertDialogCommand = null;
    com.aliyun.cloudpin.basiclib.binding.command.BindingCommand viewModelDismissAlertDialogCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the model is null, both commands stay null and the views receive null handlers. For
        // example, after invalidateAll only 0x2 is set, 0x2 & 0x3 is 2, so the block runs and
        // passes null to both views.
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
