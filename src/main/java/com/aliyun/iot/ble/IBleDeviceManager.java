package com.aliyun.iot.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Opens and closes GATT connections by mac; each change of a device's state is reported to the
 * caller's DeviceStateCallback.
 */
public interface IBleDeviceManager {

    void open(String mac, BluetoothDevice device, DeviceStateCallback callback);

    void close(String mac, DeviceStateCallback callback);

    interface DeviceStateCallback {
        /**
         * @param status {@link android.bluetooth.BluetoothGatt#GATT_SUCCESS}, ...
         * @param state  one of the BleDevice.STATE_* values
         * @param device the device the state belongs to, null if none was found
         */
        void onDeviceStateChanged(int status, int state, BleDevice device);
    }
}
