/*
 * Holds at most one Record at a time: startRecord replaces any open one, record appends only while
 * one is open, and endRecord logs a summary and clears it. All three methods synchronize on the
 * recorder, so threads share one Record.
 */
package com.aliyun.iot.sdk.tools;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.sdk.tools.log.Node;
import com.aliyun.iot.sdk.tools.log.Record;
import com.aliyun.iot.sdk.tools.log.Recorder;

/**
 * Keeps the Record of the current run; entries outside a run are dropped. At the end of a run the
 * duration of each phase is logged.
 */
public class DefaultRecorder implements Recorder {
    private static final String TAG = "DefaultRecorder";
    private Record mRecord;

    @Override
    public synchronized void startRecord(String code) {
        mRecord = new Record();
        mRecord.setPluginId(code);
        mRecord.setStartTime(System.currentTimeMillis());
    }

    @Override
    public synchronized void record(byte level, String name, String content) {
        if (mRecord != null) {
            mRecord.record(level, name, content);
        }
    }

    @Override
    public synchronized void endRecord() {
        if (mRecord == null) {
            return;
        }
        mRecord.setEndTime(System.currentTimeMillis());
        // For plugin p1 started at 1000 and ended at 1350 the line begins "plugin p1 total:350ms",
        // followed by " tag:Nms" for each node in order.
        StringBuilder sb = new StringBuilder("plugin " + mRecord.getPluginId() + " total:"
                + (mRecord.getEndTime() - mRecord.getStartTime()) + "ms");
        for (Node node : mRecord.getNodes()) {
            sb.append(" ").append(node.getTag()).append(":").append(node.duration()).append("ms");
        }
        ALog.d(TAG, sb.toString());
        // Clearing makes a second endRecord a no-op until the next startRecord.
        mRecord = null;
    }
}
