// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: hears the devices a discovery finds.
package com.aliyun.alink.linksdk.alcs.lpbs.listener;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryDeviceInfo;

public interface PalDiscoveryListener {
    void onDiscoveryDevice(PalDiscoveryDeviceInfo deviceInfo);
}
