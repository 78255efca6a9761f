package com.aliyun.iot.sdk.tools;

import java.util.Map;

/**
 * Reports named events (a plugin's route, bundle, render steps) to the monitor handlers; the
 * MonitorRecorder records them into one Record per plugin start.
 */
public class Monitor {
    /**
     * Levels as LogEntry prints them: 1 is D, 4 is E.
     */
    public static final byte LEVEL_DEBUG = 1;
    public static final byte LEVEL_ERROR = 4;

    private static final MonitorHandler[] HANDLERS = {new MonitorRecorder()};

    public static void d(String name, Map<String, String> message) {
        dispatch(LEVEL_DEBUG, name, message);
    }

    public static void e(String name, Map<String, String> message) {
        dispatch(LEVEL_ERROR, name, message);
    }

    private static void dispatch(byte level, String name, Map<String, String> message) {
        for (MonitorHandler handler : HANDLERS) {
            if (handler.support(level, name)) {
                handler.handle(level, name, message);
            }
        }
    }
}
