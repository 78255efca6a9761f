package com.aliyun.iot.breeze.ota.entity;

/**
 * The OTA push message: { "data": { firmware info } }.
 */
public class FirmwareInfoData {
    public FirmwareInfo data;
}
