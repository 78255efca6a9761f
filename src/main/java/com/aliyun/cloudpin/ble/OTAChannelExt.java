/*
 * Implements the OTA channel steps for a Breeze device. Each step runs one of the parent's task
 * objects with execute(), which has a timeout, and reports the boolean outcome through callbacks
 * and analytics events. preCheckUpgrade reads OTA support from the scan record, and
 * startTransmitPackage requests the update and then sends the file. startWaitDeviceChecksum waits
 * for the device checksum, and startUpgrade asks for the device check and then rescans for the
 * original MAC. Failure events carry a code tag: 1 for unsupported, 3 for a denied request, 4 for
 * a failed check and 5 for a failed rescan. Static counters across all instances feed one
 * statistics log line.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.ota.IOTAChannel;
import com.aliyun.iot.breeze.ut.OTAUTTransmitPackCallback;

import java.util.HashMap;

@SuppressWarnings("SpellCheckingInspection")
public class OTAChannelExt extends OTAChannel {
    final String TAG = "OTAChannelExt";

    /**
     * 5 * 60 * 1000 = 300000 ms, used when no request-update timeout is given.
     */
    final Long defaultReqTimeOut = 5 * 60 * 1000L;
    /**
     * 100 * 60 * 1000 = 6000000 ms, used when no send timeout is given.
     */
    final Long defaultSendTimeout = 100 * 60 * 1000L;
    private final BreezeDevice mDevice;
    private final String mOriginMac;
    private OTAChannel.SendOtaDataTask mSendDataTask;
    private OTAChannel.WaitDeviceCheckSumTask mWaitDeviceCheckSumTask;


    public OTAChannelExt(IBreezeDevice device) {
        super(device);
        mDevice = (BreezeDevice) device;
        // Captured at construction so the later rescan can look for the device under the address
        // it had before the upgrade.
        mOriginMac = mDevice.getScanRecord().getMacWithColon();
    }

    /**
     * Shared by all instances and used only for the statistics log line at the end of
     * startUpgrade.
     */
    static private int sOTA_COUNT = 0;
    static private int sOTA_SUCCESS_COUNT = 0;

    @Override
    public void startUpgrade(IOTAChannel.IUpgradeCallback upgradeCallback) {
        Log.d(TAG, "startUpgrade. callback:" + upgradeCallback+" thread:"+Thread.currentThread());

        // Counted before the check, so attempts that fail are included in the total.
        sOTA_COUNT++;

        // The device check (180000 ms = 3 min) must pass before the rescan. On failure the
        // callback gets -1 (a failed check reply has already sent -2) and the rescan never runs.
        OTAChannel.AskDeviceCheckTask checkTask = new OTAChannel.AskDeviceCheckTask(180000L, mDevice, upgradeCallback);
        boolean checkOk = checkTask.execute();
        if (!checkOk) {
            if (!checkTask.mChecksumFailed) {
                upgradeCallback.onUpgradeRes(-1, "");
            }
            // Code tag 4 marks a failed device check.
            HashMap <String, String> tags = new HashMap<>();tags.put("code", "4");
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), tags);
            AnalyticsAgent.sendSafely("BLE_otachannel_otaFailed", tags);
            return;
        }

        // Runs only after a passed check and uses the same 180000 ms timeout; its result alone
        // decides whether success or code 5 is reported.
        OTAChannel.ReScanAndWait26Task rescanTask = new OTAChannel.ReScanAndWait26Task(180000L, mDevice, mOriginMac, upgradeCallback);
        boolean rescanOk = rescanTask.execute();
        if (rescanOk) {
            sOTA_SUCCESS_COUNT++;
            HashMap <String, String> tags = new HashMap<>();
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), tags);
            AnalyticsAgent.sendSafely("BLE_otachannel_otaSuccess", tags);
        } else {
            HashMap <String, String> tags = new HashMap<>();tags.put("code", "5");
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), tags);
            AnalyticsAgent.sendSafely("BLE_otachannel_otaFailed", tags);
        }

        // Logs successes over attempts, for example "3/5".
        Log.d(TAG, "ota statistics:" + sOTA_SUCCESS_COUNT + "/" + sOTA_COUNT);
    }

    @Override
    public void preCheckUpgrade(String s, IOTAChannel.IPreCheckUpgrade iPreCheckUpgrade) {
        boolean isSupportToUpg = mDevice.getScanRecord().supportOta();
        if(!isSupportToUpg) {
            HashMap <String, String> tags = new HashMap<>();tags.put("code", "1");
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), tags);
            AnalyticsAgent.sendSafely("BLE_otachannel_otaFailed", tags);
        }
        // Reports 0 when the scan record says OTA is supported and -1 otherwise, after sending a
        // code 1 event.
        iPreCheckUpgrade.onCheckRes(isSupportToUpg ? 0 : -1, "");
    }

    @Override
    public void getCurrentVersion(IOTAChannel.IVersionCallback callback) {
        // Uses a 10000 ms timeout.
        OTAChannel.GetVersion getVersion = new OTAChannel.GetVersion(10000L, mDevice, callback);
        getVersion.execute();
    }

    @Override
    public void startTransmitPackage(String filename, String deviceFilePath, IOTAChannel.ITransmitPackCallback callback) {
        // Passing null for both timeouts selects defaultReqTimeOut and defaultSendTimeout.
        startTransmitPackage(null, null, filename, deviceFilePath,          callback);
    }

    /**
     * 启动升级任务,发送升级包
     *
     * @param reqTimeout requestUpdate 超时, 为null时使用默认值
     * @param sendTimeout 发送升级包超时, 为null时使用默认值
     * @param callback ITransmitPackCallback
     */
    private void startTransmitPackage(Long reqTimeout, Long sendTimeout, String fileName, String targetPath, IOTAChannel.ITransmitPackCallback callback) {
        // Wraps the caller's callback so the send task and the denial path both report through the
        // same object.
        OTAUTTransmitPackCallback callbackExt = new OTAUTTransmitPackCallback(callback);
        OTAChannel.RequestUpdateTask requestUpdateTask = new OTAChannel.RequestUpdateTask(reqTimeout == null ? defaultReqTimeOut : reqTimeout, mDevice, fileName, targetPath);

        // 1, 请求升级
        boolean checkedOk = requestUpdateTask.execute();
        // The package is sent only if the device accepts the update request within the timeout.
        if (checkedOk) {
            // 2, 发送升级包
            mSendDataTask = new OTAChannel.SendOtaDataTask(sendTimeout == null ? defaultSendTimeout : sendTimeout, mDevice, fileName, callbackExt);
            mSendDataTask.execute();
        } else {
            // On denial the send task is never created, so stopTransmitPackage has nothing to
            // stop.
            callbackExt.onTransmitRes(-2, "device deny this upgrade request.");
            HashMap <String, String> tags = new HashMap<>();tags.put("code", "3");
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), tags);
            AnalyticsAgent.sendSafely("BLE_otachannel_otaFailed", tags);
        }
    }

    @Override
    public void stopTransmitPackage() {
        // mSendDataTask exists only after an accepted update request.
        if (null != mSendDataTask) {
            mSendDataTask.stop();
        }
    }

    @Override
    public void startWaitDeviceChecksum(IOTAChannel.IChecksumCallback checksumCallback) {
        ALog.d(TAG, "startWaitDeviceCheckSum callback:"+checksumCallback);
        // Waits up to 5 * 60 * 1000 = 300000 ms for the device checksum.
        mWaitDeviceCheckSumTask = new OTAChannel.WaitDeviceCheckSumTask(5 * 60 * 1000L, mDevice, checksumCallback);
        mWaitDeviceCheckSumTask.execute();
    }

    @Override
    public void stopWaitDeviceChecksum() {
        if (null != mWaitDeviceCheckSumTask) {
            mWaitDeviceCheckSumTask.stop();
            // Cleared after stopping, so a second stop call does nothing.
            mWaitDeviceCheckSumTask = null;
        }
    }
}
