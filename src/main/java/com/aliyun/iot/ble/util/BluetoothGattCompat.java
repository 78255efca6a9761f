package com.aliyun.iot.ble.util;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

/**
 * Calls to hidden BluetoothGatt API.
 */
public class BluetoothGattCompat {
    private static final String TAG = BluetoothGattCompat.class.getSimpleName();

    /**
     * Drops the system's cached services of the device (hidden BluetoothGatt.refresh()), so the next
     * discovery reads them from the device again.
     *
     * @return false when the gatt is null or the call is not available
     */
    public static boolean refresh(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            return (Boolean) refresh.invoke(gatt);
        } catch (Exception e) {
            Log.w(TAG, "refresh gatt failed:" + e);
            return false;
        }
    }
}
