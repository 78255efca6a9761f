/*
 * A public singleton facade over BundleCacheManager. init passes the app context on and stores the
 * environment in BundleConfig.Env. Every other method forwards to the matching cache query and
 * returns its sync result or passes its async callback unchanged.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.content.Context;

import com.aliyun.iot.aep.component.bundlemanager.bean.BundleConfig;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

public class BundleManager {

    /**
     * Taken from BundleCacheManager's singleton, so all callers share one cache and plugin map.
     */
    private BundleCacheManager cacheManager = BundleCacheManager.getInstance();

    private BundleManager() {
    }

    public static BundleManager getInstance() {
        return BundleManager.InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        private static final BundleManager INSTANCE = new BundleManager();
    }

    public void init(Context app, String env) {
        cacheManager.init(app);
        // Env is set after cacheManager.init, which on its first call has already submitted plugin
        // loading to a pool thread.
        BundleConfig.Env = env;
    }

    /**
     * 同步查询解包插件
     */
    public Result<String> addPlugin(String pluginId) {
        return cacheManager.queryPlugin(pluginId);
    }

    /**
     * 异步查询解包插件
     */
    public void addPluginAsync(String pluginId, OnResultListener<String> onResultListener) {
        cacheManager.queryPluginAsync(pluginId,onResultListener);
    }

    /**
     * 同步查询解包的资源文件
     */
    public Result<String> getResource(String entryUrl) {
        return cacheManager.queryResource(entryUrl);
    }

    /**
     * 异步查询解包资源
     */
    public void getResourceAsync(String entryUrl, OnResultListener<String> onResultListener) {
        cacheManager.queryResourceAsync(entryUrl, onResultListener);
    }

    /**
     * 移除插件
     */
    public void removePlugin(String pluginId) {
        cacheManager.removePlugin(pluginId);
    }

    /**
     * 查询插件信息
     */
    public Result<String> getPluginDescription(String pluginId) {
        return cacheManager.queryPluginConfig(pluginId);
    }

    /**
     * Takes a raw OnResultListener and passes it unchanged to queryPluginConfigAsync.
     */
    public void getPluginDescriptionAsync(String pluginId, OnResultListener onResultListener) {
        cacheManager.queryPluginConfigAsync(pluginId, onResultListener);
    }


    /**
     * 清除所有缓存
     */
    public void clearAll() {
        cacheManager.clearAll();
    }

}
