// Stand-in for the vendor RN SDK (sdk.alirn): loads a plugin's entry bundle from the plugin cache into an instance.
package com.aliyun.alink.sdk.alirn;

import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.alink.alirn.cache.CacheHolder;
import com.facebook.react.bridge.ReactContext;

import java.io.FileNotFoundException;

public class PluginBundleLoader {
    private final ReactContext reactContext;
    private final CacheHolder cacheHolder;

    public PluginBundleLoader(ReactContext reactContext, CacheHolder cacheHolder) {
        this.reactContext = reactContext;
        this.cacheHolder = cacheHolder;
    }

    /**
     * bundleUrl is a resource url of the cached plugin at pluginUrl. Answers before it returns.
     */
    public void loadBundleAsync(String bundleUrl, String pluginUrl, HotLoadListener listener) {
        String file = cacheHolder.getCache().getCacheFile(reactContext, bundleUrl);
        if (TextUtils.isEmpty(file)) {
            listener.onFailure(bundleUrl, "not_found", new FileNotFoundException(bundleUrl));
            return;
        }
        try {
            reactContext.getCatalystInstance().loadScriptFromFile(file, bundleUrl);
        } catch (Exception e) {
            listener.onFailure(bundleUrl, "runtime_exception", e);
            return;
        }
        listener.onLoad(bundleUrl, Uri.parse(pluginUrl).getLastPathSegment());
        listener.onSuccess(bundleUrl);
    }
}
