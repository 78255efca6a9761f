// Stand-in for the vendor RN SDK (sdk.alirn): the steps of PluginBundleLoader loading a plugin bundle.
package com.aliyun.alink.sdk.alirn;

public interface HotLoadListener {
    void onDownload(String name);

    void onLoad(String name, String pluginId);

    void onSuccess(String name);

    /**
     * status: "not_found" when the bundle is not cached, "runtime_exception" when it cannot be loaded.
     */
    void onFailure(String name, String status, Exception e);
}
