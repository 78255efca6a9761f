// Stand-in for a listener of messages the cloud pushes down the gateway channel.
package com.aliyun.alink.linksdk.channel.gateway.api;

/**
 * Stand-in for a listener of messages the cloud pushes down the gateway channel.
 */
public interface IGatewayDownstreamListener {

    boolean shouldHandle(String topic);

    void onCommand(String topic, byte[] data);
}
