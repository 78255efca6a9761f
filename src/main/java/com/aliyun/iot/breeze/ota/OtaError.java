/*
 * Carries an OTA error code and an optional payload, and turns codes into readable names for logs.
 * toString joins the name from toCodeString with the payload, and callers can read both values
 * through the interface getters.
 */
package com.aliyun.iot.breeze.ota;

import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;

public class OtaError implements ILinkOTABusiness.IOtaError {

    /**
    +-------------------------+-------------------------+
    |     code                |     desc                |
    +-------------------------+-------------------------+
    |600                      |mtop failed              |
    +-------------------------+-------------------------+
    |602                      |device return exceed time|
    +-------------------------+-------------------------+
    |603                      |when device download     |
    |                         |       ota error         |
    +-------------------------+-------------------------+
    |604                      |device download ota      |
    |                         |       timeout           |
    +-------------------------+-------------------------+
    |605                      |	transmit failure       |
    +-------------------------+-------------------------+
    |606                      |	after download ota     |
    |                         |device  failed to update |
    +-------------------------+-------------------------+
    */

    private int mCode;
    /**
     * Optional payload; toString prints nothing for it when null.
     */
    private Object mData;

    public OtaError(int code, Object data) {
        mCode = code;
        mData = data;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public String toString() {
        // A non-null payload is printed twice, as data and then in brackets, e.g. code 603 with
        // data "x" gives code:ERROR_DOWNLOAD_ERR data:x[x].
        return "code:" + toCodeString(mCode) + " data:" + (mData == null ? "" : mData + "[" + mData + "]");
    }

    public static String toCodeString(int code) {
        // Default kept for any code without a case, e.g. 601 yields unknown code[601].
        String r = "unknown code[" + code + "]";

        // Besides the codes in the table above, 0 and 610 to 614 also get names; 601 and 607 to
        // 609 do not.
        switch (code) {
        case 0:
            r = "NO_ERROR";
            break;
        case 600:
            r  = "ERROR_MTOP_FAILED";
            break;
        case 614:
            r = "ERROR_DEVICE_NOT_BIND";
            break;
        case 613:
            r = "ERROR_OTA_IS_GOING";
            break;
        case 612:
            r = "ERROR_OTA_NOT_SUPPORTED";
            break;
        case 611:
            r = "CHANNEL_NOT_EXIST";
            break;
        case 610:
            r = "ERROR_DEVICE_PARAM_INVALID";
            break;
        case 602:
            r = "ERROR_DEVICE_TIMEOUT";
            break;
        case 606:
            r = "ERROR_DEVICE_UPGRADE";
            break;
        // LinkOtaDownloader reports 603 for a cancel, an MD5 mismatch or an Error, and 604 for an
        // IOException.
        case 603:
            r = "ERROR_DOWNLOAD_ERR";
            break;
        case 604:
            r = "ERROR_DOWNLOAD_TIMEOUT";
            break;
        case 605:
            r = "ERROR_TRANSMIT";
            break;
        default:
        }
        return r;
    }
}
