/*
 * Tracker whose isSupport returns true, so once the base class caches that answer on the first
 * send, each event is only written as a debug log line with its name.
 */
package com.aliyun.alink.linksdk.tools.tracker;

import com.aliyun.alink.linksdk.tools.ALog;

import java.util.Map;

public class EmptySdkTracker extends BaseSdkTrack {

    private static final String TAG = "EmptySdkTracker";

    @Override
    public void sendEvent(String name, Map<String, String> userData) {
        super.sendEvent(name,userData);
        if (!isSupportTrack) {
            return;
        }
        ALog.d(TAG, "sendEvent(),name = " + name);
    }

    @Override
    public boolean isSupport() {
        return true;
    }
}
