/*
 * Holds one friend's profile and activity fields and turns its timestamp into display strings.
 * getItemDay(int) and getItemTime(int) call formatTime only while their field is null, and
 * formatTime fills both fields in one pass, so whichever is called first fixes the format for
 * both. getRealTime reads the timestamp either as epoch milliseconds or as a count of days after
 * AppConstants.CPST_OFFSET, and isToday compares against that same day count.
 */
package com.aliyun.cloudpin.entity;

import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FriendInfo {
    private int deviceId;
    private String firstname;
    private int friends;
    private String instagram;
    private String lastname;
    private String nationality;
    private String nickname;
    private int pinfaceId;
    private String pinfaceurl;
    private int steps;
    /**
     * Either epoch milliseconds or a day count after AppConstants.CPST_OFFSET; getRealTime tells
     * them apart by the 1000000000000 threshold.
     */
    private long timestamp;
    private String timezone;
    private String twitter;
    private String wechat;
    private String weibo;
    private String achievement;
    private String contact;
    private String facebook;
    /**
     * Display strings, null until set directly or filled together by formatTime.
     */
    private String itemDay;
    private String itemTime;

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setItemDay(String itemDay) {
        this.itemDay = itemDay;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinfaceId(int pinfaceId) {
        this.pinfaceId = pinfaceId;
    }

    public void setPinfaceurl(String pinfaceurl) {
        this.pinfaceurl = pinfaceurl;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }


    @Override
    public String toString() {
        return "FriendInfo(firstname=" + this.getFirstname() + ", lastname=" + this.getLastname() + ", nickname=" + this.getNickname() + ", nationality=" + this.getNationality() + ", contact=" + this.getContact() + ", twitter=" + this.getTwitter() + ", weibo=" + this.getWeibo() + ", facebook=" + this.getFacebook() + ", instagram=" + this.getInstagram() + ", wechat=" + this.getWechat() + ", deviceId=" + this.getDeviceId() + ", steps=" + this.getSteps() + ", friends=" + this.getFriends() + ", timestamp=" + this.getTimestamp() + ", achievement=" + this.getAchievement() + ", timezone=" + this.getTimezone() + ", pinfaceId=" + this.getPinfaceId() + ", pinfaceurl=" + this.getPinfaceurl() + ", itemDay=" + this.getItemDay() + ", itemTime=" + this.getItemTime() + ")";
    }

    public String getFirstname() {
        return this.firstname;
    }

    public String getLastname() {
        return this.lastname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getContact() {
        return this.contact;
    }

    public String getTwitter() {
        return this.twitter;
    }

    public String getWeibo() {
        return this.weibo;
    }

    public String getFacebook() {
        return this.facebook;
    }

    public String getInstagram() {
        return this.instagram;
    }

    public String getWechat() {
        return this.wechat;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getSteps() {
        return this.steps;
    }

    public int getFriends() {
        return this.friends;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getAchievement() {
        return this.achievement;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public int getPinfaceId() {
        return this.pinfaceId;
    }

    public String getPinfaceurl() {
        return this.pinfaceurl;
    }

    public String getItemDay() {
        return this.itemDay;
    }

    public String getItemTime() {
        return this.itemTime;
    }

    /**
     * Once itemDay is set, later calls return it unchanged even with a different version.
     */
    public String getItemDay(int version) {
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

    private void formatTime(int version) {
        // LANGUAGE_ENGLISH selects the abbreviated month pattern; every other version value gets
        // the year, month and day pattern with 年, 月 and 日.
        String day = version == AppConstants.LANGUAGE_ENGLISH ? "MMM dd, yyyy" : "yyyy年MM月dd日";
        long realTime = this.getRealTime();
        // The hyphen joins day and time so one format call covers both, and the English locale
        // keeps the AM/PM marker in English for either day pattern; a time of 15:07 prints as
        // "03:07 PM".
        SimpleDateFormat formatter = new SimpleDateFormat(day + "-hh:mm aa", Locale.ENGLISH);
        // format(Object) takes the boxed long as epoch milliseconds and renders it in the default
        // time zone.
        String date = formatter.format(realTime);
        Calendar calendar;
        if (version == AppConstants.LANGUAGE_ENGLISH) {
            // The Calendar only reads the day of month for the suffix, from the same instant as
            // the formatted text.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(realTime);
            // The text DateUtil returns for the day of month is inserted just before the comma of
            // "MMM dd, yyyy".
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            date = date.replace(",", DateUtil.getDayNumberSuffix(d) + ",");
        }

        // Neither day pattern contains a hyphen, so the first one is the added separator: the part
        // before becomes itemDay and the part after, such as "03:07 PM", becomes itemTime.
        int index = date.indexOf("-");
        this.setItemDay(date.substring(0, index));
        this.setItemTime(date.substring(index + 1));
    }

    private long getRealTime() {
        long realTime = this.timestamp;
        // Values below 1000000000000 are taken as days: timestamp 2 gives (CPST_OFFSET + 2 *
        // 86400) * 1000 milliseconds, so CPST_OFFSET is used as seconds; larger values pass
        // through as milliseconds.
        if (this.timestamp < 1000000000000L) {
            realTime = (AppConstants.CPST_OFFSET + 24L * this.getTimestamp() * 60L * 60L) * 1000L;
        }

        return realTime;
    }

    public boolean isToday() {
        // Uses whole seconds and integer division: today's day number is (now - CPST_OFFSET) /
        // 3600 / 24, and the result is true only when timestamp equals it, so this assumes the
        // day-count form.
        long now = Calendar.getInstance().getTimeInMillis() / 1000L;
        long secondsSinceCustomEpoch = now - AppConstants.CPST_OFFSET;
        long hoursSinceCustomEpoch = secondsSinceCustomEpoch / 3600L;
        long customDay = hoursSinceCustomEpoch / 24L;
        return customDay == this.timestamp;
    }

    public int getAchieveLevelResId() {
        // Depends only on friends; the mapping lives in Utils.getFriendAchieveLevelResId.
        return Utils.getFriendAchieveLevelResId(this.friends);
    }
}
