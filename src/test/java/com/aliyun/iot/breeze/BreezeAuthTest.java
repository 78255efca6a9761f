/*
 * Covers the Breeze pieces a pin's authentication uses: parsing its advertisement, encrypting the
 * Hi,Server message with the session key, deriving that key and storing the auth key per device.
 * pin() is package-visible and builds a BreezeDevice from the shared advertisement bytes and a
 * Robolectric remote device. The cipher checks compute the expected bytes with the JDK's
 * MessageDigest and Cipher, independent of the SDK code under test.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothAdapter;

import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.util.BreezeCipher;
import com.aliyun.iot.breeze.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BreezeAuthTest {
    /** Advertisement of a protocol 5 pin: encryption and OTA supported, model 0x1234, mac 11:22:33:44:55:66. */
    static final byte[] ADVERTISEMENT = {
            2, 0x01, 0x06,
            15, (byte) 0xFF, (byte) 0xA8, 0x01, 0x05, 0x0C, 0x34, 0x12, 0x00, 0x00, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11};

    /**
     * Wraps the default adapter's remote device for the same MAC, with an RSSI of -50, so the
     * device and its advertisement agree on the address.
     */
    static BreezeDevice pin() {
        return new BreezeDevice(new BreezeDeviceDescriptor(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66"), -50, ADVERTISEMENT));
    }

    @Test
    public void pinIsFoundByItsTaobaoManufacturerData() {
        // fromScanRecord takes the raw bytes; the assertions cover the colon-separated MAC, model
        // id, protocol version and the two capability flags read from them.
        BreezeScanRecord record = BreezeScanner.fromScanRecord(ADVERTISEMENT);

        assertEquals("11:22:33:44:55:66", record.getMacWithColon());
        assertEquals(0x1234, record.getModelId());
        assertEquals(5, record.getProtocolVersion());
        assertTrue(record.supportEncrypt());
        assertTrue(record.supportOta());
    }

    @Test
    public void hiServerIsEncryptedWithTheSessionKey() throws Exception {
        // The 32 hex digits become the 16-byte session key that the device is given and that the
        // check below decrypts with as an AES key.
        byte[] key = Util.toByteArray("0x" + "00112233445566778899aabbccddeeff");
        BreezeDevice device = pin();
        device.setSecret(key);

        // getFirstPdu takes the message's first frame; for this short payload the whole text is
        // inside it, as the decryption shows.
        BreezePdu hi = device.newMessage(BreezePdu.CMD_HI_SERVER, BreezePdu.HI_SERVER_BYTES).getFirstPdu();

        assertTrue(hi.encrypt());
        // The frame length is the plain length of "Hi,Server", 9 bytes. The payload is a whole
        // 16-byte AES block, which NoPadding decryption requires, so only the first 9 decrypted
        // bytes are compared.
        assertEquals(9, hi.getFrameLength());
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        // Decryption gives the plain text only if the device encrypted with the same key, the same
        // IV and AES/CBC without padding.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec("0123456789ABCDEF".getBytes()));
        assertEquals("Hi,Server", new String(aes.doFinal(hi.getPayload()), 0, 9));
        // OTA commands travel in clear
        assertFalse(device.newMessage(BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_REQ, BreezePdu.PAYLOAD_EMPTY).getFirstPdu().encrypt());
    }

    @Test
    public void generatedKeyIsTheFirstHalfOfSha256OverSecretMacAndRandom() throws Exception {
        // The expected key is SHA-256 over the three inputs joined by commas,
        // "secret,112233445566,r4nd", cut by Arrays.copyOf to the first 16 of its 32 bytes.
        byte[] expected = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("secret,112233445566,r4nd".getBytes()), 16);

        assertArrayEquals(expected, BreezeCipher.generateKey("secret".getBytes(), "112233445566".getBytes(), "r4nd".getBytes()));
    }

    @Test
    public void authKeyIsKeptPerDeviceUntilRemoved() {
        // The storage comes from the Breeze singleton for the application; its keys here are a MAC
        // followed by "+pid:" and a product id.
        Breeze.IAUthKeyStorage storage = Breeze.getInstance(RuntimeEnvironment.getApplication()).getAuthKeyStoreagePolicy();
        Breeze.AuthKey key = new Breeze.AuthKey();
        key.mac = "11:22:33:44:55:66";
        key.deviceName = "pin01";
        key.productKey = "pk";
        key.id = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
        key.key = Util.toByteArray("00112233445566778899aabbccddeeff");
        key.timestamp = 1234L;

        // Saving and then reading by the same string must return each checked field intact; a key
        // with the reversed MAC reads null, and after remove the saved key reads null too.
        storage.save("11:22:33:44:55:66+pid:4660", key);
        Breeze.AuthKey read = storage.get("11:22:33:44:55:66+pid:4660");

        assertArrayEquals(key.key, read.key);
        assertArrayEquals(key.id, read.id);
        assertEquals("pin01", read.deviceName);
        assertEquals(1234L, read.timestamp);
        assertNull(storage.get("66:55:44:33:22:11+pid:4660"));
        storage.remove("11:22:33:44:55:66+pid:4660");
        assertNull(storage.get("11:22:33:44:55:66+pid:4660"));
    }
}
