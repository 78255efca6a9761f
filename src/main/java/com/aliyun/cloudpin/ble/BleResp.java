/*
 * Classifies device replies by exact byte comparison. The single-argument checks match the whole
 * reply against the generic two-byte acknowledgement: CMD followed by PAYLOAD_SUCC or
 * PAYLOAD_FAIL. The two-argument checks compare the reply against an expected array supplied by
 * the caller.
 */
package com.aliyun.cloudpin.ble;

import java.util.Arrays;

/**
 * ble 协议回复包
 */
public class BleResp {

    //回复数据包
    public static final int PAYLOAD_SUCC = 1;
    public static final int PAYLOAD_FAIL = 0;

    //提交数据包成功回复
    public static final int CMD = 0x40;
    /**
     * This code and the six query codes below are each one above their request code in BleSend,
     * e.g. the pin id query 0x4a is answered with 0x4b.
     */
    public static final int CMD_FRIEND_QRY = 0x55;

    public static final int CMD_PIN_ID_QRY = 0x4b;
    public static final int CMD_PINFACE_IDS_STORED_QRY = 0x47;
    public static final int CMD_GET_DEVICE_VER = 0x4d;
    public static final int CMD_STEP_TOTAL_QRY = 0x51;
    public static final int CMD_STEP_PER_HOUR_QRY = 0x53;
    public static final int CMD_BATTERY_QRY = 0x58;
    public static final int CMD_FRIEND_UPD = 0x56;


    public static boolean isSucc(byte[] data) {
        if (null == data || data.length == 0) {
            return false;
        }
        return Arrays.equals(new byte[]{CMD, PAYLOAD_SUCC}, data);
    }

    /**
     * Uses plain Arrays.equals, so two null arrays match and isSucc(null, null) is true.
     */
    public static boolean isSucc(byte[] data, byte[] compData) {
        return Arrays.equals(data, compData);
    }

    /**
     * Null or empty counts as failure, but any other reply is a failure only if it is exactly 0x40
     * 0x00. So the 0x00 0x00 that BreezeClient returns when not ready is neither success nor
     * failure.
     */
    public static boolean isFail(byte[] data) {
        if (null == data || data.length == 0) {
            return true;
        }
        return Arrays.equals(new byte[]{CMD, PAYLOAD_FAIL}, data);
    }

    public static boolean isFail(byte[] data, byte[] compData) {
        return !isSucc(data, compData);
    }
}
