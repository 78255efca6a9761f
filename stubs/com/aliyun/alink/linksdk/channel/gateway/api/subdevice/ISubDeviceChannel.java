// Stand-in for one sub-device's channel through the gateway.
package com.aliyun.alink.linksdk.channel.gateway.api.subdevice;

/**
 * Stand-in for one sub-device's channel through the gateway.
 */
public interface ISubDeviceChannel {

    void online(ISubDeviceActionListener listener);

    void offline(ISubDeviceActionListener listener);

    void subscribe(String topic, ISubDeviceActionListener listener);

    void unSubscribe(String topic, ISubDeviceActionListener listener);

    void uploadData(String topic, String payload, ISubDeviceActionListener listener);
}
