// Stand-in for the vendor RN SDK (alirn.preload): picks the base JS SDK a plugin declares (its "sdkVer").
// This host has no JS engine and so no SDK scripts: the base is named after the version.
package com.aliyun.alink.alirn.preload;

import android.content.Context;
import android.text.TextUtils;

public class JSSDKManager {
    private static JSSDKManager instance;

    public static synchronized JSSDKManager getInstance(Context context) {
        if (null == instance) {
            instance = new JSSDKManager();
        }
        return instance;
    }

    public void loadBaseAsync(Context context, String sdkVersion, OnGetBaseJSListener listener) {
        if (TextUtils.isEmpty(sdkVersion)) {
            listener.onFailure(404, "the plugin names no JS SDK version");
            return;
        }
        listener.onSuccess("jssdk://base/" + sdkVersion);
    }
}
