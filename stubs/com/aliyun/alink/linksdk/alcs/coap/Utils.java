// Stand-in for the vendor ALCS CoAP SDK (linksdk.alcs.coap): byte helpers.
package com.aliyun.alink.linksdk.alcs.coap;

public class Utils {

    /**
     * Two upper-case hex digits per byte, e.g. {0x0a, (byte) 0xff} gives "0AFF"; null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (null == bytes) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
