// Stand-in for the vendor RN page SDK (page.rn.router): opens "link://plugin/<id>" as that online plugin's page and
// "link://router/<name>" as the page RouterManager names.
package com.aliyun.alink.page.rn.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.alink.page.rn.ReactUrlHandler;
import com.aliyun.iot.aep.component.bundlemanager.PluginPathResolver;
import com.aliyun.iot.aep.component.router.BaseUrlHandler;

public class RouterUrlHandler extends BaseUrlHandler {

    @Override
    public void onUrlHandle(Context context, String url, Bundle bundle, boolean isForResult, int requestCode) {
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        String pageUrl = "plugin".equals(uri.getHost())
                ? PluginPathResolver.resolve(name)
                : RouterManager.getInstance().getRouteUrl(name);
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        new ReactUrlHandler().onUrlHandle(context, pageUrl, bundle, isForResult, requestCode);
    }
}
