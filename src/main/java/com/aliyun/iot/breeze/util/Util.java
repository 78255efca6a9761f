/*
 * Extends the BLE Util with Breeze helpers: a dump of a BreezePdu's header and hex data, and flags
 * that tell whether optional SDKs are on the classpath. Each flag is found by Class.forName on one
 * class name when this class initialises. The public accessors return that cached result without
 * probing again.
 */
package com.aliyun.iot.breeze.util;

import com.aliyun.iot.breeze.fragment.BreezePdu;

public class Util extends com.aliyun.iot.ble.util.Util {
    private static final String TAG = Util.class.getSimpleName();

    public static final String BREEZE_TAG = "Breeze";

    /**
     * The static initialisers run the three probes once, in field order, so a class added to the
     * classpath later is not seen.
     */
    private static final boolean S_MQTT_SDK_EXIST = _gatewaySdkExist();
    private static final boolean S_API_GATEWAY_SDK_EXIST = _apiGatewayExist();
    private static final boolean S_LINK_SDK_EXIST = _linkSdkExist();

    /**
     * Appends two indented lines, one for the header and one for the raw data; pdu must be
     * non-null.
     */
    public static void dump(StringBuilder str, int indentCount, BreezePdu pdu) {
        appendln(str, makeIndent(indentCount) + "header  :" + pdu.toHeaderString());
        appendln(str, makeIndent(indentCount) + "raw data:" + toHexString(pdu.getPduData(),4));
    }


    public static boolean apiGatewayExist() {
        return S_API_GATEWAY_SDK_EXIST;
    }

    public static boolean linkSdkExist() {
        return S_LINK_SDK_EXIST;
    }

    public static boolean gatewaySdkExist() {
        return S_MQTT_SDK_EXIST;
    }

    static boolean _apiGatewayExist() {
        boolean clsExist = false;
        try {
            Class cls = Class.forName("com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl");
            // Class.forName returns a class or throws, so this check always passes when reached. A
            // missing class is caught below and the method returns false.
            if (null != cls) {
                clsExist = true;
            }
        } catch (ClassNotFoundException e) {
            // api gateway sdk not present
        }
        return clsExist;
    }

    static boolean _linkSdkExist() {
        boolean clsExist = false;
        try {
            Class cls = Class.forName("com.aliyun.alink.business.alink.ALinkBusinessEx");
            // Same pattern as the check above: the result is true only when the class resolved.
            if (null != cls) {
                clsExist = true;
            }
        } catch (ClassNotFoundException e) {
            // alink sdk not present
        }
        return clsExist;
    }

    static boolean _gatewaySdkExist() {
        boolean clsExist = false;
        try {
            Class cls = Class.forName("com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel");
            // The result is true only if the class loads; a ClassNotFoundException leaves it
            // false.
            if (null != cls) {
                clsExist = true;
            }
        } catch (ClassNotFoundException e) {
            // gateway sdk not present
        }
        return clsExist;
    }

}
