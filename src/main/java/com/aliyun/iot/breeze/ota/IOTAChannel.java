package com.aliyun.iot.breeze.ota;

/**
 * The OTA exchange with a connected device: read its version, send the firmware, have it checked,
 * then let the device reboot into it. Each step reports to its callback; code 0 means success.
 */
public interface IOTAChannel {

    void getCurrentVersion(IVersionCallback callback);

    void preCheckUpgrade(String version, IPreCheckUpgrade callback);

    /**
     * Asks the device to accept the firmware file, then sends it.
     */
    void startTransmitPackage(String filepath, String version, ITransmitPackCallback callback);

    void stopTransmitPackage();

    void startWaitDeviceChecksum(IChecksumCallback callback);

    void stopWaitDeviceChecksum();

    /**
     * Asks the device to check the received firmware and reboot into it, then waits until it is
     * back.
     */
    void startUpgrade(IUpgradeCallback callback);

    interface IVersionCallback {
        /**
         * @param version the device's firmware version, null if it did not answer
         */
        void onVersion(String version);
    }

    interface IPreCheckUpgrade {
        void onCheckRes(int code, String message);
    }

    interface ITransmitPackCallback {
        /**
         * @param percent 0..100
         */
        void onTransmitProgress(int percent);

        void onTransmitRes(int code, String message);
    }

    interface IChecksumCallback {
        void onResult(int code, String message);
    }

    interface IUpgradeCallback {
        void onUpgradeRes(int code, String message);
    }
}
