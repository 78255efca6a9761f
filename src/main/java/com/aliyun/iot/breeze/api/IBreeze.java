package com.aliyun.iot.breeze.api;

import com.aliyun.iot.breeze.BreezeDeviceDescriptor;

/**
 * Scans for Breeze devices and opens/closes authenticated connections to them.
 */
public interface IBreeze {

    void configure(Config config);

    /**
     * @return false if scanning could not start (no BLE, a permission missing, Bluetooth or
     * location off)
     */
    boolean startLeScan(LeScanCallBack callback);

    void stopLeScan(LeScanCallBack callback);

    /**
     * Scans for the device with this mac ("AA:BB:CC:DD:EE:FF"), then connects to it.
     */
    void open(boolean autoConnect, String mac, ConnectionCallback callback);

    void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config);

    void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback callback);

    void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback callback, ConnectConfig config);

    void close(String mac, ConnectionCallback callback);

    void close(BreezeDeviceDescriptor descriptor, ConnectionCallback callback);

    /**
     * Source of session keys; without one the keys are asked from the IoT cloud.
     */
    void setAuthCallback(IAuthCallback callback);

    interface ConnectionCallback {
        /**
         * @param device the connected device, null when the connection never came up
         * @param state  {@link android.bluetooth.BluetoothProfile#STATE_CONNECTED}, ...
         * @param status 0, or the reason of a failure
         */
        void onConnectionStateChange(IBreezeDevice device, int state, int status);
    }

    interface LeScanCallBack {
        void onLeScan(BreezeDeviceDescriptor descriptor, int rssi, byte[] scanRecord);
    }
}
