// Stand-in for React Native (host runtime, not rebuilt): an activity that asks permissions for native modules.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
