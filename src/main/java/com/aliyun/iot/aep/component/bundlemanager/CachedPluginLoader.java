/*
 * Looks up the url's plugin entry in BundleCacheManager and returns its plugin path with 200, but
 * only when the enclosing plugin cache dir passes FileUtils.isPluginCached. An incomplete cache
 * dir is deleted and 404 returned. For a url with no entry, the url's cache dir is deleted and 404
 * returned.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.PluginEntry;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.io.File;
import java.util.Map;

/**
 * 检查内存中记录的插件缓存是否完整，不完整则删除缓存
 *
 */
public class CachedPluginLoader implements CacheQuery {


    @Override
    public Result query(String url) {

        Result result = new Result();
        Map<String, PluginEntry> pluginEntryMap = BundleCacheManager.getInstance().getPluginMap();
        if (pluginEntryMap.containsKey(url)) {
            PluginEntry pluginEntry = pluginEntryMap.get(url);
            // For entries created by BundleManager2, pluginPath is the resource dir, so its parent
            // is the plugin cache dir holding describe.json and package.json.
            if (FileUtils.isPluginCached(new File(pluginEntry.getPluginPath()).getParentFile())) {
                result.code = 200;
                result.result = pluginEntry.getPluginPath();
                return result;
            } else {
                FileUtils.deleteRecursively(new File(pluginEntry.getPluginPath()).getParentFile());
                result.code = 404;
                result.message = "no cache";
                return result;
            }
        } else {
            FileUtils.deleteRecursively(BundlePaths.getPluginCacheDir(url));
            result.code = 404;
            result.message = "no plugin";
        }
        return result;
    }
}
