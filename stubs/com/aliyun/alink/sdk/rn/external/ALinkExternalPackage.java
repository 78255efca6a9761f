// Stand-in for the vendor RN external views (sdk.rn.external): the package of its view managers.
package com.aliyun.alink.sdk.rn.external;

import com.aliyun.alink.sdk.rn.external.viewmanagers.icon.BoneIconViewManager;
import com.aliyun.alink.sdk.rn.external.viewmanagers.swiperefresh.SwipeRefreshViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ALinkExternalPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new SwipeRefreshViewManager());
        viewManagers.add(new BoneIconViewManager());
        return viewManagers;
    }
}
