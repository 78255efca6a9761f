// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a plugin's connection to one device.
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.component.cloud.IThingCloudChannel;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalConnectParams;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalReqMessage;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalSubMessage;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalConnectListener;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDeviceStateListener;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalMsgListener;

public interface IPalConnect {
    void startConnect(PalConnectParams params, PalConnectListener listener);

    void stopConnect(PalDeviceInfo deviceInfo);

    boolean isDeviceConnected(PalDeviceInfo deviceInfo);

    boolean asyncSendRequest(PalReqMessage request, PalMsgListener listener);

    boolean subscribe(PalSubMessage message, PalMsgListener listener, PalMsgListener messageListener);

    boolean unsubscribe(PalSubMessage message, PalMsgListener listener);

    boolean regDeviceStateListener(PalDeviceInfo deviceInfo, PalDeviceStateListener listener);

    boolean unregDeviceStateListener(PalDeviceInfo deviceInfo, PalDeviceStateListener listener);

    void onCloudChannelCreate(IThingCloudChannel channel);
}
