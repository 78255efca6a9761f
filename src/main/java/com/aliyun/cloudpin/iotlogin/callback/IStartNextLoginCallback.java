/*
 * Single-method contract that exposes a boolean isStartNext flag to callers.
 */
package com.aliyun.cloudpin.iotlogin.callback;

public interface IStartNextLoginCallback {
    boolean isStartNext();
}
