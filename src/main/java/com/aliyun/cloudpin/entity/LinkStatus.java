/*
 * Records a status value, a result code and an optional message, and renders them readably. Status
 * constants run from 1 to 17 and result codes are -1, 0 and 1; toString maps both numbers to their
 * constant names through two switch lookups and prints unknown values as plain numbers.
 */
package com.aliyun.cloudpin.entity;

public class LinkStatus {
    /**
     * Result codes for the code field; a new instance holds 0, which toString reports as
     * CODE_SUCCESS.
     */
    public static final int CODE_ERROR = -1;
    public static final int CODE_NONE = 1;
    public static final int CODE_SUCCESS = 0;
    /**
     * Status values for the status field; each of 1 through 17 is used exactly once, and 0, the
     * initial value, matches none of them.
     */
    public static final int STATUS_BINDING = 7;
    public static final int STATUS_CHECKSUM = 5;
    public static final int STATUS_CHECKSUM_END = 17;
    public static final int STATUS_CHECK_DEVICE = 1;
    public static final int STATUS_CONNECT = 6;
    public static final int STATUS_DOWNLOAD = 2;
    public static final int STATUS_GET_VERSION = 3;
    public static final int STATUS_PINFACE_QRY = 14;
    public static final int STATUS_PINFACE_SET = 10;
    public static final int STATUS_PINID_QRY = 8;
    public static final int STATUS_PINID_SET = 9;
    public static final int STATUS_REPORT = 13;
    public static final int STATUS_RESET = 12;
    public static final int STATUS_SYNCTIME = 11;
    public static final int STATUS_TRANSMIT = 4;
    public static final int STATUS_TRANSMIT_END = 16;
    public static final int STATUS_USERPINFACE = 15;
    private int status;
    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return this.status;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setStatus(int status) {
        this.status = status;
        // Resetting msg ties any message to the status it was set under, so setMsg must follow
        // setStatus; a message set before it is lost.
        this.msg = null;
    }

    @Override
    public String toString() {
        return "LinkStatus{" +
                "status=" + getStatusString() +
                ", code=" + getCodeString() +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Falls back to the number itself for values without a constant, so a fresh instance with
     * status 0 prints as "0".
     */
    private String getStatusString() {
        switch (status) {
            case STATUS_CHECK_DEVICE:
                return "STATUS_CHECK_DEVICE";
            case STATUS_DOWNLOAD:
                return "STATUS_DOWNLOAD";
            case STATUS_GET_VERSION:
                return "STATUS_GET_VERSION";
            case STATUS_TRANSMIT:
                return "STATUS_TRANSMIT";
            case STATUS_CHECKSUM:
                return "STATUS_CHECKSUM";
            case STATUS_CONNECT:
                return "STATUS_CONNECT";
            case STATUS_BINDING:
                return "STATUS_BINDING";
            case STATUS_PINID_QRY:
                return "STATUS_PINID_QRY";
            case STATUS_PINID_SET:
                return "STATUS_PINID_SET";
            case STATUS_PINFACE_SET:
                return "STATUS_PINFACE_SET";
            case STATUS_SYNCTIME:
                return "STATUS_SYNCTIME";
            case STATUS_RESET:
                return "STATUS_RESET";
            case STATUS_REPORT:
                return "STATUS_REPORT";
            case STATUS_PINFACE_QRY:
                return "STATUS_PINFACE_QRY";
            case STATUS_USERPINFACE:
                return "STATUS_USERPINFACE";
            case STATUS_TRANSMIT_END:
                return "STATUS_TRANSMIT_END";
            case STATUS_CHECKSUM_END:
                return "STATUS_CHECKSUM_END";
            default:
                return String.valueOf(status);
        }
    }

    /**
     * Same lookup for the result code; code 5, for example, has no constant and prints as "5".
     */
    private String getCodeString() {
        switch (code) {
            case CODE_SUCCESS:
                return "CODE_SUCCESS";
            case CODE_NONE:
                return "CODE_NONE";
            case CODE_ERROR:
                return "CODE_ERROR";
            default:
                return String.valueOf(code);
        }
    }



}
