/*
 * Models one protocol frame as a 4-byte header plus payload, keeping both the decoded field values
 * and the raw bytes in mPduData. Builder writes each field twice, once into its member and once as
 * bits into the header bytes. parse reverses this, turning the stored zero-based total and
 * sequence nibbles into 1-based values. decryptByte and toPayloadString recover plain bytes,
 * trimmed by mFrameLength. The static helpers classify command codes for callers.
 */
package com.aliyun.iot.breeze.fragment;

import android.util.Log;

import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.util.BreezeCipher;
import com.aliyun.iot.breeze.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Packet layout: a 4-byte header followed by the pdu payload.
 * <br>
 * ver: 3 bits <br>
 * encryption: 1 bit
 * message ID: 4 bits
 * type: 8 bits
 * total: 4 bits (number of packets minus one)
 * seq: 4 bits, packet sequence, start from zero.
 * flength: 8 bits
 * <br>
 */
public class BreezePdu {
    private final static String TAG = BreezePdu.class.getSimpleName();
    public static final int LENGTH_HEADER = 4;
    public static final String HI_SERVER = "Hi,Server";
    public static final String OK = "OK";
    public static final String HI_CLIENT = "Hi,Client";
    public static final int PACKET_FORMAT_VERSION_1 = 0;
    public static final int PACKET_FORMAT_VERSION_2 = 1;

    public final static int CMD_ERROR = 15;
    public final static int CMD_SYS_RSP = 14;
    public final static int CMD_SYS = 13;
    public final static int CMD_OK = 20;

    public final static int CMD_REQUEST_NO_RSP = 0;
    public final static int CMD_NOTIFY = 1;

    public final static int CMD_REQUEST = 2;
    public final static int CMD_RESPONSE = 3;
    public final static int CMD_HI_SERVER = 18;
    public final static int CMD_HI_CLIENT = 19;
    public final static int CMD_RANDOM_BYTES = 17;
    public final static int CMD_AUTH_ID = 22;
    public final static int CMD_AUTH_ID_ERROR = 23;
    public final static int CMD_DEV_NAME = 21;

    public final static int CMD_OTA_QUERY_FIRMWARE_VERSION_REQ = 32;
    public final static int CMD_OTA_QUERY_FIRMWARE_VERSION_RSP = 33;
    public final static int CMD_OTA_UPGRADE_REQ = 34;
    public final static int CMD_OTA_UPGRADE_RSP = 35;
    public final static int CMD_OTA_RCVD_PACKET_INFO = 36;
    public final static int CMD_OTA_FIRMWARE_CHECK_RESULT = 37;
    public final static int CMD_OTA_UPGRADE_STATUS = 38;
    public final static int CMD_OTA_QUERY_LAST_RCVD_PDU = 39;
    public final static int CMD_OTA_SENT_COMPLETED_AND_CHECK_FIRMWARE = 40;
    public final static int CMD_OTA_SEND_PACKET = 47;

    public static final int FRAME_SEQ_BIT_SIZE = 4;

    /**
     * 2^4 = 16, the largest count a 4-bit sequence nibble can number.
     */
    public static final int MAX_PDU_PER_MESSAGE = (int) Math.pow(2, FRAME_SEQ_BIT_SIZE);

    public static final byte[] HI_SERVER_BYTES = Util.toBreezeByte(HI_SERVER);
    public static final byte[] OK_BYTES = Util.toBreezeByte(OK);
    public static final byte[] HI_CLIENT_BYTES = Util.toBreezeByte(HI_CLIENT);
    public static final byte[] CMD_SYS_PAYLOAD_GET_TRIPLE = Util.toByteArray("0x01");
    public static final byte[] CMD_SYS_PAYLOAD_GET_DEVICE_INFO = Util.toByteArray("0x02");
    public static final byte[] PAYLOAD_UPGRADE_ALLOWED = Util.toByteArray("0x01");
    public static final byte[] PAYLOAD_UPGRADE_DENIED = Util.toByteArray("0x00");
    public static final byte[] PAYLOAD_FIREMEWARE_CHECK_OK = Util.toByteArray("0x01");
    public static final byte[] PAYLOAD_FIREMEWARE_CHECK_FAIL = Util.toByteArray("0x00");
    public static final byte[] PAYLOAD_UPGRADE_OK = Util.toByteArray("0x01");
    public static final byte[] PAYLOAD_UPGRADE_FAIL = Util.toByteArray("0x00");
    public static final byte[] PAYLOAD_EMPTY = new byte[0];
    /**
     * Header byte 0 packs version, encryption flag and message id. For example, 0x35 = 001 1 0101
     * gives version 1, encrypted, id 5.
     */
    private static final int MASK_VERSION = 0b11100000;
    private static final int SHIFT_VERSION = 5;
    private static final int MASK_ENCRYPT = 0b00010000;
    private static final int SHIFT_ENCRYPT = 4;
    public static final int MASK_MSG_ID = 0b00001111;
    private static final int SHIFT_MSG_ID = 0;
    private static final int SHIFT_TOTAL_FRAME = 4;
    private static final int MASK_TOTAL_FRAME = 0b11110000;
    private static final int MASK_FRAME_SEQ = 0xf;
    private static final int SHIFT_FRAME_SEQ = 0;
    private static final int MASK_FRAME_LEGNTH = 0xff;
    private static final int SHIFT_FRAME_LENGTH = 0;

    protected int mVersion;
    protected boolean mEncrypt;
    protected int mMsgId;
    protected int mCmdType;
    protected int mTotalFrame;
    protected int mFrameSeq;
    protected int mFrameLength;

    /**
     * The payload bytes as given to the builder, still encrypted when mEncrypt is set.
     */
    protected byte[] mPayload;

    /**
     * The full wire frame, header followed by payload, sized by the constructor.
     */
    protected byte[] mPduData;

    /**
     * Zero-filled buffer, which the Builder setters rely on when they OR bits into the header.
     */
    private BreezePdu(int payloadLength) {
        mPduData = new byte[payloadLength + LENGTH_HEADER];
    }

    public int getFrameLength() {
        return mFrameLength;
    }

    public int getCmdType() {
        return mCmdType;
    }

    public boolean encrypt() {
        return mEncrypt;
    }

    public byte[] getPduData() {
        return mPduData;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public int getMsgId() {
        return mMsgId;
    }

    public int getVersion() {
        return mVersion;
    }

    /**
     * OTA packets leave out total and length. otaFrame writes header bytes 2 and 3 as one counter
     * instead of those fields.
     */
    public String toHeaderString() {
        if (CMD_OTA_SEND_PACKET == mCmdType) {
            return " version:" + mVersion +
                    " encrypt:" + mEncrypt +
                    " msgId:" + mMsgId +
                    " cmdType:" + toCmdTypeStr(mCmdType) +
                    " seq:" + mFrameSeq;

        } else {
            return "version:" + mVersion +
                    " encrypt:" + mEncrypt +
                    " msgId:" + mMsgId +
                    " cmdType:" + toCmdTypeStr(mCmdType) +
                    " total:" + mTotalFrame +
                    " seq:" + mFrameSeq +
                    " length:" + mFrameLength;
        }

    }

    /**
     * Shows the first mFrameLength bytes as text and hex. Arrays.copyOfRange pads with zeros if
     * the payload is shorter than that.
     */
    public String toPayloadString(BreezeCipher cipher) {
        byte[] payload = null;
        if (mEncrypt) {
            payload = decryptByte(cipher);
        } else {
            payload = mPayload;
        }
        if (mFrameLength == 0) {
            return "[empty payload]";
        } else {
            return new String(Arrays.copyOfRange(payload, 0, mFrameLength)) + " [" + Util.toHexString(Arrays.copyOfRange(payload, 0, mFrameLength)) + "]";
        }
    }

    /**
     * Returns the stored array itself when the frame is not encrypted.
     */
    public byte[] decryptByte(BreezeCipher cipher) {
        if (mEncrypt == false) {
            return mPayload;
        }
        byte[] data = mPayload;
        int dataLength = mPayload.length;
        // loops is 1 whenever the payload is non-empty, so at most the first block-sized slice is
        // decrypted.
        int blockNum = dataLength / cipher.getBlockSize() + (dataLength % cipher.getBlockSize());
        byte[] result = new byte[0];
        int loops = blockNum > 0 ? 1 : 0;
        for (int i = 0; i < loops; i++) {
            int separatorEnd = (i + 1) * cipher.getBlockSize();
            if (separatorEnd > dataLength) {
                separatorEnd = dataLength;
            }

            byte[] split = Arrays.copyOfRange(data, i * cipher.getBlockSize(), separatorEnd);
            // The output size asked for is the frame length, capped at one block. For block size
            // 16 and frameLength 5, the result is 5 bytes.
            split = cipher.decrypt(split, Math.min(
                    cipher.getBlockSize(),
                    mFrameLength - (i * cipher.getBlockSize())));
            result = Util.append(result, split);
            if (mFrameLength <= result.length)
                break;
        }
        return result;
    }

    /**
     * Rejects a sequence above the total, except for OTA_SEND_PACKET, whose header bytes 2 and 3
     * hold a counter rather than total and sequence.
     */
    public boolean validate() {
        if (mCmdType != CMD_OTA_SEND_PACKET && mTotalFrame < mFrameSeq) {
            if (Config.DEBUG)
                Log.w(TAG, "" + mTotalFrame + "[totalFrame]<" + mFrameSeq + "[frameSeq]");
            return false;
        }
        return true;
    }

    public static String toCmdTypeStr(int type) {
        String str = "unknown type[" + type + "]";
        switch (type) {
            case CMD_RANDOM_BYTES:
                str = "RANDOM_BYTES";
                break;
            case CMD_HI_SERVER:
                str = "HI_SERVER";
                break;
            case CMD_DEV_NAME:
                str = "DEV_KEY";
                break;
            case CMD_HI_CLIENT:
                str = "HI_CLIENT";
                break;
            case CMD_OK:
                str = "OK";
                break;
            case CMD_ERROR:
                str = "ERROR";
                break;
            case CMD_SYS:
                str = "SYS";
                break;
            case CMD_SYS_RSP:
                str = "SYS_RSP";
                break;

            case CMD_REQUEST_NO_RSP:
                str = "REQUEST_NO_RSP";
                break;
            case CMD_REQUEST:
                str = "REQUEST";
                break;
            case CMD_RESPONSE:
                str = "RESPONSE";
                break;
            case CMD_NOTIFY:
                str = "NOTIFY";
                break;

            case CMD_OTA_UPGRADE_REQ:
                str = "OTA_UPGRADE_REQ";
                break;
            case CMD_OTA_UPGRADE_RSP:
                str = "OTA_UPGRADE_RSP";
                break;
            case CMD_OTA_QUERY_FIRMWARE_VERSION_REQ:
                str = "OTA_QUERY_FIRMWARE_VERSION_REQ";
                break;
            case CMD_OTA_QUERY_FIRMWARE_VERSION_RSP:
                str = "OTA_QUERY_FIRMWARE_VERSION_RSP";
                break;
            case CMD_OTA_RCVD_PACKET_INFO:
                str = "OTA_RCVD_PACKET_INFO";
                break;
            case CMD_OTA_FIRMWARE_CHECK_RESULT:
                str = "OTA_FIRMWARE_CHECK_RESULT";
                break;
            case CMD_OTA_UPGRADE_STATUS:
                str = "OTA_UPGRADE_STATUS";
                break;
            case CMD_OTA_QUERY_LAST_RCVD_PDU:
                str = "OTA_QUERY_LAST_RCVD_PDU";
                break;
            case CMD_OTA_SENT_COMPLETED_AND_CHECK_FIRMWARE:
                str = "OTA_SENT_COMPLETED_AND_CHECK_FIRMWARE";
                break;

            case CMD_OTA_SEND_PACKET:
                str = "OTA_SEND_PACKET";
                break;
        }
        return str;
    }

    /**
     * Inputs shorter than the 4-byte header return null. Anything longer is taken as header plus
     * payload, and the payload is copied into a new array.
     */
    public static BreezePdu parse(byte[] data) {
        if (data == null || data.length < LENGTH_HEADER)
            return null;

        int cmdType = (data[1] & 0xff);
        boolean encrypt = ((data[0] & MASK_ENCRYPT) >> SHIFT_ENCRYPT) == 1;
        // DEV_NAME and RANDOM_BYTES frames are always treated as plain, whatever their flag bit
        // says.
        if ((cmdType == BreezePdu.CMD_DEV_NAME
                || cmdType == CMD_RANDOM_BYTES) && encrypt) {
            Log.w(TAG, "force encrypt to false.");
            encrypt = false;
        }

        // The nibbles are stored minus one. Header byte 2 of 0x21 gives total 3, sequence 2.
        // frameLength is read unsigned, 0 to 255.
        return new BreezePdu.Builder(data.length - LENGTH_HEADER)
                .version((data[0] & MASK_VERSION) >> SHIFT_VERSION)
                .encrypt(encrypt)
                .msgID((data[0] & MASK_MSG_ID) >> SHIFT_MSG_ID)
                .cmdType(cmdType)
                .totalFrame(((data[2] & MASK_TOTAL_FRAME) >> SHIFT_TOTAL_FRAME) + 1)
                .frameSeq(((data[2] & MASK_FRAME_SEQ) >> SHIFT_FRAME_SEQ) + 1)
                .frameLength(((data[3]) & 0xff))
                .payload(Arrays.copyOfRange(data, LENGTH_HEADER, data.length))
                .build();
    }

    /**
     * Covers every code from 32 to 47 inclusive, including the unnamed codes 41 to 46.
     */
    public static boolean isOtaCmd(int cmdType) {
        return cmdType >= CMD_OTA_QUERY_FIRMWARE_VERSION_REQ && cmdType <= CMD_OTA_SEND_PACKET;
    }

    /**
     * True for exactly eight types. Handshake-adjacent codes such as RANDOM_BYTES, DEV_NAME and
     * the OTA range return false.
     */
    public static boolean needEncrypt(int cmdType) {
        return cmdType == CMD_HI_CLIENT
                || cmdType == CMD_HI_SERVER
                || cmdType == CMD_REQUEST
                || cmdType == CMD_REQUEST_NO_RSP
                || cmdType == CMD_OK
                || cmdType == CMD_RESPONSE
                || cmdType == CMD_ERROR
                || cmdType == CMD_NOTIFY;
    }

    /**
     * Returns true for every command type.
     */
    public static boolean needAck(int cmdType) {
        return true;
    }

    /**
     * Source-only marker with no members, placed on cmdType parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CmdType {
    }

    /**
     * Setters OR bits into a fresh zeroed header, so each should be called once per builder. A
     * second call with another value mixes bits.
     */
    public static class Builder {
        private BreezePdu pdu;

        public Builder(int payloadLength) {
            pdu = new BreezePdu(payloadLength);
        }

        /**
         * Shifts the version into the top three bits of byte 0.
         */
        public Builder version(int v) {
            pdu.mVersion = v;
            pdu.mPduData[0] |= pdu.mVersion << SHIFT_VERSION;
            return this;
        }

        /**
         * The only setter that also clears its bit, so calling it again with false does remove the
         * flag.
         */
        public Builder encrypt(boolean e) {
            pdu.mEncrypt = e;
            if (e)
                pdu.mPduData[0] |= (1 << SHIFT_ENCRYPT);
            else
                pdu.mPduData[0] &= ~(1 << SHIFT_ENCRYPT);
            return this;
        }

        /**
         * The member keeps the full id, while only its low four bits reach the header. Id 17 is
         * stored as 1.
         */
        public Builder msgID(int id) {
            pdu.mMsgId = id;
            pdu.mPduData[0] |= pdu.mMsgId & MASK_MSG_ID;
            return this;
        }

        /**
         * The header byte keeps the low 8 bits, and parse reads it back unsigned.
         */
        public Builder cmdType(@CmdType int t) {
            pdu.mCmdType = t;
            pdu.mPduData[1] = (byte) pdu.mCmdType;
            return this;
        }

        /**
         * Stores total minus one in the high nibble of byte 2. A total of 3 writes 0x20.
         */
        public Builder totalFrame(int t) {
            pdu.mTotalFrame = t;
            pdu.mPduData[2] |= (t - 1) << SHIFT_TOTAL_FRAME;
            return this;
        }

        /**
         * Stores sequence minus one in the low nibble of byte 2. Sequence 2 writes 0x01, and 17
         * wraps to 0.
         */
        public Builder frameSeq(int s) {
            pdu.mFrameSeq = s;
            pdu.mPduData[2] |= ((s - 1) & MASK_FRAME_SEQ) << SHIFT_FRAME_SEQ;
            return this;
        }

        /**
         * Byte 3 keeps the low 8 bits of the length.
         */
        public Builder frameLength(int l) {
            pdu.mFrameLength = l;
            pdu.mPduData[3] |= l << SHIFT_FRAME_LENGTH;
            return this;
        }

        /**
         * Overwrites bytes 2 and 3 with sequence minus one as a big-endian 16-bit count. Frame 300
         * gives 299, written as bytes 1 and 43.
         */
        public Builder otaFrame(int frameSeq) {
            frameSeq = frameSeq - 1;
            pdu.mPduData[2] = (byte) (frameSeq / 256);
            pdu.mPduData[3] = (byte) (frameSeq % 256);
            return this;
        }

        /**
         * Copies the payload after the header. The payload must fit the length given to the
         * Builder constructor, or the copy overruns the buffer.
         */
        public Builder payload(byte[] payload) {
            pdu.mPayload = payload;
            int payloadLength = payload.length;
            for (int i = 0; i < payloadLength; i++) {
                pdu.mPduData[LENGTH_HEADER + i] = payload[i];
            }
            return this;
        }

        /**
         * Hands back the same instance the builder keeps, so later setter calls still change it.
         */
        public BreezePdu build() {
            return pdu;
        }
    }
}
