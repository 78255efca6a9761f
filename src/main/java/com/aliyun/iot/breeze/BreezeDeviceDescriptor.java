/*
 * Wraps one Bluetooth scan result (device, RSSI and raw advertisement bytes) and turns the bytes
 * into a BreezeScanRecord through BreezeScanner only when first asked, caching the result. As a
 * Parcelable it can be passed between components, and the cached record travels with it once it
 * has been parsed.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BreezeDeviceDescriptor implements Parcelable{
    private int mRssi;
    private byte[] mScanRecord;
    private BluetoothDevice mDevice;
    private BreezeScanRecord mBreezeRecord;

    BreezeDeviceDescriptor(BluetoothDevice device, int rssi, byte[] scanRecord){
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    /**
     * Parses once and keeps the result; if fromScanRecord yields null, nothing is cached and every
     * later call tries the parse again.
     */
    private BreezeScanRecord calculateScanRecord(){
        if(mBreezeRecord == null){
            mBreezeRecord = BreezeScanner.fromScanRecord(mScanRecord);
        }
        return mBreezeRecord;
    }

    public BreezeScanRecord getBreezeScanRecord(){
        calculateScanRecord();
        return mBreezeRecord;
    }

    public BluetoothDevice getBluetoothDevice(){
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every read after it.
     */
    protected BreezeDeviceDescriptor(Parcel in) {
        mRssi = in.readInt();
        mScanRecord = in.createByteArray();
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mBreezeRecord = in.readParcelable(BreezeScanRecord.class.getClassLoader());
    }

    public static final Creator<BreezeDeviceDescriptor> CREATOR = new Creator<BreezeDeviceDescriptor>() {
        @Override
        public BreezeDeviceDescriptor createFromParcel(Parcel in) {
            return new BreezeDeviceDescriptor(in);
        }

        @Override
        public BreezeDeviceDescriptor[] newArray(int size) {
            return new BreezeDeviceDescriptor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRssi);
        dest.writeByteArray(mScanRecord);

        dest.writeParcelable(mDevice,flags);
        // The record may still be null if nobody has asked for it yet; the receiving side then
        // gets null and parses lazily from the copied bytes.
        dest.writeParcelable(mBreezeRecord,flags);
    }

    @Override
    public String toString() {
        calculateScanRecord(); // parsed lazily, on first need
        return "rssi:" + mRssi + " scanrecord:" + mBreezeRecord;
    }
}
