// Stand-in for the vendor RN SDK's plugin cache (alirn.cache): hands the work to the project's bundle manager,
// which fetches plugins from the IoT cloud, unpacks and caches them.
package com.aliyun.alink.alirn.cache;

import android.content.Context;

import com.aliyun.iot.aep.component.bundlemanager.BundleManager;
import com.aliyun.iot.aep.component.bundlemanager.OnResultListener;
import com.aliyun.iot.aep.component.bundlemanager.bean.BundleConfig;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

public class Cache {
    private boolean initialized;

    private synchronized void init(Context context) {
        if (!initialized) {
            initialized = true;
            BundleManager.getInstance().init(context.getApplicationContext(), BundleConfig.Env);
        }
    }

    public void addPluginAsync(Context context, String pluginUrl, final CacheCallback callback) {
        init(context);
        BundleManager.getInstance().addPluginAsync(pluginUrl, new OnResultListener<String>() {
            @Override
            public void onResult(Result<String> result) {
                callback.onFileReady(200 == result.code ? result.result : null);
            }
        });
    }

    /**
     * The plugin's describe file (entryUrl, runtime, sdkVer), or null when it is not cached.
     */
    public String getPluginSpec(Context context, String pluginUrl) {
        init(context);
        Result<String> result = BundleManager.getInstance().getPluginDescription(pluginUrl);
        return 200 == result.code ? result.result : null;
    }

    /**
     * The cached file of a resource url of a cached plugin, or null.
     */
    public String getCacheFile(Context context, String url) {
        init(context);
        Result<String> result = BundleManager.getInstance().getResource(url);
        return 200 == result.code ? result.result : null;
    }
}
