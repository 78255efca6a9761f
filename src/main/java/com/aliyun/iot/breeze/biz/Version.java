/*
 * Holds the biz module's version and commit string and logs them at debug level, tagged with the
 * name of the ble module's Version class.
 */
package com.aliyun.iot.breeze.biz;

import android.util.Log;

public class Version {
    public static final String TAG = com.aliyun.iot.ble.Version.class.getSimpleName();
    public static final String VERSION = "1.1.3";
    public static final String GIT_COMMIT = "9c01269f";

    public static void logcat() {
        Log.d(TAG, "breeze-biz sdk version:" + VERSION + "+g" + GIT_COMMIT + " build date:2019-06-19 15:55:37");
    }
}
