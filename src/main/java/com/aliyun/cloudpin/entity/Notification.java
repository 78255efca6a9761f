/*
 * Holds one notification record and derives day-level values and display strings from its
 * millisecond date. getDayTime lazily computes a day number from the local midnight of date, and
 * isToday compares it with the same number for the current moment; getItemDay(int) and
 * getItemTime(int) call formatTime while their field is null, which fills both at once. equals
 * matches on title, type and pinfaceId only, treating null and empty titles alike.
 */
package com.aliyun.cloudpin.entity;

import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.constant.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class Notification {
    private String title;
    private int pinfaceId;
    private String url;
    private long date;
    private int type;
    private String encodedUrl;
    private String pinfaceUrl;
    private String itemDay;
    private String itemTime;
    private long dayTime;

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    public void setItemDay(String itemDay) {
        this.itemDay = itemDay;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public void setPinfaceId(int pinfaceId) {
        this.pinfaceId = pinfaceId;
    }

    public void setPinfaceUrl(String pinfaceUrl) {
        this.pinfaceUrl = pinfaceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "Notification(title=" + this.getTitle() + ", pinfaceId=" + this.getPinfaceId() + ", url=" + this.getUrl() + ", date=" + this.getDate() + ", type=" + this.getType() + ", encodedUrl=" + this.getEncodedUrl() + ", pinfaceUrl=" + this.getPinfaceUrl() + ", itemDay=" + this.getItemDay() + ", itemTime=" + this.getItemTime() + ", dayTime=" + this.getDayTime() + ")";
    }

    public String getTitle() {
        return this.title;
    }

    public int getPinfaceId() {
        return this.pinfaceId;
    }

    public String getUrl() {
        return this.url;
    }

    public long getDate() {
        return this.date;
    }

    public int getType() {
        return this.type;
    }

    public String getEncodedUrl() {
        return this.encodedUrl;
    }

    public String getPinfaceUrl() {
        return this.pinfaceUrl;
    }

    public String getItemDay() {
        return this.itemDay;
    }

    public String getItemTime() {
        return this.itemTime;
    }

    public String getItemDay(int version) {
        // Once cached, itemDay is returned as is even if version changes.
        if (this.itemDay == null) {
            this.formatTime(version);
        }

        return this.itemDay;
    }

    public String getItemTime(int version) {
        if (this.itemTime == null) {
            this.formatTime(version);
        }

        return this.itemTime;
    }

    public long getDayTime() {
        // Zero means not yet computed, so setDayTime(0) forces a recompute; the value is the
        // local-midnight milliseconds divided by AppConstants.DAY_TIME with integer division.
        if (this.dayTime == 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            this.dayTime = calendar.getTimeInMillis() / AppConstants.DAY_TIME;
        }

        return this.dayTime;
    }

    private void formatTime(int version) {
        String day = version == AppConstants.LANGUAGE_ENGLISH ? "MMM dd, yyyy" : "yyyy年MM月dd日";
        // Uses a 24-hour HH:mm time with no AM/PM marker; the hyphen separates the day part from
        // the time part for the later split.
        SimpleDateFormat formatter = new SimpleDateFormat(day + "-HH:mm", Locale.ENGLISH);
        long time = this.date;
        String date = formatter.format(time);
        Calendar calendar;
        if (version == AppConstants.LANGUAGE_ENGLISH) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // The suffix text of the day of month goes just before the comma.
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            date = date.replace(",", DateUtil.getDayNumberSuffix(d) + ",");
        }

        // Neither day pattern contains a hyphen, so the first one is the separator: the text
        // before it goes to itemDay and the text after, such as "15:07", to itemTime.
        int index = date.indexOf("-");
        this.setItemDay(date.substring(0, index));
        this.setItemTime(date.substring(index + 1));
    }

    public boolean isToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Both sides use the same midnight-and-divide steps in the default time zone, so date and
        // the current moment are compared by local day rather than by exact time.
        return calendar.getTimeInMillis() / AppConstants.DAY_TIME == this.getDayTime();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof Notification) {
            Notification notification = (Notification) obj;
            // url, date and encodedUrl take no part, so two notifications at different times with
            // the same title, type and pinfaceId are equal.
            return this.equalsStr(this.title, notification.title) && this.type == notification.type && this.pinfaceId == notification.pinfaceId;
        } else {
            return false;
        }
    }

    private boolean equalsStr(String s1, String s2) {
        // Null and empty strings count as the same; otherwise s1 must be non-empty and equal s2,
        // so (null, "") is true and ("a", "") is false.
        if (StringUtils.isEmpty(s1) && StringUtils.isEmpty(s2)) {
            return true;
        } else {
            return !StringUtils.isEmpty(s1) && s1.equals(s2);
        }
    }
}
