// Stand-in for the link SDK's error value.
package com.aliyun.alink.linksdk.tools;

/**
 * Stand-in for the link SDK's error value: a code and message. The sub-domain, sub-code and
 * sub-message stay empty, since the stand-ins report every failure at the top level.
 */
public class AError {
    private final int code;
    private final String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubDomain() {
        return null;
    }

    public int getSubCode() {
        return 0;
    }

    public String getSubMsg() {
        return null;
    }

    @Override
    public String toString() {
        return "AError{code=" + code + ", msg=" + msg + "}";
    }
}
