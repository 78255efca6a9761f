/*
 * Sends Breeze messages over a BLE GATT connection as a series of characteristic writes, one per
 * PDU, and assembles incoming characteristic notifications into messages. Incoming bytes go from
 * MessageAssemblerCallback, which is registered on the root GATT callback, into the assembler. The
 * assembler's ready listener calls dispatchRcvdMessage, which hands each message to every
 * registered OnMessageCallback while holding mLock. writeMessage wraps a request in an Operation
 * on mQueue, and onProcess turns each MSG_WRITE_MESSAGE_RSP operation into a WriteMessageRspTask.
 * That task writes the PDUs in sequence, starting each write from the previous write's completion
 * callback, and a task that needs a reply listens for messages until a matching response arrives
 * or it fails.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.aliyun.iot.ble.BleChannel;
import com.aliyun.iot.ble.BleDevice;
import com.aliyun.iot.ble.GattHelper;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.util.BreezeCipher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 接收{@link BreezeMessage},支持接收到的所有消息匹配完成后才回调.
 */
public class BreezeChannel extends BleChannel {

    /**
     * The write task's timeout when the SendConfig gives none.
     */
    public static final int WRITE_TIMEOUT = 7000;
    private static final String TAG = BreezeChannel.class.getSimpleName();
    private static final boolean DEBUG_LOCAL = true;
    private static final boolean DEUBG_INCORRECT_SEQ = false;

    /**
     * Created on first add and guarded by mLock. It holds outside listeners and any running
     * WriteMessageRspTask, so one dispatch reaches both.
     */
    private List<Breeze.OnMessageCallback> mMessageCallbacks;
    private BreezeMessage.Assembler mAssembler;
    /**
     * Kept in a final field so close() can remove the same instance it registered.
     */
    private final MessageAssemblerCallback mAssemblerCallback;

    /**
     * Both writeMessage variants enqueue MSG_WRITE_MESSAGE_RSP, which onProcess handles.
     * MSG_WRITE_OTA is only logged, and every other code goes to the base class.
     */
    private static final int MSG_WRITE_MESSAGE = 505;
    private static final int MSG_WRITE_OTA = 507;
    private static final int MSG_WRITE_SYS = 508;
    private static final int MSG_WRITE_MESSAGE_RSP = 509;

    /**
     * @param device bluetooth device
     * @param assembler assembles received pdus into messages
     */
    public BreezeChannel(BleDevice device, BreezeMessage.Assembler assembler) {
        super(device);
        mAssembler = assembler;

        // Every message the assembler completes goes through dispatchRcvdMessage, so pending write
        // tasks see replies the same way outside listeners do.
        mAssembler.setListener(new BreezeMessage.Assembler.OnDataReadyListener() {
            @Override
            public void onMessageReady(BreezeMessage message) {
                dispatchRcvdMessage(message);
            }
        });


        mAssemblerCallback = new MessageAssemblerCallback();
        // This registration is the only path by which notifications reach the assembler; close()
        // undoes it.
        getRootCallback().addCallback(mAssemblerCallback);
    }

    /**
     * Guards mMessageCallbacks in add, remove and dispatch.
     */
    private Object mLock = new Object();

    protected void dispatchRcvdMessage(BreezeMessage message) {
        synchronized (mLock) {
            Log.d(TAG, "dispatchRcvdMessage");
            if (mMessageCallbacks != null) {
                //notify outer invoker
                int total = mMessageCallbacks.size();
                // The loop re-reads size() on each pass, so a callback added during dispatch is
                // also called in the same pass. The total in the log is taken once, before the
                // loop.
                for (int i = 0; i < mMessageCallbacks.size(); i++) {
                    Breeze.OnMessageCallback cb = mMessageCallbacks.get(i);
                    Log.d(TAG, "[" + (i + 1) + "/" + total + "]dispatchRcvdMessage cb:" + cb);
                    cb.onMessage(message);
                }
            }
        }
    }

    /**
     * The channel holds no cipher of its own; it only passes this one to the assembler.
     */
    public void attachCipher(BreezeCipher cipher) {
        mAssembler.setCipher(cipher);
    }

    @Override
    public void close() {
        // The base channel is closed first, then the assembler callback is detached from the root
        // callback.
        super.close();
        getRootCallback().removeCallback(mAssemblerCallback);
    }

    @Deprecated
    public boolean writeMessage(final BreezeMessage breezeMessage, final IChannel.OperationCallback callback) {
        // Delegates with a new default SendConfig, so the task timeout follows that config's
        // timeoutMs or falls back to WRITE_TIMEOUT.
        return writeMessage(breezeMessage, callback, new SendConfig());
    }

    public boolean writeMessage(final BreezeMessage requestMessage, final IChannel.OperationCallback callback, final SendConfig sendConfig) {
        boolean rst = true;
        // mQueue is read once into a local, so the null check and the add use the same reference.
        final LinkedBlockingQueue<Operation> queue = mQueue;
        // With no queue, nothing is enqueued: the callback gets error code 3 and the method
        // returns false.
        if (queue == null) {
            rst = false;
            if (callback != null) {
                callback.onOpError(3, "channel has closed");
            }
            return rst;
        }

        ParametersWraper parameterWraper = new ParametersWraper();
        parameterWraper.requestMessage = requestMessage;
        parameterWraper.rspCallback = null;
        parameterWraper.sendConfig = sendConfig;
        // With needRsp false, the task finishes as soon as the last PDU write is acknowledged, and
        // no response callback is stored.
        parameterWraper.needRsp = false;

        final Operation operation = new Operation(MSG_WRITE_MESSAGE_RSP, parameterWraper, callback);
        queue.add(operation);

        // True only means the operation was queued, not that it was sent.
        return rst;
    }

    @Deprecated
    public boolean writeMessage(final BreezeMessage breezeMessage, final IBreezeDevice.ResponseCallback responseCallback) {
        return writeMessage(breezeMessage, responseCallback, new SendConfig());
    }

    public boolean writeMessage(final BreezeMessage requestMessage, final IBreezeDevice.ResponseCallback rspCallback, final SendConfig sendConfig) {
        boolean rst = true;
        final LinkedBlockingQueue<Operation> queue = mQueue;
        if (queue == null) {
            rst = false;
            if (rspCallback != null) {
                // Without a queue, the response callback is called at once with code 3 and no
                // data.
                rspCallback.onResponse(3, null);
            }

            return rst;
        }

        ParametersWraper parameterWraper = new ParametersWraper();
        parameterWraper.requestMessage = requestMessage;
        parameterWraper.rspCallback = rspCallback;
        parameterWraper.sendConfig = sendConfig;
        // needRsp keeps the task open after the last write until a matching response, an error PDU
        // or the timeout ends it.
        parameterWraper.needRsp = true;

        // This operation callback does nothing. The outcome reaches the caller only through
        // rspCallback, posted in onPostAction.
        final Operation operation = new Operation(MSG_WRITE_MESSAGE_RSP, parameterWraper, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
            }

            @Override
            public void onOpError(int errCode, String errMsg) {
            }
        });
        queue.add(operation);

        return rst;
    }


    @Override
    protected boolean onProcess(Operation curr) {
        switch (curr.msg) {
            case MSG_WRITE_MESSAGE_RSP:
                // Returning true tells the base class the operation was taken over by the task.
                new WriteMessageRspTask(curr).execute();
                return true;
            case MSG_WRITE_OTA:
                Log.w(TAG, "MSG_WRITE_OTA not impl.");
                break;
            default:
                break;
        }

        return super.onProcess(curr);
    }

    public void addOnMessageCallback(Breeze.OnMessageCallback callback) {
        synchronized (mLock) {
            Log.d(TAG, "addOnMessageCallback. cb:" + callback);
            if (mMessageCallbacks == null) {
                mMessageCallbacks = new ArrayList<>();
            }
            mMessageCallbacks.add(callback);
        }
    }

    public void removeOnMessageCallback(Breeze.OnMessageCallback callback) {
        synchronized (mLock) {
            Log.d(TAG, "removeOnMessageCallback. cb:" + callback);
            if (mMessageCallbacks != null) {
                mMessageCallbacks.remove(callback);
            }
        }
    }

    /**
     * Writes one request message PDU by PDU. If a reply is needed, it also acts as a message
     * listener that matches the reply against the request.
     */
    class WriteMessageRspTask extends BaseTask implements Breeze.OnMessageCallback {

        /**
         * Set by resultReady. After it is set, late write acknowledgements start no further
         * writes.
         */
        private boolean mTaskHasComplete;
        private final IBreezeDevice.ResponseCallback rspCallback;
        private boolean needRsp;
        private BreezePdu pdu;
        /**
         * The first PDU's message id, compared with the id in a reply's first PDU.
         */
        private int msgId;
        private int pduIndex;
        /**
         * Resolved once in the constructor from the service and short characteristic UUIDs. It is
         * null if the lookup finds nothing, and doAction checks for that.
         */
        private final BluetoothGattCharacteristic charactor;
        private final BreezeMessage requestMessage;
        private byte[] response;

        WriteMessageRspTask(Operation operation) {
            super(0, operation);

            ParametersWraper para = (ParametersWraper) operation.para;
            requestMessage = para.requestMessage;
            rspCallback = para.rspCallback;
            needRsp = para.needRsp;
            // A timeoutMs of zero or less falls back to WRITE_TIMEOUT. For example, 0 gives 7000
            // and 3000 gives 3000.
            mTimeout = para.sendConfig.timeoutMs > 0 ? para.sendConfig.timeoutMs : WRITE_TIMEOUT;
            Log.d(TAG, "shortCharacterUuid:" + para.sendConfig.shortCharacterUuid);
            Log.d(TAG, "mTimeout          :" + mTimeout);

            pdu = requestMessage.getFirstPdu();

            UUID serviceUuid = BreezeUuid.SERVICE_ALI;
            // A non-empty shortServiceUuid replaces the default SERVICE_ALI service.
            if (!TextUtils.isEmpty(para.sendConfig.shortServiceUuid)) {
                serviceUuid = Util.toUuid(para.sendConfig.shortServiceUuid);
            }

            // OTA packets and "fed7" use CHARACTERISTIC_WRITE_NO_RSP with the no-response write
            // type. Empty or "fed5" uses CHARACTERISTIC_WRITE; "fed4", "fed6" and "fed8" map to
            // the read, indicate and notify characteristics. Any other string is converted as a
            // short UUID.
            if (pdu.getCmdType() == BreezePdu.CMD_OTA_SEND_PACKET || "fed7".equalsIgnoreCase(para.sendConfig.shortCharacterUuid)) {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, BreezeUuid.CHARACTERISTIC_WRITE_NO_RSP);
                if (charactor != null) {
                    charactor.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                }
            } else if ("fed5".equalsIgnoreCase(para.sendConfig.shortCharacterUuid) || TextUtils.isEmpty(para.sendConfig.shortCharacterUuid)) {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, BreezeUuid.CHARACTERISTIC_WRITE);
            } else if ("fed4".equalsIgnoreCase(para.sendConfig.shortCharacterUuid)) {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, BreezeUuid.CHARACTERISTIC_READ);
            } else if ("fed6".equalsIgnoreCase(para.sendConfig.shortCharacterUuid)) {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, BreezeUuid.CHARACTERISTIC_INDICATE);
            } else if ("fed8".equalsIgnoreCase(para.sendConfig.shortCharacterUuid)) {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, BreezeUuid.CHARACTERISTIC_NOTIFY);
            } else {
                charactor = com.aliyun.iot.breeze.util.Util.find(getGatt(), serviceUuid, Util.toUuid(para.sendConfig.shortCharacterUuid));
            }
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();

            // The task receives every dispatched message while it runs; onPostAction unregisters
            // it.
            addOnMessageCallback(this);
        }

        @Override
        protected void doAction() {
            //hasn't close.
            if (BreezeChannel.this.getState() == BluetoothProfile.STATE_DISCONNECTED) {
                mOperation.onError(3, "channel is disconnected.");
                resultReady(false);
                return;
            }
            if (charactor == null) {
                mOperation.onError(3, "character is null");
                resultReady(false);
                return;
            }

            // Only the first PDU is written here; onCharacteristicWrite writes the rest.
            pduIndex = 0;
            msgId = requestMessage.getPdus().get(pduIndex).getMsgId();
            setValue(charactor, requestMessage.getPdus().get(pduIndex));
            GattHelper.writeCharacteristic(getGatt(), charactor);
        }

        /**
         * 每写完一个characteristic回调一次
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            // A non-success status does nothing here, so no further PDU is written for this task.
            if (BluetoothGatt.GATT_SUCCESS == status && !mTaskHasComplete) {
                // For a 3-PDU message, indexes 0, 1 and 2 are written in turn. Once index 2 is
                // acknowledged, the task either completes or keeps waiting for a reply.
                if (pduIndex == requestMessage.getPdus().size() - 1) {
                    if (needRsp) {//on sent, do nothing, waiting for rsp
                    } else {
                        resultReady(true);
                    }
                } else {
                    //hasn't close.
                    if (BreezeChannel.this.getState() == BluetoothProfile.STATE_DISCONNECTED) {
                        mOperation.onError(3, "channel is disconnected.");
                        resultReady(false);
                        return;
                    }
                    pduIndex++;
                    pdu = requestMessage.getPdus().get(pduIndex);
                    setValue(characteristic, pdu);
                    GattHelper.writeCharacteristic(getGatt(), charactor);
                }
            }
        }

        @Override
        public void onPostAction(final boolean success) {
            super.onPostAction(success);

            // Unregistered before any callback is posted, so a finished task no longer receives
            // messages.
            removeOnMessageCallback(this);

            if (success) {
                // Results are posted to the UI handler. Only tasks with needRsp and a non-null
                // rspCallback report anything here; on success that is code 1 with the saved
                // response payload.
                Breeze.runOnUiHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (needRsp && rspCallback != null) {
                            rspCallback.onResponse(1, response);
                        }
                    }
                });
            } else {
                Breeze.runOnUiHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (needRsp && rspCallback != null) {
                            // A timeout overrides the stored error with code 2. Other failures
                            // report whatever mError the base task holds.
                            if (mTimeIsOut) {
                                mError = 2;
                            }

                            rspCallback.onResponse(mError, null);
                        }
                    }
                });
            }
        }

        @Override
        public void onMessage(final BreezeMessage message) {
            {/* rsp not correct */
                // Only the first PDU of the incoming message is inspected for its id and command
                // type.
                int rspMsgId = message.getPdus().get(0).getMsgId();
                int rspCmdType = message.getPdus().get(0).getCmdType();
                int requestCmdType = requestMessage.getFirstPdu().getCmdType();

                // An error-command PDU fails the task whether or not a reply is expected.
                // Processing then still continues into the matching check below.
                if (rspCmdType == BreezePdu.CMD_ERROR) {
                    Log.w(TAG, "收到设备\"异常指令通知\" cmd:" + rspCmdType);
                    resultReady(false);
                }

                if(needRsp) {
                    boolean match = false;

                    // Accepted pairs are REQUEST followed by RESPONSE, and SYS followed by
                    // SYS_RSP. Any other message is logged and ignored, and the task keeps
                    // waiting.
                    if ((requestCmdType == BreezePdu.CMD_REQUEST && BreezePdu.CMD_RESPONSE == rspCmdType)
                            || requestCmdType == BreezePdu.CMD_SYS && rspCmdType == BreezePdu.CMD_SYS_RSP) {
                        match = true;
                    }

                /* 匹配ok */
                    if (match) {
                    /* 再检查messageId相同 */
                        if (this.msgId == rspMsgId) {
                            this.response = message.getPayload();
                            resultReady(true);
                        } else {
                            Log.w(TAG, "expected msgid:" + this.msgId + " but rcvd:" + rspMsgId);
                            resultReady(false);
                        }
                    } else {
                        Log.w(TAG, "rcvd un-match message. requestCmdType:" + requestCmdType + " responseCmdType:" + rspCmdType);
                    }
                }
            }
        }

        @Override
        protected void resultReady(boolean success) {
            super.resultReady(success);

            // Set after the base class records the result, so later write acknowledgements are
            // ignored.
            mTaskHasComplete = true;
        }
    }

    /**
     * Chooses how many bytes of the PDU buffer are sent. An encrypted PDU with frame length 0
     * sends the header only, and any other encrypted PDU sends the whole buffer. A plain PDU sends
     * the header plus its frame, for example the first 10 + LENGTH_HEADER bytes when the frame
     * length is 10.
     */
    public static void setValue(BluetoothGattCharacteristic characteristic, BreezePdu pdu) {
        byte[] data;
        if (pdu.encrypt()) {
            if (pdu.getFrameLength() == 0) {
                data = Arrays.copyOfRange(pdu.getPduData(), 0, BreezePdu.LENGTH_HEADER);
            } else {
                data = pdu.getPduData();
            }
        } else {
            data = Arrays.copyOfRange(pdu.getPduData(), 0, pdu.getFrameLength() + BreezePdu.LENGTH_HEADER);
        }
        characteristic.setValue(data);
    }

    /**
     * Feeds every non-empty characteristic change into the assembler, so messages are built
     * whichever characteristic they arrive on.
     */
    class MessageAssemblerCallback extends NoopBluetoothGattCallback {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // This block only parses and logs the PDU for debugging. Error PDUs are logged as
            // warnings.
            if (Config.DEBUG_BREEZE_PROTOCOL) {
                byte[] data = characteristic.getValue();// avoid multi-invoke
                BreezePdu pdu = BreezePdu.parse(data);
                StringBuilder sb = new StringBuilder();
                com.aliyun.iot.breeze.util.Util.dump(sb, 9, pdu);

                /* log header&data field */
                String str = "rcvd pdu:" + pdu + "\n" + sb.toString();
                if (pdu.getCmdType() == BreezePdu.CMD_ERROR) {
                    Log.w(TAG, str);
                } else {
                    Log.i(TAG, str);
                }
            }

            if (characteristic != null) {
                byte[] data = characteristic.getValue();// avoid multi-invoke
                // Null or empty values and a missing assembler are skipped without feeding
                // anything.
                if (data != null && data.length > 0 && mAssembler != null) {
                    mAssembler.feedData(data);
                }
            }
        }
    }

    /**
     * Carries the writeMessage arguments through Operation.para to the WriteMessageRspTask
     * constructor.
     */
    static class ParametersWraper {
        public BreezeMessage requestMessage;
        public IBreezeDevice.ResponseCallback rspCallback;
        public SendConfig sendConfig;
        public boolean needRsp;
    }
}
