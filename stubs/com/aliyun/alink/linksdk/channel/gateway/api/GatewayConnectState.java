// Stand-in for the gateway channel's connection state.
package com.aliyun.alink.linksdk.channel.gateway.api;

/**
 * Stand-in for the gateway channel's connection state.
 */
public enum GatewayConnectState {
    DISCONNECTED,
    CONNECTED
}
