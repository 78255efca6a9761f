// Stand-in for the vendor RN SDK (alirn.log): logs through the adapter set, or android.util.Log before one is set.
package com.aliyun.alink.alirn.log;

import android.util.Log;

public class RNLogHolder {
    private static volatile RNLogAdapter adapter;

    public static void setAdapter(RNLogAdapter logAdapter) {
        adapter = logAdapter;
    }

    public static void d(String tag, String msg) {
        RNLogAdapter a = adapter;
        if (null != a) {
            a.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        RNLogAdapter a = adapter;
        if (null != a) {
            a.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        RNLogAdapter a = adapter;
        if (null != a) {
            a.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
