/*
 * Holds the library's version and commit id and logs them as VERSION+gCOMMIT under the Version
 * tag.
 */
package com.aliyun.iot.breeze.ota;

import android.util.Log;

public class Version {
    private static final String TAG = "Version";

    public static final String VERSION = "1.2.2";
    public static final String GIT_COMMIT = "44ed1c22";

    public static void logcat() {
        Log.d(TAG, "breeze-ota version:" + VERSION + "+g"+ GIT_COMMIT);
    }
}
