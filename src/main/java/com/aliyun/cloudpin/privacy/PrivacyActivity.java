/*
 * Hosts the privacy agreement screen for PrivacyViewModel, coloring the status bar and giving the
 * WebView a plain WebViewClient so pages load inside it.
 */
package com.aliyun.cloudpin.privacy;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, PrivacyViewModel> {

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public int getVariableId() {
        return BR.privacyViewModel;
    }

    @Override
    public void initViewObservable() {
        setStatusBarColor(R.color.color_FF6A00);

        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair idPair) {
        // Binds this view model to the dialog's viewModel variable so the dialog layout can use
        // its fields and commands.
        alertDialog.setViewModel(BR.viewModel,viewModel);

    }

}
