// Stand-in for the vendor device-center SDK (business.devicecenter): a device found on the phone's hotspot.
package com.aliyun.alink.business.devicecenter.api.hotspot;

import com.aliyun.alink.business.devicecenter.api.add.AwssVersion;

public class LocalDevice {
    public AwssVersion awssVer;
    public String productKey;
    public String deviceName;
    public String type;
    public String token;
    public String random;
    public String cipherType;
    public String ip;
}
