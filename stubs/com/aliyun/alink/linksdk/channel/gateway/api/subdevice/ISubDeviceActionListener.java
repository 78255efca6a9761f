// Stand-in for the result of one sub-device action (online, offline, subscribe, upload).
package com.aliyun.alink.linksdk.channel.gateway.api.subdevice;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * Stand-in for the result of one sub-device action (online, offline, subscribe, upload).
 */
public interface ISubDeviceActionListener {

    void onSuccess();

    void onFailed(AError error);
}
