// Stand-in for the vendor RN SDK (alirn.rnpackage.alinkcore): the ALink core package, here its BoneBootStrap module.
package com.aliyun.alink.alirn.rnpackage.alinkcore;

import com.aliyun.alink.alirn.rnpackage.alinkcore.nativemodules.bone.BoneBootStrap;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ALinkCorePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BoneBootStrap(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
