// Stand-in for the vendor RN page SDK (page.rn.utils): an RNContainerConfig set field by field.
package com.aliyun.alink.page.rn.utils;

import com.aliyun.alink.alirn.RNContainerConfig;
import com.aliyun.alink.alirn.launch.OnLoadingStatusChangedListener;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class SimpleRNConfig implements RNContainerConfig {
    private DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler;
    private NativeModuleCallExceptionHandler nativeModuleCallExceptionHandler;
    private OnLoadingStatusChangedListener onLoadingStatusChangedListener;

    public void setDefaultHardwareBackBtnHandler(DefaultHardwareBackBtnHandler handler) {
        this.defaultHardwareBackBtnHandler = handler;
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        this.nativeModuleCallExceptionHandler = handler;
    }

    public void setOnLoadingStatusChangedListener(OnLoadingStatusChangedListener listener) {
        this.onLoadingStatusChangedListener = listener;
    }

    @Override
    public DefaultHardwareBackBtnHandler getDefaultHardwareBackBtnHandler() {
        return defaultHardwareBackBtnHandler;
    }

    @Override
    public NativeModuleCallExceptionHandler getNativeModuleCallExceptionHandler() {
        return nativeModuleCallExceptionHandler;
    }

    @Override
    public OnLoadingStatusChangedListener getOnLoadingStatusChangedListener() {
        return onLoadingStatusChangedListener;
    }
}
