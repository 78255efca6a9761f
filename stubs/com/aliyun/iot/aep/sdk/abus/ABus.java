// Stand-in for the SDK's application bus.
package com.aliyun.iot.aep.sdk.abus;

/**
 * Stand-in for the SDK's application bus. The app only holds one; it sends nothing over it.
 */
public class ABus implements IBus {
}
