// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: what a plugin offers: discovery, connections, auth and probe.
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalInitData;

public interface IPalBridge {
    void initBridge(PalInitData initData);

    void deInitBridge();

    IPalDiscovery getPalDiscovery();

    IPalConnect getPalConnect(PalDeviceInfo deviceInfo);

    IPalAuthRegister getPalAuthRegister();

    IPalProbe getPalProbe();
}
