// Stand-in for the vendor RN SDK (alirn.performancetrack): times the steps of a page load and keeps its user data
// and errors until they are sent.
package com.aliyun.alink.alirn.performancetrack;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateTracker {
    private static final StateTracker loadingStateTracker = new StateTracker();
    private static final StateTracker preloadStateTracker = new StateTracker();

    private final Map<String, String> data = new LinkedHashMap<>();
    private long begin = -1;

    public static StateTracker getLoadingStateTracker() {
        return loadingStateTracker;
    }

    public static StateTracker getPreloadStateTracker() {
        return preloadStateTracker;
    }

    public synchronized void reset() {
        data.clear();
        begin = -1;
    }

    /**
     * Records the time of a step, in ms since the first step tracked after reset.
     */
    public synchronized void track(String step) {
        long now = SystemClock.elapsedRealtime();
        if (begin < 0) {
            begin = now;
        }
        data.put(step, String.valueOf(now - begin));
    }

    public synchronized void trackError(Map<String, String> error) {
        for (Map.Entry<String, String> entry : error.entrySet()) {
            data.put("error." + entry.getKey(), entry.getValue());
        }
    }

    public synchronized void trackUserData(String key, String value) {
        data.put(key, value);
    }

    public synchronized Map<String, String> getData() {
        return new LinkedHashMap<>(data);
    }
}
