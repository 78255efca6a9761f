// Stand-in for React Native (host runtime, not rebuilt): waits for the result of a permission request.
package com.facebook.react.modules.core;

public interface PermissionListener {
    /**
     * Returns true once the listener is done and can be dropped.
     */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
