package com.aliyun.iot.sdk.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /**
     * Local time as logcat prints it, e.g. "03-15 14:02:07.123".
     */
    public static String format(long timeMillis) {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }
}
