/*
 * Builds the plugin list at startup on a pool thread. It merges the bundled default config with an
 * external meta config and writes the merged list back as the default. It then copies staged temp
 * plugins into their cache directories and deletes the temp directory. Finally it replaces
 * BundleCacheManager's plugin map and requests a fetch for each plugin whose cache directory
 * FileUtils.isPluginCached rejects.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.component.bundlemanager.bean.PluginEntry;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginInitializer {

    public static void initPlugins() {
        ThreadPool.DefaultThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                ALog.d("BundleManager", "init plugin start");
                List<PluginEntry> plugins = loadPluginList();
                // Installing before refreshCache means freshly copied plugins pass the cache check
                // and are not fetched again.
                installPlugins(plugins);
                refreshCache(plugins);
                ALog.d("BundleManager", "init plugin end");
            }
        });
    }

    private static void refreshCache(List<PluginEntry> list){
        // Built in a local map first, so for duplicate URLs the last entry wins.
        Map<String,PluginEntry> pluginEntries=new HashMap<>();
        for (PluginEntry entry : list) {
            pluginEntries.put(entry.getPluginUrl(),entry);
            ALog.d("BundleManager", "init plugin " + entry.getPluginUrl());
        }
        // The shared map is replaced as a whole, which drops entries missing from the new list.
        BundleCacheManager.getInstance().getPluginMap().clear();
        BundleCacheManager.getInstance().getPluginMap().putAll(pluginEntries);

        for (String url:BundleCacheManager.getInstance().getPluginMap().keySet()){
            File cacheDir=BundlePaths.getPluginCacheDir(url);
            if (!FileUtils.isPluginCached(cacheDir)){
                BundleManager2.getInstance().fetchPlugin(url,null);
            }
        }
    }

    private static void installPlugins(List<PluginEntry> list) {
        for (PluginEntry entry : list) {
            File temp = BundlePaths.getPluginTempDir(entry.getPluginUrl());
            File pluginDir = BundlePaths.getPluginCacheDir(entry.getPluginUrl());
            // Only staged copies that pass the cache check are copied, and the whole temp
            // directory is deleted afterwards either way.
            if (FileUtils.isPluginCached(temp)) {
                FileUtils.copyRecursively(temp, pluginDir);
            }
        }
        FileUtils.deleteRecursively(BundlePaths.getTempDir());
    }

    private static List<PluginEntry> loadPluginList() {
        List<PluginEntry> result = new ArrayList<>();
        Result<String> innerConfig = FileUtils.readDefaultConfig();
        // A non-200 read leaves the bundled entries out of the list.
        if (innerConfig.code == 200) {
            result.addAll(JSON.parseArray(innerConfig.result, PluginEntry.class));
        }
        Result<String> externalFileConfig = FileUtils.readFileAsString(BundlePaths.getMetaConfigFile());
        if (externalFileConfig.code == 200) {
            List<PluginEntry> array = JSON.parseArray(externalFileConfig.result, PluginEntry.class);
            for (PluginEntry entry : array) {
                // Removing and then adding makes an external entry replace an equal bundled one,
                // judged by PluginEntry.equals, and moves it to the end.
                result.remove(entry);
                result.add(entry);
            }
        }
        // The merged list becomes the new default config, so external entries are part of the next
        // default read.
        FileUtils.writeDefaultConfig(JSON.toJSONString(result));
        return result;
    }
}
