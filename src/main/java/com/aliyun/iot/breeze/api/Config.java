/*
 * Holds SDK settings in two ways. Public static flags and limits can be read or changed by any
 * code at any time. A per-instance debug, log and log-level trio can only be set through the
 * nested Builder, because the constructor is private. Builder fills one Config and hands it over
 * once in build().
 */
package com.aliyun.iot.breeze.api;

public class Config {
    public static boolean TURN_OFF_BLE_WHEN_CONNECT_FAILED = false;//连接失败时是否关闭蓝牙再打开
    public static boolean SINGLE_SCANNER = true;//多个IBreezeScan对象是否共用一个BluetoothLeScanner对象.
    public static boolean USE_LOW_SCANN_API = false;//是否使用低版本的扫描接口
    public static boolean AUTHKEY_HIGH_LEVEL = false;//auth掩码最高位是否为1
    public static boolean DEBUG_SCAN_VERBOSE = false;
    public static boolean DEBUG_SCAN = false;
    public static boolean DEBUG_BREEZE_PROTOCOL = false;
    public static boolean DEBUG_PACKET = false;
    public static boolean DEBUG = false;
    public static int CONNECT_TIMEOUT = 0;
    public static int CONNECT_RETRY = 3;
    public static boolean ENABLE_OFFLINE_AUTHKEY = true;//是否开启离线签名
    public static int MAX_PERSISTENCE_CONNECT_NUM = -1;//最大持久连接设备个数，默认不限
    public static int MAX_NYNAMIC_CONNECT_NUM = 4;//最大动态连接设备个数，默认4个
    private static final String PROPERTY_DEBUG_AUTH = "debug.auth";
    private static final String PROPERTY_DEBUG_GATT = "debug.gatt";
    private static final String PROPERTY_DEBUG_OTA = "debug.ota";
    private static final String PROPERTY_DEBUG_PACKET = "debug.packet";
    private static final String PROPERTY_DEBUG_SCAN = "debug.scan";
    private static final String PROPERTY_DEBUG_SENT_RCVD = "debug.sent_rcvd";
    private boolean debug;
    private boolean log = true;
    /**
     * Defaults to 5; the builder stores any int it is given, with no range check.
     */
    private int logLevel = 5;

    private Config() {

    }

    public boolean debuggable() {
        return debug;
    }

    public boolean loggable() {
        return log;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public static class Builder {
        private Config mConfig;

        public Builder() {
            mConfig = new Config();
        }

        public Builder debug(boolean b) {
            mConfig.debug = b;
            return this;
        }

        public Builder log(boolean b) {
            mConfig.log = b;
            return this;
        }

        public Builder logLevel(int logLevel) {
            mConfig.logLevel = logLevel;
            return this;
        }

        /**
         * Clears mConfig after handing the instance out, so a second build() returns null and any
         * setter called afterwards throws NullPointerException; use a new Builder for each Config.
         */
        public Config build() {
            Config config = mConfig;
            mConfig = null;
            return config;
        }
    }
}
