// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a plugin's device discovery.
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryConfig;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDiscoveryListener;

public interface IPalDiscovery {
    boolean startDiscovery(int timeout, PalDiscoveryListener listener);

    boolean startDiscovery(int timeout, PalDiscoveryConfig config, PalDiscoveryListener listener);

    boolean stopDiscovery();

    boolean startNotifyMonitor(PalDiscoveryListener listener);

    boolean stopNotifyMonitor();
}
