package com.aliyun.cloudpin.basiclib.binding.viewadapter.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    /**
     * An empty url leaves the page as it is.
     */
    @BindingAdapter("loadUrl")
    public static void loadUrl(WebView webView, final String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
