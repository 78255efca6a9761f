// Stand-in for the vendor ALink network SDK (sdk.net.anet): an error of an ALink gateway request.
package com.aliyun.alink.sdk.net.anet.api;

public class AError {
    private final int code;
    private final String msg;
    private final String subMsg;

    public AError(int code, String msg, String subMsg) {
        this.code = code;
        this.msg = msg;
        this.subMsg = subMsg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    @Override
    public String toString() {
        return "code:" + code + " msg:" + msg + " subMsg:" + subMsg;
    }
}
