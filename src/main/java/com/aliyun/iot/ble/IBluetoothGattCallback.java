package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * One method per BluetoothGattCallback event, with the same arguments. An implementation receives
 * each event with the gatt it belongs to. The status arguments carry codes such as
 * BluetoothGatt.GATT_SUCCESS, and newState carries connection states such as connected or
 * disconnected.
 */
public interface IBluetoothGattCallback {
    /**
     * @link BluetoothGattCallback#onCharacteristicChanged(BluetoothGatt, BluetoothGattCharacteristic)
     *
     * @param gatt
     * @param characteristic
     */
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /**
     * @link BluetoothGattCallback#onCharacteristicRead(BluetoothGatt, BluetoothGattCharacteristic, int)
     * @param gatt
     * @param characteristic
     * @param status
     */
    void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * @link BluetoothGattCallback#onCharacteristicWrite(BluetoothGatt, BluetoothGattCharacteristic, int)
     * @param gatt
     * @param characteristic
     * @param status
     */
    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * @link BluetoothGattCallback#onConnectionStateChange(BluetoothGatt, int, int)
     * @param gatt
     * @param status
     * {@link BluetoothGatt#GATT_SUCCESS}, ...
     * @param newState
     * {@link BluetoothGatt#STATE_DISCONNECTED},
     * {@link BluetoothGatt#STATE_CONNECTED}
     */
    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    /**
     * @link BluetoothGattCallback#onDescriptorRead(BluetoothGatt, BluetoothGattDescriptor, int)
     * @param gatt
     * @param descriptor
     * @param status
     */
    void onDescriptorRead(BluetoothGatt gatt,
                          BluetoothGattDescriptor descriptor,
                          int status);
    /**
     * @link BluetoothGattCallback#onDescriptorWrite(BluetoothGatt, BluetoothGattDescriptor, int)
     * @param gatt
     * @param descriptor
     * @param status
     */
    void onDescriptorWrite(BluetoothGatt gatt,
                           BluetoothGattDescriptor descriptor,
                           int status);
    /**
     * @link BluetoothGattCallback#onMtuChanged(BluetoothGatt, int, int)
     * @param gatt
     * @param mtu
     * @param status
     */
    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    /**
     * @link BluetoothGattCallback#onPhyRead(BluetoothGatt, int, int, int)
     * @param gatt
     * @param txPhy
     * @param rxPhy
     * @param status
     */
    void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status);

    /**
     * @link BluetoothGattCallback#onPhyUpdate(BluetoothGatt, int, int, int)
     * @param gatt
     * @param txPhy
     * @param rxPhy
     * @param status
     */
    void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status);

    /**
     * @link BluetoothGattCallback#onReadRemoteRssi(BluetoothGatt, int, int)
     * @param gatt
     * @param rssi
     * @param status
     */
    void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status);

    /**
     * @link BluetoothGattCallback#onReliableWriteCompleted(BluetoothGatt, int)
     * @param gatt
     * @param status
     */
    void onReliableWriteCompleted(BluetoothGatt gatt, int status);

    /**
     * @link BluetoothGattCallback#onServicesDiscovered(BluetoothGatt, int)
     * @param gatt
     * @param status
     */
    void onServicesDiscovered(BluetoothGatt gatt, int status);

}
