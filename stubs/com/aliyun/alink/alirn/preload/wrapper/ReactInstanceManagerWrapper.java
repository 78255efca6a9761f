// Stand-in for the vendor RN SDK (alirn.preload.wrapper): an instance the pool lends to one container.
package com.aliyun.alink.alirn.preload.wrapper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;

public class ReactInstanceManagerWrapper {
    private final ReactInstanceManager instanceManager;
    private boolean destroyed;

    public ReactInstanceManagerWrapper(ReactInstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /**
     * Usable while not destroyed and its JS context exists.
     */
    public boolean available() {
        return !destroyed && null != instanceManager.getCurrentReactContext();
    }

    public ReactInstanceManager getInstanceManager() {
        return instanceManager;
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        instanceManager.setNativeModuleCallExceptionHandler(handler);
    }

    /**
     * A lent instance is not reused: it is destroyed with the container.
     */
    public void onDestroy() {
        destroyed = true;
        instanceManager.destroy();
    }
}
