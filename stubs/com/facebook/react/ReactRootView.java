// Stand-in for React Native (host runtime, not rebuilt): the view a JS application is run in.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * Runs the application in the instance's current JS context; it must have been created.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (null == reactContext) {
            throw new IllegalStateException("the instance has no JS context yet");
        }
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        reactContext.getCatalystInstance().runApplication(moduleName, null == initialProperties ? new Bundle() : initialProperties);
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public void unmountReactApplication() {
        if (null != reactInstanceManager && null != reactInstanceManager.getCurrentReactContext()) {
            reactInstanceManager.getCurrentReactContext().getCatalystInstance().stopApplication();
        }
        reactInstanceManager = null;
        jsModuleName = null;
    }
}
