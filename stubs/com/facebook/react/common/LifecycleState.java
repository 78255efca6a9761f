// Stand-in for React Native (host runtime, not rebuilt): the host lifecycle an instance follows.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
