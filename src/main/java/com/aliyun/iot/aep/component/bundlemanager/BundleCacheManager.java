/*
 * A singleton front for local plugin caches. Each query resolves a plugin id or entry URL through
 * PluginPathResolver, looks it up with one of three CacheQuery loaders (plugin package, plugin
 * description, unpacked resource), logs the lookup to Monitor, and hands misses or refreshes to
 * BundleManager2. Async variants deliver cache hits on the main thread, and on a miss they pass
 * the callback to BundleManager2 instead. pluginEntries is a concurrent map that PluginInitializer
 * fills and that removePlugin and clearAll empty. init sets BundlePaths on every call but starts
 * plugin initialization only once.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.content.Context;
import android.os.Looper;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.component.bundlemanager.bean.PluginEntry;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.sdk.tools.Monitor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BundleCacheManager {

    /**
     * Guards PluginInitializer.initPlugins, so repeated init calls start it only once.
     */
    private boolean initialized;
    /**
     * Keyed by resolved plugin URL. It is a concurrent map because PluginInitializer replaces its
     * contents from a pool thread.
     */
    private Map<String,PluginEntry> pluginEntries=new ConcurrentHashMap<>(16);
    private CacheQuery pluginQuery = new CachedPluginLoader();
    private CacheQuery configQuery = new LocalDescribeLoader();
    private CacheQuery resourceQuery = new PluginResourceFinder();

    private BundleCacheManager() {
    }

    public void init(Context app){
        // BundlePaths is set on every call, even after the first.
        BundlePaths.init(app);
        if (!initialized){
            initialized=true;
            PluginInitializer.initPlugins();
        }
    }

    public static BundleCacheManager getInstance() {
        return BundleCacheManager.InstanceHolder.INSTANCE;
    }

    /**
     * The holder class delays creating the singleton until getInstance first touches it, and JVM
     * class initialization makes that creation thread-safe.
     */
    static class InstanceHolder {
        private static final BundleCacheManager INSTANCE = new BundleCacheManager();
    }


    public Map<String,PluginEntry> getPluginMap(){
        return pluginEntries;
    }

    /**
     * 同步查询解包插件
     */
    public Result<String> queryPlugin(final String plugin) {
        String url=PluginPathResolver.resolve(plugin);
        Result<String> rs = pluginQuery.query(url);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message",String.format(Locale.US,"bundle manager - query plugin in local cache 、url = %s 、path = %s",
                url,rs.result));
        Monitor.d("BoneBundleCache",trace);
        // The fetch goes out after every lookup, hit or miss, with no callback, so BundleManager2
        // is asked for the plugin even when the cache already holds it.
        BundleManager2.getInstance().fetchPlugin(url,null);
        return rs;
    }

    /**
     * 异步查询解包插件
     *
     * @param callback 回调路境地址
     */
    public void queryPluginAsync(final String plugin, final OnResultListener callback) {
        String url=PluginPathResolver.resolve(plugin);
        final Result<String> rs = pluginQuery.query(url);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message",String.format(Locale.US,"bundle manager - query plugin in local cache 、url = %s 、path = %s",
                url,rs.result));
        Monitor.d("BoneBundleCache",trace);
        // Code 200 is a hit: the callback gets the cached result now, and a fetch still goes out
        // without a callback. For any other code, the callback is handed to BundleManager2's
        // fetch.
        if (rs.code==200){
            BundleManager2.getInstance().fetchPlugin(url,null);
            if (callback != null) {
                // Callbacks always run on the main thread, directly when already on it and
                // otherwise posted.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callback.onResult(rs);
                } else {
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(rs);
                        }
                    });
                }
            }
        }else {
            BundleManager2.getInstance().fetchPlugin(url, callback);
        }
    }

    /**
     * 通过插件地址同步获取插件信息
     */
    public Result<String> queryPluginConfig(final String plugin) {
        String url=PluginPathResolver.resolve(plugin);
        Result<String> rs = configQuery.query(url);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message", String.format(Locale.US,"bundle manager - query plugin config in local cache 、 url = %s 、config = %s",
                url,rs.result));
        Monitor.d("BoneBundleConfigCacheQuery",trace);
        // Code 404 means there is no local description. A path request goes out with no callback,
        // and the 404 result is still returned.
        if (rs.code==404){
            BundleManager2.getInstance().requestPluginPath(url, null);
        }
        return rs;
    }

    /**
     * 通过插件地址异步获取插件信息
     */
    public void queryPluginConfigAsync(final String plugin, final OnResultListener<String> callback) {
        String url=PluginPathResolver.resolve(plugin);
        final Result<String> rs = configQuery.query(url);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message",String.format(Locale.US,"bundle manager - query plugin config in local cache 、 url = %s 、config = %s",
                url,rs.result));
        Monitor.d("BoneBundleConfigCacheQuery",trace);
        // On 404 the callback goes with BundleManager2's request. Any other code, not only 200, is
        // delivered at once on the main thread.
        if (rs.code==404){
            BundleManager2.getInstance().requestPluginPath(url, callback);
        }else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onResult(rs);
            } else {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(rs);
                    }
                });
            }
        }
    }

    /**
     * 通过entryUrl同步查询解包的文件
     */
    public Result<String> queryResource(final String entryUrl) {
        String entry = PluginPathResolver.resolve(entryUrl);
        Result<String> rs = resourceQuery.query(entry);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message", String.format(Locale.US,"bundle manager - query plugin resource in local cache %s 、 entryurl = %s 、path =  %s ",
                rs.code == 404 ? "failure" : "success",entry,rs.result));
        Monitor.d("BoneBundleResourceCacheQuery",trace);

        // A miss starts a download with no callback. A hit starts nothing more, unlike
        // queryPlugin.
        if (rs.code==404){
            BundleManager2.getInstance().downloadResource(entry,null);
        }
        return rs;
    }

    /**
     * 通过entryUrl 异步查询解包的文件
     *
     * @param callback 回调路境地址
     */
    public void queryResourceAsync(final String entryUrl, final OnResultListener<String> callback) {
        final String entry = PluginPathResolver.resolve(entryUrl);
        final Result<String> rs = resourceQuery.query(entry);
        //埋点
        Map<String,String> trace=new HashMap<>();
        trace.put("message", String.format(Locale.US,"bundle manager - query plugin resource in local cache %s 、 entryurl = %s 、path =  %s ",
                rs.code == 404 ? "failure" : "success",entry,rs.result));
        Monitor.d("BoneBundleResourceCacheQuery",trace);
        // Here only 200 counts as a hit. Any other code, 404 or not, starts a download that
        // answers the callback, whereas the sync version downloads only on 404.
        if (rs.code==200){
            if (callback != null) {
                if (Looper.myLooper() == Looper.getMainLooper()){
                    callback.onResult(rs);
                }else {
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(rs);
                        }
                    });
                }
            }
        }else {
            BundleManager2.getInstance().downloadResource(entry,callback);
        }
    }


    public void removePlugin(String plugin) {
        String url=PluginPathResolver.resolve(plugin);
               ALog.d("BundleManager", "removePlugin " + url);
               // Only an entry present in the map is torn down and released, so removing an
               // unknown plugin just logs.
               PluginEntry old = pluginEntries.remove(url);
               if (old != null) {
                   old.removePlugin();
                   BundleManager2.getInstance().release(url);
               }

    }

    public void clearAll() {
        ALog.d("BundleManager", "clear all plugin cache");
        pluginEntries.clear();
        // Empties the in-memory map and deletes the temp and cache directories. Unlike
        // removePlugin, nothing is released through BundleManager2.
        FileUtils.deleteRecursively(BundlePaths.getTempDir());
        FileUtils.deleteRecursively(BundlePaths.getOcacheDir());
    }
}
