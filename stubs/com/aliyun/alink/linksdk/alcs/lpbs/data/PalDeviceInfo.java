// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a device a plugin found.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalDeviceInfo {
    public String productModel;
    public String deviceId;

    public PalDeviceInfo(String productModel, String deviceId) {
        this.productModel = productModel;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "productModel:" + productModel + " deviceId:" + deviceId;
    }
}
