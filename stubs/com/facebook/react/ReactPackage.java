// Stand-in for React Native (host runtime, not rebuilt): a set of native modules and view managers added to an instance.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactContext reactContext);

    List<ViewManager> createViewManagers(ReactContext reactContext);
}
