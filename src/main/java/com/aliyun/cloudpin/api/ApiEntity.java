package com.aliyun.cloudpin.api;

/**
 * One answer of the app's server: code (ApiStatusCode.SUCCESS when the call worked, otherwise one
 * of the service codes), msg describing it, and the data of the call.
 */
public class ApiEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == ApiStatusCode.SUCCESS;
    }

    @Override
    public String toString() {
        return "ApiEntity{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
