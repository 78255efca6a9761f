// Stand-in for the router's URL handler.
package com.aliyun.iot.aep.component.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the router's URL handler: opens the page for a URL the router matched to it.
 */
public abstract class BaseUrlHandler {

    public abstract void onUrlHandle(Context context, String url, Bundle bundle, boolean isForResult, int requestCode);
}
