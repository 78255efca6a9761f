// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: hears how a connect ended (code 0 = connected, with the device's identity).
package com.aliyun.alink.linksdk.alcs.lpbs.listener;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;

import java.util.Map;

public interface PalConnectListener {
    void onLoad(int code, Map<String, Object> data, PalDeviceInfo deviceInfo);
}
