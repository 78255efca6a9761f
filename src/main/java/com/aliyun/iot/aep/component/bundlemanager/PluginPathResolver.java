package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;

/**
 * Maps what callers pass (a plugin id or a url) to the url the cache is keyed by, and a resource
 * url to its file inside an unpacked plugin.
 */
public class PluginPathResolver {

    /**
     * Online plugin url prefix, the same host InitializationHelper registers for online plugins.
     */
    public static final String PLUGIN_URL_PREFIX = "https://plugin.vapp.cloudhost.link/pluginid/";

    /**
     * A bare plugin id becomes its online plugin url. A url loses its query and fragment, so
     * "https://h/pluginid/abc?#/home" and "https://h/pluginid/abc" share one cache entry.
     */
    public static String resolve(String plugin) {
        if (TextUtils.isEmpty(plugin)) {
            return plugin;
        }
        if (!plugin.contains("://")) {
            return PLUGIN_URL_PREFIX + plugin;
        }
        int end = plugin.length();
        int query = plugin.indexOf('?');
        int fragment = plugin.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return plugin.substring(0, end);
    }

    /**
     * The file of url inside pluginPath: the part of url after urlPrefix, e.g. pluginPath "/c/res",
     * url "https://cdn/p/1.0/js/index.js" and urlPrefix "https://cdn/p/1.0/" give "/c/res/js/index.js".
     */
    public static String resolve(String pluginPath, String url, String urlPrefix) {
        String relative = resolve(url).substring(urlPrefix.length());
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        return pluginPath + "/" + relative;
    }
}
