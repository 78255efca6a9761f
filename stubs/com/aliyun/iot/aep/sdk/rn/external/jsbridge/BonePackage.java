// Stand-in for the vendor Bone RN bridge (aep.sdk.rn.external.jsbridge): the package of the "BoneJSBridge" module.
package com.aliyun.iot.aep.sdk.rn.external.jsbridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class BonePackage implements ReactPackage {

    /**
     * This stub's factory methods take a ReactContext, while React Native's ReactPackage passes a
     * ReactApplicationContext to them.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BoneBridgeModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
