// Stand-in for React Native (host runtime, not rebuilt): the native module that owns the views of an instance.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeModule;

public class UIManagerModule implements NativeModule {
    private final UIImplementation uiImplementation;

    public UIManagerModule(UIImplementation uiImplementation) {
        this.uiImplementation = uiImplementation;
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public UIImplementation getUIImplementation() {
        return uiImplementation;
    }
}
