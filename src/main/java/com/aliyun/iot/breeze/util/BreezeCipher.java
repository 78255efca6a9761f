/*
 * Derives a 16-byte AES key from a bind key, a MAC and a random value, and keeps one encrypting
 * and one decrypting Cipher built from that key. An init overload must run before encrypt or
 * decrypt, because both use the ciphers that init creates. The default transformation is
 * AES/ECB/NoPadding; any other transformation gets the fixed CBC_IV. encrypt zero-pads its input
 * to a multiple of mBlockSize, and decrypt trims the result back to a given length. Both run under
 * the instance lock.
 */
package com.aliyun.iot.breeze.util;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BreezeCipher {
    private static final String TAG = BreezeCipher.class.getSimpleName();

    /**
     * Public and mutable, but ENCRYPT_BLOCK_SIZE copies it once when the class loads, so later
     * changes here do not affect addPadding_NoPadding.
     */
    public static int OLD_ENCRYPT_BLOCK_SIZE = 16;
    private static int ENCRYPT_BLOCK_SIZE = OLD_ENCRYPT_BLOCK_SIZE;

    private static final boolean DEBUG_LOCAL = Config.DEBUG;
    private static final boolean DEBUG_VERBOSE = DEBUG_LOCAL;

    private static final byte[] CBC_IV = "0123456789ABCDEF".getBytes();

    public static final String ALGORITHM_AES = "AES";
    public static final String AES_CBC = "AES/CBC/NoPadding";
    public static final String AES_ECB = "AES/ECB/NoPadding";

    private byte[] mKey;
    /**
     * The padding unit encrypt uses for this instance. It does not change the AES block, so a
     * value that is not a multiple of 16 leaves input unaligned; doFinal then fails and encrypt
     * returns null.
     */
    private int mBlockSize = OLD_ENCRYPT_BLOCK_SIZE;
    private Cipher mEncryptor;
    private Cipher mDecryptor;

    /**
     * @param bindKey
     * @param pluginMac
     * @param randomKey 生成逻辑：bindKey + "," + pluginMac + "," + randomKey，sha256，取前16字节
     * @return 16字节秘钥
     */
    public static byte[] generateKey(byte[] bindKey, byte[] pluginMac, byte[] randomKey) {
        // Concatenates bindKey, a comma, pluginMac, a comma, then randomKey; for example k, m and
        // r become the bytes of k,m,r before hashing.
        byte[] rawData = bindKey;
        {
            String spliter = ",";
            byte[] splitByte = spliter.getBytes();
            rawData = Util.append(rawData, splitByte);
            rawData = Util.append(rawData, pluginMac);
            rawData = Util.append(rawData, splitByte);
        }
        rawData = Util.append(rawData, randomKey);

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(rawData);
            rawData = digest.digest();

            // Keeps the first 16 of the 32 SHA-256 bytes, the AES-128 key length.
            rawData = Arrays.copyOfRange(rawData, 0, 16); // 16 bytes = 2^4 bytes = 2^7 bits
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return rawData;
    }

    public void init(byte[] bindKey, byte[] pluginMac, byte[] randomKey) {
        if (DEBUG_LOCAL) Log.e(TAG, "init secret:" + Util.toHexString(bindKey) + " mac:" + Util.toHexString(pluginMac) + " random:" + Util.toHexString(randomKey));
        init(generateKey(bindKey, pluginMac, randomKey));
    }

    /**
     * Returns the stored array itself, so changes to it by a caller alter mKey but not the ciphers
     * already built.
     */
    public byte[]getKey() {
        return this.mKey;
    }

    /**
     * Uses ECB by default, so no IV is involved.
     */
    public void init(byte[] key) {
        init(key,AES_ECB);
    }

    public synchronized void setBlockSize(int size) {
        mBlockSize = size;
    }

    public synchronized int getBlockSize() {
        return mBlockSize;
    }

    /**
     * Appends zero bytes up to the next multiple of blockSize: 20 bytes with block size 16 get 12
     * zeros, giving 32. An exact multiple, including empty input, is returned unchanged.
     */
    private static byte[] addPadding(byte[] raw, int blockSize) {
        if (raw.length % blockSize != 0) {
            raw = Util.append(raw, new byte[blockSize - raw.length % blockSize]);
        }
        return raw;
    }

    /**
     * Stores the key and rebuilds both ciphers. ECB is chosen by a case-insensitive match against
     * AES_ECB; any other transformation is initialised with CBC_IV. The checked exceptions are
     * only printed, so the caller gets no signal that init failed.
     */
    public void init(byte[] key,String algorithm) {
        mKey = key;
        if (DEBUG_LOCAL) {
            Log.d(TAG, "init with key           :" + Util.toHexString(mKey));
            Log.d(TAG, "init with transformation:" + algorithm);
        }
        try {
            // 1. encryptor
            {
                mEncryptor = Cipher.getInstance(algorithm);

                Key secretKey = new SecretKeySpec(mKey, ALGORITHM_AES);
                if(AES_ECB.equalsIgnoreCase(algorithm)) {
                    mEncryptor.init(Cipher.ENCRYPT_MODE, secretKey);
                } else {
                    if (DEBUG_LOCAL) Log.d(TAG, "init with iv            :" + Util.toHexString(CBC_IV));
                    AlgorithmParameterSpec iv = new IvParameterSpec(CBC_IV);
                    mEncryptor.init(Cipher.ENCRYPT_MODE, secretKey, iv);
                }
            }

            // 2. decryptor
            {
                mDecryptor = Cipher.getInstance(algorithm);

                Key secretKey = new SecretKeySpec(mKey, ALGORITHM_AES);
                if(AES_ECB.equalsIgnoreCase(algorithm)) {
                    mDecryptor.init(Cipher.DECRYPT_MODE, secretKey);
                } else {
                    AlgorithmParameterSpec iv = new IvParameterSpec(CBC_IV);
                    mDecryptor.init(Cipher.DECRYPT_MODE, secretKey, iv);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param rawData 明文
     * @return 密文
     */
    public byte[] encrypt(byte[] rawData) {
        // The Cipher objects hold state between calls, and setBlockSize can change mBlockSize, so
        // each call runs under the instance lock.
        synchronized (this) {
            byte[] crypData = null;
            byte[] paddedData = null;
            try {
                {
                    paddedData = addPadding(rawData, mBlockSize);
                }
                // On a padding or block-size error the exception is printed and null is returned.
                crypData = mEncryptor.doFinal(paddedData);
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            if (DEBUG_VERBOSE) Log.d(TAG, "encrypt. rawData:" + Util.toHexString(rawData) + " encrypt. key    :" + Util.toHexString(mKey) + " ENCRYPT_BLOCK_SIZE:" + mBlockSize + " encrypt. input  :" + Util.toHexString(paddedData) + " output:" + Util.toHexString(crypData));
            return crypData;
        }
    }

    /**
     * @param cypData 密文
     * @return 明文
     */
    public byte[] decrypt(byte[] cypData, int actualLength) {
        synchronized (this) {
            byte[] rawData = null;
            try {
                // cypData must be a whole number of 16-byte blocks, or doFinal throws and null is
                // returned.
                byte[] rawDataWithPadding = mDecryptor.doFinal(cypData);

                // Cuts the padding away: 32 decrypted bytes with actualLength 20 give 20 bytes. An
                // actualLength larger than the output returns all of it.
                rawData = Arrays.copyOfRange(rawDataWithPadding, 0, Math.min(actualLength, rawDataWithPadding.length));
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
            if (DEBUG_VERBOSE) Log.d(TAG, "decrypt. key    :" + Util.toHexString(mKey) + " " + "\n ENCRYPT_BLOCK_SIZE:" + mBlockSize + " decrypt. input  :" + Util.toHexString(cypData) + " output[" + actualLength + "]:" + Util.toHexString(rawData));
            return rawData;
        }
    }

    /**
     * A static helper that pads to ENCRYPT_BLOCK_SIZE, which this class's code leaves at 16; it
     * ignores any instance's mBlockSize.
     */
    public static byte[] addPadding_NoPadding(byte[] raw) {
        return addPadding(raw, ENCRYPT_BLOCK_SIZE);
    }
}
