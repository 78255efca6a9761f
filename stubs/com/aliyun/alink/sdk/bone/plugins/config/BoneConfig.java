// Stand-in for the vendor Bone plugin SDK (sdk.bone.plugins.config): settings the Bone plugins read, by key.
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BoneConfig {
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    /**
     * A null value removes the key.
     */
    public static void set(String key, String value) {
        if (null == value) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static String get(String key) {
        return values.get(key);
    }
}
