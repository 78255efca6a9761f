// Stand-in for the link SDK's user-tracking (analytics) upload.
package com.aliyun.alink.linksdk.tools.ut;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the link SDK's user-tracking (analytics) upload: each event is written to the log
 * instead of being sent.
 */
public class AUserTrack {
    private static final String TAG = "AUserTrack";

    public static void record(String eventName, Map<String, String> properties) {
        Log.d(TAG, "record " + eventName + " " + properties);
    }
}
