package com.aliyun.alink.linksdk.tools.tracker;

import java.util.Map;

/**
 * Receives the SDK's tracking events.
 */
public interface ISDKTracker {
    void sendEvent(String name, Map<String, String> userData);
}
