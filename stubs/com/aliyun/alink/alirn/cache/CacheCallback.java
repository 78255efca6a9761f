// Stand-in for the vendor RN SDK's plugin cache (alirn.cache): told when a plugin is cached.
package com.aliyun.alink.alirn.cache;

public interface CacheCallback {
    /**
     * path is the plugin's cache directory, or null when the plugin could not be cached.
     */
    void onFileReady(String path);
}
