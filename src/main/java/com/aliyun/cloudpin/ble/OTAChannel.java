/*
 * Runs a Bluetooth LE firmware update for a Breeze device as a chain of blocking wait tasks. Each
 * task registers for device messages, sends one command, and ends on a matching reply, a
 * disconnect or its wait time. The caller takes the steps in order: query the version, pre-check
 * the scan record, request the upgrade with the file's length and CRC, stream the file in windows
 * the device acknowledges, ask the device to verify, then rescan for the same MAC after the reboot
 * and reconnect. Before the reboot the old device's GATT and message callbacks are copied into the
 * shared mOldGattCbs and mOldMessageCbs fields, so they can be reattached to the reconnected
 * device. Statistics events mark each outcome, and static counters compare attempts with successes
 * across every instance.
 */
package com.aliyun.cloudpin.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.cloudpin.CloudPinApplication;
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
import com.aliyun.iot.breeze.ota.IOTAChannel;
import com.aliyun.iot.breeze.ut.OTAUTTransmitPackCallback;
import com.aliyun.iot.breeze.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Overrides each step of the library OTA channel. Each step builds a task and calls its blocking
 * execute(), so the calls run on the caller's thread until that task ends.
 */
public class OTAChannel extends com.aliyun.iot.breeze.ota.OTAChannel {

    private static final String TAG = OTAChannel.class.getSimpleName();
    /**
     * Kept so stopTransmitPackage, called from another thread while execute() blocks, can reach
     * the running transfer.
     */
    private OTAChannel.SendOtaDataTask mSendDataTask;
    /**
     * Kept so stopWaitDeviceChecksum can cancel the wait from outside; it is cleared once stopped.
     */
    private OTAChannel.WaitDeviceCheckSumTask mWaitDeviceCheckSumTask;
    private BreezeDevice mDevice;
    /**
     * Snapshots written by WaitDeviceCheckSumTask or AskDeviceCheckTask and read by
     * ReScanAndWait26Task. One of those tasks must run before a successful rescan, because the
     * reattach loop reads the lists without a null check.
     */
    private List<IBluetoothGattCallback> mOldGattCbs;
    private List<IBreezeDevice.OnMessageCallback> mOldMessageCbs;
    /**
     * Read once at construction, so the rescan looks for the address the device had before it
     * rebooted.
     */
    private final String mOriginMac;
    /**
     * Ten seconds. It bounds the version query and serves as the per-window watchdog while
     * firmware data is sent.
     */
    private static final long TIMEOUT = 10000;
    /**
     * A transfer window is this many PDUs. With a 20-byte payload per PDU a window is 320 bytes.
     */
    public static final int PDU_PER_OTA_SESSION = 16;

    /**
     * Event names passed to AnalyticsAgent.sendSafely. Failure events carry one of the REASON
     * codes below under the key "code".
     */
    private static final String OTA_FAILED = "BLE_otachannel_otaFailed";
    private static final String OTA_SUCCESS = "BLE_otachannel_otaSuccess";
    private static final String START_OTA = "BLE_otachannel_otaStart";
    private static final String START_TRANSMIT = "BLE_otachannel_otaStartTransmit";
    private static final String TRANSMIT_SUCCESS = "BLE_otachannel_otaTransmitSuccess";
    private static final String TRANSMIT_FAILED = "BLE_otachannel_otaTransmitFailed";
    private static final String REASON_DEVICE_NOT_SUPPORT = "1";
    private static final String REASON_OTA_PACKAGE_ERROR = "2";
    private static final String REASON_DEVICE_NOT_ALLOWED = "3";
    private static final String REASON_OTA_PACKAGE_VERIFY_ERROR = "4";
    private static final String REASON_FAILED_AFTER_REBOOT = "5";
    private static final String PARAM_OTA_SIZE = "ota-firmware-size";
    private static final boolean ENABLE_STAT = true;
    private static final boolean DEBUG_LOCAL = true;
    private static final boolean DEBUG_SPEED = false;
    private static final boolean DEBUG_SEND_OTA_DATA = false;
    /**
     * Static, so they count attempts and successes over every channel in the process. They are
     * only logged.
     */
    private static int sOTA_COUNT = 0;
    private static int sOTA_SUCCESS_COUNT = 0;

    /**
     * The device must be a BreezeDevice, since the cast fails for any other IBreezeDevice.
     */
    public OTAChannel(IBreezeDevice device) {
        super(device);
        mDevice = ((BreezeDevice) device);
        mOriginMac = mDevice.getScanRecord().getMacWithColon();
    }

    @Override
    public void getCurrentVersion(IOTAChannel.IVersionCallback callback) {
        // The callback receives whatever version string the task collected, which is null when no
        // reply arrived.
        GetVersion task = new GetVersion(TIMEOUT, mDevice, callback);
        task.execute();
    }

    @Override
    public void preCheckUpgrade(String version, IOTAChannel.IPreCheckUpgrade callback) {
        // Decided locally from the advertised scan record, with no message sent to the device. The
        // callback gets 0 when OTA is supported and -1 otherwise.
        boolean supportOta = mDevice.getScanRecord().supportOta();
        if (!supportOta) {
            if (ENABLE_STAT) {
                Map<String, String> args = new HashMap<>();
                args.put("code", REASON_DEVICE_NOT_SUPPORT);
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                AnalyticsAgent.sendSafely(OTA_FAILED, args);
            }
        }
        callback.onCheckRes(supportOta ? 0 : -1, "");
    }

    @Override
    public void startTransmitPackage(String file, String version, IOTAChannel.ITransmitPackCallback callback) {
        OTAChannel.SendOtaDataTask task1 = null;
        OTAUTTransmitPackCallback callbackUT = new OTAUTTransmitPackCallback(callback);

        // Waits up to five minutes for the device to accept or refuse. Only an acceptance leads to
        // sending data.
        OTAChannel.RequestUpdateTask task = new RequestUpdateTask(300000, mDevice, file, version);
        boolean status = task.execute();
        if (status) {
            // 6,000,000 ms, about 100 minutes, is the overall limit for the whole data transfer.
            long time = 6000000;
            task1 = new OTAChannel.SendOtaDataTask(time, mDevice, file, callbackUT);
            // Stored before execute() because execute() blocks until the transfer ends, and stop
            // requests must find the task while it is running.
            mSendDataTask = task1;
            task1.execute();
        } else {
            // -2 marks a refusal. SendOtaDataTask reports -1 for a failed transfer.
            callbackUT.onTransmitRes(-2, "device deny this upgrade request.");
            if (ENABLE_STAT) {
                Map<String, String> args = new HashMap<>();
                args.put("code", REASON_DEVICE_NOT_ALLOWED);
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                AnalyticsAgent.sendSafely(OTA_FAILED, args);
            }
        }
    }

    @Override
    public void stopTransmitPackage() {
        // Does nothing if no transfer has been started.
        if (mSendDataTask != null) {
            mSendDataTask.stop();
        }
    }

    @Override
    public void startWaitDeviceChecksum(IOTAChannel.IChecksumCallback callback) {
        OTAChannel.WaitDeviceCheckSumTask task;
        ALog.d(TAG, "startWaitDeviceCheckSum callback:" + callback);
        // Waits up to five minutes for the device's checksum verdict or a disconnect.
        task = new OTAChannel.WaitDeviceCheckSumTask(300000, mDevice, callback);
        mWaitDeviceCheckSumTask = task;
        mWaitDeviceCheckSumTask.execute();
    }

    @Override
    public void stopWaitDeviceChecksum() {
        OTAChannel.WaitDeviceCheckSumTask task;
        ALog.d(TAG, "stopWaitDeviceCheckSum mWaitDeviceCheckSumTask:" + mWaitDeviceCheckSumTask);
        task = mWaitDeviceCheckSumTask;
        if (task != null) {
            task.stop();
            task = null;
        }
        // Cleared after stopping, so a second call finds nothing to stop.
        mWaitDeviceCheckSumTask = task;
    }

    @Override
    public void startUpgrade(IOTAChannel.IUpgradeCallback callback) {
        Log.d(TAG, "startUpgrade. callback:" + callback + " thread:" + Thread.currentThread());
        // Counted before the outcome is known. sOTA_SUCCESS_COUNT only grows after a successful
        // reconnect.
        sOTA_COUNT++;
        // Three minutes for the device to verify the image and drop the link.
        OTAChannel.AskDeviceCheckTask task = new OTAChannel.AskDeviceCheckTask(
                3 * 60 * 1000, mDevice, callback);
        boolean status = task.execute();
        if (!status) {
            // When the device itself reported a failed check, AskDeviceCheckTask has already sent
            // -2. Skipping -1 here keeps the callback from being told twice.
            if (!task.mChecksumFailed) {
                callback.onUpgradeRes(-1, "");
            }
            if (ENABLE_STAT) {
                Map<String, String> args = new HashMap<>();
                args.put("code", REASON_OTA_PACKAGE_VERIFY_ERROR);
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                AnalyticsAgent.sendSafely(OTA_FAILED, args);
            }
        } else {
            // Runs only when the check task ended with true, which happens on a GATT disconnect.
            OTAChannel.ReScanAndWait26Task rescanTask =
                    new ReScanAndWait26Task(3 * 60 * 1000, mDevice, mOriginMac, callback);
            // Blocks up to three minutes while the rebooted device is found, reconnected and
            // reports its upgrade status.
            status = rescanTask.execute();
            if (status) {
                sOTA_SUCCESS_COUNT++;
                if (ENABLE_STAT) {
                    Map<String, String> args = new HashMap<>();
                    AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                    AnalyticsAgent.sendSafely(OTA_SUCCESS, args);
                }
            } else {
                if (ENABLE_STAT) {
                    Map<String, String> args = new HashMap<>();
                    args.put("code", REASON_FAILED_AFTER_REBOOT);
                    AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                    AnalyticsAgent.sendSafely(OTA_FAILED, args);
                }
            }
            // Logged as successes over attempts, for example 3/4.
            Log.d(TAG, "ota statistics" + ":" + sOTA_SUCCESS_COUNT + "/" + sOTA_COUNT);
        }
    }

    /**
     * Common lifecycle for every step. onPrepareAction subscribes to the device channel's messages
     * and onPostAction unsubscribes, so a finished task stops seeing replies. Subclasses send
     * their command in doAction and call resultReady from onMessage when the expected reply comes.
     */
    static class BaseTask extends AbsWaitTask implements Breeze.OnMessageCallback {

        protected final BreezeDevice mDevice;

        public BaseTask(long waitTime, BreezeDevice device) {
            super(waitTime);
            mDevice = device;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            // With no device the task runs without any message source and can only end by its wait
            // time.
            if (mDevice != null) {
                mDevice.getChannel().addOnMessageCallback(this);
            }
        }

        @Override
        protected void doAction() {

        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            if (mDevice != null) {
                mDevice.getChannel().removeOnMessageCallback(this);
            }
        }

        public void onMessage(BreezeMessage msg) {
        }

        /**
         * Writes without a completion callback, so a failed write shows up only as a missing reply
         * and the task's own wait time.
         */
        protected void sendMessage(int cmdType, byte[] payload) {
            if (mDevice != null) {
                BreezeMessage msg = mDevice.newMessage(cmdType, payload);
                mDevice.getChannel().writeMessage(msg, (IChannel.OperationCallback) null);
            } else {
                Log.w(TAG, "device is null");
            }
        }

    }

    /**
     * Asks the device for its firmware version and keeps the decoded reply.
     */
    static class GetVersion extends BaseTask {
        private final IOTAChannel.IVersionCallback mCallback;
        private String mVersion;

        public GetVersion(long waitTime, BreezeDevice device, IOTAChannel.IVersionCallback callback) {
            super(waitTime, device);
            mCallback = callback;
        }

        @Override
        protected void doAction() {
            super.doAction();

            // The START_OTA event is sent at the version query, which makes the query the recorded
            // start of an OTA.
            if (ENABLE_STAT) {
                Map<String, String> args = new HashMap<>();
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                AnalyticsAgent.sendSafely(START_OTA, args);
            }
            final BreezeMessage msg = mDevice.newMessage(BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_REQ, BreezePdu.PAYLOAD_EMPTY);
            // Unlike sendMessage, this write has a callback, so a failed write ends the task at
            // once instead of after TIMEOUT.
            mDevice.getChannel().writeMessage(msg, new IChannel.OperationCallback() {
                @Override
                public void onOpSuccess() {

                }

                @Override
                public void onOpError(int errorCode, String errorInfo) {
                    Log.w(TAG, "send CMD_OTA_QUERY_FIRMWARE_VERSION_REQ fail");
                    resultReady(false);
                }
            });
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            // Messages with any other command type are ignored, and the task keeps waiting.
            int cmdType = msg.getFirstPdu().getCmdType();
            if (BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_RSP == cmdType) {
                byte[] payload = msg.getPayload();
                // Decoded with the platform default charset.
                mVersion = new String(payload);
                Log.d(TAG, "device version:" + mVersion);
                resultReady(true);
            }
        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            // Called whatever the outcome, so a timeout or a failed write reaches the caller as a
            // null version.
            mCallback.onVersion(mVersion);
        }
    }

    /**
     * Sends the upgrade request that describes the image, and ends with the device's yes or no.
     */
    static class RequestUpdateTask extends BaseTask {

        private String mVersion;
        private String mOtaFile;
        private int mLength;
        private long mCrc;

        public RequestUpdateTask(long waitTime, BreezeDevice device, String otaFile, String version) {
            super(waitTime, device);
            mVersion = version;
            mOtaFile = otaFile;
        }

        @Override
        protected void doAction() {
            super.doAction();
            File ota = new File(mOtaFile);
            // Reads the whole file into memory to get its length and its CRC-16 CCITT, computed
            // with a 0xFFFF start value.
            byte[] fwData = Util.toByteArray(ota);
            mLength = fwData.length;
            mCrc = Util.crc16ccitt_0xFFFF(fwData);

            Log.d(TAG, "request upgrade version:" + mVersion
                    + " length:" + mLength + " crc:" + mCrc);
            sendMessage(BreezePdu.CMD_OTA_UPGRADE_REQ, toPayload());
        }

        /**
         * Layout: the version bytes, one zero byte, the 4-byte little-endian length, then the
         * 2-byte little-endian CRC. For version "1.0" and length 70000 (0x11170) this gives 31 2E
         * 30 00 70 11 01 00 followed by the CRC's low and high bytes.
         */
        public byte[] toPayload() {
            byte[] payload = new byte[]{};
            byte[] tmp = null;

            tmp = Util.append(payload, mVersion.getBytes());
            payload = Util.append(tmp, new byte[]{0});

            byte[] length = new byte[4];
            length[0] = (byte) ((mLength >> 0) & 0xFF);
            length[1] = (byte) ((mLength >> 8) & 0xFF);
            length[2] = (byte) ((mLength >> 16) & 0xFF);
            length[3] = (byte) ((mLength >> 24) & 0xFF);
            tmp = Util.append(payload, length);
            payload = tmp;

            byte[] crc16 = new byte[2];
            // Only the low 16 bits of mCrc are sent.
            crc16[0] = (byte) ((mCrc >> 0) & 0xFF);
            crc16[1] = (byte) ((mCrc >> 8) & 0xFF);
            tmp = Util.append(payload, crc16);
            payload = tmp;

            return payload;
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            BreezePdu pdu = msg.getPdus().get(0);
            Log.d(TAG, "onMessage data:" + Util.toHexString(pdu.getPduData()));
            int cmd = pdu.getCmdType();
            if (BreezePdu.CMD_OTA_UPGRADE_RSP == cmd) {
                byte[] payload = msg.getPayload();
                // The decoded payload must equal the allowed constant exactly. Any other reply, an
                // empty one included, counts as a refusal.
                String ok = new String(BreezePdu.PAYLOAD_UPGRADE_ALLOWED);
                boolean allow = ok.equals(new String(payload));
                if (allow) {
                    Log.v(TAG, "iot device agree upgrade.");
                }
                if (!allow) {
                    Log.w(TAG, "iot device disagree upgrade.");
                }
                resultReady(allow);
            }
        }
    }

    /**
     * Streams the firmware in windows paced by the device. doAction asks where the device stands.
     * Each CMD_OTA_RCVD_PACKET_INFO reply gives the received length, which becomes the next start
     * offset, so data the device did not count is sent again. Every window re-arms a TIMEOUT
     * watchdog (run) on a private HandlerThread. The task succeeds once the reported length
     * reaches the file size.
     */
    static class SendOtaDataTask extends BaseTask implements Runnable {
        private final File mFile;
        private final IOTAChannel.ITransmitPackCallback mCallback;
        /**
         * Atomic because stop() comes from the caller's thread while messages arrive on another.
         */
        private AtomicBoolean mStop = new AtomicBoolean(false);
        private Handler mHandler;
        private byte[] mFirmwareData;
        private String errorStr;

        private SpeedGattCallback mSpeed;
        private int mNextMsgId;
        private int mPayloadLengthPerPdu;

        public SendOtaDataTask(long waitTime, BreezeDevice device,
                               String fw, IOTAChannel.ITransmitPackCallback callback) {
            super(waitTime, device);
            mFile = new File(fw);
            mCallback = callback;

            // If the scan record advertises less than the device's maximum payload, the maximum is
            // used, so the window size is never built from a smaller value.
            mPayloadLengthPerPdu = mDevice.getScanRecord().getPayloadLength();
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

            // A stop that came before the task started fails it at once, without creating the
            // thread.
            if (mStop.get()) {
                errorStr = "sending has stopped.";
                resultReady(false);
            } else {
                // A new thread is started for each run. quitThread ends it in onPostAction or
                // stop.
                HandlerThread t = new HandlerThread("send-ota-data");
                t.start();
                mHandler = new Handler(t.getLooper());
                mFirmwareData = Util.toByteArray(mFile);

                if (ENABLE_STAT) {
                    Map<String, String> args = new HashMap<>();
                    AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                    args.put(PARAM_OTA_SIZE, "" + mFirmwareData.length);
                    AnalyticsAgent.sendSafely(START_TRANSMIT, args);
                }

                // Asks the device how much it already holds, so a transfer can resume. If no reply
                // comes within TIMEOUT, run() fails the task.
                sendMessage(BreezePdu.CMD_OTA_QUERY_LAST_RCVD_PDU, BreezePdu.PAYLOAD_EMPTY);
                mHandler.postDelayed(this, TIMEOUT);
            }
        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            // errorStr holds whichever cause was set last: a stop, a bad PDU or a timeout.
            if (!status) {
                mCallback.onTransmitRes(-1, errorStr);
            } else {
                mCallback.onTransmitRes(0, "");
            }
            if (ENABLE_STAT) {
                Map<String, String> args = new HashMap<>();
                AnalyticsAgent.addDeviceParam(mDevice.getDescriptor(), args);
                if (!status) {
                    AnalyticsAgent.sendSafely(TRANSMIT_FAILED, args);
                } else {
                    AnalyticsAgent.sendSafely(TRANSMIT_SUCCESS, args);
                }
            }
            quitThread();
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);

            if (mStop.get()) {
                errorStr = "sending has stopped.";
                resultReady(false);
            } else {
                int cmd = msg.getPdus().get(0).getCmdType();
                byte[] payload = msg.getPayload();
                if (BreezePdu.CMD_OTA_RCVD_PACKET_INFO == cmd) {
                    // The device answered, so the pending watchdog is cancelled before deciding
                    // what to do next.
                    mHandler.removeCallbacks(this);
                    OTAChannel.RcvdPduInfo pdu;
                    pdu = OTAChannel.RcvdPduInfo.fromPayload(payload);
                    if (pdu != null) {
                        // Uses >= so a device reporting at least the full size still ends the
                        // transfer.
                        if (pdu.rcvdLength >= mFirmwareData.length) {
                            Log.d(TAG, "current ota session has compete successfully.");
                            mCallback.onTransmitProgress(100);
                            resultReady(true);
                        } else {
                            int offset = pdu.rcvdLength;

                            // send up to the end of the current session window, capped by the firmware size
                            int len = (mPayloadLengthPerPdu * PDU_PER_OTA_SESSION)
                                    - pdu.rcvdLength % (mPayloadLengthPerPdu * PDU_PER_OTA_SESSION);
                            // A second candidate window built from the device maximum. With max
                            // 20: 20/16*16*16 = 256, and at rcvdLength 100 this gives 156, against
                            // 220 for len. The larger one is used.
                            int len2 = (mDevice.getMaxPayloadLen() / PDU_PER_OTA_SESSION)
                                    * PDU_PER_OTA_SESSION * PDU_PER_OTA_SESSION
                                    - pdu.rcvdLength % (mPayloadLengthPerPdu * PDU_PER_OTA_SESSION);
                            int len3 = len >= len2 ? len : len2;
                            // Capped at the bytes left. For a 300-byte file at offset 100,
                            // min(220, 200) = 200, so end = 300.
                            len3 = Math.min(len3, mFirmwareData.length - offset);
                            offset = offset + len3;

                            int total = mFirmwareData.length;
                            int step = total / mPayloadLengthPerPdu;
                            // Float division avoids integer truncation to zero. For example 100 of
                            // 300 bytes gives 33.
                            int progress = (int) ((pdu.rcvdLength / (float) total) * 100);

                            mCallback.onTransmitProgress(progress);

                            // Re-armed before the send, so the next acknowledgement must arrive
                            // within TIMEOUT of this window.
                            mHandler.postDelayed(this, TIMEOUT);
                            // The whole window [rcvdLength, offset) goes out as one message.
                            sendOtaData(pdu.rcvdLength, offset);
                        }
                    } else {

                        errorStr = "invalid pdu format" + Util.toHexString(payload);
                        Log.w(TAG, errorStr);
                        resultReady(false);
                    }
                }
            }
        }

        /**
         * end never exceeds mFirmwareData.length, because the caller caps the window at the
         * remaining bytes.
         */
        private void sendOtaData(int start, int end) {
            if (mNextMsgId < 0) {
                mNextMsgId = BreezeMessage.nextMsgId();
            }
            // Arrays.copyOfRange copies from start inclusive to end exclusive.
            sendMessage(BreezePdu.CMD_OTA_SEND_PACKET, Arrays.copyOfRange(mFirmwareData, start, end));
        }

        /**
         * The flag is set first so messages arriving later fail the task. Quitting the looper
         * drops the watchdog before the result is reported.
         */
        public void stop() {
            mStop.set(true);
            quitThread();
            resultReady(false);
        }

        /**
         * The handler is null when stop() comes before doAction created the thread.
         */
        private void quitThread() {
            if (mHandler != null) {
                if (mHandler.getLooper() != null) {
                    mHandler.getLooper().quit();
                }
            }
        }

        /**
         * The watchdog. It fires when no CMD_OTA_RCVD_PACKET_INFO arrives within TIMEOUT after a
         * window or the initial query.
         */
        @Override
        public void run() {
            errorStr = "sendOtaData timeout.";
            Log.w(TAG, errorStr);
            resultReady(false);
        }
    }

    /**
     * The device's progress report: a 2-byte sequence and a 4-byte received length, both
     * little-endian. For example 05 00 40 01 00 00 means seq 5 and length 320.
     */
    public static class RcvdPduInfo {

        public int rcvdSeq;
        public int rcvdLength;

        @Override
        public String toString() {
            return "seq:" + rcvdSeq + " length:" + rcvdLength;
        }

        public byte[] toPayload() {
            byte[] data = new byte[6];

            data[0] = (byte) (0xFF & (rcvdSeq >> 0));
            data[1] = (byte) (0xFF & (rcvdSeq >> 8));
            data[2] = (byte) ((rcvdLength >> 0) & 0xFF);
            data[3] = (byte) ((rcvdLength >> 8) & 0xFF);
            data[4] = (byte) ((rcvdLength >> 16) & 0xFF);
            data[5] = (byte) ((rcvdLength >> 24) & 0xFF);

            return data;
        }

        public static RcvdPduInfo fromPayload(byte[] data) {
            RcvdPduInfo pdu = null;
            // A payload under 6 bytes yields null, and SendOtaDataTask then fails the transfer.
            // Bytes after the sixth are ignored.
            if (data != null && data.length >= 6) {
                pdu = new RcvdPduInfo();
                pdu.rcvdSeq = ((data[0] & 0xFF) << 0) + ((data[1] & 0xFF) << 8);
                pdu.rcvdLength = ((data[5] & 0xFF) << 24) + ((data[4] & 0xFF) << 16)
                        + ((data[3] & 0xFF) << 8) + ((data[2] & 0xFF) << 0);
            } else {
                Log.w(TAG, "invalid payload:" + (data != null ? "Length:" + data.length : data));
            }
            return pdu;
        }
    }

    /**
     * An inner class, so it writes the outer callback snapshots. It also listens for GATT events,
     * so it ends on a checksum verdict, a disconnect or its wait time.
     */
    class WaitDeviceCheckSumTask extends BaseTask implements IBluetoothGattCallback {

        private IOTAChannel.IChecksumCallback mCallback;

        public WaitDeviceCheckSumTask(long waitTime, BreezeDevice device, IOTAChannel.IChecksumCallback callback) {
            super(waitTime, device);
            mCallback = callback;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            // Registered for GATT events so a dropped link ends the wait.
            mDevice.getChannel().addGattCallback(this);
        }

        @Override
        protected void doAction() {
            super.doAction();

            // The entries are copied into new lists, so later changes to the device's own lists
            // leave the snapshot unchanged.
            mOldGattCbs = new ArrayList<>();
            for (IBluetoothGattCallback cb : mDevice.getChannel().getRootCallback().getCallbacks()) {
                mOldGattCbs.add(cb);
            }

            mOldMessageCbs = new ArrayList<>();
            for (IBreezeDevice.OnMessageCallback cb : mDevice.getCallbacks()) {
                mOldMessageCbs.add(cb);
            }
        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            BreezeChannel channel = mDevice.getChannel();
            channel.removeGattCallback(this);
            BluetoothGatt gatt = channel.getGatt();
            BluetoothGattCompat.refresh(gatt);
            // A timeout or a disconnect ends the wait without a reply, which is reported as a failure.
            IOTAChannel.IChecksumCallback callback = mCallback;
            // Reached with a non-null callback only on a timeout or a disconnect. A verdict or
            // stop() clears the callback first, so the caller is never told twice.
            if (callback != null) {
                callback.onResult(-1, "");
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A disconnect ends the task with true, but the caller still gets -1 from onPostAction
            // because no verdict was delivered.
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                resultReady(true);
            }
        }

        /**
         * The remaining GATT callbacks are required by the interface and ignore their events.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt
                , BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt
                , BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            List<BreezePdu> pdus = msg.getPdus();
            int cmd = pdus.get(0).getCmdType();
            byte[] payload = msg.getPayload();
            // Only a firmware check result message ends the task. Its payload must match the OK
            // constant byte for byte once decoded as text.
            if (BreezePdu.CMD_OTA_FIRMWARE_CHECK_RESULT == cmd) {
                String ok = new String(BreezePdu.PAYLOAD_FIREMEWARE_CHECK_OK);
                String same = new String(payload);
                boolean equals = ok.equals(same);
                Log.d(TAG, "WaitDeviceCheckSumTask check result:" + equals);
                IOTAChannel.IChecksumCallback callback = mCallback;
                if (callback != null) {
                    callback.onResult(equals ? 0 : -1, "");
                }
                // Cleared before resultReady so onPostAction does not report the result a second
                // time.
                mCallback = null;
                resultReady(true);
            }
        }

        /**
         * Clears the callback first, so a cancelled wait reports nothing to the caller.
         */
        public void stop() {
            mCallback = null;
            resultReady(false);
        }
    }

    /**
     * Tells the device the transfer is complete and asks it to verify the image. A failed check
     * ends the task with false after reporting -2. A passing check does not end it. Success comes
     * only from the link dropping as the device reboots, and otherwise the wait time ends it with
     * false.
     */
    class AskDeviceCheckTask extends BaseTask implements IBluetoothGattCallback {

        private IOTAChannel.IUpgradeCallback mCallback;
        /**
         * Read by startUpgrade to avoid sending a second failure report.
         */
        boolean mChecksumFailed;
        static final boolean FORCE_CLOSE = false;

        public AskDeviceCheckTask(long waitTime, BreezeDevice device, IOTAChannel.IUpgradeCallback callback) {
            super(waitTime, device);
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

            // Takes the same snapshot as WaitDeviceCheckSumTask and replaces anything stored
            // before.
            mOldGattCbs = new ArrayList<>();
            for (IBluetoothGattCallback cb : mDevice.getChannel().getRootCallback().getCallbacks()) {
                mOldGattCbs.add(cb);
            }

            mOldMessageCbs = new ArrayList<>();
            for (IBreezeDevice.OnMessageCallback cb : mDevice.getCallbacks()) {
                mOldMessageCbs.add(cb);
            }

            byte[] isOtaCompleted = new byte[]{0x01 /* true */};
            // The single 0x01 payload byte says the transfer has finished.
            sendMessage(BreezePdu.CMD_OTA_SENT_COMPLETED_AND_CHECK_FIRMWARE, isOtaCompleted);
        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            BreezeChannel channel = mDevice.getChannel();
            channel.removeGattCallback(this);
            BluetoothGatt gatt = channel.getGatt();
            BluetoothGattCompat.refresh(gatt);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A disconnect here is the expected reboot, so it counts as success.
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                resultReady(true);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt
                , BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt
                , BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt
                , BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            List<BreezePdu> pdus = msg.getPdus();
            int cmd = pdus.get(0).getCmdType();
            byte[] payload = msg.getPayload();
            if (BreezePdu.CMD_OTA_FIRMWARE_CHECK_RESULT == cmd) {
                String ok = new String(BreezePdu.PAYLOAD_FIREMEWARE_CHECK_OK);
                String same = new String(payload);
                boolean equals = ok.equals(same);
                if (equals) {
                    Log.d(TAG, "firmware check result:" + equals);
                }
                if (!equals) {
                    Log.w(TAG, "firmware check result:" + equals);
                }
                // Only a failed check ends the task. An OK verdict is logged and the task keeps
                // waiting for the disconnect.
                if (!equals) {
                    mCallback.onUpgradeRes(-2, "");
                    mChecksumFailed = true;
                    resultReady(false);
                }
            }
        }

    }

    /**
     * Closes the old connection, scans for the original MAC, opens a connection, then waits on the
     * new device for CMD_OTA_UPGRADE_STATUS. An OK status replays a connected event to the old
     * GATT callbacks, swaps the device and reattaches the snapshots. A disconnect, a non-OK status
     * or the wait time ends it with false.
     */
    class ReScanAndWait26Task extends BaseTask implements IBreeze.LeScanCallBack,
            IBreeze.ConnectionCallback {

        private String mOriginMac;
        private BreezeDevice mNewDevice;
        private IOTAChannel.IUpgradeCallback mCallback;
        private boolean mStartConnect;
        /**
         * Atomic because scan and connection events can come from other threads after the task has
         * failed. Once it is set, late scan results are ignored and late connection events close
         * the MAC.
         */
        private AtomicBoolean mTaskHasFailed;

        public ReScanAndWait26Task(long waitTime, BreezeDevice device,
                                   String mac, IOTAChannel.IUpgradeCallback callback) {
            super(waitTime, device);
            mOriginMac = mac;
            mCallback = callback;
            mTaskHasFailed = new AtomicBoolean(false);
        }

        @Override
        protected void doAction() {
            super.doAction();

            Breeze breeze = Breeze.getInstance((Context) null);
            // The old link is closed before scanning so the rebooted device can be found and
            // opened afresh.
            breeze.close(mDevice.getDescriptor(), (IBreeze.ConnectionCallback) null);

            startScan();
        }

        @Override
        public void onPostAction(boolean status) {
            super.onPostAction(status);
            if (!status) {
                // Set before the callback runs, so any connection event arriving afterwards is
                // turned into a close.
                mTaskHasFailed.set(true);
            }
            if (mNewDevice != null) {
                mNewDevice.getChannel().removeOnMessageCallback(this);
            }
            if (!status) {
                mCallback.onUpgradeRes(-1, "");
            } else {
                mCallback.onUpgradeRes(0, "");
            }
            stopScan();
            // Removes this task from the app's connection callbacks in case the connected state
            // never arrived to remove it.
            CloudPinApplication.instance().removeConnectionCallback(this);
        }

        @Override
        public void onLeScan(BreezeDeviceDescriptor descriptor, int rssi, byte[] ad) {
            String mac = descriptor.getBreezeScanRecord().getMacWithColon();
            Log.d(TAG, "onLeScan: mac:" + mac + " mOriginMac:" + mOriginMac);
            // mStartConnect allows only one open attempt. Other MACs are skipped.
            if (!mStartConnect) {
                if (mOriginMac.equals(mac)) {
                    if (!mTaskHasFailed.get()) {
                        Log.v(TAG, "find origin ota device, try connect to it... mac:" + mOriginMac);
                        mStartConnect = true;
                        CloudPinApplication.instance().addConnectionCallback(this);
                        Breeze breeze = Breeze.getInstance((Context) null);
                        // Opened with the application's connection callback. This task hears the
                        // events through addConnectionCallback on the application.
                        breeze.open(false, descriptor, CloudPinApplication.instance().getConnectionCallback());
                        stopScan();
                    }
                }
            }
        }

        @Override
        public void onConnectionStateChange(IBreezeDevice device, int state, int status) {
            if (!mTaskHasFailed.get()) {
                // The device object first appears while connecting, and subscribing then means the
                // status message is not missed. If a different object appears later, the
                // subscription moves to it.
                if (state == BluetoothProfile.STATE_CONNECTING) {
                    if (device != null) {
                        if (mNewDevice == null) {
                            mNewDevice = (BreezeDevice) device;
                            mNewDevice.getChannel().addOnMessageCallback(this);
                        } else {
                            if (mNewDevice != device) {
                                mNewDevice.getChannel().removeOnMessageCallback(this);
                                mNewDevice = (BreezeDevice) device;
                                mNewDevice.getChannel().addOnMessageCallback(this);
                            }
                        }
                    }
                }
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    resultReady(false);
                }

                // After connecting, the task leaves the application's callbacks, so later state
                // changes no longer fail it. It then waits for the status message.
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    CloudPinApplication.instance().removeConnectionCallback(this);
                    CloudPinApplication.instance().syncTime();
                    CloudPinApplication.instance().bindBreezeDevice();
                }
            } else {
                Breeze breeze = Breeze.getInstance((Context) null);
                breeze.close(mOriginMac, (IBreeze.ConnectionCallback) null);
            }
        }

        @Override
        public void onMessage(BreezeMessage msg) {
            super.onMessage(msg);
            BreezePdu pdu = msg.getPdus().get(0);
            int cmd = pdu.getCmdType();
            if (BreezePdu.CMD_OTA_UPGRADE_STATUS == cmd) {
                byte[] payload = msg.getPayload();
                // Compared byte for byte, unlike the string comparisons used in the other tasks.
                boolean upgradeOk = Arrays.equals(BreezePdu.PAYLOAD_UPGRADE_OK, payload);
                Log.v(TAG, "upgrade status:" + upgradeOk);
                if (upgradeOk) {
                    // The old GATT callbacks are told the new GATT is connected before the device
                    // is swapped.
                    for (IBluetoothGattCallback cb : mOldGattCbs) {
                        cb.onConnectionStateChange(mNewDevice.getChannel().getGatt()
                                , BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
                    }

                    // The replaced device gets the snapshotted GATT and message callbacks added to
                    // its own lists.
                    mDevice.replaceWith(mNewDevice);
                    mDevice.getChannel().getRootCallback().getCallbacks().addAll(mOldGattCbs);
                    mDevice.getCallbacks().addAll(mOldMessageCbs);

                    resultReady(upgradeOk);
                } else {
                    resultReady(false);
                }
            }
        }

        /**
         * Scan results come back through onLeScan. stopScan is called both on a match and in
         * onPostAction.
         */
        void startScan() {
            Breeze breeze = Breeze.getInstance((Context) null);
            breeze.startLeScan(this);
        }

        void stopScan() {
            Breeze breeze = Breeze.getInstance((Context) null);
            breeze.stopLeScan(this);
        }
    }
}
