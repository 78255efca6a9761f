// Stand-in for React Native (host runtime, not rebuilt): the JS and native-module queues of an instance.
package com.facebook.react.bridge;

public class ReactQueueConfiguration {
    private volatile boolean destroyed;

    /**
     * Stops both queues: no JS call is delivered afterwards.
     */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
