package com.aliyun.cloudpin.ble;

/**
 * ble 接收回复回调
 */
public interface BleRespCbk<T> {
    //没有异常
    public static final int NO_ERROR = 1;
    //回复解析失败
    public static final int ERROR_FAIL = 1 << 14;
    //逻辑超时
    public static final int ERROR_TIMEOUT = 2;
    //gatt 回调异常
    public static final int ERROR_GATT = 3;
    //其他未知异常
    public static final int ERROR_UNKNOWN = -1 >>> 1;

    public void onResp(int errorCode, T data);
}
