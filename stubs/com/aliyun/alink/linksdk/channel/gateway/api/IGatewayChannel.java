// Stand-in for the gateway channel.
package com.aliyun.alink.linksdk.channel.gateway.api;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceConnectListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.SubDeviceInfo;

/**
 * Stand-in for the gateway channel: the app's connection to the IoT cloud through which it brings
 * its BLE devices online as sub-devices.
 */
public interface IGatewayChannel {

    GatewayConnectState getGatewayConnectState();

    void addSubDevice(SubDeviceInfo info, ISubDeviceConnectListener listener);

    void registerDownstreamListener(boolean sticky, IGatewayDownstreamListener listener);

    void unRegisterDownstreamListener(IGatewayDownstreamListener listener);

    void asyncSendRequest(String topic, String method, String subTopic, JSON params, IGatewayRequestListener listener);
}
