package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Queued GATT operations on one connected device. Each operation reports its outcome once to its
 * OperationCallback; the boolean results only tell whether the operation was queued.
 */
public interface IChannel {

    boolean enableIndication(boolean enable, BluetoothGattCharacteristic character, OperationCallback callback);

    boolean enableNotification(boolean enable, BluetoothGattCharacteristic character, OperationCallback callback);

    boolean writeCharacteristic(BluetoothGattCharacteristic character, byte[] data, OperationCallback callback);

    boolean addGattCallback(IBluetoothGattCallback callback);

    boolean removeGattCallback(IBluetoothGattCallback callback);

    /**
     * @return how long each operation waits for its GATT result, in milliseconds
     */
    long getTimeout();

    void close();

    interface OperationCallback {
        void onOpSuccess();

        void onOpError(int code, String message);
    }
}
