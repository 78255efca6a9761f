/*
 * Turns monitor events into a phased timeline. handle maps each event name to a phase through
 * toPhase, drops events that have no phase or no "message" text, and passes the rest to a
 * Recorder. The "router_start" phase opens a recording keyed by the message's "code" entry, and
 * "render_end" closes it, so one recording spans only the events between them in call order. Every
 * event that gets through is also logged to ALog under the "BoneKit" tag.
 */
package com.aliyun.iot.sdk.tools;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.sdk.tools.log.Recorder;

import java.util.Map;

public class MonitorRecorder implements MonitorHandler {

    private Recorder recorder = new DefaultRecorder();

    @Override
    public boolean support(byte level, String name) {
        return true;
    }

    @Override
    public void handle(byte level, String name, Map<String, String> message) {
        if (message == null) {
            return;
        }
        try {
            String phase = toPhase(name);
            if (TextUtils.isEmpty(phase)) {
                return;
            }
            String content = message.get("message");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // startRecord runs before record, so the opening event is recorded after the new
            // recording begins; e.g. DeviceListClick with code X starts a recording, then its
            // message is recorded.
            if ("router_start".equalsIgnoreCase(phase)) {
                recorder.startRecord(message.get("code"));
            }
            recorder.record(level, phase, content);

            // endRecord runs after record, so the closing event's message is recorded first; both
            // BoneAppRenderCompleted and BoneAppRenderEnd reach this branch.
            if ("render_end".equalsIgnoreCase(phase)) {
                recorder.endRecord();
            }
            ALog.d("BoneKit", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Maps a monitor event name to its recording phase, or null if it is not tracked. */
    private String toPhase(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Names fall into router, bundle, instance, business and render groups; a _start or _end
        // suffix marks the event that opens or closes its group, and unlisted names fall through
        // to null.
        switch (name) {
            case "DeviceListClick":
                return "router_start";
            case "BoneRouter":
            case "BoneRouterOpen":
            case "BoneRouterCache":
            case "BoneRouterQuery":
            case "BoneRouterQueryError":
            case "BoneRouterQuerySuccess":
                return "router";
            case "BoneRouterEnd":
                return "router_end";
            case "BoneBundleQuery":
                return "bundle_start";
            case "BoneBundleConfigCacheQuery":
            case "BoneBundleResourceCacheQuery":
            case "BoneBundleDetailQuery":
            case "BoneBundleDetailQueryError":
            case "BoneBundleDetailQuerySuccess":
            case "BoneBundleDownloadStart":
            case "BundleDownloadFailure":
            case "BundleDownloadSuccess":
            case "BundleUnzipSuccess":
            case "BundleUnzipError":
            case "BundleSuccess":
            case "BundleDetailQueryError":
            case "BoneBundleCache":
            case "BoneBundleValidator":
                return "bundle";
            case "BoneBundleQueryEnd":
                return "bundle_end";
            case "BoneBaseQueryStart":
                return "instance_start";
            case "BoneBaseQueryError":
            case "BoneBaseDetailQueryError":
            case "BoneBaseDetailQuerySuccess":
            case "BoneBaseDetailCreate":
                return "instance";
            case "BoneBaseQueryEnd":
                return "instance_end";
            case "BoneBusinessStart":
                return "business_start";
            case "BoneBundleBizError":
                return "business";
            case "BoneBundleBizEnd":
                return "business_end";
            case "BoneAppRunStart":
                return "render_start";
            case "BoneAppRunError":
                return "render";
            case "BoneAppRenderCompleted":
            case "BoneAppRenderEnd":
                return "render_end";
        }
        return null;
    }

}
