/*
 * Static helpers shared by the BLE stack, holding no state beyond constants. They cover joining
 * byte arrays, converting to and from hex, CRC-16 and MD5 checksums, mapping short ids to UUIDs,
 * lookups in a discovered GATT tree, a location check, and readable names of Bluetooth constants
 * for logs. The hex formatter underlies several others: md5 strips its "0x" and lowers its case,
 * and the dump methods print values through it capped at 20 bytes. dump walks service,
 * characteristic and descriptor, indenting one level per step.
 */
package com.aliyun.iot.ble.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.aliyun.iot.ble.BleDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Byte, hex, UUID and GATT helpers of the BLE stack.
 * <br>
 * Hex strings: toHexString gives "0x" followed by two upper-case digits per byte, e.g. {1, 0xAB}
 * gives "0x01AB"; toByteArray reads such strings back, with or without "0x" markers and spaces.
 */
public class Util {
    private static final String TAG = "Util";

    /**
     * Lower case because UUID.toString() writes lower-case digits, and BtUuid.toShortUuid compares
     * against that text.
     */
    static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    /**
     * Upper-case digits, indexed by a nibble from 0 to 15.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * A new array holding a then b; a null part counts as empty.
     */
    public static byte[] append(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        if (b == null) {
            b = new byte[0];
        }
        byte[] ret = new byte[a.length + b.length];
        // a fills positions 0 to a.length - 1 and b follows from a.length. For example, {1, 2} and
        // {3} give {1, 2, 3}.
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    /**
     * CRC-16/CCITT-FALSE: polynomial 0x1021, initial value 0xFFFF, no reflection, no final xor.
     * "123456789" gives 0x29B1.
     */
    public static long crc16ccitt_0xFFFF(byte[] data) {
        // Kept in an int and masked to 16 bits after every shift, so the bit pushed past 0x8000 is
        // dropped.
        int crc = 0xFFFF;
        if (data != null) {
            for (byte b : data) {
                // Each byte is taken unsigned and xored into the high byte. For example, '1'
                // (0x31) xored into 0xFFFF gives 0xCEFF.
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) {
                    // With the top bit set, shift and xor the polynomial; otherwise just shift.
                    // Eight rounds per byte handle it most significant bit first.
                    if ((crc & 0x8000) != 0) {
                        crc = (crc << 1) ^ 0x1021;
                    } else {
                        crc <<= 1;
                    }
                    crc &= 0xFFFF;
                }
            }
        }
        // Returned as a long but never above 0xFFFF. Null or empty data gives 0xFFFF.
        return crc;
    }

    /**
     * The ASCII bytes of a protocol text such as "Hi,Server".
     */
    public static byte[] toBreezeByte(String str) {
        // Characters outside ASCII come out as '?'.
        return str.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Parses hex digits two at a time; "0x" markers, spaces and colons are skipped, so "0x01",
     * "0xaa bb" and "41" + "0x0102" all work. Null gives null; an odd digit count or a non-hex
     * character throws IllegalArgumentException.
     */
    public static byte[] toByteArray(String hex) {
        if (hex == null) {
            return null;
        }
        String digits = hex.replace("0x", "").replace("0X", "")
                .replace(" ", "").replace(":", "");
        // Checked after stripping, so "0x1" fails while "0x01" passes.
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits:" + hex);
        }
        byte[] ret = new byte[digits.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            // Character.digit returns -1 for a character that is not a digit in base 16, which the
            // check below rejects. Upper- and lower-case letters both work.
            int hi = Character.digit(digits.charAt(2 * i), 16);
            int lo = Character.digit(digits.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string:" + hex);
            }
            // For example, "aB" gives hi 10 and lo 11, so the byte 0xAB, which is -85 as a signed
            // byte.
            ret[i] = (byte) (hi << 4 | lo);
        }
        return ret;
    }

    /**
     * The whole content of a file, or null if it can't be read.
     */
    public static byte[] toByteArray(File file) {
        // try-with-resources closes the stream on every path, a failed read included.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Read in 4 KB chunks, so the file's length need not be known in advance.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "read file failed:" + file, e);
            // An empty file gives a zero-length array, so null means only that reading failed.
            return null;
        }
    }

    public static String toHexString(byte[] data) {
        // Integer.MAX_VALUE as the limit shows the whole array.
        return toHexString(data, Integer.MAX_VALUE);
    }

    /**
     * Like toHexString(byte[]) but shows at most maxBytes bytes, followed by "..." when the data is
     * longer. Null gives "null".
     */
    public static String toHexString(byte[] data, int maxBytes) {
        if (data == null) {
            return "null";
        }
        // A negative maxBytes counts as 0, giving "0x..." for non-empty data. For example, {1, 2,
        // 3} with maxBytes 2 gives "0x0102...".
        int count = Math.min(data.length, Math.max(maxBytes, 0));
        StringBuilder sb = new StringBuilder(2 + count * 2);
        sb.append("0x");
        for (int i = 0; i < count; i++) {
            // The shift keeps the sign, so the mask drops the extra bits. For example, byte 0xAB
            // gives nibbles A and B.
            sb.append(HEX[(data[i] >> 4) & 0xF]).append(HEX[data[i] & 0xF]);
        }
        if (count < data.length) {
            sb.append("...");
        }
        return sb.toString();
    }

    /**
     * Lower-case hex MD5 of the data.
     */
    public static String md5(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // substring(2) drops the "0x" prefix; the 16-byte digest leaves 32 hex digits.
            return toHexString(digest.digest(data)).substring(2).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5 of a file's content, or "" if it can't be read.
     */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Hashed in 4 KB chunks, so the file is never held in memory whole.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            return toHexString(digest.digest()).substring(2).toLowerCase();
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.w(TAG, "md5 failed:" + file, e);
            // Returns an empty string rather than null when the file can't be read or MD5 is
            // unavailable.
            return "";
        }
    }

    /**
     * A 16-bit id such as "FED4" in the Bluetooth base UUID; a full UUID string is taken as it is.
     */
    public static UUID toUuid(String shortUuid) {
        // Ids shorter than four digits are left-padded. For example, "A" becomes "000A", giving
        // 0000000a-0000-1000-8000-00805f9b34fb, while "2902" stays as it is.
        if (shortUuid.length() <= 4) {
            return UUID.fromString("0000" + ("0000" + shortUuid).substring(shortUuid.length()) + BASE_UUID_SUFFIX);
        }
        // Anything longer than four characters must be a full UUID, or fromString throws
        // IllegalArgumentException.
        return UUID.fromString(shortUuid);
    }

    /**
     * The characteristic of a discovered service, or null if the gatt, the service or the
     * characteristic is missing.
     */
    public static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID service, UUID characteristic) {
        if (gatt == null) {
            return null;
        }
        // Only services found by a completed discovery can be returned here.
        BluetoothGattService s = gatt.getService(service);
        if (s == null) {
            return null;
        }
        return s.getCharacteristic(characteristic);
    }

    public static boolean isMainThread() {
        // Runs on a thread without a Looper give null here and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * BLE scans find nothing while location is off (Android 6+).
     */
    public static boolean locationServiceEnabled(Context context) {
        // Without a location service the answer is false.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // isLocationEnabled exists from API 28. Older systems count location as on when either the
        // GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * One line per service, then its characteristics one level deeper and their descriptors deeper
     * still. For example, indent 0 gives "service:feb3" followed by indented characteristic lines.
     */
    public static void dump(StringBuilder str, int indentCount, BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            appendln(str, makeIndent(indentCount) + "service:" + BtUuid.toShortUuid(service.getUuid()));
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                dump(str, indentCount + 1, characteristic);
            }
        }
    }

    public static void dump(StringBuilder str, int indentCount, BluetoothGattCharacteristic characteristic) {
        // Properties are printed in hex. For example, read, write and notify together give 0x1a.
        appendln(str, makeIndent(indentCount) + "characteristic:" + BtUuid.toShortUuid(characteristic.getUuid())
                + " properties:0x" + Integer.toHexString(characteristic.getProperties())
                + " value:" + toHexString(characteristic.getValue(), 20));
        for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
            dump(str, indentCount + 1, descriptor);
        }
    }

    public static void dump(StringBuilder str, int indentCount, BluetoothGattDescriptor descriptor) {
        appendln(str, makeIndent(indentCount) + "descriptor:" + BtUuid.toShortUuid(descriptor.getUuid())
                + " value:" + toHexString(descriptor.getValue(), 20));
    }

    protected static void appendln(StringBuilder str, String line) {
        str.append(line).append('\n');
    }

    protected static String makeIndent(int indentCount) {
        // Four spaces per level; a count of 0 or less gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indentCount; i++) {
            sb.append("    ");
        }
        return sb.toString();
    }

    /**
     * Names the BluetoothProfile states plus the stack's own BleDevice.STATE_SERVICE_DISCOVERED.
     * That value must differ from the four profile states, or the switch would not compile.
     */
    public static String toBtProfileStateString(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "DISCONNECTING";
            case BleDevice.STATE_SERVICE_DISCOVERED:
                return "SERVICE_DISCOVERED";
            default:
                return "unknown state[" + state + "]";
        }
    }

    /**
     * Status of a connection change: GATT_SUCCESS or the link layer's reason for a drop.
     */
    public static String toGattConnectStatusString(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "SUCCESS";
            case 0x08:
                return "CONNECTION_TIMEOUT";
            case 0x13:
                return "REMOTE_USER_TERMINATED";
            case 0x16:
                return "LOCAL_HOST_TERMINATED";
            case 0x22:
                return "LMP_RESPONSE_TIMEOUT";
            case 0x3E:
                return "FAILED_ESTABLISHMENT";
            case 0x85:
                return "GATT_ERROR";
            case 0x100:
                return "CONN_CANCEL";
            // Codes not listed are printed in decimal inside the brackets.
            default:
                return "unknown status[" + status + "]";
        }
    }

    /**
     * Names the status of a read, write or descriptor operation, as opposed to a connection
     * change.
     */
    public static String toGattOperateStatusString(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "SUCCESS";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "READ_NOT_PERMITTED";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "WRITE_NOT_PERMITTED";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "INSUFFICIENT_AUTHENTICATION";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "REQUEST_NOT_SUPPORTED";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "INSUFFICIENT_ENCRYPTION";
            case BluetoothGatt.GATT_INVALID_OFFSET:
                return "INVALID_OFFSET";
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                return "INVALID_ATTRIBUTE_LENGTH";
            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                return "CONNECTION_CONGESTED";
            case BluetoothGatt.GATT_FAILURE:
                return "FAILURE";
            default:
                return "unknown status[" + status + "]";
        }
    }

    /**
     * Names the values passed to BluetoothGatt.requestConnectionPriority.
     */
    public static String toConnectionPriority(int priority) {
        switch (priority) {
            case BluetoothGatt.CONNECTION_PRIORITY_BALANCED:
                return "BALANCED";
            case BluetoothGatt.CONNECTION_PRIORITY_HIGH:
                return "HIGH";
            case BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER:
                return "LOW_POWER";
            default:
                return "unknown priority[" + priority + "]";
        }
    }

    /**
     * Names the results of BluetoothDevice.getType().
     */
    public static String toBtDeviceTypeString(int type) {
        switch (type) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                return "CLASSIC";
            case BluetoothDevice.DEVICE_TYPE_LE:
                return "LE";
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                return "DUAL";
            case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
                return "UNKNOWN";
            default:
                return "unknown type[" + type + "]";
        }
    }

    /**
     * Names the error codes that ScanCallback.onScanFailed reports.
     */
    public static String toScanFailedReason(int errorCode) {
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                return "ALREADY_STARTED";
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                return "APPLICATION_REGISTRATION_FAILED";
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                return "FEATURE_UNSUPPORTED";
            default:
                return "unknown reason[" + errorCode + "]";
        }
    }
}
