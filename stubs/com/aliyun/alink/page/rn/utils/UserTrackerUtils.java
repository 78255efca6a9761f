// Stand-in for the vendor RN page SDK (page.rn.utils): sends the page-load tracking events through the SDK tracker.
package com.aliyun.alink.page.rn.utils;

import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.alink.linksdk.tools.tracker.EmptySdkTracker;
import com.aliyun.alink.linksdk.tools.tracker.ISDKTracker;

public class UserTrackerUtils {
    private static final ISDKTracker tracker = new EmptySdkTracker();

    public static void sendLoadPerformance(StateTracker stateTracker) {
        tracker.sendEvent("RNLoadPerformance", stateTracker.getData());
    }

    public static void sendPreloadPerformance() {
        tracker.sendEvent("RNPreloadPerformance", StateTracker.getPreloadStateTracker().getData());
    }

    public static void sendDownLoadFailed(StateTracker stateTracker) {
        tracker.sendEvent("RNDownloadFailed", stateTracker.getData());
    }

    public static void sendRuntimeError(StateTracker stateTracker) {
        tracker.sendEvent("RNRuntimeError", stateTracker.getData());
    }
}
