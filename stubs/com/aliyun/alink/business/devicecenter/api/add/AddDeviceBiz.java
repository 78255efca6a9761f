// Stand-in for the vendor device-center SDK (business.devicecenter): provisions a Wi-Fi device. No such device nor
// its provisioning protocol is part of this build (the pin is a BLE device), so provisioning always ends unsuccessfully.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private DeviceInfo device;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        DeviceInfo deviceInfo = device;
        if (null == deviceInfo || null == deviceInfo.productKey) {
            listener.onPreCheck(false, new DCErrorCode("PARAMS_ERROR", "no device to add"));
            return;
        }
        listener.onPreCheck(true, null);
        listener.onProvisioning();
        listener.onProvisionedResult(false, deviceInfo,
                new DCErrorCode("PROVISION_FAILED", "no provisioning for " + deviceInfo.linkType + " in this build"));
    }
}
