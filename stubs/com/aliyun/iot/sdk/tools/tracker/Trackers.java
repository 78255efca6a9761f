// Stand-in for the SDK's tracker registry.
package com.aliyun.iot.sdk.tools.tracker;

import java.util.UUID;

/**
 * Stand-in for the SDK's tracker registry. The bone-link tracker hands out the id that ties the
 * logs of one app run together; it is made once per process.
 */
public class Trackers {
    private static final Tracker BONE_LINK_TRACKER = new Tracker();

    public static Tracker getBoneLinkTracker() {
        return BONE_LINK_TRACKER;
    }

    public static class Tracker {
        private final String trackId = UUID.randomUUID().toString();

        public String getTrackId() {
            return trackId;
        }
    }
}
