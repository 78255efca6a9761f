// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a discovery result.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalDiscoveryDeviceInfo {
    public String pluginId;
    public String modelType;
    public PalDeviceInfo deviceInfo;
}
