// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: hears a device connect (1) and disconnect (0).
package com.aliyun.alink.linksdk.alcs.lpbs.listener;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;

public interface PalDeviceStateListener {
    void onDeviceStateChange(PalDeviceInfo deviceInfo, int state);
}
