package com.aliyun.iot.breeze.entity;

/**
 * Reply of the gateway request thing.cipher.get: { "code": 200, "data": { "secret": "<32 hex>" } }.
 */
public class EnhancedCipherResult {
    public int code;
    public Data data;

    public static class Data {
        public String secret;
    }
}
