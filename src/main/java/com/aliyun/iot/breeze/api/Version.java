/*
 * Records the SDK version and the supported Breeze protocol range, 3 through 6 with 6 as current,
 * and can print them to logcat.
 */
package com.aliyun.iot.breeze.api;

import android.util.Log;

public class Version {
    private static final String TAG = Version.class.getSimpleName();
    public static final String VERSION = "1.3.2-SNAPSHOT";
    public static final String GIT_COMMIT = "snapshot";

    public static final int PROTOCOL_VERSION_3 = 3;
    public static final int PROTOCOL_VERSION_4 = 4;
    public static final int PROTOCOL_VERSION_5 = 5;
    public static final int PROTOCOL_VERSION_6 = 6;

    public final static int PROTOCOL_VERSION = PROTOCOL_VERSION_6;
    public final static int PROTOCOL_VERSION_MIN = PROTOCOL_VERSION_3;
    public final static int PROTOCOL_VERSION_MAX = PROTOCOL_VERSION_6;

    public static void logcat() {
        // Logs at warning level in the form version+maxProtocol+g followed by the commit string.
        Log.w(TAG, "breeze sdk version:" + VERSION + "+" + PROTOCOL_VERSION_MAX + "+g" + GIT_COMMIT);
    }
}
