/*
 * Router handler that opens a plugin URL in RNActivity. It parses the URL, sets it as intent data
 * along with the caller's extras, and starts the activity: for a result when asked and the caller
 * is an Activity, otherwise as a normal start. Both paths log the URL to Monitor.
 */
package com.aliyun.alink.page.rn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.iot.aep.component.router.BaseUrlHandler;
import com.aliyun.iot.sdk.tools.Monitor;
import com.facebook.react.bridge.Arguments;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReactUrlHandler extends BaseUrlHandler {

    /**
     * The patterns InitializationHelper registers this handler for.
     */
    public static final String REG_URL_HANDLER = "https?://plugin(\\.daily)?\\.vapp\\.cloudhost\\.link/pluginid/\\w+(/\\w+)?";
    /**
     * Matches http or https to a dotted IPv4 address on ports 8080–8089 with any path, the same
     * range RNActivity treats as dev mode.
     */
    public static final String REG_URL_HANDLER_DEV = "https?://((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?):808\\d/.+";


    @Override
    public void onUrlHandle(Context context, String url, Bundle bundle, boolean isForResult, int requestCode) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A URL that fails to parse starts nothing.
        if (null == uri) {
            return;
        }
        Intent intent = new Intent(context, RNActivity.class);
        intent.setData(Uri.parse(url));
        if (null != bundle) {
            intent.putExtras(bundle);
            Arguments.fromBundle(bundle);
        }

        final Map<String, String> monitorMap = new HashMap<>();
        monitorMap.put("message", String.format(Locale.US, "get the container activity/controller success、long url = %s", url));

        if (isForResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            Monitor.d("BoneRouter", monitorMap);
        } else {
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; if isForResult is
            // set with such a context, a plain start is done instead.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            Monitor.d("BoneRouter", monitorMap);
        }
    }
}
