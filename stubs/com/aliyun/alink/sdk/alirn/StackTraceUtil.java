// Stand-in for the vendor RN SDK (sdk.alirn): an exception's stack trace as text ("" for none).
package com.aliyun.alink.sdk.alirn;

import android.util.Log;

public class StackTraceUtil {

    public static String format(Exception e) {
        return null == e ? "" : Log.getStackTraceString(e);
    }
}
