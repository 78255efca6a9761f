// Stand-in for the vendor RN page SDK (page.rn.plugin): page parameters as the JSON handed to JS.
package com.aliyun.alink.page.rn.plugin;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtil {

    /**
     * Nested bundles become nested objects; values that JSON cannot hold become strings.
     */
    public static JSONObject fromBundle(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                json.put(key, value instanceof Bundle ? fromBundle((Bundle) value) : JSONObject.wrap(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
