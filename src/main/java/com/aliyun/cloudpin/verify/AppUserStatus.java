/*
 * Process-wide static store for the signed-in user's profile, the bound device and the connection
 * flags. The UserInfo object lives in memory, and most mutators write it back to preferences as
 * JSON through saveUserInfo; initUserInfo reloads it from there. The bound device is stored as a
 * 12-hex-digit device name, and bindDevMac holds its colon-separated MAC form. The bind result,
 * firmware info and pin-face info exist only in memory. isNeedStartConnect combines the bind
 * status with the autoConnect and upFirmware flags to decide whether a device connection should
 * start.
 */
package com.aliyun.cloudpin.verify;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.ble.BreezeHelper;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.CountryInfo;
import com.aliyun.cloudpin.entity.PersonalInfo;
import com.aliyun.cloudpin.entity.SocialInfo;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.entity.UserPinFaceInfo;
import com.aliyun.cloudpin.selcountry.util.SelCountryUtil;
import com.aliyun.cloudpin.util.Utils;
import com.aliyun.iot.breeze.ota.entity.FirmwareInfo;

public class AppUserStatus {
    public static final String TAG = "AppUserStatus";
    private static BreezeHelper.BindResult bindResult;
    private static FirmwareInfo firmwareInfo;
    private static boolean autoConnect;
    private static boolean upFirmware;
    public static String version;
    public static boolean needUpgrade;
    private static String bindDevMac;
    /**
     * Starts as an empty object so that getters work before initUserInfo runs; clearUserInfo also
     * resets it to an empty object rather than null.
     */
    private static UserInfo userInfo = new UserInfo();
    private static UserPinFaceInfo userPinFaceInfo;
    /**
     * Zero means not loaded yet, and getAchieveLevelResId then reads the level from preferences.
     */
    private static int achieveLevel;

    public static void setBindResult(BreezeHelper.BindResult bindResult) {
        AppUserStatus.bindResult = bindResult;
    }

    public static void setNeedUpgrade(boolean needUpgrade) {
        AppUserStatus.needUpgrade = needUpgrade;
    }

    public static void setVersion(String version) {
        AppUserStatus.version = version;
    }

    public static String getVersion() {
        return version;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * info must not be null, because getDeviceName() is called on it after saving. When the device
     * name is not a valid 12-hex-digit name, bindDevMac keeps whatever value it had before.
     */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        saveUserInfo();
        if (isAvailableName(userInfo.getDeviceName())) {
            setBindDevMac(userInfo.getDeviceName());
        }
    }

    /**
     * A missing or empty preference leaves the current userInfo unchanged; nothing is written back
     * during loading.
     */
    public static void initUserInfo() {
        String userData = PrefsUtils.get(CloudPinApplication.instance(), AppConstants.SETKEY_USERINFO, "");
        if (!TextUtils.isEmpty(userData)) {
            userInfo = JSON.parseObject(userData, UserInfo.class);
            if (isAvailableName(userInfo.getDeviceName())) {
                setBindDevMac(userInfo.getDeviceName());
            }
        }
    }

    public static void clearUserInfo() {
        userInfo = new UserInfo();
        saveUserInfo();
    }

    public static void clearCountryInfo() {
        userInfo.setCountryInfo(null);
        saveUserInfo();
    }

    private static void saveUserInfo() {
        String userData = JSON.toJSONString(userInfo);
        PrefsUtils.put(CloudPinApplication.instance(), AppConstants.SETKEY_USERINFO, userData);
    }

    /**
     * The profile counts as confirmed once a non-empty first name exists.
     */
    public static boolean isConfirmUserInfo() {
        return !TextUtils.isEmpty(userInfo.getFirstname());
    }

    public static void setBindStatus(int status) {
        userInfo.setBindStatus(status);
        saveUserInfo();
    }

    public static boolean isBindedStatus() {
        return userInfo.isBindedStatus();
    }

    public static boolean isBindingStatus() {
        return userInfo.isBindingStatus();
    }

    public static boolean isUnBindStatus() {
        return userInfo.isUnBindStatus();
    }

    /**
     * For example, a bound user with no upgrade running gets true, an unbound user gets true only
     * after startAutoConnect, and any value is false while a firmware upgrade is in progress.
     */
    public static boolean isNeedStartConnect() {
        Log.d(TAG, "isNeedStartConnect:" + autoConnect + "-" + upFirmware);
        return (isBindedStatus() || autoConnect) && !upFirmware;
    }

    public static void startUpFirmware() {
        upFirmware = true;
    }

    public static void stopUpFirmware() {
        upFirmware = false;
    }

    public static void startAutoConnect() {
        autoConnect = true;
    }

    public static void cancelAutoConnect() {
        autoConnect = false;
    }

    /**
     * Having no device name counts as available; only a name that is present but malformed returns
     * false.
     */
    public static boolean isAvailableName() {
        String devName = getDeviceName();
        return devName == null || isAvailableName(devName);
    }

    public static boolean isAvailableName(String name) {
        // String.matches must cover the whole string, so exactly 12 hex digits in either case
        // pass, such as "a1B2c3D4e5F6"; colon-separated forms fail.
        return name != null && name.matches("[a-fA-F0-9]{12}");
    }

    /**
     * Scan names carry two leading characters before the 12 hex digits, so a valid one is 14
     * characters long.
     */
    public static boolean isAvailableScanName(String beaconName) {
        return beaconName != null && beaconName.length() > 2 && isAvailableName(beaconName.substring(2));
    }

    /**
     * Expects a name that passes isAvailableScanName: it strips the two-character prefix,
     * uppercases the rest, persists it, then derives the MAC.
     */
    public static void setScanName(String beaconName) {
        userInfo.setDeviceName(beaconName.substring(2).toUpperCase());
        saveUserInfo();
        setBindDevMac(userInfo.getDeviceName());
    }

    /**
     * The reverse of setBindDevMac: nearMac is kept as given, and the device name becomes nearMac
     * with the colons removed and uppercased, for example "aa:bb:cc:dd:ee:ff" → "AABBCCDDEEFF".
     */
    public static void setScanNearMac(String nearMac) {
        bindDevMac = nearMac;
        userInfo.setDeviceName(bindDevMac.replace(":", "").toUpperCase());
        saveUserInfo();
    }

    public static void setBindDevMac(String mac) {
        // Inserting from index 10 down to 2 keeps the lower indices valid, so "a1b2c3d4e5f6"
        // becomes "A1:B2:C3:D4:E5:F6"; input shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        StringBuilder buffer = new StringBuilder(mac);
        for (int i = 10; i > 0; i -= 2) {
            buffer.insert(i, ":");
        }
        bindDevMac = buffer.toString().toUpperCase();
    }

    public static String getBindDevMac() {
        return bindDevMac;
    }

    /**
     * Clears both the in-memory MAC and the persisted device name.
     */
    public static void clearBindDevMac() {
        bindDevMac = null;
        userInfo.setDeviceName(null);
        saveUserInfo();
    }

    public static boolean isNewUser() {
        return userInfo.isNewUser();
    }

    /**
     * Sets the id only while it is still 0, so the first non-zero id is kept. saveUserInfo is not
     * called here, so the id reaches preferences with the next save.
     */
    public static void updateDeviceId(int deviceId) {
        if (userInfo.getDeviceId() == 0) {
            userInfo.setDeviceId(deviceId);
        }
    }

    /**
     * Reflects only the in-memory bindDevMac, not the persisted device name.
     */
    public static boolean isAvailableMac() {
        return bindDevMac != null;
    }

    public static String getDeviceName() {
        return userInfo.getDeviceName();
    }

    /**
     * Returns null until setBindResult supplies a result.
     */
    public static String getIotId() {
        return bindResult == null ? null : bindResult.iotId;
    }

    public static String getVersionDesc() {
        return firmwareInfo == null ? null : firmwareInfo.desc;
    }

    public static String getUpdateVersion() {
        return firmwareInfo == null ? null : firmwareInfo.version;
    }

    /**
     * The parsed JSON object backs getVersionDesc and getUpdateVersion, which both return null
     * until this is called.
     */
    public static void setFirmwareInfo(String firmwareData) {
        firmwareInfo = JSON.parseObject(firmwareData, FirmwareInfo.class);
    }

    public static ISubDeviceChannel getSubDevice() {
        return bindResult == null ? null : bindResult.subDeviceChannel;
    }

    /**
     * Builds a fresh object each time; edits to it reach userInfo only through setSocialInfo.
     */
    public static SocialInfo getSocialInfo() {
        SocialInfo info = new SocialInfo();
        info.setTwitter(userInfo.getTwitter());
        info.setInstagram(userInfo.getInstagram());
        info.setFacebook(userInfo.getFacebook());
        return info;
    }

    public static void setSocialInfo(SocialInfo info) {
        userInfo.setTwitter(info.getTwitter());
        userInfo.setInstagram(info.getInstagram());
        userInfo.setFacebook(info.getFacebook());
        saveUserInfo();
    }

    public static PersonalInfo getPersonalInfo() {
        PersonalInfo info = new PersonalInfo();
        info.setFirstname(userInfo.getFirstname());
        info.setLastname(userInfo.getLastname());
        info.setNationality(userInfo.getNationality());
        // An unconfirmed profile, with no first name, defaults enableOverlap to 1.
        if (userInfo.getFirstname() == null) {
            info.setEnableOverlap(1);
        } else {
            info.setEnableOverlap(userInfo.getEnableOverlap());
        }
        return info;
    }

    /**
     * Country info is recomputed from the nationality and persisted only when userInfo reports it
     * is needed. Otherwise the stored value is returned and enableOverlap is ignored.
     */
    public static CountryInfo getCountryInfo(int enableOverlap) {
        if (userInfo.isNeedCountryInfo()) {
            userInfo.setCountryInfo(SelCountryUtil.getCountryInfo(userInfo.getNationality(), enableOverlap));
            saveUserInfo();
        }
        return userInfo.getCountryInfo();
    }

    public static void setPersonalInfo(PersonalInfo info, CountryInfo countryInfo) {
        userInfo.setFirstname(info.getFirstname());
        userInfo.setLastname(info.getLastname());
        userInfo.setNationality(info.getNationality());
        userInfo.setEnableOverlap(info.getEnableOverlap());
        userInfo.setCountryInfo(countryInfo);
        saveUserInfo();
    }

    public static boolean isNeedGetPinFaceInfo() {
        // A fetch is needed when no info exists or its pin-face URL is empty.
        return userPinFaceInfo == null || TextUtils.isEmpty(userPinFaceInfo.getPinfaceUrl());
    }

    public static void setUserPinFaceInfo(UserPinFaceInfo info) {
        userPinFaceInfo = info;
    }

    /**
     * Prefers the default URL when it is set, otherwise the pin-face URL, and returns "" when
     * there is no info; the result is null when both URLs are null.
     */
    public static String getPinFaceUrl() {
        return userPinFaceInfo != null ? userPinFaceInfo.getDefaultPinfaceUrl() == null ?
                userPinFaceInfo.getPinfaceUrl() : userPinFaceInfo.getDefaultPinfaceUrl() : "";
    }

    public static String getNoTextPinfaceUrl() {
        return userPinFaceInfo != null ? userPinFaceInfo.getNoTextPinfaceUrl() : "";
    }

    /**
     * Matches the branch in getPinFaceUrl that picks the default URL.
     */
    public static boolean isRandomPinface() {
        return userPinFaceInfo != null && userPinFaceInfo.getDefaultPinfaceUrl() != null;
    }

    public static String getName() {
        return userInfo.getFirstname() == null ? "" : userInfo.getFirstname();
    }

    public static void setAchieveLevel(int level) {
        // Writes to preferences only when the level changes, which avoids a write on every update.
        if (achieveLevel != level) {
            achieveLevel = level;
            PrefsUtils.put(CloudPinApplication.instance(), AppConstants.SETKEY_ACHIEVELEVEL, level);
        }
    }

    public static int getAchieveLevelResId() {
        // Loaded lazily and defaults to rookie; a stored value of 0 would cause a reload on every
        // call.
        if (achieveLevel == 0) {
            achieveLevel = PrefsUtils.get(CloudPinApplication.instance(), AppConstants.SETKEY_ACHIEVELEVEL, AppConstants.ACHIEVELEVEL_ROOKIE);
        }
        return Utils.getAchieveLevelResId(achieveLevel);
    }

}
