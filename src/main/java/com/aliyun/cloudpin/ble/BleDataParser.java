/*
 * Generic contract for turning a raw reply byte array into a typed value.
 */
package com.aliyun.cloudpin.ble;

public interface BleDataParser<T> {
    public T parse(byte[] data);
}
