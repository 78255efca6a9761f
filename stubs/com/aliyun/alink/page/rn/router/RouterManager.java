// Stand-in for the vendor RN page SDK (page.rn.router): the table of named router pages ("link://router/<name>").
// This build ships no route table, so it stays empty.
package com.aliyun.alink.page.rn.router;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();
    private final Map<String, String> routes = new ConcurrentHashMap<>();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    /**
     * The url of a named page, or null.
     */
    public String getRouteUrl(String name) {
        return routes.get(name);
    }
}
