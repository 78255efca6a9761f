/*
 * One Bluetooth scan result: the Breeze device descriptor, its signal strength and the device's
 * MAC address, which the adapter uses to drop duplicates.
 */
package com.aliyun.cloudpin.finddev;

import com.aliyun.iot.breeze.BreezeDeviceDescriptor;

import lombok.Getter;
import lombok.Setter;

/**
 * @Package: com.aliyun.cloudpin.finddev
 * @ClassName: FindDev
 *
 */
@Setter
@Getter
public class FindDev {

    public BreezeDeviceDescriptor deviceDescriptor;

    public int rssi;

    public String address;


    /**
     * The address is read from the descriptor once, here, so a later setDeviceDescriptor call
     * leaves it unchanged.
     */
    public FindDev(BreezeDeviceDescriptor deviceDescriptor,int rssi) {
        this.deviceDescriptor = deviceDescriptor;
        this.rssi =rssi;
        address = deviceDescriptor.getBluetoothDevice().getAddress();
    }
}
