package com.aliyun.iot.breeze.ut;

/**
 * The BreezeUTPoint of an OTA package transmission.
 */
public class OTAUTPoint extends BreezeUTPoint {
    public OTAUTPoint() {
        super("breezeOtaTransmit");
    }
}
