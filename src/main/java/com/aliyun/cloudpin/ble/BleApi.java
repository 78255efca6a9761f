/*
 * Thin command facade for the device. Each public method asks BleSend to build one request frame
 * from its arguments, hands that frame to the process-wide BreezeClient for sending, and returns
 * the same array. No state is kept here. Whether anything is actually sent depends on
 * BreezeClient.isReady(), and the reply or a not-ready error comes back through the supplied
 * ResponseCallback.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.iot.breeze.api.IBreezeDevice;

/**
 * ble 协议api
 */
public class BleApi {
    /**
     * 设置设备光照
     */
    public static byte[] setLight(boolean isAuto, int lightLevel, IBreezeDevice.ResponseCallback cbk) {
        // Auto mode ignores lightLevel. In manual mode lightLevel must be within 0..255 to stay
        // one byte, e.g. 3 gives the frame 0x41 0x00 0x03.
        byte[] data = BleSend.createLightData(isAuto, lightLevel);
        // The callback must not be null. When the link is not ready, BreezeClient calls it at once
        // on this thread with AppConstants.BLE_ERROR_NOT_READY, so it can run before this method
        // returns.
        BreezeClient.get().sendMessage(data, cbk);
        // Returning the frame lets the caller see the exact bytes sent. Every method below follows
        // the same build, send, return order.
        return data;
    }

    /**
     * 查询设备光照
     */
    public static byte[] qryLight(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createLightQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 设置设备显示
     */
    public static byte[] setDisplayMode(boolean isHighContrast, IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createDisplayModeData(isHighContrast);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 查询设备显示
     */
    public static byte[] qryDisplayMode(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createDisplayModeQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 设备绑定
     */
    public static byte[] bindDevice(boolean succ, IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createBindDeviceData(succ);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 设备重置
     */
    public static byte[] resetDevice(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createResetDeviceData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 同步时间
     */
    public static byte[] syncTime(long time, IBreezeDevice.ResponseCallback cbk) {
        // BleSend subtracts AppConstants.CPST_OFFSET from time and keeps only the low 32 bits of
        // the difference, as four little-endian bytes.
        byte[] data = BleSend.createSyncTimeData(time);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * pin码设置
     */
    public static byte[] pinIdSet(int pinId, IBreezeDevice.ResponseCallback cbk) {
        // Only the low 16 bits of pinId reach the frame, little-endian, e.g. 0x1234 is sent as
        // 0x49 0x34 0x12.
        byte[] data = BleSend.createPinIdSetData(pinId);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * pin码查询
     */
    public static byte[] pinIdQry(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createPinIdQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }


    /**
     * pinface设置
     */
    public static byte[] pinfaceSet(int pinfaceId, IBreezeDevice.ResponseCallback cbk) {
        // Only the low 8 bits of pinfaceId are sent, so 300 arrives as 0x2C.
        byte[] data = BleSend.createPinfaceSetData(pinfaceId);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }


    /**
     * 查询存储的pinface
     */
    public static byte[] pinfaceIdsStoredQry(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createPinfaceIdsStoredQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 获取设备版本号
     */
    public static byte[] getDeviceVer(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createGetDeviceVerData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 查询设备总步数
     */
    public static byte[] stepTotalQry(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createStepTotalQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 查询设备每小时步数
     */
    public static byte[] stepPerHourQry(int time, IBreezeDevice.ResponseCallback cbk) {
        // Unlike syncTime, time is sent as given, with no offset subtracted.
        byte[] data = BleSend.createStepPerHourQryData(time);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 查询设备朋友状态
     */
    public static byte[] friendQry(short targetUserId, IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createFriendQryData(targetUserId);
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }

    /**
     * 查询设备电量状态
     */
    public static byte[] batteryQry(IBreezeDevice.ResponseCallback cbk) {
        byte[] data = BleSend.createBatteryQryData();
        BreezeClient.get().sendMessage(data, cbk);
        return data;
    }


}
