package com.aliyun.cloudpin.basiclib.utils;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Date patterns, each read with getPartner().
     */
    public enum PATTERN {
        P2("yyyy-MM-dd");

        private final String partner;

        PATTERN(String partner) {
            this.partner = partner;
        }

        public String getPartner() {
            return partner;
        }
    }

    /**
     * Seconds since 1970-01-01 00:00:00 UTC of the given time, or of now when it is null. The
     * value does not depend on the device's time zone.
     */
    public static long getCurrentUTCTimeSeconds(Date date) {
        long millis = date == null ? System.currentTimeMillis() : date.getTime();
        return millis / 1000L;
    }

    /**
     * English ordinal suffix of a day of the month: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th, 21st.
     */
    public static String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
