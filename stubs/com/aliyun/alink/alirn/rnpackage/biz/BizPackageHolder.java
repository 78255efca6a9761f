// Stand-in for the vendor RN SDK (alirn.rnpackage.biz): the business packages added at initialization, seen as one.
package com.aliyun.alink.alirn.rnpackage.biz;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BizPackageHolder {
    private final List<ReactPackage> packages = new CopyOnWriteArrayList<>();

    public void addBizPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
    }

    /**
     * One package with the modules and view managers of every added package.
     */
    public ReactPackage getBizPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactContext reactContext) {
                List<NativeModule> modules = new ArrayList<>();
                for (ReactPackage reactPackage : packages) {
                    modules.addAll(reactPackage.createNativeModules(reactContext));
                }
                return modules;
            }

            @Override
            public List<ViewManager> createViewManagers(ReactContext reactContext) {
                List<ViewManager> viewManagers = new ArrayList<>();
                for (ReactPackage reactPackage : packages) {
                    viewManagers.addAll(reactPackage.createViewManagers(reactContext));
                }
                return viewManagers;
            }
        };
    }
}
