package com.aliyun.alink.linksdk.tools.tracker;

/**
 * Tells whether tracking can run in this process.
 */
public interface IValidityChecker {
    boolean isSupport();
}
