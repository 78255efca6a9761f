/*
 * Shows the account screen. It underlines the privacy and service links. When the view model fires
 * its copy event, it puts the account mail string on the clipboard and shows a toast. The view
 * model is bound into the page layout under accountViewModel and into any alert dialog under
 * viewModel.
 */
package com.aliyun.cloudpin.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityAccountBinding;

public class AccountActivity extends BaseActivity<ActivityAccountBinding, AccountViewModel> {

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initView() {
        // setFlags replaces the paint's whole flag set, so both links are drawn with underline as
        // their only paint flag.
        binding.privacyBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.serviceBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initViewObservable() {
        viewModel.copyClipboardLiveEvent.observe(this, o -> {
            // Only the value 1 is acted on; that is the value copyMailClick in the view model
            // sends.
            if (o == 1) {
                String account = getString(R.string.account_mail);
                toastMessage(R.string.dialog_copy_to_clipboard);

                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the resource string, not a value taken from the view model;
                // the label is fixed.
                ClipData mClipData = ClipData.newPlainText("Label", account);
                cm.setPrimaryClip(mClipData);
            }
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair pair) {
        alertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public int getVariableId() {
        return BR.accountViewModel;
    }
}
