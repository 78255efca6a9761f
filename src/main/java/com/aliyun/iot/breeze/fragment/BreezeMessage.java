/*
 * Splits an outgoing payload into header-prefixed BreezePdu frames and, through the nested
 * Assembler, joins incoming frames back into one payload. On the sending side, build chooses a
 * message id, cuts the payload into slices of at most threshold bytes, encrypts each slice when
 * asked and numbers the frames from 1. On the receiving side, feedData parses each raw frame and
 * checks it against the previous one. It collects the frames in a shared BreezeMessage until the
 * frame whose sequence equals the total arrives. onMessageReady then decrypts and concatenates the
 * frames, hands a copy to the listener and clears the collected frames.
 */
package com.aliyun.iot.breeze.fragment;

import android.text.TextUtils;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.util.BreezeCipher;
import com.aliyun.iot.breeze.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A message is made up with pdus.
 * Message may contain several pdus.
 */
public class BreezeMessage {
    private final static String TAG = BreezeMessage.class.getSimpleName();
    private final static boolean DEBUG_LOCAL = true;
    /**
     * Static, so one counter is shared by every message built in the process; nextMsgId reads and
     * advances it.
     */
    private static AtomicInteger mMessageCount = new AtomicInteger(0);
    private List<BreezePdu> mPdus;
    private byte[] mPayload;

    private BreezeMessage() {
        mPdus = new ArrayList<>();
    }

    /**
     * A threshold above 16 selects format version 2 (header value 1) and anything else version 1
     * (value 0). For example, threshold 20 gives version value 1 and threshold 16 gives 0.
     * mPayload is left null on this path.
     */
    public BreezeMessage(boolean encrypt, int cmdType, byte[] payload, int threshold, BreezeCipher cipher) {
        mPdus = build(threshold > 16 ? BreezePdu.PACKET_FORMAT_VERSION_2 : BreezePdu.PACKET_FORMAT_VERSION_1, encrypt, cmdType, payload, threshold, cipher);
    }

    /**
     * Copies into a new list but keeps the same BreezePdu objects and the same payload array, so
     * clearing the source's list afterwards leaves this copy's frames intact.
     */
    public BreezeMessage(BreezeMessage message) {
        mPayload = message.getPayload();

        mPdus = new ArrayList<>();
        for (BreezePdu pdu : message.getPdus()) {
            mPdus.add(pdu);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when no frame has been added.
     */
    public BreezePdu getFirstPdu() {
        return mPdus.get(0);
    }

    public List<BreezePdu> getPdus() {
        return mPdus;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    @Override
    public String toString() {
        return "pdus:" + (mPdus == null ? "NaN" : mPdus.size()) +
                "\tlength:" + (mPayload == null ? "NaN" : mPayload.length);
    }

    /**
     * Decodes with the platform default charset and throws if the payload was never set.
     */
    public String toPayloadString() {
        return new String(mPayload);
    }

    /**
     * REQUEST_NO_RSP, HI_SERVER and OK frames always carry message id 0. Every other command type
     * draws the next id from the shared counter.
     */
    public static List<BreezePdu> build(int version, boolean encrypt, int cmdType, byte[] payload, int threshold, BreezeCipher cipher) {
        if (cmdType == BreezePdu.CMD_REQUEST_NO_RSP ||
                cmdType == BreezePdu.CMD_HI_SERVER ||
                cmdType == BreezePdu.CMD_OK) {
            return build(version, encrypt, 0, cmdType, payload, threshold, cipher);
        } else {
            return build(version, encrypt, nextMsgId(), cmdType, payload, threshold, cipher);
        }
    }

    /**
     * Yields ids cycling 1 to 15, never 0. Counter values 0, 14 and 15 give 1, 15 and 1.
     */
    public static int nextMsgId() {
        return mMessageCount.getAndIncrement() % 15 + 1;
    }

    /**
     * Returns null when threshold is zero or negative, and a negative msgId is replaced by the
     * next counter id. The returned list holds frames in sending order.
     */
    public static List<BreezePdu> build(int version, boolean encrypt, int msgId, int cmdType, byte[] payload, int threshold, BreezeCipher cipher) {
        int maxPayload = threshold;

        if (maxPayload <= 0) {
            Log.e(TAG, "invalid maxPayload:" + maxPayload);
            return null;
        }

        if (msgId < 0)
            msgId = nextMsgId();

        List<BreezePdu> pdus = new ArrayList<>();

        // An empty or null payload still produces one frame. Its total and sequence nibbles stay
        // zero, which parse reads back as total 1, sequence 1.
        if (payload == null || payload.length == 0) {
            BreezePdu pdu = new BreezePdu.Builder(maxPayload)
                    .version(version)
                    .encrypt(encrypt)
                    .msgID(msgId)
                    .cmdType(cmdType)
                    .payload(new byte[0])
                    .build();
            pdus.add(pdu);
        } else {
            // Rounds up. For 45 bytes with threshold 20, 45 % 20 = 5, so there are 2 + 1 = 3
            // frames covering bytes 0-20, 20-40 and 40-45.
            int totalFrame;
            if (payload.length % maxPayload == 0) {
                totalFrame = payload.length / maxPayload;
            } else {
                totalFrame = payload.length / maxPayload + 1;
            }
            for (int frameSeq = 0; frameSeq < totalFrame; frameSeq++) {
                int begin = frameSeq * maxPayload;
                int end = begin + maxPayload;
                if (end > payload.length)
                    end = payload.length;

                // frameLength records the plain slice size, such as 20, 20 and 5 above. The frame
                // buffer is sized from the possibly longer encrypted slice, so the receiver uses
                // frameLength to know how many decrypted bytes to keep.
                int frameLength = end - begin;
                byte[] split = Arrays.copyOfRange(payload, begin, end);
                if (encrypt) {
                    split = cipher.encrypt(split);
                }
                BreezePdu pdu = new BreezePdu.Builder(split.length)
                        .version(version)
                        .encrypt(encrypt)
                        .msgID(msgId)
                        .cmdType(cmdType)
                        .totalFrame(totalFrame)
                        .frameSeq(frameSeq + 1)
                        .frameLength(frameLength)
                        .payload(split)
                        .build();
                pdus.add(pdu);
            }
        }

        return pdus;
    }


    /**
     * Logs from the last frame down to the first, with the index padded to two characters.
     */
    public void dumpPdus(String tag) {
        for (int i = mPdus.size() - 1; i >= 0; i--) {
            BreezePdu pdu = mPdus.get(i);

            Log.d(tag, "[" + String.format("%1$2d", i) + "]" + Util.toHexString(pdu.mPduData));
        }
    }

    /**
     * Reassembles frames fed one at a time. mData holds the frames of the message in progress. A
     * cipher must be present before encrypted frames complete, because onMessageReady passes it to
     * decryptByte.
     */
    public static class Assembler {

        private static final String TAG = BreezeMessage.TAG + ":" + Assembler.class.getSimpleName();
        private OnDataReadyListener mListener;
        private BreezeMessage mData;
        private String mLogTag = TAG;
        private BreezeCipher mCipher;

        public Assembler() {
            this("anonymous", null);
        }

        public Assembler(String logTag) {
            this(logTag, null);
        }

        /**
         * The empty tag fails the isEmpty check, so the class TAG stays as the log tag.
         */
        public Assembler(BreezeCipher cipher) {
            this("", cipher);
        }

        public Assembler(String logTag, BreezeCipher cipher) {
            mData = new BreezeMessage();
            reset();
            if (!TextUtils.isEmpty(logTag)) {
                mLogTag = logTag;
            }
            mCipher = cipher;
        }

        /**
         * Clears only the collected frames. mPayload is left as it was and is reassigned before it
         * is next read.
         */
        public void reset() {
            Log.i(mLogTag, "reset internal state.");
            mData.mPdus.clear();
        }

        /**
         * Synchronized because every call reads and changes the shared mData list. Null, empty,
         * unparsable and invalid frames are dropped without touching the frames already collected.
         */
        public synchronized void feedData(byte[] pdu) {
            if (pdu == null || pdu.length == 0) {
                Log.v(mLogTag, "invalid pdu payload, null or empty.");
                return;
            }

            BreezePdu p = BreezePdu.parse(pdu);

            if (p == null) {
                Log.w(mLogTag, "parse pdu error.");
                return;
            }

            StringBuilder out = new StringBuilder();
            Util.dump(out, 0, p);

            Log.d(mLogTag, "feed pdu:" + p + "\n" + out.toString());

            if (!p.validate()) {
                Log.w(mLogTag, "a bad pdu, ignore it.");
                return;
            }

            // A single-frame message discards any partial message in progress and completes at
            // once.
            if (p.mTotalFrame == 1) {
                mData.mPayload = p.mPayload;
                reset();
                appendPdu(p);
                onMessageReady();
                return;
            }

            int len = mData.mPdus.size();
            // A multi-frame message must start with sequence 1. Any other opening frame is
            // dropped.
            if (len == 0) {
                if (p.mFrameSeq != 1) {
                    Log.w(mLogTag, "unwanted first pdu, ignore all received and this.");
                    reset();
                } else {
                    appendPdu(p);
                }
            } else {
                BreezePdu last = mData.mPdus.get(mData.mPdus.size() - 1);
                // A follow-on frame must match the previous frame's command, encryption flag,
                // version and total, and carry the next sequence number. OTA_SEND_PACKET frames
                // skip the sequence check. Any mismatch drops both the collected frames and this
                // one.
                if (p.mCmdType == last.mCmdType &&
                        p.mEncrypt == last.mEncrypt &&
                        p.mVersion == last.mVersion &&
                        p.mTotalFrame == last.mTotalFrame &&
                        (p.mFrameSeq == last.mFrameSeq + 1 || BreezePdu.CMD_OTA_SEND_PACKET == p.mCmdType)) {
                    // With 16 frames already held, the list is cleared and this frame becomes the
                    // first of a new list.
                    if (mData.mPdus.size() >= BreezePdu.MAX_PDU_PER_MESSAGE) {
                        Log.w(mLogTag, "invalid state. size:" + mData.mPdus.size() + " ignore all received.");
                        reset();
                    }


                    appendPdu(p);
                    if (p.mTotalFrame == p.mFrameSeq) {
                        onMessageReady();
                    }
                } else {
                    Log.w(mLogTag, "inconsistent pdu with previous one, ignore all received and this.");
                    Log.w(mLogTag, "previous:" + Util.toHexString(last.mPduData));
                    Log.w(mLogTag, "current :" + Util.toHexString(p.mPduData));
                    reset();
                }
            }
        }

        void appendPdu(BreezePdu p) {
            Log.i(mLogTag, "append pdu at:" + mData.mPdus.size() + " " + Util.toHexString(p.getPduData()));
            mData.mPdus.add(p);
            if (Config.DEBUG_PACKET)
                mData.dumpPdus(TAG);
        }


        /**
         * Sums the frame lengths to size the output, then places each frame's plain bytes at the
         * running offset.
         */
        private void onMessageReady() {
            Log.d(mLogTag, "onMessageReady. first pdu header::" + mData.mPdus.get(0).toHeaderString());

            // Frames of length 20, 20 and 5 give a 45-byte buffer with offsets 0, 20 and 40.
            int payloadLength = 0;
            for (BreezePdu p : mData.mPdus) {
                payloadLength += p.mFrameLength;
            }

            mData.mPayload = new byte[payloadLength];

            int offset = 0;
            for (int i = 0; i < mData.mPdus.size(); i++) {
                BreezePdu p = mData.mPdus.get(i);

                byte[] decryptedPayload;
                if (p.mEncrypt) {
                    decryptedPayload = p.decryptByte(mCipher);
                } else {
                    decryptedPayload = p.getPayload();
                }

                // Each frame fills at most frameLength bytes at its own offset. The offset still
                // advances when decryption yields nothing, so later frames land in the right place
                // and the empty slot stays zero.
                if (decryptedPayload != null && decryptedPayload.length > 0)
                    System.arraycopy(decryptedPayload, 0, mData.mPayload, offset,
                            Math.min(decryptedPayload.length, p.mFrameLength));
                offset += p.mFrameLength;
            }

            Log.d(TAG, "onMessageReady decryptedPayload:" + Util.toHexString(mData.mPayload));

            if (mListener != null) {
                // The listener gets a copy with its own list, so the reset below does not empty
                // the delivered message's frames.
                mListener.onMessageReady(new BreezeMessage(mData));
            }

            reset();
        }

        public void setListener(OnDataReadyListener listener) {
            this.mListener = listener;
        }

        public void setCipher(BreezeCipher cipher) {
            mCipher = cipher;
        }

        public interface OnDataReadyListener {
            void onMessageReady(BreezeMessage data);
        }

    }
}
