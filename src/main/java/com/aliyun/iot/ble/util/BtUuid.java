package com.aliyun.iot.ble.util;

import java.util.UUID;

/**
 * Bluetooth SIG UUIDs used by the stack. 16-bit ids live in the Bluetooth base UUID
 * 0000xxxx-0000-1000-8000-00805F9B34FB.
 */
public class BtUuid {
    /**
     * Client Characteristic Configuration descriptor (0x2902), written to turn on indication or
     * notification.
     */
    public final static UUID DESCRIPTOR_CHARA_CONFIG = Util.toUuid("2902");
    /**
     * The Alibaba (Taobao) service 0xFEB3 that holds the Breeze characteristics and service data.
     */
    public final static UUID SERVICE_ALI = Util.toUuid("FEB3");

    /**
     * The 16-bit id of a base UUID in lower case, e.g. "2902"; any other UUID in full.
     */
    public static String toShortUuid(UUID uuid) {
        if (uuid == null) {
            return "null";
        }
        String str = uuid.toString();
        if (str.startsWith("0000") && str.endsWith(Util.BASE_UUID_SUFFIX)) {
            return str.substring(4, 8);
        }
        return str;
    }
}
