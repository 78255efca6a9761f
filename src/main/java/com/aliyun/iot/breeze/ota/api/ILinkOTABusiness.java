package com.aliyun.iot.breeze.ota.api;

/**
 * Firmware upgrade of a Breeze device: ask the cloud for a newer version, download it and hand it
 * to the device.
 */
public interface ILinkOTABusiness {

    void init();

    void deInit();

    void getVersionFromDevice(IDeviceVersionCallback callback);

    /**
     * @param uuid the device's iotId
     */
    void inquiryNewVersion(String uuid, IInquiryNewVersionCallback callback);

    void startUpgrade(String uuid, boolean fromAlcs, String type, IOtaListener listener);

    void stopUpgrade();

    void registerOtaPushListener(IOtaPushListener listener);

    void unRegisterOtaPushListener(IOtaPushListener listener);

    interface IOtaError {
        int getCode();

        Object getData();
    }

    interface IDeviceVersionCallback {
        void onResult(String version, IOtaError error);
    }

    interface IInquiryNewVersionCallback {
        /**
         * @param needUpgrade true if the cloud has a newer firmware
         * @param message     why there is none, null when there is
         * @param data        the cloud's firmware info (JSON) when there is one
         */
        void onResult(boolean needUpgrade, String message, String data);
    }

    interface IOtaListener {
        void onNotification(int type, IOtaError error);
    }

    interface IOtaPushListener {
        void onNewVersion(String version, String desc);
    }
}
