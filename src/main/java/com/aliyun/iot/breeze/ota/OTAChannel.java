/*
 * Runs a firmware update of a Breeze BLE device as a chain of wait tasks, each of which sends a
 * command over the device channel and ends when a matching reply, a connection change or a time
 * limit settles it. Callers move through the steps in order: read the version, pre-check the
 * advertised OTA support, request the upgrade with the file's length and CRC and then stream it,
 * wait for the device's checksum verdict, and finally ask the device to check and apply the
 * firmware. All tasks share BaseTask, which attaches each task as a message listener for its
 * lifetime. The check tasks copy the device's existing GATT and message callbacks into outer
 * fields, and the rescan task later moves those callbacks onto the reconnected device, so existing
 * listeners follow the device across the reconnect. Outcomes go to the caller's callbacks and, for
 * most steps, to analytics events.
 */
package com.aliyun.iot.breeze.ota;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.HandlerThread;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.IBluetoothGattCallback;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.dependence.AbsWaitTask;
import com.aliyun.iot.ble.util.BluetoothGattCompat;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.SpeedGattCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.ut.OTAUTTransmitPackCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each public method builds one or two tasks against mDevice and executes them. startUpgrade
 * chains two tasks, and the rescan runs only after the device has passed the firmware check and
 * dropped the link.
 */
public class OTAChannel implements IOTAChannel {

    /**
     * Analytics event names. The REASON codes below go in the "code" parameter of OTA_FAILED
     * events.
     */
    private static final String START_OTA = "BLE_otachannel_otaStart";
    private static final String OTA_FAILED = "BLE_otachannel_otaFailed";
    private static final String OTA_SUCCESS = "BLE_otachannel_otaSuccess";

    /**
     * Values for the "code" parameter of OTA_FAILED. This class sends one for each failing step:
     * an unsupported device, a denied request, a failed firmware check and a failed reconnect.
     */
    private static final String REASON_DEVICE_NOT_SUPPORT = "1";
    private static final String REASON_OTA_PACKAGE_ERROR = "2";
    private static final String REASON_DEVICE_NOT_ALLOWED = "3";
    private static final String REASON_OTA_PACKAGE_VERIFY_ERROR = "4";
    private static final String REASON_FAILED_AFTER_REBOOT = "5";

    private static final String START_TRANSMIT = "BLE_otachannel_otaStartTransmit";
    private static final String TRANSMIT_FAILED = "BLE_otachannel_otaTransmitFailed";
    private static final String TRANSMIT_SUCCESS = "BLE_otachannel_otaTransmitSuccess";
    /**
     * Analytics parameter that carries the firmware byte count when a transfer starts.
     */
    private static final String PARAM_OTA_SIZE = "ota-firmware-size";

    private static final String TAG = OTAChannel.class.getSimpleName();
    /**
     * Time limit in milliseconds for the version query. The other tasks pass their own limits.
     */
    private static final long TIMEOUT = 10000;
    private static final boolean DEBUG_LOCAL = true;
    private static final boolean ENABLE_STAT = true;
    private static final boolean DEBUG_SEND_OTA_DATA = false;
    private static final boolean DEBUG_SPEED = false;
    /**
     * Number of PDUs in one acknowledgement window of the data transfer. SendOtaDataTask ends each
     * chunk at a multiple of this many PDUs.
     */
    public static final int PDU_PER_OTA_SESSION = 16;


    /**
     * The device being updated. After a good upgrade status, ReScanAndWait26Task calls replaceWith
     * on it with the reconnected device and adds the saved callbacks back to it.
     */
    private BreezeDevice mDevice;
    /**
     * Kept so that stopTransmitPackage can stop a transfer in progress. It stays null until the
     * device has granted a startTransmitPackage request.
     */
    private SendOtaDataTask mSendDataTask;


    /**
     * MAC taken from the scan record at construction. It is used to recognize the same device in a
     * new scan after it drops the link.
     */
    private final String mOriginMac;
    /**
     * Copies filled by the check tasks' doAction and replayed by ReScanAndWait26Task onto the
     * reconnected device. startUpgrade runs AskDeviceCheckTask first, so these are set before the
     * rescan reads them.
     */
    private List<IBluetoothGattCallback> mOldGattCbs;
    private List<IBreezeDevice.OnMessageCallback> mOldMessageCbs;
    /**
     * Kept so that stopWaitDeviceChecksum can stop the wait and drop its callback.
     */
    private WaitDeviceCheckSumTask mWaitDeviceCheckSumTask;
    /**
     * These counters are static, so they add up over every OTAChannel in the process. They count
     * startUpgrade calls and the calls whose rescan succeeded, and are logged as success/total.
     */
    private static int sOTA_COUNT = 0;
    private static int sOTA_SUCCESS_COUNT = 0;



    /**
     * The IBreezeDevice must be a BreezeDevice, or the cast fails. Its scan record supplies the
     * MAC kept for the rescan.
     */
    public OTAChannel(IBreezeDevice device) {
        this.mDevice = (BreezeDevice) device;
        mOriginMac = mDevice.getScanRecord().getMacWithColon();
    }


    @Override
    public void getCurrentVersion(final IVersionCallback callback) {
        // GetVersion reports to the callback from its onPostAction. It passes null when no version
        // response arrived.
        new GetVersion(TIMEOUT, mDevice, callback).execute();
    }

    @Override
    public void preCheckUpgrade(String version, IPreCheckUpgrade callback) {
        // Decided only from the advertised scan record, without contacting the device. The version
        // argument is not consulted.
        boolean isOk = mDevice.getScanRecord().supportOta();

        Map<String, String> params = new HashMap<>();
        if (!isOk && ENABLE_STAT) {
            params.put("code", REASON_DEVICE_NOT_SUPPORT);
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
            AnalyticsAgent.sendSafely(OTA_FAILED, params);
        }

        // 0 means the device supports OTA and -1 means it does not. The message is always empty.
        callback.onCheckRes(isOk ? 0 : -1, "");
    }

    @Override
    public void startTransmitPackage(String filepath, String version, ITransmitPackCallback callback) {
        // From here on, every result and progress report of this transfer goes to the wrapper
        // rather than directly to the caller's callback.
        callback = new OTAUTTransmitPackCallback(callback);

        // Sends the version, length and CRC, then waits up to 30 s for the device's allow reply.
        // The data task, with a 10-minute overall limit, starts only when this returns true.
        RequestUpdateTask task = new RequestUpdateTask(30000, mDevice, filepath, version);
        if (task.execute()) {
            mSendDataTask = new SendOtaDataTask(10 * 60 * 1000L, mDevice, filepath, callback);
            mSendDataTask.execute();
        } else {
            // -2 is reported for any false result of the request task.
            callback.onTransmitRes(-2, "device deny this upgrade request.");

            Map<String, String> params = new HashMap<>();
            if (ENABLE_STAT) {
                params.put("code", REASON_DEVICE_NOT_ALLOWED);
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
                AnalyticsAgent.sendSafely(OTA_FAILED, params);
            }
        }
    }

    @Override
    public void stopTransmitPackage() {
        // Does nothing before a transfer has been granted. Otherwise stop fails the task, which
        // reports -1 with "sending has stopped.".
        if (mSendDataTask != null) {
            mSendDataTask.stop();
        }
    }

    @Override
    public void startWaitDeviceChecksum(IChecksumCallback callback) {
        ALog.d(TAG, "startWaitDeviceCheckSum callback:" + callback + "");
        // Waits up to 30 s for a firmware check result. The callback gets one result unless
        // stopWaitDeviceChecksum clears it first.
        mWaitDeviceCheckSumTask = new WaitDeviceCheckSumTask(30000, mDevice, callback);
        mWaitDeviceCheckSumTask.execute();
    }

    @Override
    public void stopWaitDeviceChecksum() {
        ALog.d(TAG, "stopWaitDeviceCheckSum mWaitDeviceCheckSumTask:" + mWaitDeviceCheckSumTask);
        if (mWaitDeviceCheckSumTask != null) {
            // stop clears the task's callback before finishing it, so the caller hears nothing
            // after stopping.
            mWaitDeviceCheckSumTask.stop();
            mWaitDeviceCheckSumTask = null;
        }
    }

    @Override
    public void startUpgrade(final IUpgradeCallback callback) {
        Log.d(TAG, "startUpgrade. callback:" + callback + " thread:" + Thread.currentThread());
        // Counted before the outcome is known, so the logged ratio includes upgrades that fail at
        // the check.
        sOTA_COUNT ++;

        // Asks the device to verify the received firmware and waits up to 180 s. The task returns
        // true only after the device drops the connection.
        AskDeviceCheckTask askDeviceCheckTask = new AskDeviceCheckTask(180 * 1000, mDevice, callback);
        boolean isOk = askDeviceCheckTask.execute();
        if (!isOk) {
            // A rejection has already reported -2 from onMessage. -1 is sent only for other
            // failures, so the caller never gets two results.
            if (!askDeviceCheckTask.mRejected) {
                callback.onUpgradeRes(-1, "");
            }
            if (ENABLE_STAT) {
                Map<String, String> params = new HashMap<>();
                params.put("code", REASON_OTA_PACKAGE_VERIFY_ERROR);
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
                AnalyticsAgent.sendSafely(OTA_FAILED, params);
            }
        } else {
            // Closes the old link, scans for mOriginMac and waits up to 180 s for an
            // upgrade-status message on the new connection. This task reports 0 or -1 to the
            // callback itself, in its onPostAction.
            ReScanAndWait26Task reScanTask = new ReScanAndWait26Task(
                    180 * 1000, mDevice, mOriginMac, callback);
            isOk = reScanTask.execute();
            if (isOk) {
                sOTA_SUCCESS_COUNT ++;
                HashMap<String, String> params = new HashMap<>();
                if (ENABLE_STAT) {
                    AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
                    AnalyticsAgent.sendSafely(OTA_SUCCESS, params);
                }
            } else {
                if (ENABLE_STAT) {
                    Map<String, String> params = new HashMap<>();
                    params.put("code", REASON_FAILED_AFTER_REBOOT);
                    AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
                    AnalyticsAgent.sendSafely(OTA_FAILED, params);
                }
            }
            // Logged only when the check step succeeded.
            Log.d(TAG, "ota statistics:" + sOTA_SUCCESS_COUNT + "/" + sOTA_COUNT);
        }
    }

    class AskDeviceCheckTask extends BaseTask implements IBluetoothGattCallback {
        static final boolean FORCE_CLOSE = false;
        /**
         * Gets -2 from onMessage on a rejection. startUpgrade sends it -1 on any other failure.
         */
        private IUpgradeCallback mCallback;
        /**
         * Volatile because onMessage sets it from the message callback, and startUpgrade reads it
         * after execute returns.
         */
        volatile boolean mRejected;

        public AskDeviceCheckTask(long timeout, BreezeDevice device, IUpgradeCallback callback) {
            super(timeout, device);
            mCallback = callback;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            // Registered as a GATT callback as well as the message listener that BaseTask adds, so
            // it also sees the connection drop.
            mDevice.getChannel().addGattCallback(this);
        }

        @Override
        protected void doAction() {
            super.doAction();
            // Before the device goes away, copies every GATT callback except this task, plus every
            // message callback. ReScanAndWait26Task then attaches them to the new connection.
            mOldGattCbs = new ArrayList<>();
            for (IBluetoothGattCallback cb :
                    mDevice.getChannel().getRootCallback().getCallbacks()) {
                if (cb != this) {
                    mOldGattCbs.add(cb);
                }
            }

            mOldMessageCbs = new ArrayList<>();
            for (IBreezeDevice.OnMessageCallback cb :
                    mDevice.getCallbacks()) {
                mOldMessageCbs.add(cb);
            }

            // No completion is awaited for the write. The outcome comes from onMessage or from a
            // connection change.
            sendMessage(BreezePdu.CMD_OTA_SENT_COMPLETED_AND_CHECK_FIRMWARE, new byte[]{0x01});
        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);
            // Runs on success and on failure alike, so the GATT callback is always removed.
            BreezeChannel channel = mDevice.getChannel();
            channel.removeGattCallback(this);
            // clear anyway
            BluetoothGattCompat.refresh(channel.getGatt());
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);

            // Only the first PDU's command type decides how the message is handled. Messages of
            // other types are ignored.
            int cmdType = msg.getPdus().get(0).getCmdType();
            byte[] payload = msg.getPayload();

            if (BreezePdu.CMD_OTA_FIRMWARE_CHECK_RESULT == cmdType) {
                // An OK result leaves the task waiting for the disconnect. Only a payload that
                // does not match the OK constant ends the task here.
                String strAllow = new String(BreezePdu.PAYLOAD_FIREMEWARE_CHECK_OK);
                String strPayload = new String(payload);
                boolean isUpgradeAllowed = strAllow.equals(strPayload);

                if (isUpgradeAllowed) {
                    Log.d(TAG, "firmware check result:" + isUpgradeAllowed);
                }
                if (!isUpgradeAllowed) {
                    Log.w(TAG, "firmware check result:" + isUpgradeAllowed);
                }

                // A rejection reports -2 to the callback and finishes the task with false.
                // startUpgrade then stops without the rescan step and reports nothing further.
                if (!isUpgradeAllowed) {
                    mRejected = true;
                    mCallback.onUpgradeRes(-2, "");
                    resultReady(false);
                }
            }
        }

        /**
         * The remaining GATT callbacks are required by the interface and do nothing here.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // 设备可能关闭连接
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Any disconnect ends the task with success, whichever side caused it.
                resultReady(true);
            }
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }
    }

    /**
     * Waits for a firmware check result without sending anything. The device's result message, a
     * disconnect, the time limit or stop ends it.
     */
    class WaitDeviceCheckSumTask extends BaseTask implements IBluetoothGattCallback {
        private IChecksumCallback mCallback;

        public WaitDeviceCheckSumTask(long timeout, BreezeDevice device, IChecksumCallback callback) {
            super(timeout, device);
            mCallback = callback;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            mDevice.getChannel().addGattCallback(this);
        }

        @Override
        protected void doAction() {
            super.doAction();
            // Overwrites the shared snapshot fields with every GATT callback registered at this
            // point and every message callback.
            mOldGattCbs = new ArrayList<>();
            for (IBluetoothGattCallback cb :
                    mDevice.getChannel().getRootCallback().getCallbacks()) {
                mOldGattCbs.add(cb);
            }

            mOldMessageCbs = new ArrayList<>();
            for (IBreezeDevice.OnMessageCallback cb :
                    mDevice.getCallbacks()) {
                mOldMessageCbs.add(cb);
            }
        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);
            BreezeChannel channel = mDevice.getChannel();
            channel.removeGattCallback(this);
            // clear anyway
            BluetoothGattCompat.refresh(channel.getGatt());
            // Reports -1 when the task ends with no result delivered, such as after a disconnect.
            // After onMessage or stop the callback is null, so nothing more is reported.
            if (mCallback != null) {
                mCallback.onResult(-1, "");
            }
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            List<BreezePdu> pdus = msg.getPdus();
            int cmdType = pdus.get(0).getCmdType();
            byte[] payload = msg.getPayload();

            if (BreezePdu.CMD_OTA_FIRMWARE_CHECK_RESULT == cmdType) {
                String strAllow = new String(BreezePdu.PAYLOAD_FIREMEWARE_CHECK_OK);
                String strPayload = new String(payload);
                boolean isUpgradeAllowed = strAllow.equals(strPayload);

                // The verdict is logged here. It reaches the caller only through the callback
                // code.
                Log.d(TAG, "WaitDeviceCheckSumTask check result:" + isUpgradeAllowed);

                if (mCallback != null) {
                    mCallback.onResult(isUpgradeAllowed ? 0 : -1, "");
                    // Cleared after use so that onPostAction does not report a second, failing
                    // result.
                    mCallback = null;
                }
                // Succeeds whether or not the check passed. The verdict travels only as the
                // callback code 0 or -1.
                resultReady(true);
            }

        }

        /**
         * These GATT callbacks are required by the interface and do nothing here.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // 设备可能关闭连接
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect ends the wait as success, yet onPostAction still reports -1,
                // because no result was delivered.
                resultReady(true);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        /**
         * Called from stopWaitDeviceChecksum. The callback is cleared first, so the caller gets no
         * result.
         */
        public void stop() {
            mCallback = null;
            resultReady(false);
        }
    }


    /**
     * Reconnects after the device drops the link. It closes the old connection, scans for the
     * original MAC, opens a connection to the first match and waits for an upgrade-status message
     * on it.
     */
    class ReScanAndWait26Task extends BaseTask implements IBreeze.LeScanCallBack, IBreeze.ConnectionCallback {
        private String mOriginMac;
        /**
         * Ensures that only one open is issued, even when the device appears in several scan
         * results.
         */
        private boolean mStartConnect;
        private BreezeDevice mNewDevice;
        private IUpgradeCallback mCallback;
        /**
         * Set once the task has failed, so scan and connection callbacks that arrive later neither
         * reconnect nor keep a new link open.
         */
        private AtomicBoolean mTaskHasFailed;

        public ReScanAndWait26Task(long timeout, BreezeDevice device, String originMac, IUpgradeCallback callback) {
            super(timeout, device);
            mOriginMac = originMac;
            mCallback = callback;
            mTaskHasFailed = new AtomicBoolean(false);
        }

        @Override
        protected void doAction() {
            super.doAction();
            // The old link is closed before scanning. The scan runs until the original MAC is seen
            // or the task ends.
            Breeze.getInstance(null).close(mDevice.getDescriptor(), null);
            startScan();
        }

        @Override
        public void onLeScan(BreezeDeviceDescriptor descriptor, int rssi, byte[] scanRecord) {
            String mac = descriptor.getBreezeScanRecord().getMacWithColon();
            Log.d(TAG, "onLeScan: mac:" + mac + " mOriginMac:" + mOriginMac);

            // Opens only the first matching result, and never after the task has failed. Scanning
            // stops once the connection is requested.
            if (!mStartConnect && mOriginMac.equals(mac) && !mTaskHasFailed.get()) {
                Log.v(TAG, "find origin ota device, try connect to it... mac:" + mOriginMac);
                mStartConnect = true;
                Breeze.getInstance(null).open(false, descriptor, this);
                stopScan();
            }
        }

        @Override
        public void onConnectionStateChange(IBreezeDevice breezeDevice, int newState, int status) {
            // A callback that arrives after failure closes any link the task started and is
            // otherwise ignored.
            if (mTaskHasFailed.get()) {
                Breeze.getInstance(null).close(mOriginMac, null);
                return;
            }

            // The first CONNECTING device gets this task as its message listener. If a different
            // device object appears later, the listener moves to that object and the rest of the
            // method is skipped.
            if (newState == BluetoothProfile.STATE_CONNECTING && breezeDevice != null) {
                if (mNewDevice == null) {
                    mNewDevice = (BreezeDevice) breezeDevice;
                    mNewDevice.getChannel().addOnMessageCallback(this);
                } else if (mNewDevice != breezeDevice) {
                    mNewDevice.getChannel().removeOnMessageCallback(this);
                    mNewDevice = (BreezeDevice) breezeDevice;
                    mNewDevice.getChannel().addOnMessageCallback(this);
                    return;
                }
            }

            // Losing the new connection fails the task.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                resultReady(false);
                return;
            }
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            int cmdType = msg.getPdus().get(0).getCmdType();
            if (BreezePdu.CMD_OTA_UPGRADE_STATUS == cmdType) {
                byte[] payload = msg.getPayload();
                // Compared as raw bytes, unlike the String comparisons in the other tasks.
                boolean upgradeOK = Arrays.equals(BreezePdu.PAYLOAD_UPGRADE_OK, payload);
                Log.v(TAG, "upgrade status:" + upgradeOK);

                if (upgradeOK) {
                    // 替换[旧的 to 新的] 回调
                    for (IBluetoothGattCallback cb : mOldGattCbs) {
                        cb.onConnectionStateChange(mNewDevice.getChannel().getGatt(), BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                    }
                    mDevice.replaceWith(mNewDevice);
                    mDevice.getChannel().getRootCallback().getCallbacks().addAll(mOldGattCbs);
                    mDevice.getCallbacks().addAll(mOldMessageCbs);

                    resultReady(upgradeOK);
                } else {
                    // Any other status payload fails the upgrade.
                    resultReady(false);
                }
            }
        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);
            if (!success) {
                // Set first, so scan or connection callbacks arriving after this point stop
                // acting.
                mTaskHasFailed.set(true);
            }

            if (mNewDevice != null) {
                mNewDevice.getChannel().removeOnMessageCallback(this);
            }
            // Closes only when a connection was started, addressed by the original MAC.
            if (!success && mNewDevice != null) {
                Breeze.getInstance(null).close(mOriginMac, null);
            }

            // This task reports the upgrade result for every outcome, so startUpgrade does not
            // call the callback after it.
            if (!success) {
                mCallback.onUpgradeRes(-1, "");
            } else {
                mCallback.onUpgradeRes(0, "");
            }
            // Stopping here covers a task that ends while still scanning, such as when no matching
            // device appeared.
            stopScan();
        }

        void startScan() {
            Breeze.getInstance(null).startLeScan(ReScanAndWait26Task.this);
        }

        void stopScan() {
            Breeze.getInstance(null).stopLeScan(ReScanAndWait26Task.this);
        }
    }


    /**
     * Announces the upgrade. It reads the whole file, computes its length and CRC16, and sends
     * them with the version; the device's reply decides the result.
     */
    static class RequestUpdateTask extends BaseTask {
        private String mVersion;
        /**
         * 升级文件地址
         */
        private String mOtaFile;
        /**
         * Firmware size in bytes, set in doAction and written into the request payload.
         */
        private int mLength;
        /**
         * 升级文件 crc
         */
        private long mCrc;


        public RequestUpdateTask(long timeout, BreezeDevice device, String otaFile, String version) {
            super(timeout, device);
            mVersion = version;
            mOtaFile = otaFile;
        }

        @Override
        protected void doAction() {
            super.doAction();
            // The whole file is loaded into memory here, and SendOtaDataTask loads it again.
            byte[] data = com.aliyun.iot.breeze.util.Util.toByteArray(new File(mOtaFile));
            mLength = data.length;
            // Only the low 16 bits are written to the payload.
            mCrc = com.aliyun.iot.breeze.util.Util.crc16ccitt_0xFFFF(data);
            Log.d(TAG, "request upgrade version:" + mVersion + " length:" + mLength + " crc:" + mCrc);

            sendMessage(BreezePdu.CMD_OTA_UPGRADE_REQ, toPayload());
        }

        /**
         * Layout: the version bytes in the platform charset, a 0 terminator, the length as 4 bytes
         * little-endian, then the CRC as 2 bytes little-endian. Example: version "1.2", length
         * 70000 (0x00011170) and CRC 0xABCD give 31 2E 32 00 70 11 01 00 CD AB.
         */
        public byte[] toPayload() {
            byte[] arr = com.aliyun.iot.breeze.util.Util.append(mVersion.getBytes(), new byte[]{0});// + '\0'
            byte[] lenBuf = new byte[4];
            lenBuf[3] = (byte) (mLength >> 24 & 0xFF);
            lenBuf[2] = (byte) (mLength >> 16 & 0xFF);
            lenBuf[1] = (byte) (mLength >> 8 & 0xFF);
            lenBuf[0] = (byte) (mLength >> 0 & 0xFF);

            arr = com.aliyun.iot.breeze.util.Util.append(arr, lenBuf);

            byte[] crcBuf = new byte[2];
            crcBuf[1] = (byte) (mCrc >> 8 & 0xFF);
            crcBuf[0] = (byte) (mCrc >> 0 & 0xFF);
            arr = com.aliyun.iot.breeze.util.Util.append(arr, crcBuf);
            return arr;
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            BreezePdu pdu = msg.getPdus().get(0);

            Log.d(TAG, "onMessage data:" + com.aliyun.iot.breeze.util.Util.toHexString(pdu.getPduData()));

            int cmdType = pdu.getCmdType();
            // Replies of other command types are ignored, so the task keeps waiting.
            if (BreezePdu.CMD_OTA_UPGRADE_RSP == cmdType) {
                byte[] payload = msg.getPayload();
                String strPayload = new String(payload);
                String strAllow = new String(BreezePdu.PAYLOAD_UPGRADE_ALLOWED);
                boolean isAllow = strAllow.equals(strPayload);
                if (isAllow) {
                    Log.v(TAG, "iot device agree upgrade.");
                }
                if (!isAllow) {
                    Log.w(TAG, "iot device disagree upgrade.");
                }

                // A payload matching the allowed constant grants the upgrade. Any other response
                // payload denies it.
                resultReady(isAllow);
            }
        }
    }

    /**
     * Streams the firmware in acknowledged chunks. It first asks how much the device already
     * holds; each received-packet report then triggers the next chunk, starting at the reported
     * length, until the device reports the full size. A 10 s timer on a private handler thread
     * fails the transfer when a report is late.
     */
    static class SendOtaDataTask extends BaseTask implements Runnable {
        private File mFile;
        private ITransmitPackCallback mCallback;
        private int mNextMsgId;
        private Handler mHandler;
        private byte[] mFirmwareData;
        private SpeedGattCallback mSpeed;
        private String errorStr;
        private AtomicBoolean mStop;
        /**
         * Bytes per PDU used in the window arithmetic. It comes from the scan record but is raised
         * to the device's maximum payload length when smaller.
         */
        private int mPayloadLengthPerPdu;

        public SendOtaDataTask(long timeout, BreezeDevice device, String otaFile, ITransmitPackCallback callback) {
            super(timeout, device);
            mStop = new AtomicBoolean(false);
            mFile = new File(otaFile);
            mCallback = callback;

            mPayloadLengthPerPdu = mDevice.getScanRecord().getPayloadLength();
            // Example: an advertised 12 with a maximum of 20 becomes 20. Advertised values at or
            // above the maximum are kept.
            if (mPayloadLengthPerPdu < device.getMaxPayloadLen()) {
                Log.w(TAG, "invalid payload length:" + mPayloadLengthPerPdu);
                mPayloadLengthPerPdu = device.getMaxPayloadLen();
                Log.w(TAG, "use default payload length:" + mPayloadLengthPerPdu);
            }
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
        }

        @Override
        protected void doAction() {
            super.doAction();
            // A stop requested before the task ran fails it at once, before the thread and the
            // file are set up.
            if (mStop.get()) {
                errorStr = "sending has stopped.";
                resultReady(false);
                return;
            }

            // The handler thread exists only to run the timeout, and quitThread ends its looper.
            HandlerThread thread = new HandlerThread("send-ota-data");
            thread.start();
            mHandler = new Handler(thread.getLooper());
            mFirmwareData = com.aliyun.iot.breeze.util.Util.toByteArray(mFile);

            Map<String, String> params = new HashMap<>();
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
            params.put(PARAM_OTA_SIZE, "" + mFirmwareData.length);
            AnalyticsAgent.sendSafely(START_TRANSMIT, params);

            // The device answers with how much it already holds, so the first chunk starts at that
            // offset.
            sendMessage(BreezePdu.CMD_OTA_QUERY_LAST_RCVD_PDU, BreezePdu.PAYLOAD_EMPTY);

            // Arms the first timeout. It is removed when a received-packet report arrives.
            mHandler.postDelayed(this, 10000);
        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);

            // errorStr holds the reason set by the step that failed.
            if (!success) {
                mCallback.onTransmitRes(-1, errorStr);
            } else {
                mCallback.onTransmitRes(0, "");
            }

            Map<String, String> params = new HashMap<>();
            if (ENABLE_STAT) {
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
                if (!success) {
                    AnalyticsAgent.sendSafely(TRANSMIT_FAILED, params);
                } else {
                    AnalyticsAgent.sendSafely(TRANSMIT_SUCCESS, params);
                }
            }
            // Ends the handler thread on every outcome, so no timeout fires after completion.
            quitThread();
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);

            // Once stopped, no further data is sent, whatever message arrives.
            if (mStop.get()) {
                errorStr = "sending has stopped.";
                resultReady(false);
                return;
            }

            List<BreezePdu> pdus = msg.getPdus();
            int cmdType = pdus.get(0).getCmdType();
            byte[] payload = msg.getPayload();

            if (BreezePdu.CMD_OTA_RCVD_PACKET_INFO == cmdType) {
                // Cancels the pending timeout before deciding the next step.
                mHandler.removeCallbacks(this);

                RcvdPduInfo rcvdPdus = RcvdPduInfo.fromPayload(payload);
                if (rcvdPdus != null) {
                    // The transfer is finished when the device reports at least the firmware size.
                    // 100 is reported explicitly, because the computed progress always stays below
                    // it.
                    if (rcvdPdus.rcvdLength >= mFirmwareData.length) {
                        Log.d(TAG, "current ota session has compete successfully.");

                        mCallback.onTransmitProgress(100);
                        resultReady(true);
                    } else {
                        // send next 16pdu
                        int nextSeq = rcvdPdus.rcvdLength;
                        byte[] firmwareData = mFirmwareData;
                        int pduTotal = firmwareData.length / mPayloadLengthPerPdu;
                        // Percentage of bytes the device holds, truncated. Example: 500 of 2000
                        // gives 25.
                        int progress = (int) (((float) nextSeq / firmwareData.length) * 100);
                        mCallback.onTransmitProgress(progress);

                        // Re-armed before sending, so the next report must arrive within 10 s.
                        mHandler.postDelayed(this, 10000);

                        // Each chunk runs up to the next multiple of PDU_PER_OTA_SESSION PDUs. For
                        // example, with 20-byte PDUs the window is 320 bytes; if rcvdLength is
                        // 500, then 500 % 320 = 180 and lenToWindowEnd = 140, so this send stops
                        // at byte 640.
                        int lenToWindowEnd = mPayloadLengthPerPdu * PDU_PER_OTA_SESSION - rcvdPdus.rcvdLength % (mPayloadLengthPerPdu * PDU_PER_OTA_SESSION);
                        // Uses the same remainder against a window built from getMaxPayloadLen().
                        // With a max of 20, that is 20 / 16 * 16 * 16 = 256, so
                        // lenToMaxPayloadWindowEnd = 256 - 180 = 76. The larger of the two lengths
                        // is used.
                        int lenToMaxPayloadWindowEnd = mDevice.getMaxPayloadLen() / PDU_PER_OTA_SESSION * PDU_PER_OTA_SESSION * PDU_PER_OTA_SESSION - rcvdPdus.rcvdLength % (mPayloadLengthPerPdu * PDU_PER_OTA_SESSION);
                        int chunkLen = lenToWindowEnd >= lenToMaxPayloadWindowEnd ? lenToWindowEnd : lenToMaxPayloadWindowEnd;

                        // Trims the last chunk to the bytes left. Example: with 600 bytes in all,
                        // nextSeq 500 and chunkLen 140, 100 bytes are sent, bytes 500 to 599.
                        int sendLen = Math.min(chunkLen, firmwareData.length - nextSeq);

                        sendOtaData(nextSeq, sendLen + nextSeq);
                    }
                } else {
                    // A report shorter than 6 bytes fails the transfer.
                    errorStr = "invalid pdu format" + com.aliyun.iot.breeze.util.Util.toHexString(payload);
                    Log.w(TAG, errorStr);
                    resultReady(false);
                }
            }
        }

        /**
         * Sends bytes from startInclude up to endExclude as one CMD_OTA_SEND_PACKET message. The
         * caller keeps endExclude within the firmware size.
         */
        private void sendOtaData(int startInclude, int endExclude) {
            if (mNextMsgId < 0) {
                mNextMsgId = BreezeMessage.nextMsgId();
            }
            byte[] payload = Arrays.copyOfRange(mFirmwareData, startInclude, endExclude);
            sendMessage(BreezePdu.CMD_OTA_SEND_PACKET, payload);
        }

        /**
         * Marks the task stopped, ends the timeout thread and fails the task, so onPostAction
         * reports -1.
         */
        public void stop() {
            mStop.set(true);

            quitThread();
            resultReady(false);
        }

        private void quitThread() {
            // Does nothing before doAction has created the handler. Quitting the looper drops the
            // pending timeout.
            if (mHandler != null && mHandler.getLooper() != null) {
                mHandler.getLooper().quit();
            }
        }

        @Override
        public void run() {
            errorStr = "sendOtaData timeout.";
            Log.w(TAG, errorStr);
            resultReady(false);
        }
    }

    //****************************************************//
    // 帮助类
    //****************************************************//
    static class GetVersion extends BaseTask {
        /**
         * Queries the firmware version. The response payload becomes the version string, which
         * goes to the callback when the task ends.
         */
        private final IVersionCallback mCallback;
        private String mVersion;

        public GetVersion(long timeout, BreezeDevice device, IVersionCallback callback) {
            super(timeout, device);
            mCallback = callback;
        }

        @Override
        protected void doAction() {
            super.doAction();
            Map<String, String> params = new HashMap<>();
            AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), params);
            // The START_OTA event is sent here, so every version query counts as the start of an
            // OTA.
            AnalyticsAgent.sendSafely(START_OTA, params);

            // CMD_OTA_QUERY_FIRMWARE_VERSION_REQ
            mDevice.getChannel().writeMessage(mDevice.newMessage(BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_REQ,
                    BreezePdu.PAYLOAD_EMPTY), new IChannel.OperationCallback() {
                // A failed write ends the task at once. A successful write waits for the response
                // message.
                @Override
                public void onOpError(int errorCode, String message) {
                    Log.w(TAG, "send CMD_OTA_QUERY_FIRMWARE_VERSION_REQ fail");
                    resultReady(false);
                }

                @Override
                public void onOpSuccess() {
                }
            });
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            int cmdType = msg.getFirstPdu().getCmdType();
            if (BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_RSP == cmdType) {
                // Decoded with the platform charset.
                mVersion = new String(msg.getPayload());

                Log.d(TAG, "device version:" + mVersion);

                resultReady(true);
            }
        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);
            // Called on every outcome. mVersion stays null unless a version response arrived.
            mCallback.onVersion(mVersion);
        }
    }


    /**
     * Common base for all tasks. It makes the task a message listener on the device channel for
     * its lifetime and provides a send helper. Subclasses override doAction and onMessage, and end
     * through resultReady.
     */
    static class BaseTask extends AbsWaitTask implements Breeze.OnMessageCallback {

        protected final BreezeDevice mDevice;

        public BaseTask(long timeout, BreezeDevice device) {
            super(timeout);
            mDevice = device;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            // Registers for the task's lifetime, and onPostAction removes it, so subclasses must
            // call super in both methods.
            if (mDevice != null) {
                mDevice.getChannel().addOnMessageCallback(this);
            }
        }

        @Override
        protected void doAction() {

        }

        @Override
        public void onMessage(BreezeMessage msg) {

        }

        @Override
        public void onPostAction(boolean success) {
            super.onPostAction(success);
            if (mDevice != null) {
                mDevice.getChannel().removeOnMessageCallback(this);
            }
        }

        /**
         * Writes the message without a completion callback, so write failures are not reported. A
         * null device is only logged.
         */
        protected void sendMessage(int cmdCode, byte[] payload) {
            if (mDevice != null) {
                mDevice.getChannel().writeMessage(mDevice.newMessage(cmdCode, payload), (IChannel.OperationCallback) null);
            } else {
                Log.w(TAG, "device is null");
            }
        }

    }

    /**
     * Received-packet report exchanged during the transfer: a 16-bit sequence and a 32-bit byte
     * count, both little-endian, in 6 bytes.
     */
    public static class RcvdPduInfo {
        public int rcvdSeq;
        public int rcvdLength;

        @Override
        public String toString() {
            return "seq:" + rcvdSeq + " length:" + rcvdLength;
        }

        /**
         * Inverse of fromPayload: bytes 0-1 hold rcvdSeq and bytes 2-5 hold rcvdLength. Example:
         * seq 3 with length 500 gives 03 00 F4 01 00 00.
         */
        public byte[] toPayload() {
            byte[] bytes = new byte[6];
            bytes[0] = (byte) (rcvdSeq >> 0 & 0xFF);
            bytes[1] = (byte) (rcvdSeq >> 8 & 0xFF);

            bytes[5] = (byte) (rcvdLength >> 24 & 0xFF);
            bytes[4] = (byte) (rcvdLength >> 16 & 0xFF);
            bytes[3] = (byte) (rcvdLength >> 8 & 0xFF);
            bytes[2] = (byte) (rcvdLength >> 0 & 0xFF);
            return bytes;
        }

        public static RcvdPduInfo fromPayload(byte[] payload) {
            RcvdPduInfo info = null;

            // Returns null for a null payload or one shorter than 6 bytes. Bytes past the sixth
            // are ignored.
            if (payload == null || payload.length < 6) {
                Log.w(TAG, "invalid payload:" + (payload == null ? payload : "Length:" + payload.length));
                return null;
            }

            info = new RcvdPduInfo();
            info.rcvdSeq = ((payload[0] & 0xFF) << 0) + ((payload[1] & 0xFF) << 8);

            // Example: 03 00 F4 01 00 00 gives seq 3 and length 500 (0x01F4). A top byte of 0x80
            // or more makes the sum negative as an int.
            info.rcvdLength = ((payload[2] & 0xFF) << 0) + ((payload[3] & 0xFF) << 8) + ((payload[4] & 0xFF) << 16) + ((payload[5] & 0xFF) << 24);
            return info;
        }
    }

}
