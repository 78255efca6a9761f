// Stand-in for the vendor device-center SDK (business.devicecenter): an error of provisioning or discovery.
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {
    public String code;
    public String msg;

    public DCErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "code:" + code + " msg:" + msg;
    }
}
