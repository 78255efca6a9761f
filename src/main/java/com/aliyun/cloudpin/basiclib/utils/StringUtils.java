/*
 * Turns byte counts into readable size strings and makes lowercase hex MD5 digests. The methods
 * are independent static helpers with no shared state, except that uuid hashes through md5.
 */
package com.aliyun.cloudpin.basiclib.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.UUID;

/**
 * 字符串处理工具
 */

public class StringUtils {
    /**
     * 将字节数转化成可读的数字
     * @param size
     * @return
     */
    public static String getPrintSize(long size) {
        // Each step divides by 1024 and truncates, so 1536 bytes gives "1KB", not 1.5.
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }
        size = size / 1024;
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        if (size < 1024 * 1024) {
            // Keeps two decimals as a scaled integer: 1,572,864 bytes is 1536 KB, 1536*100/1024 =
            // 150, printed "1.50MB"; a remainder under 10 is zero-padded, so 5 prints ".05".
            size = (size * 100) / 1024;
            return String.valueOf(size / 100) + "." +
                    (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "MB";
        }
        // Converts KB to MB first, then the same scaling: 1536 MB gives 150, printed "1.50GB";
        // there is no larger unit.
        size = size / 1024;
        size = (size * 100) / 1024;
        return String.valueOf(size / 100) + "." +
                (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "GB";
    }

    /**
     * 将字节数转化成可读的数字
     * @param size
     * @param type 单位后缀
     * @return
     */
    public static String getPrintSize(double size,String type) {
        String unit;
        // Below 1024 the suffix is "bytes" and type is ignored; otherwise type follows K/M/G, so
        // 1536 with "B" gives "1.50KB".
        if(size < 1024){
            unit = "bytes";
        } else if(size < 1024*1024){
            unit = "K"+type;
            size = size/1024;
        } else if(size < 1024*1024*1024){
            unit = "M"+type;
            size = size/1024/1024;
        } else {
            unit = "G"+type;
            size = size/1024/1024/1024;
        }
        DecimalFormat formatter = new DecimalFormat("0.00");
        return formatter.format(size)+unit;
    }

    /**
     * 将字节转换成G的数字
     * @param size
     * @param formatter
     * @return
     */
    public static String getSpaceSize(double size, DecimalFormat formatter) {
        // Always reports gigabytes in the caller's format: 536,870,912 with "0.00" gives "0.50G".
        size = size / 1024 / 1024 / 1024;
        return  formatter.format(size) + "G";
    }

    /**
     * MD5 摘要
     * @param s
     * @return
     */
    public static String md5(String s) {
        // Null or empty input returns "" rather than the digest of empty text.
        if (TextUtils.isEmpty(s)){
            return "";
        }
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte temp : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0–255, so -1 prints "ff" and 10 pads
                // to "0a", giving exactly 32 characters.
                String h = Integer.toHexString(0xFF & temp);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成唯一标识
     * @param param
     * @return
     */
    public static String uuid(String... param){
        // Randomness comes from the UUID; param only adds its Arrays.toString form, such as "[a,
        // b]", or "[]" when none is given.
        return md5(UUID.randomUUID().toString() + Arrays.toString(param));
    }

}
