/*
 * Reports whether the running process, checked by its own pid and uid, has been granted the named
 * Android permission.
 */
package com.aliyun.iot.breeze.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
