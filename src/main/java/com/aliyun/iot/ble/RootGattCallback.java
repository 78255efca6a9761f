package com.aliyun.iot.ble;

/**
 * The name the connection code uses for the GATT callback root of one device: the dispatcher that
 * hands every event to the registered IBluetoothGattCallbacks.
 */
public class RootGattCallback extends GattCallbackDispatcher {
}
