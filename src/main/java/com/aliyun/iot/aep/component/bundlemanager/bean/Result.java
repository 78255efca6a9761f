package com.aliyun.iot.aep.component.bundlemanager.bean;

/**
 * Outcome of a bundle manager step: code 200 on success, message on failure, result the value
 * (usually a path or the content of a file).
 */
public class Result<T> {
    public int code;
    public String message;
    public T result;

    @Override
    public String toString() {
        return "code:" + code + " message:" + message + " result:" + result;
    }
}
