/*
 * Holds one firmware image's metadata and converts it to and from a binary payload made of the
 * version string, a zero terminator, a four-byte size and a two-byte crc. toPayload builds the
 * bytes piece by piece with Util.append. fromPayload scans for the terminator and reads the
 * fixed-width fields that follow it. localFileName names the local file from md5 or, when md5 is
 * absent, from a hash of the version.
 */
package com.aliyun.iot.breeze.ota.entity;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.util.Util;

import java.util.Arrays;

/**
 * 固件信息
 */

public class FirmwareInfo {
    private static final String TAG = "FirmwareInfo";

    public String version;
    public int size;
    public long crc;
    public String desc;
    public String url;
    public String md5;

    /**
     * Uses the md5 field when it is set; otherwise it hashes the version bytes, so version must be
     * non-null in that case or a NullPointerException escapes.
     */
    public String localFileName() {
        return "MD5_" + (md5 != null ? md5 : Util.md5(version.getBytes()));
    }

    public byte[] toPayload() {
        // <string: version>\0 <int: size> <short: crc>
        byte[] rawData = Util.append(version.getBytes(), new byte[]{0});
        {
            // size is written little-endian
            {
                // Example: size 0x01020304 becomes the bytes 04 03 02 01, written right after the
                // terminator.
                byte[] intByteArray = new byte[4];
                intByteArray[3] = (byte) ((size >> 24) & 0xFF);
                intByteArray[2] = (byte) ((size >> 16) & 0xFF);
                intByteArray[1] = (byte) ((size >> 8) & 0xFF);
                intByteArray[0] = (byte) (size & 0xFF);

                rawData = Util.append(rawData, intByteArray);
            }
        }
        {
            // crc is written little-endian
            byte[] shortByteArray = new byte[2];
            // Only the low 16 bits of the long crc are written; crc 0x1A2B3 produces the bytes B3
            // A2.
            shortByteArray[1] = (byte) ((crc >> 8) & 0xFF);
            shortByteArray[0] = (byte) ((crc >> 0) & 0xFF);

            rawData = Util.append(rawData, shortByteArray);
        }
        return rawData;
    }

    public static FirmwareInfo fromPayload(byte[] payload) {
        FirmwareInfo info = new FirmwareInfo();
        try {
            int stringEndIndex = 0;
            // Counts bytes up to the first zero, so stringEndIndex ends as the version length, or
            // as payload.length when no zero exists.
            for (byte c : payload) {
                if (c == (byte) 0) break;
                ++stringEndIndex;
            }
            // When there is no terminator, the returned object keeps a null version and zero size
            // and crc.
            if (stringEndIndex == payload.length) {           // can not find string end char \0
                Log.w(TAG, "can not find version end char \\0");
            } else {
                info.version = new String(Arrays.copyOfRange(payload, 0, stringEndIndex));
                {
                    // size is read big-endian
                    int startPos = stringEndIndex + 1;
                    // The bytes 01 02 03 04 after the terminator yield size 0x01020304. A payload
                    // shorter than the terminator plus six bytes throws here, and the fields
                    // already set are kept.
                    info.size = ((payload[0 + startPos] & 0xff) << 3 * 8) +
                            ((payload[1 + startPos] & 0xff) << 2 * 8) +
                            ((payload[2 + startPos] & 0xff) << 1 * 8) +
                            ((payload[3 + startPos] & 0xff) << 0 * 8);
                }
                {
                    // crc is read big-endian
                    int startPos = stringEndIndex + 1 + 4;
                    info.crc = ((payload[0 + startPos] & 0xff) << 8) +
                            ((payload[1 + startPos] & 0xff) << 0);
                }
            }
        } catch (Exception e) {
            // Every Exception, including one from a null payload, ends here, so callers get a
            // non-null object instead of an exception and must check its fields.
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        return "V:" + version + " size:" + size + " md5:" + md5 + " crc:" + crc + " desc:" + desc + " url:" + url;
    }
}
