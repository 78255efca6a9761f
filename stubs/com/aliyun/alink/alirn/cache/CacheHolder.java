// Stand-in for the vendor RN SDK's plugin cache (alirn.cache): holds the cache the containers share.
package com.aliyun.alink.alirn.cache;

public class CacheHolder {
    private final Cache cache = new Cache();

    public Cache getCache() {
        return cache;
    }
}
