/*
 * Hosts the terms screen: a web view with a default WebViewClient, bound to ServiceTermsViewModel.
 * Any alert dialog it shows is given the same view model as its viewModel variable.
 */
package com.aliyun.cloudpin.serviceterms;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityServiceTermsBinding;

public class ServiceTermsActivity extends BaseActivity<ActivityServiceTermsBinding, ServiceTermsViewModel> {

    @Override
    public void initViewObservable() {
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        // Every dialog gets this view model whatever the id pair is, so dialog layouts can bind to
        // its commands.
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_service_terms;
    }

    @Override
    public int getVariableId() {
        return BR.servicetermsViewModel;
    }
}
