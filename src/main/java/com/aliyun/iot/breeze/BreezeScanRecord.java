/*
 * Decodes a Breeze advertisement payload into protocol version, sub-type, feature mask, model id,
 * MAC and, for secure broadcasts, a signature and sequence number, and answers feature questions
 * from the mask. parse is the entry point: it returns null on short input or a version below 3,
 * and otherwise returns a record flagged valid. From version 4 on, the model id widens from 2 to 4
 * bytes, which moves the MAC and everything after it. Getters and feature checks only read what
 * parse filled in, and the record round-trips through a Parcel in a fixed field order.
 */
package com.aliyun.iot.breeze;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.util.Util;

import java.util.Arrays;

public class BreezeScanRecord implements Parcelable {
    private static final boolean DEBUG_LOCAL = false;
    private final static String TAG = BreezeScanRecord.class.getSimpleName();

    /**
     * -1 marks unset; parse always overwrites the version, but the sub-type stays -1 for version 3
     * records because their first byte carries no sub-type.
     */
    private int mProtocolVersion = -1;
    private int mProtocolSubType = -1;
    /**
     * Feature mask byte: bits 0-1 hold the BLE version code, bits 2 and 3 the OTA and encryption
     * flags (swapped between version 3 and later), bit 4 the enhanced cipher flag and bit 5 secure
     * broadcast.
     */
    private int mFMSK;
    private int mMid;
    private String mMac;
    private byte [] mMacBytes;

    private byte[] mExtra; // unparsed
    private boolean mValid;
    private byte mSign[];
    /**
     * Held as a long so the unsigned 32-bit sequence from the advertisement never reads as
     * negative.
     */
    private long mSeq;

    public static final int SUBTYPE_BASE = 1;
    public static final int SUBTYPE_BT_CONFIG = 2;

    public BreezeScanRecord(){

    }

    /**
     * Reads in the same order writeToParcel writes; mValid arrives as an int where anything
     * non-zero means true.
     */
    protected BreezeScanRecord(Parcel in) {
        mProtocolVersion = in.readInt();
        mFMSK = in.readInt();
        mMid = in.readInt();
        mMac = in.readString();
        mMacBytes = in.createByteArray();
        mProtocolSubType = in.readInt();
        mSign = in.createByteArray();
        mSeq = in.readLong();
        mExtra = in.createByteArray();
        mValid = in.readInt() != 0;
    }

    public int getProtocolVersion(){
        return mProtocolVersion;
    }

    public int getSubType(){
        return mProtocolSubType;
    }

    public int getFmsk(){
        return mFMSK;
    }

    public int getModelId(){
        return mMid;
    }

    public static final int COMPANY_ID_TAOBAO = 0x01a8;

    /**
     * Example for version 4: byte 0 = 0x24 gives version 4 and sub-type 2, bytes 2..5 = 01 02 00
     * 00 give model id 513, and bytes 6..11 = 11 22 33 44 55 66 give mac "665544332211"; such a
     * payload needs 12 bytes, or 20 with secure broadcast.
     */
    public static BreezeScanRecord parse(final byte[] data){
        int actualLen = data != null ? data.length : 0;
        BreezeScanRecord record = new BreezeScanRecord();
        if(Config.DEBUG_SCAN){
            Log.d(TAG,"parse scan record:" + Util.toHexString(data));
        }
        int expectedLen = 10; // pversion + fmsk + 2 bytes mid + 6 bytes mac
        if(actualLen < expectedLen){
            return null;
        }
        // The low nibble is the version; a version 3 header is 10 bytes, with the model id at 2..3
        // and the MAC at 4..9.
        record.mProtocolVersion = data[0] & 0xf;
        if(record.mProtocolVersion < 3){
            if(Config.DEBUG_SCAN){
                Log.w(TAG,"version not supported. version:" + record.mProtocolVersion + " not match [3,6]");
            }
            return null;
        }
        int macPos=9; // position of the last mac byte, start at 0
        if(record.mProtocolVersion > 3){
            macPos = 11;
            expectedLen += 2;
            record.mProtocolSubType = (data[0]>>4) & 0xf;
        }
        // Checked again because versions above 3 need two more bytes for the wider model id.
        if(actualLen < expectedLen){
            Log.w(TAG,"invalid length, expected:" + expectedLen + " actual:" + actualLen);
            return null;
        }

        record.mFMSK = data[1] & 0xff; // must be positive,so must use 0xff, instead of 0xf

        if(record.mProtocolVersion > 3){
            /// LittleEndian, 4 bytes
            record.mMid += (data[2] & 0xff);
            record.mMid += ((data[3] & 0xff) << 8);
            record.mMid += ((data[4] & 0xff) << 16);
            record.mMid += ((data[5] & 0xff) << 24);
        }else{
            /// LittleEndian, 2 bytes
            record.mMid = ((data[2]&0xff) + ((data[3]&0xff)<<8));
        }

        /// mac bytes are stored in reverse order, formatted without separators
        record.mMac = String.format("%1$02x%2$02x%3$02x%4$02x%5$02x%6$02x",  data[macPos], data[macPos-1], data[macPos-2], data[macPos-3], data[macPos-4], data[macPos-5]);

        record.mMacBytes = Util.toByteArray("0x" + record.mMac.replace(":"," "));
        int pos = macPos;
        /// add sign & seq
        if(secureBroadcast(record.mFMSK)){
            pos ++; // move to sign start position
            expectedLen += 8;
            if(actualLen < expectedLen){
                Log.w(TAG,"invalid length, expected sign & seq.");
                return null;
            }
            record.mSign = Arrays.copyOfRange(data,pos,pos + 4);
            pos += 4; // step sign
            int seq = ((data[pos] & 0xff)) |
                    ((data[pos + 1] & 0xff) << 8) |
                    ((data[pos + 2] & 0xff) << 16) |
                    ((data[pos + 3] & 0xff) << 24);
            // The int is negative when the top byte is 0x80 or more; the mask restores the
            // unsigned value, so ff ff ff ff becomes 4294967295.
            record.mSeq = (long)seq & 0xFFFFFFFFl;
        }

        // Any bytes after the parsed fields are kept raw; mExtra stays null when nothing is left
        // over.
        if(expectedLen < actualLen){
            record.mExtra = Arrays.copyOfRange(data,expectedLen,actualLen);
        }

        record.mValid = true;

        return record;
    }

    /**
     * Emits the model id as big-endian bytes: 8 hex digits for versions above 3 and 4 digits for
     * version 3, so 513 gives "00000201" or "0201".
     */
    public String getModelIdHexStr(){
        if(mProtocolVersion > 3){
            byte []intBytes = new byte[4];
            intBytes[0] = (byte)((mMid >>> 24)&0xff);
            intBytes[1] = (byte)((mMid >>> 16)&0xff);
            intBytes[2] = (byte)((mMid >>> 8)&0xff);
            intBytes[3] = (byte)((mMid%(0x01 << 8))&0xff);
            return Util.toHexString(intBytes).substring(2); // eliminate prefix 0x
        }else{
            byte []intBytes = new byte[2];
            intBytes[0] = (byte)((mMid/(0x01 << 8))&0xff);
            intBytes[1] = (byte)((mMid%(0x01 << 8))&0xff);
            return Util.toHexString(intBytes).substring(2); // eliminate prefix 0x
        }
    }

    public String getMac(){
        return mMac.toUpperCase();
    }

    /**
     * Splits the 12-character uppercased MAC into pairs, so 665544332211 becomes
     * 66:55:44:33:22:11.
     */
    public String getMacWithColon(){
        String mac = getMac();
        return mac.substring(0,2) + ":" + mac.substring(2,4) + ":" + mac.substring(4,6) + ":" + mac.substring(6,8) + ":" + mac.substring(8,10) + ":" + mac.substring(10,12);
    }

    public byte[] getMacBytes(){
        return mMacBytes;
    }

    public int getPayloadLength(){
        return bleVersion2PayloadLength(bleVersion());
    }

    public boolean secureBroadcast(){
        return secureBroadcast(mFMSK);
    }

    public byte[] extraData(){
        return mExtra;
    }

    public byte[] sign(){
        return mSign;
    }

    public long seq(){
        return mSeq;
    }

    /**
     * Bit 2 for versions 4 and above, bit 3 for version 3; supportEncrypt reads the other bit of
     * that pair.
     */
    public boolean supportOta(){
        if(mProtocolVersion >= 4){
            return (mFMSK & 0x4) == 0x4;
        }else{
            return (mFMSK & 0x8) == 0x8;
        }
    }

    public boolean supportEncrypt(){
        if(mProtocolVersion >= 4){
            return (mFMSK & 0x8) == 0x8;
        }else{
            return (mFMSK & 0x4) == 0x4;
        }
    }

    /**
     * Needs all three together: a version above 3, encryption support and bit 4 of the mask.
     */
    public boolean supportEnhancedCipher(){
        return mProtocolVersion > 3 && supportEncrypt() && (mFMSK & 0x10) == 0x10;
    }

    /**
     * The two low bits of the mask give 0 to 3; bleVersion2Str names 0, 1 and 2 and reports 3 as
     * unknown.
     */
    public int bleVersion(){
        return 0x3 & mFMSK;
    }

    public boolean dataValid(){
        return mValid;
    }

    /**
     * Same result as getPayloadLength, since both go through bleVersion2PayloadLength.
     */
    public int maxPayload(){
        return bleVersion2PayloadLength(bleVersion());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the order the Parcel constructor reads; the boolean goes out as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mProtocolVersion);
        dest.writeInt(mFMSK);
        dest.writeInt(mMid);
        dest.writeString(mMac);
        dest.writeByteArray(mMacBytes);
        dest.writeInt(mProtocolSubType);
        dest.writeByteArray(mSign);
        dest.writeLong(mSeq);
        dest.writeByteArray(mExtra);
        dest.writeInt(mValid ? 1 : 0);
    }

     public static final Creator<BreezeScanRecord> CREATOR = new Creator<BreezeScanRecord>() {
        @Override
        public BreezeScanRecord createFromParcel(Parcel in) {
            return new BreezeScanRecord(in);
        }

        @Override
        public BreezeScanRecord[] newArray(int size) {
            return new BreezeScanRecord[size];
        }
    };

    public static String bleVersion2Str(int bleVersion){
        String out = "unknown version[" + bleVersion + "]";
        switch(bleVersion){
            case 0:
                out = "BLE4.0";
                break;
            case 1:
                out = "BLE4.2";
                break;
            case 2:
                out = "BLE5.0";
                break;
            case 3:
            default:
                break;
        }
        return out;
    }

    @Override
    public String toString() {
        // The enhanced cipher flag is printed only for encrypted records, and sign and sequence
        // only for secure broadcasts.
        boolean isEncrypt = supportEncrypt();
        return "pVersion:"+getProtocolVersion() +" fmsk:" + getFmsk() + "["
                + "BleVersion:" + BreezeScanRecord.bleVersion2Str(bleVersion())
                + " subType:"+getSubType()
                + " ota:" + supportOta()
                + " encrypt:" + isEncrypt
                + (isEncrypt ? " Xcipher:" + supportEnhancedCipher(): "")
                + "]"
                + " mid:" + getModelId() + "[0x"+ getModelIdHexStr() + "]"
                + " mac:" + getMacWithColon()
                + (secureBroadcast() ? (" secure bd sign:" + Util.toHexString(mSign).substring(2) + " seq:" + seq()) : "")
                + (mExtra != null ? (" extra:" + Util.toHexString(mExtra).substring(2)) : "");
    }

    /**
     * Bit 5 of the mask; parse uses it to decide whether a signature and sequence follow the MAC.
     */
    static boolean secureBroadcast(int fmsk){
        return (fmsk & 0x20) == 0x20;
    }

    /**
     * Payload size times BreezePdu.MAX_PDU_PER_MESSAGE; because the payload size is 16 for every
     * input, this gives the same length for every BLE version.
     */
    public static int bleVersion2MessageLength(int bleVersion){
        return bleVersion2PayloadLength(bleVersion) * BreezePdu.MAX_PDU_PER_MESSAGE;
    }

    /**
     * Ignores its argument and returns 16, so maxPayload and getPayloadLength are 16 on any
     * record.
     */
    public static int bleVersion2PayloadLength(int bleVersion){
        return 16;
    }
}
