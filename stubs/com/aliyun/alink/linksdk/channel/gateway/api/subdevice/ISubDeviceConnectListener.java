// Stand-in for the listener of a sub-device's connection.
package com.aliyun.alink.linksdk.channel.gateway.api.subdevice;

import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.tools.AError;

import java.util.Map;

/**
 * Stand-in for the listener of a sub-device's connection: it gives the sub-device's credentials and
 * gets the connect result (and any pushed data).
 */
public interface ISubDeviceConnectListener {

    String getSignMethod();

    String getSignValue();

    Map<String, Object> getSignExtraData();

    String getClientId();

    void onConnectResult(boolean success, ISubDeviceChannel channel, AError error);

    void onDataPush(String topic, AMessage message);
}
