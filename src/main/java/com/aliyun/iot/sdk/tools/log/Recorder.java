package com.aliyun.iot.sdk.tools.log;

/**
 * Collects the entries of one run, from startRecord to endRecord.
 */
public interface Recorder {
    /**
     * @param code the plugin the run belongs to
     */
    void startRecord(String code);

    /**
     * @param name the phase, e.g. "bundle_start"
     */
    void record(byte level, String name, String content);

    void endRecord();
}
