// Stand-in for React Native (host runtime, not rebuilt): runs the host's back action when JS does not take the back press.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
