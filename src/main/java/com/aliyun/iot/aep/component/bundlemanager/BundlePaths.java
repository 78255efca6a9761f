/*
 * Builds the on-disk layout for plugins under the app cache directory. Committed plugins live in
 * ocacheV2/<UrlHasher.hash(url)>/ and staged downloads in tempv2/ under the same name. Each holds
 * resource/, describe.json and package.json, and the temp copy also holds bone-rn.zip; each root
 * has a config.json. init must run before any getter so that cacheRoot is set. Directory getters
 * call mkdirs on every call, so they also create the directory; file getters create only its
 * parent directory.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.content.Context;

import java.io.File;

public class BundlePaths {

    /**
     * Set by init from Context.getCacheDir(); every path below hangs off it.
     */
    private static File cacheRoot;

    public static void init(Context context) {
        cacheRoot = context.getCacheDir();
    }

    /**
     * 缓存区主目录，目录下存放插件
     *
     * @return
     */
    public static File getOcacheDir() {
        File dir = new File(cacheRoot, "ocacheV2");
        dir.mkdirs();
        return dir;
    }

    /**
     * 缓存区临时目录，目录下存放插件临时目录
     *
     * @return
     */
    public static File getTempDir() {
        File dir = new File(cacheRoot, "tempv2");
        dir.mkdirs();
        return dir;
    }

    /**
     * 指定插件的临时目录
     *
     * @param pluginUrl
     * @return
     */
    public static File getPluginTempDir(String pluginUrl) {
        // Temp and cache dirs share the same hashed name, so copying one tree onto the other maps
        // file for file.
        String name = UrlHasher.hash(pluginUrl);
        File dir = new File(getTempDir(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * 指定插件的缓存目录
     *
     * @param pluginUrl
     * @return
     */
    public static File getPluginCacheDir(String pluginUrl) {
        String name = UrlHasher.hash(pluginUrl);
        File dir = new File(getOcacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File getResourceCacheDir(String pluginUrl) {
        File dir = new File(getPluginCacheDir(pluginUrl), "resource");
        dir.mkdirs();
        return dir;
    }

    public static File getResourceTempDir(String pluginUrl) {
        File dir = new File(getPluginTempDir(pluginUrl), "resource");
        dir.mkdirs();
        return dir;
    }


    public static File getDescribeFile(String pluginUrl) {
        return new File(getPluginCacheDir(pluginUrl), "describe.json");
    }

    public static File getPackageFileTemp(String pluginUrl) {
        return new File(getPluginTempDir(pluginUrl), "package.json");
    }

    public static File getPackageFile(String pluginUrl) {
        return new File(getPluginCacheDir(pluginUrl), "package.json");
    }

    public static File getDescribeFileTemp(String pluginUrl) {
        return new File(getPluginTempDir(pluginUrl), "describe.json");
    }

    public static File getMetaConfigCache() {
        return new File(getOcacheDir(), "config.json");
    }

    public static File getMetaConfigFile() {
        return new File(getTempDir(), "config.json");
    }

    public static File getZipFile(String url) {
        return new File(getPluginTempDir(url), "bone-rn.zip");
    }


}
