/*
 * Builds a ScanRecord from raw advertisement bytes in one pass, structure by structure, keeping
 * only manufacturer and service data and skipping every other type. Each value is copied out of
 * the input array. Manufacturer data is keyed by its 16-bit company id. Service data is keyed by a
 * full 128-bit UUID, with 16- and 32-bit ids expanded onto the Bluetooth base UUID, so lookups
 * must use that form.
 */
package com.aliyun.iot.breeze;

import android.util.SparseArray;

import com.aliyun.iot.breeze.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The parts of a raw BLE advertisement the stack reads: manufacturer specific data by company id
 * and service data by service UUID. The raw bytes are AD structures, each one length byte (counting
 * the type byte and the data), one type byte and the data.
 */
public class ScanRecord {
    /**
     * AD type values from the Bluetooth assigned numbers.
     */
    private static final int DATA_TYPE_SERVICE_DATA_16_BIT = 0x16;
    private static final int DATA_TYPE_SERVICE_DATA_32_BIT = 0x20;
    private static final int DATA_TYPE_SERVICE_DATA_128_BIT = 0x21;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * Stays null until a manufacturer structure with a company id is parsed, which is why both
     * getters check for null.
     */
    private SparseArray<byte[]> mManufacturerSpecificData;
    private final Map<android.os.ParcelUuid, byte[]> mServiceData = new HashMap<>();

    private ScanRecord() {
    }

    /**
     * Null for null input or a structure that runs past the end; a zero length byte ends the
     * record (padding).
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        ScanRecord record = new ScanRecord();
        int pos = 0;
        while (pos < scanRecord.length) {
            // Masking reads the length as 0..255 instead of a negative byte.
            int length = scanRecord[pos] & 0xff;
            if (length == 0) {
                break;
            }
            // The structure needs its length byte plus length more bytes; e.g. {03 16 0A 18} has
            // pos 0 and length 3, and 0+1+3 = 4 fits the 4 bytes.
            if (pos + 1 + length > scanRecord.length) {
                return null;
            }
            int type = scanRecord[pos + 1] & 0xff;
            int dataStart = pos + 2;
            int dataLength = length - 1;
            switch (type) {
                case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                    // With fewer than 2 data bytes there is no company id, so the structure is
                    // ignored. Data 4C 00 02 15 gives company 0x004C and value {02 15}; a repeated
                    // company id replaces the earlier value.
                    if (dataLength >= 2) {
                        // the company id is little endian
                        int companyId = (scanRecord[dataStart] & 0xff) | ((scanRecord[dataStart + 1] & 0xff) << 8);
                        if (record.mManufacturerSpecificData == null) {
                            record.mManufacturerSpecificData = new SparseArray<>();
                        }
                        record.mManufacturerSpecificData.put(companyId, copy(scanRecord, dataStart + 2, dataLength - 2));
                    }
                    break;
                case DATA_TYPE_SERVICE_DATA_16_BIT:
                    record.putServiceData(scanRecord, dataStart, dataLength, 2);
                    break;
                case DATA_TYPE_SERVICE_DATA_32_BIT:
                    record.putServiceData(scanRecord, dataStart, dataLength, 4);
                    break;
                case DATA_TYPE_SERVICE_DATA_128_BIT:
                    record.putServiceData(scanRecord, dataStart, dataLength, 16);
                    break;
                default:
                    break;
            }
            // Moves past the length byte and the length bytes it counts, to the next structure.
            pos += 1 + length;
        }
        return record;
    }

    private void putServiceData(byte[] bytes, int start, int length, int uuidLength) {
        // Data shorter than its UUID is ignored.
        if (length < uuidLength) {
            return;
        }
        UUID uuid;
        if (uuidLength == 16) {
            // 128-bit UUIDs are little endian as well
            long lsb = 0;
            long msb = 0;
            for (int i = 7; i >= 0; i--) {
                lsb = (lsb << 8) | (bytes[start + i] & 0xff);
                msb = (msb << 8) | (bytes[start + 8 + i] & 0xff);
            }
            uuid = new UUID(msb, lsb);
        } else {
            // The bytes are reversed into hex, e.g. 0A 18 gives "180a". Left-padding to 8 digits
            // gives "0000180a", which becomes 0000180a-0000-1000-8000-00805f9b34fb; a 32-bit id
            // already has 8 digits.
            StringBuilder hex = new StringBuilder();
            for (int i = uuidLength - 1; i >= 0; i--) {
                hex.append(String.format("%02x", bytes[start + i] & 0xff));
            }
            String s = ("00000000" + hex).substring(hex.length());
            uuid = UUID.fromString(s + "-0000-1000-8000-00805f9b34fb");
        }
        // A repeated UUID replaces the earlier value; the rest of the data after the UUID is the
        // value, and may be empty.
        mServiceData.put(new android.os.ParcelUuid(uuid), copy(bytes, start + uuidLength, length - uuidLength));
    }

    private static byte[] copy(byte[] bytes, int start, int length) {
        byte[] ret = new byte[length];
        System.arraycopy(bytes, start, ret, 0, length);
        return ret;
    }

    /**
     * Manufacturer specific data by company id, null if the record has none.
     */
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return mManufacturerSpecificData;
    }

    /**
     * Null when the record has no manufacturer data or none for this company id.
     */
    public byte[] getManufacturerSpecificData(int companyId) {
        return mManufacturerSpecificData == null ? null : mManufacturerSpecificData.get(companyId);
    }

    /**
     * The key must be the expanded form, e.g. 16-bit 0x180A is found under
     * 0000180a-0000-1000-8000-00805f9b34fb.
     */
    public byte[] getServiceData(android.os.ParcelUuid serviceUuid) {
        return mServiceData.get(serviceUuid);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ScanRecord [");
        if (mManufacturerSpecificData != null) {
            for (int i = 0; i < mManufacturerSpecificData.size(); i++) {
                sb.append("manufacturer 0x").append(Integer.toHexString(mManufacturerSpecificData.keyAt(i)))
                        .append(":").append(Util.toHexString(mManufacturerSpecificData.valueAt(i))).append(" ");
            }
        }
        // HashMap order, so service entries may print in any order.
        for (Map.Entry<android.os.ParcelUuid, byte[]> e : mServiceData.entrySet()) {
            sb.append("service ").append(e.getKey()).append(":").append(Util.toHexString(e.getValue())).append(" ");
        }
        return sb.append("]").toString();
    }
}
