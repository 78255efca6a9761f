// Stand-in for React Native (host runtime, not rebuilt): a native module a package hands to an instance.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
