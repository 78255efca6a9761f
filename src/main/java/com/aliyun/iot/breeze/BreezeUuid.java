package com.aliyun.iot.breeze;

import com.aliyun.iot.ble.util.BtUuid;
import com.aliyun.iot.breeze.util.Util;

import java.util.UUID;

/**
 * Breeze GATT characteristic UUIDs, built from the short ids FED4 to FED8 by Util.toUuid; each
 * maps to one access mode.
 */
public class BreezeUuid extends BtUuid {
    public final static UUID CHARACTERISTIC_READ         = Util.toUuid("FED4");// Characteristic - For Read
    public final static UUID CHARACTERISTIC_WRITE        = Util.toUuid("FED5"); // Characteristic - For write
    public final static UUID CHARACTERISTIC_INDICATE     = Util.toUuid("FED6"); // Characteristic - For indicate
    public final static UUID CHARACTERISTIC_WRITE_NO_RSP = Util.toUuid("FED7"); // Characteristic - For write without response
    public final static UUID CHARACTERISTIC_NOTIFY       = Util.toUuid("FED8"); // Characteristic - For Notify
}
