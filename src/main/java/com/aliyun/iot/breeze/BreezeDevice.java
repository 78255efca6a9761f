/*
 * Represents one Breeze peripheral: it keeps its scan record, descriptor, optional cipher and the
 * BreezeChannel used to reach it. It builds outgoing BreezeMessages sized to the current payload
 * limit and passes payloads of unsolicited incoming messages to its own listeners. Each send goes
 * through newMessage, which decides encryption from the command type and scan record, then to
 * BreezeChannel.writeMessage, and records the last-used time. The device registers itself on its
 * channel as a message callback, and onMessage forwards only messages that unsolictedData
 * classifies as unsolicited, posting each listener call to the UI handler. setSecret reads
 * getMaxPayloadLen when it is called, so an MTU set beforehand decides the cipher's block size.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.ut.UTBreezeSendCallback;
import com.aliyun.iot.breeze.util.BreezeCipher;

import java.util.ArrayList;
import java.util.List;

public class BreezeDevice implements IBreezeDevice, Breeze.OnMessageCallback {
    public static final String TAG = BreezeDevice.class.getSimpleName();
    private BluetoothDevice mDevice;
    private BreezeScanRecord mRecord;
    private BreezeCipher mCipher;
    private List<OnMessageCallback> mCallbacks;
    private BreezeDeviceDescriptor mDeviceDescriptor;
    private BreezeChannel mChannel;
    /**
     * Zero means no MTU is known, and the payload limit comes from the scan record.
     */
    private int mMtu = 0;
    private long mLastUsedTime = 0;

    public BreezeDevice(BreezeDeviceDescriptor deviceDescriptor) {
        mDeviceDescriptor = deviceDescriptor;
        mDevice = this.mDeviceDescriptor.getBluetoothDevice();
        mRecord = this.mDeviceDescriptor.getBreezeScanRecord();

        mCallbacks = new ArrayList<>();

        setLastUsedTime(System.currentTimeMillis());

        // mChannel is still null at this point, so this returns at once; setChannel performs the
        // actual registration.
        registerCallback();
    }

    public long getLastUsedTime() {
        return mLastUsedTime;
    }

    public void setLastUsedTime(long lastUsedTime) {
        mLastUsedTime = lastUsedTime;
    }

    @Override
    public boolean ready() {
        // Ready only when a channel is attached and reports the connected state.
        return mChannel != null && mChannel.getState() == BluetoothProfile.STATE_CONNECTED;
    }

    public BreezeDeviceDescriptor getDescriptor() {
        return mDeviceDescriptor;
    }

    public void setDescriptor(BreezeDeviceDescriptor deviceDescriptor) {
        this.mDeviceDescriptor = deviceDescriptor;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }

    public BreezeScanRecord getScanRecord() {
        return mRecord;
    }

    public boolean supportOta() {
        return mRecord.supportOta();
    }

    private void registerCallback() {
        if (mChannel == null) {
            return;
        }
        mChannel.addOnMessageCallback(this);
    }

    private void unRegisterCallback() {
        if (mChannel == null) {
            return;
        }
        mChannel.removeOnMessageCallback(this);
    }

    public void setChannel(BreezeChannel channel) {
        // A different non-null channel closes the old one, compared by hashCode. Passing null
        // clears the reference without closing the old channel.
        if (this.mChannel != null && null != channel && (this.mChannel.hashCode() != channel.hashCode())) {
            this.mChannel.close();
            ALog.e(TAG, "setChannel close");
        }
        this.mChannel = channel;
        registerCallback();
    }

    public BreezeChannel getChannel() {
        return mChannel;
    }

    /**
     * 设置蓝牙设备用于加密、解密的密钥.
     *
     * @param secret 蓝牙设备的secret
     */
    public void setSecret(byte[] secret) {
        /**
         * 设备不支持加密，就不需要走加解密认证
         */
        if (this.mRecord.supportEncrypt()) {
            // The cipher is created only for devices whose scan record supports encryption. Its
            // block size is the payload limit at the time of this call.
            mCipher = new BreezeCipher();
            mCipher.setBlockSize(getMaxPayloadLen());

            // Protocol version 5 and above use AES_CBC; older versions use the cipher's default
            // init.
            if (mRecord.getProtocolVersion() >= 5) {
                mCipher.init(secret, BreezeCipher.AES_CBC);
            } else {
                mCipher.init(secret);
            }
        }
    }

    public BreezeCipher getCipher() {
        return mCipher;
    }

    public BreezeMessage newMessage(int cmdType, byte[] payload) {
        // OTA commands are never encrypted; other commands follow the scan record.
        boolean encrypt = BreezePdu.isOtaCmd(cmdType) ? false : mRecord.supportEncrypt();
        return newMessage(encrypt, cmdType, payload);
    }

    public BreezeMessage newMessage(boolean encrypt, int cmdType, byte[] payload) {
        // The payload limit and cipher are read when the message is built, so later MTU or secret
        // changes do not affect messages already built.
        return new BreezeMessage(encrypt, cmdType, payload, getMaxPayloadLen(), mCipher);
    }

    @Override
    public void sendMessage(final byte[] payload, final IChannel.OperationCallback callback) {
        sendMessage(payload, callback, new SendConfig());
    }

    /**
     * 将消息通过特定的Characteristic发送到蓝牙设备.
     *
     * @param payload    消息内容
     * @param callback   写操作回调
     * @param sendConfig 可配置项
     * @see SendConfig
     */
    @Override
    public void sendMessage(final byte[] payload, final IChannel.OperationCallback callback, final SendConfig sendConfig) {
        // This limit follows the MTU-adjusted payload length. An empty payload
        // passes, and a null callback is not guarded.
        if (payload == null || payload.length > getMaxPayloadLen() * BreezePdu.MAX_PDU_PER_MESSAGE) {
            Log.w(TAG, "data invalid. 0 < length <= " + getMaxPayloadLen() * BreezePdu.MAX_PDU_PER_MESSAGE);
            callback.onOpError(Integer.MAX_VALUE, "data invalid");
            return;
        }
        // A CMD_REQUEST_NO_RSP message goes to the operation-callback path, so the channel task
        // ends once the last PDU write is acknowledged.
        sendMessage(newMessage(BreezePdu.CMD_REQUEST_NO_RSP, payload), callback, sendConfig);
    }

    public void sendMessage(BreezeMessage message, final IChannel.OperationCallback callback) {
        sendMessage(message, callback, new SendConfig());
    }

    public void sendMessage(BreezeMessage message, final IChannel.OperationCallback callback, final SendConfig sendConfig) {
        setLastUsedTime(System.currentTimeMillis());
        // The boolean returned by writeMessage is discarded; a closed channel is reported only
        // through the callback.
        mChannel.writeMessage(message, callback, sendConfig);
    }

    @Override
    public void sendMessage(final byte[] payload, final IBreezeDevice.ResponseCallback callback) {
        sendMessage(payload, callback, new SendConfig());
    }

    /**
     * 将消息通过特定的Characteristic发送到蓝牙设备.
     *
     * @param payload    消息内容
     * @param callback   写操作回调
     * @param sendConfig 可配置项
     * @see SendConfig
     */
    @Override
    public void sendMessage(final byte[] payload, final IBreezeDevice.ResponseCallback callback, final SendConfig sendConfig) {
        // Like the write-only variant, this limit follows the MTU-adjusted payload length.
        if (payload == null || payload.length > getMaxPayloadLen() * BreezePdu.MAX_PDU_PER_MESSAGE) {
            Log.w(TAG, "data invalid. 0 < length <= " + getMaxPayloadLen() * BreezePdu.MAX_PDU_PER_MESSAGE);
            // The same limit as the write-only variant; a rejected payload gets code
            // Integer.MAX_VALUE with no data.
            callback.onResponse(Integer.MAX_VALUE, null);
            return;
        }

        // CMD_REQUEST makes the channel task wait for a CMD_RESPONSE carrying the same message id.
        sendMessage(newMessage(BreezePdu.CMD_REQUEST, payload), callback, sendConfig);
    }

    public void sendMessage(final BreezeMessage breezeMessage, final IBreezeDevice.ResponseCallback responseCallback) {
        sendMessage(breezeMessage, responseCallback, new SendConfig());
    }

    public void sendMessage(final BreezeMessage breezeMessage, final IBreezeDevice.ResponseCallback responseCallback, final SendConfig sendConfig) {
        // The caller's callback is reached through this wrapper, not directly.
        UTBreezeSendCallback callback = new UTBreezeSendCallback(responseCallback);
        setLastUsedTime(System.currentTimeMillis());
        mChannel.writeMessage(breezeMessage, callback, sendConfig);
    }

    @Override
    public void addOnMessageCallback(OnMessageCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<>();
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnMessageCallback(OnMessageCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void replaceWith(BreezeDevice other) {
        // Copies shared references, including the listener list, but not mMtu or the last-used
        // time. It does not register this object on the copied channel.
        this.mRecord = other.mRecord;
        this.mCipher = other.mCipher;
        this.mDeviceDescriptor = other.mDeviceDescriptor;
        this.mDevice = other.mDevice;
        this.mChannel = other.mChannel;
        this.mCallbacks = other.mCallbacks;
    }

    @Override
    public void onMessage(BreezeMessage message) {
        final BreezeMessage finalMessage = message;
        // Each listener gets its own UI-thread runnable; null entries are skipped when the
        // runnable runs.
        if (unsolictedData(message.getFirstPdu())) {
            for (int i = 0; i < mCallbacks.size(); i++) {
                final OnMessageCallback cb = mCallbacks.get(i);
                Breeze.runOnUiHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (null != cb) {
                            cb.onMessage(finalMessage.getPayload());
                        }
                    }
                });
            }
        } else {
            if (Config.DEBUG) {
                Log.w(TAG, "ignore rcvd message, first pdu:" + message.getFirstPdu().toHeaderString());
            }
        }
    }

    /**
     * For example, with protocol version 5, a PDU with message id 3 that is not CMD_NOTIFY returns
     * false and is left to the waiting write task. Any PDU under version 4 or lower returns true.
     */
    boolean unsolictedData(BreezePdu pdu) {
        boolean unsolictedData;
        int msgId = pdu.getMsgId();
        int cmdType = pdu.getCmdType();
        int version = getScanRecord().getProtocolVersion();

        /*
         * cmdType 为 1 的PDU，或协议版本 <= 4 的PDU，视为非响应主动推送的消息；
         * 协议版本 > 4 时，msgId 为 0 的PDU也是主动推送的消息
         */
        if (cmdType == BreezePdu.CMD_NOTIFY) {
            unsolictedData = true;
        } else if (version > 4 && 0 == msgId) {
            unsolictedData = true;
        } else if (version > 4) {
            unsolictedData = false;
        } else {
            unsolictedData = true;
        }
        Log.d(TAG, "unsolictedData ret:" + unsolictedData + " cmdType:" + cmdType + " pVersion:" + version + " msgId:" + msgId);
        return unsolictedData;
    }

    public List<OnMessageCallback> getCallbacks() {
        return mCallbacks;
    }

    public void setMtu(int mtu) {
        mMtu = mtu;
    }

    public int getMaxPayloadLen() {
        int maxPayloadLen = mRecord.maxPayload();
        if (mMtu > 0) {
            // Subtracts 4 from the MTU and rounds down to a multiple of 16. For example, an MTU of
            // 247 gives 243 & ~15 = 240, and an MTU of 23 gives 19 & ~15 = 16.
            maxPayloadLen = (mMtu - 3 - 1) & ~15;
        }
        return maxPayloadLen;
    }
}
