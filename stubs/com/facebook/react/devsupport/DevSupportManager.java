// Stand-in for React Native (host runtime, not rebuilt): the developer tools of an instance in dev mode.
package com.facebook.react.devsupport;

public class DevSupportManager {
    private final Runnable reload;

    public DevSupportManager(Runnable reload) {
        this.reload = reload;
    }

    /**
     * Builds a new JS context; the instance's listeners hear of it as of the first one.
     */
    public void handleReloadJS() {
        reload.run();
    }
}
