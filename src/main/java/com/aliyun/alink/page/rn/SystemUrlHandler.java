/*
 * Turns an intent-scheme url into an Intent, adds the caller's extras and starts it, quietly
 * giving up when the url cannot be parsed or no activity takes the intent.
 */
package com.aliyun.alink.page.rn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.iot.aep.component.router.BaseUrlHandler;

import java.net.URISyntaxException;

/**
 * Opens "intent://" urls: the url is parsed into the Intent it describes and started.
 */
public class SystemUrlHandler extends BaseUrlHandler {

    @Override
    public void onUrlHandle(Context context, String url, Bundle bundle, boolean isForResult, int requestCode) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Clearing component and selector leaves the url unable to name a target class; the
            // intent resolves only by its action, data and categories.
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        if (null != bundle) {
            intent.putExtras(bundle);
        }

        try {
            if (isForResult && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
