// Stand-in for React Native (host runtime, not rebuilt): a JS module native code calls through the instance.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
