// Stand-in for the SDK's application bus type.
package com.aliyun.iot.aep.sdk.abus;

/**
 * Stand-in for the SDK's application bus type. The app only holds one; it sends nothing over it.
 */
public interface IBus {
}
