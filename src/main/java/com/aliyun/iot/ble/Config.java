/*
 * Mutable static settings for the BLE layer: connect and disconnect timeouts in milliseconds and
 * debug logging switches.
 */
package com.aliyun.iot.ble;

public class Config {
    public static long CONNECT_TIMEOUT_MILLIS = 9523;

    // 断开连接超时时间
    public static long DISCONNECT_TIMEOUT_MILLIS = 3000;


    /**
     * The flags below copy DEBUG only when the class initializes, so setting DEBUG later does not
     * change them.
     */
    public static boolean DEBUG = false;

    public static boolean DEBUG_DISPATCH = DEBUG;
    public static boolean DEBUG_DISPATCH_MEASURE = DEBUG;
    /**
     * 细化所有的函数调用
     */
    public static boolean DEBUG_VERBOSE_GATT_CB = DEBUG;

    /**
     * 发送与收到的数据
     */
    public static boolean DEBUG_SENT_RCVD = DEBUG;

    /**
     * gatt的调用次序
     */
    public static boolean DEBUG_GATT = DEBUG;
}
