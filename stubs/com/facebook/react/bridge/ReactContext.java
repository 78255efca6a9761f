// Stand-in for React Native (host runtime, not rebuilt): the Context of an instance, its modules and current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

public class ReactContext extends ContextWrapper {
    private CatalystInstance catalystInstance;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private NativeModuleCallExceptionHandler exceptionHandler;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(CatalystInstance catalystInstance) {
        this.catalystInstance = catalystInstance;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    public boolean hasActiveCatalystInstance() {
        return null != catalystInstance && !catalystInstance.isDestroyed();
    }

    /**
     * With no instance set, this fails with a NullPointerException, whereas React Native throws
     * IllegalStateException.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return catalystInstance.getJSModule(jsInterface);
    }

    /**
     * With no instance set, this returns null, whereas React Native throws IllegalStateException.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return null == catalystInstance ? null : catalystInstance.getNativeModule(nativeModuleInterface);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Where a native module sends what its call threw. Without a handler the exception is rethrown.
     */
    public void handleException(Exception e) {
        if (null == exceptionHandler) {
            throw new RuntimeException(e);
        }
        exceptionHandler.handleException(e);
    }
}
