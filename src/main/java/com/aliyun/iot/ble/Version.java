/*
 * Holds the SDK version constants; logcat() logs the version at warn level under the class name.
 */
package com.aliyun.iot.ble;

import android.util.Log;

public class Version {
    public static final String TAG = Version.class.getSimpleName();
    public static final String VERSION = "1.3.1-SNAPSHOT";

        public static final String GIT_COMMIT="snapshot";

    public void logcat() {
        Log.w(TAG, "ble sdk version:"+VERSION+"+g"+"snapshot");
    }
}
