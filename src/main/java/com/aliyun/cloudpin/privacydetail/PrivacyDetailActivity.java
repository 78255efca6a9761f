/*
 * Shows the privacy detail page for PrivacyDetailViewModel with a white status bar, set in
 * initParam, and a plain WebViewClient so pages load inside the WebView.
 */
package com.aliyun.cloudpin.privacydetail;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.databinding.ActivityPrivacyDetailBinding;

public class PrivacyDetailActivity extends BaseActivity<ActivityPrivacyDetailBinding, PrivacyDetailViewModel> {

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_detail;
    }

    @Override
    public int getVariableId() {
        return BR.privacyDetailViewModel;
    }

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initViewObservable() {
        binding.webView.setWebViewClient(new WebViewClient());
    }


}
