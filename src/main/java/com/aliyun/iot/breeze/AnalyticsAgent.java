package com.aliyun.iot.breeze;

import android.app.Application;

import com.aliyun.alink.linksdk.tools.ut.AUserTrack;
import com.aliyun.iot.ble.util.Log;

import java.util.Map;

/**
 * Usage events of the BLE stack (connect, OTA), recorded through the user track of the IoT SDK.
 */
public class AnalyticsAgent {
    private static final String TAG = AnalyticsAgent.class.getSimpleName();
    private static AnalyticsAgent sInstance;

    private AnalyticsAgent() {
    }

    /**
     * The agent of the process; the application may be null once it exists.
     */
    public static synchronized AnalyticsAgent getsInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AnalyticsAgent();
        }
        return sInstance;
    }

    /**
     * Adds the device's mac, model id, protocol version and rssi to the event's parameters.
     */
    public static void addDeviceParam(BreezeDeviceDescriptor descriptor, Map<String, String> params) {
        if (descriptor == null || params == null) {
            return;
        }
        params.put("rssi", "" + descriptor.getRssi());
        BreezeScanRecord record = descriptor.getBreezeScanRecord();
        if (record != null) {
            params.put("mac", record.getMacWithColon());
            params.put("modelId", "" + record.getModelId());
            params.put("protocolVersion", "" + record.getProtocolVersion());
        }
    }

    /**
     * Records the event; a failure of the tracker is only logged, never thrown to the caller.
     */
    public static void sendSafely(String event, Map<String, String> params) {
        try {
            AUserTrack.record(event, params);
        } catch (Throwable e) {
            Log.w(TAG, "send event " + event + " failed:" + e);
        }
    }
}
