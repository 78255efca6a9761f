package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

/**
 * Looks up one kind of cached item (plugin, describe file, resource) by its resolved url.
 */
public interface CacheQuery {
    Result<String> query(String url);
}
