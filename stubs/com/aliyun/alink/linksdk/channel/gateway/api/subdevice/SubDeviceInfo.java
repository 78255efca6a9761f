// Stand-in for the identity of a sub-device.
package com.aliyun.alink.linksdk.channel.gateway.api.subdevice;

/**
 * Stand-in for the identity of a sub-device: its product key and device name.
 */
public class SubDeviceInfo {
    public String productKey;
    public String deviceName;
}
