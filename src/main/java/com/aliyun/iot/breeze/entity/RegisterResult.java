package com.aliyun.iot.breeze.entity;

import java.util.List;

/**
 * Reply of the gateway request thing.sub.register: { "code": 200, "data": [ { "productKey": ..,
 * "deviceName": .., "deviceSecret": .. } ] }.
 */
public class RegisterResult {
    public int code;
    public List<Device> data;

    public static class Device {
        public String productKey;
        public String deviceName;
        public String deviceSecret;
    }
}
