// Stand-in for the IoT cloud's record of one device, shared with the pin stand-in.
package com.aliyun.iot.aep.sdk.apiclient.cloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in: one device as the IoT cloud stand-in (IoTCloud) knows it and as the pin stand-in keeps it.
 *
 * Fields: productKey, deviceName, deviceSecret (the device's own key), productSecret (shared by the
 * product), productId (the Breeze model id the device advertises), iotId (the cloud's id of the
 * device, made here), firmwareVersion (the version it runs) and availableFirmware (the firmware the
 * cloud offers it; null when there is none).
 *
 * Key rules, shared by the cloud and the pin (hex(x) is lowercase hex, no prefix):
 * - session key = the first 16 bytes of SHA-256(UTF-8(secret + "," + hex(random))), with the
 *   deviceSecret for the device key and the productSecret for the product key; the cloud answers
 *   /awss/cipher/get with hex(session key);
 * - sign = SHA-256(UTF-8(deviceSecret + "," + productKey + "," + deviceName + "," + hex(random)));
 *   the cloud checks it (hex, any case) at /awss/ble/user/bind.
 *
 * Use: build it, register it with IoTCloud.register, keep it in the pin.
 */
public class DeviceRecord {
    public final String productKey;
    public final String deviceName;
    public final String deviceSecret;
    public final String productSecret;
    public final int productId;
    public final String iotId;
    public volatile String firmwareVersion;
    public volatile Firmware availableFirmware;

    public DeviceRecord(String productKey, String deviceName, String deviceSecret, String productSecret,
            int productId, String firmwareVersion) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        this.productSecret = productSecret;
        this.productId = productId;
        this.firmwareVersion = firmwareVersion;
        this.iotId = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A firmware image the cloud offers for download.
     */
    public static class Firmware {
        public final String version;
        public final byte[] image;
        public final String desc;

        public Firmware(String version, byte[] image, String desc) {
            this.version = version;
            this.image = image;
            this.desc = desc;
        }
    }

    public byte[] deviceSessionKey(byte[] random) {
        return sessionKey(deviceSecret, random);
    }

    public byte[] productSessionKey(byte[] random) {
        return sessionKey(productSecret, random);
    }

    public byte[] sign(byte[] random) {
        return sha256(deviceSecret + "," + productKey + "," + deviceName + "," + hex(random));
    }

    /**
     * The product id as the app sends it: decimal, or the model id in hex (4 or 8 digits, any case).
     */
    public boolean matchesProductId(String id) {
        if (id == null) {
            return false;
        }
        if (id.equals(Integer.toString(productId))) {
            return true;
        }
        return id.equalsIgnoreCase(String.format(Locale.US, "%08x", productId))
                || id.equalsIgnoreCase(String.format(Locale.US, "%04x", productId));
    }

    static byte[] sessionKey(String secret, byte[] random) {
        return Arrays.copyOf(sha256(secret + "," + hex(random)), 16);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Null for text that is not hex of whole bytes.
     */
    static byte[] unhex(String text) {
        if (text == null || text.length() % 2 != 0 || !text.matches("[0-9a-fA-F]*")) {
            return null;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
