// Stand-in for the SDK's bus channel id source.
package com.aliyun.iot.aep.sdk.abus;

/**
 * Stand-in for the SDK's bus channel id source.
 */
public interface IChannelIDProvider {

    int generateChannelID();
}
