// Stand-in for the vendor device-center SDK (business.devicecenter): a device found or being provisioned.
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String id;
    public String productId;
    public String productKey;
    public String deviceName;
    public String regProductKey;
    public String regDeviceName;
    public String addDeviceFrom;
    public String linkType;
    public String devType;
    public AwssVersion awssVer;
    public String token;

    @Override
    public String toString() {
        return "productKey:" + productKey + " deviceName:" + deviceName + " linkType:" + linkType;
    }
}
