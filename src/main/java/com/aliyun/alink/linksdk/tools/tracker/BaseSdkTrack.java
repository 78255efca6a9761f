/*
 * Base tracker that, on the first sendEvent call, asks isSupport once under a lock and caches the
 * answer in isSupportTrack for subclasses to check; later calls reuse the cached answer.
 */
package com.aliyun.alink.linksdk.tools.tracker;

import java.util.Map;

public class BaseSdkTrack implements ISDKTracker, IValidityChecker {

    private boolean hasCheckSupport = false;
    protected boolean isSupportTrack = false;

    @Override
    public void sendEvent(String name, Map<String, String> userData) {
        // check valid
        synchronized (this) {
            if (!hasCheckSupport) {
                hasCheckSupport = true;
                isSupportTrack = isSupport();
            }
        }
    }

    @Override
    public boolean isSupport() {
        return false;
    }

}
