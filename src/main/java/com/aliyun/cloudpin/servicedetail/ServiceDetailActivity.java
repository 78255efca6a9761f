/*
 * Shows a screen with a white status bar and a web view, bound to ServiceDetailViewModel.
 */
package com.aliyun.cloudpin.servicedetail;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.databinding.ActivityServiceDetailBinding;

public class ServiceDetailActivity extends BaseActivity<ActivityServiceDetailBinding, ServiceDetailViewModel> {

    @Override
    public void initParam() {
        this.setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initViewObservable() {
        // A plain WebViewClient makes links load inside this web view instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_service_detail;
    }

    @Override
    public int getVariableId() {
        return BR.serviceDetailViewModel;
    }
}
