/*
 * Maps a resource url to a local file by matching the url against the urlPrefix of each cached
 * plugin entry. It returns 200 with the first resolved path that exists on disk, and 404 with "no
 * resource" otherwise.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;

import com.aliyun.iot.aep.component.bundlemanager.bean.PluginEntry;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

public class PluginResourceFinder implements CacheQuery {
    @Override
    public Result query(String url) {
        Result result = new Result();
        if (TextUtils.isEmpty(url)) {
            result.code = 404;
            result.message = "resourceUrl is null";
            return result;
        }

        result.code = 404;
        result.message = "no resource";

        // A matching prefix whose resolved file is missing does not end the search; later entries
        // with matching prefixes are still tried.
        for (PluginEntry entry : BundleCacheManager.getInstance().getPluginMap().values()) {
            if (!url.startsWith(entry.getUrlPrefix())) {
                continue;
            }

            String filePath = PluginPathResolver.resolve(entry.getPluginPath(), url, entry.getUrlPrefix());
            if (FileUtils.fileExists(filePath)) {
                result.code = 200;
                result.message = null;
                result.result = filePath;
                break;
            }
        }
        return result;
    }
}
