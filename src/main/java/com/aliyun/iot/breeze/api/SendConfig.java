package com.aliyun.iot.breeze.api;

/**
 * Options of one send. Empty values select the defaults: the Ali service, the write
 * characteristic (fed5) and a 7000 ms timeout.
 */
public class SendConfig {
    /**
     * 16-bit id of the service, e.g. "feb3".
     */
    public String shortServiceUuid;
    /**
     * 16-bit id of the characteristic to write, e.g. "fed7" for write without response.
     */
    public String shortCharacterUuid;
    /**
     * Time to wait for the write (and the reply of a request), in milliseconds.
     */
    public int timeoutMs;
}
