/*
 * Wraps android.util.Log behind a global switch and a minimum priority held in static fields. Each
 * printing method checks loggable first, so calls made while disabled or below the level print
 * nothing.
 */
package com.aliyun.iot.ble.util;

/**
 * android.util.Log with a switch and a minimum priority, both set from the Breeze Config. Priorities
 * are android.util.Log's (VERBOSE 2 .. ERROR 6).
 */
public class Log {
    private static boolean sEnabled = true;
    /**
     * VERBOSE by default, so everything prints until setLevel raises it. For example,
     * setLevel(WARN) keeps only w and e.
     */
    private static int sLevel = android.util.Log.VERBOSE;

    public static void enableLog(boolean enable) {
        sEnabled = enable;
    }

    /**
     * Takes an android.util.Log priority. A value above ERROR, such as ASSERT 7, silences every
     * printing method here.
     */
    public static void setLevel(int level) {
        sLevel = level;
    }

    private static boolean loggable(int priority) {
        return sEnabled && priority >= sLevel;
    }

    public static void v(String tag, String msg) {
        if (loggable(android.util.Log.VERBOSE)) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (loggable(android.util.Log.DEBUG)) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (loggable(android.util.Log.INFO)) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (loggable(android.util.Log.WARN)) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (loggable(android.util.Log.WARN)) {
            android.util.Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (loggable(android.util.Log.ERROR)) {
            android.util.Log.e(tag, msg);
        }
    }

    /**
     * Not gated by the switch, since it only formats the trace and prints nothing.
     */
    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
