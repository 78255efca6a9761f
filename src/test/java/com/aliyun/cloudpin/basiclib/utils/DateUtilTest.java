/*
 * Tests two static DateUtil helpers: the conversion to UTC epoch seconds under a non-UTC default
 * zone, and the English ordinal suffix for a day of the month.
 */
package com.aliyun.cloudpin.basiclib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtilTest {

    /**
     * The seconds are UTC epoch seconds whatever the device's zone, for now and for a given date.
     */
    @Test
    public void utcSecondsDoNotDependOnTheZone() throws Exception {
        // The default zone is process-wide, so it is restored in finally even when an assertion
        // fails.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            long before = System.currentTimeMillis() / 1000;
            long now = DateUtil.getCurrentUTCTimeSeconds(null);
            // Reading the clock before and after the call brackets it, so a null date must give
            // the current seconds.
            assertTrue(now >= before && now <= System.currentTimeMillis() / 1000);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date start2020 = format.parse("2020-01-01 00:00:00");
            // The string is parsed in UTC, so the expected count holds whatever the default zone
            // is; the Tokyo default must not shift the result.
            assertEquals(1577836800L, DateUtil.getCurrentUTCTimeSeconds(start2020));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void dayNumberSuffix() {
        // Days 11, 12 and 13 expect th although they end in 1, 2 and 3, while 21 to 23 go back to
        // st, nd and rd.
        String[] expected = {"st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd", "th"};
        int[] days = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 30};
        for (int i = 0; i < days.length; i++) {
            assertEquals("day " + days[i], expected[i], DateUtil.getDayNumberSuffix(days[i]));
        }
    }
}
