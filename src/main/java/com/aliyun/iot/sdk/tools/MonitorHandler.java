package com.aliyun.iot.sdk.tools;

import java.util.Map;

/**
 * Receives the events reported through Monitor.
 */
public interface MonitorHandler {
    /**
     * @param level Monitor.LEVEL_DEBUG or Monitor.LEVEL_ERROR
     */
    boolean support(byte level, String name);

    void handle(byte level, String name, Map<String, String> message);
}
