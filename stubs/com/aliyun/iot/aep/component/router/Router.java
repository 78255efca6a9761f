// Stand-in for the SDK's page router.
package com.aliyun.iot.aep.component.router;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for the SDK's page router: a registry of URL handlers by regular expression. A URL is
 * opened by the handler whose expression matches the URL from its start, first registered first; registering
 * the same expression again replaces its handler.
 */
public class Router {
    private static final Router INSTANCE = new Router();

    private final Map<String, Entry> handlers = new ConcurrentHashMap<>();
    private int order;

    private static class Entry {
        final Pattern pattern;
        final BaseUrlHandler handler;
        final int order;

        Entry(Pattern pattern, BaseUrlHandler handler, int order) {
            this.pattern = pattern;
            this.handler = handler;
            this.order = order;
        }
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void registerRegexUrlHandler(String regex, BaseUrlHandler handler) {
        Entry old = handlers.get(regex);
        handlers.put(regex, new Entry(Pattern.compile(regex), handler, old != null ? old.order : order++));
    }

    /**
     * Opens the URL with its handler; false when no handler matches.
     */
    public boolean toUrl(Context context, String url, Bundle bundle) {
        Entry match = null;
        for (Entry entry : handlers.values()) {
            if (entry.pattern.matcher(url).lookingAt() && (match == null || entry.order < match.order)) {
                match = entry;
            }
        }
        if (match == null) {
            return false;
        }
        match.handler.onUrlHandle(context, url, bundle, false, 0);
        return true;
    }
}
