/*
 * Static debug and error logging that passes each tag and message straight to android.util.Log.
 */
package com.aliyun.cloudpin.basiclib.utils;

import android.util.Log;

/**
 * 日志
 */
public class KLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
