/*
 * Decides whether a stored package entry matches the server's by digest. It returns 200 when the
 * cache is current and 361 when the plugin must be fetched again, and it logs the decision to
 * Monitor.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;
import com.aliyun.iot.sdk.tools.Monitor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DefaultCacheValidator implements CacheValidator {
    @Override
    public Result<String> validate(JSONObject newVersion, JSONObject oldVersion) {
        Result result = new Result();
        // Checks run in this order: either side null gives 361. Otherwise a non-empty server
        // sha256 must equal the local one, and failing that a non-empty server md5 must equal the
        // local one. A server entry with neither digest always gives 361. Example: server sha256
        // "ab" against local "ab" gives 200, but against local "AB" gives 361, since equals is
        // case-sensitive.
        if (newVersion != null && oldVersion != null) {
            String sha256 = newVersion.getString("sha256");
            if (!TextUtils.isEmpty(sha256)) {
                if (sha256.equals(oldVersion.getString("sha256"))) {
                    result.code = 200;
                } else {
                    result.code = 361;
                }
            } else {
                if (!TextUtils.isEmpty(newVersion.getString("md5"))) {
                    if (newVersion.getString("md5").equals(oldVersion.getString("md5"))) {
                        result.code = 200;
                    } else {
                        result.code = 361;
                    }
                } else {
                    result.code = 361;
                }

            }
        } else {
            result.code = 361;
        }

        Map<String, String> params = new HashMap<>();
        // The first placeholder is empty for 361 and "don't" for 200, so the message says whether
        // the cache gets updated.
        params.put("message", String.format(Locale.US, "bundle manager - %s update plugin local cache from network 、local sha256  = %s 、new sha256 =  %s ", result.code == 361 ? "" : "don't", oldVersion != null ? oldVersion.getString("sha256") : null, newVersion != null ? newVersion.getString("sha256") : null));
        Monitor.d("BoneBundleValidator", params);

        return result;
    }
}
