package com.aliyun.iot.breeze.ota.api;

import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.ota.LinkOTABusiness;

/**
 * Creates the OTA business of a connected device.
 */
public class Factory {
    public static ILinkOTABusiness create(IBreezeDevice device) {
        return new LinkOTABusiness(device);
    }
}
