// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: what a plugin is started with.
package com.aliyun.alink.linksdk.alcs.lpbs.plugin;

import android.content.Context;

public class PluginConfig {
    public Context context;
}
