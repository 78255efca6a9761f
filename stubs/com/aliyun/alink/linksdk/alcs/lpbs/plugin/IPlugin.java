// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a plugin the SDK starts by id.
package com.aliyun.alink.linksdk.alcs.lpbs.plugin;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalBridge;

public interface IPlugin {
    boolean startPlugin(String pluginId, PluginConfig config);

    boolean stopPlugin(String pluginId);

    String getPluginId();

    IPalBridge getPalBridge();
}
