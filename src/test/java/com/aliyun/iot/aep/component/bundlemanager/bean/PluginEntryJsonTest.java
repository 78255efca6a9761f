/*
 * Checks that the plugin beans PluginEntry and PluginInfo keep their declared key names through
 * fastjson. One test writes three entries to the same metadata file in a temporary folder and
 * reads the array back, showing that an entry with an already saved plugin URL replaces the old
 * one. The other parses a PluginInfo from JSON with "package" and "boneConfig" keys and writes it
 * back out, checking both keys survive.
 */
package com.aliyun.iot.aep.component.bundlemanager.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.bundlemanager.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The plugin beans keep their JSONField key names through the JSON stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginEntryJsonTest {
    /**
     * TemporaryFolder gives each test a new directory, removed afterwards, so the metadata file
     * does not exist before the first save.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void saveMetaDataReplacesTheEntryOfTheSameUrl() {
        File meta = new File(folder.getRoot(), "meta.json");

        entry("https://cdn.example/a", "/plugins/a", "v1").saveMetaData(meta);
        entry("https://cdn.example/b", "/plugins/b", "v1").saveMetaData(meta);
        // The third save repeats URL a with a new path and prefix. The file ends with 2 entries, b
        // first and the new a second, so the replacement is appended at the end and does not keep
        // a's old place.
        entry("https://cdn.example/a", "/plugins/a2", "v2").saveMetaData(meta);

        List<PluginEntry> saved = JSON.parseArray(FileUtils.readFileAsString(meta).result, PluginEntry.class);
        assertEquals(2, saved.size());
        assertEquals("https://cdn.example/b", saved.get(0).getPluginUrl());
        assertEquals("/plugins/a2", saved.get(1).getPluginPath());
        assertEquals("v2", saved.get(1).getUrlPrefix());
    }

    @Test
    public void pluginInfoReadsAndWritesThePackageKey() {
        PluginInfo info = JSON.parseObject("{\"package\":{\"zipUrl\":\"https://cdn.example/p.zip\",\"md5\":\"abc\"},"
                + "\"boneConfig\":{\"url\":\"https://cdn.example/c.json\"}}", PluginInfo.class);

        assertEquals("abc", info.getPackage().getString("md5"));
        JSONObject written = JSON.parseObject(JSON.toJSONString(info));
        assertEquals("https://cdn.example/p.zip", written.getJSONObject("package").getString("zipUrl"));
        assertEquals("https://cdn.example/c.json", written.getJSONObject("boneConfig").getString("url"));
        // The object is written under "package" alone; no packageInfo key appears next to it.
        assertTrue(!written.containsKey("packageInfo"));
    }

    /**
     * The tests pass version-like strings as the URL prefix only to tell a replacing entry from
     * the one it replaces.
     */
    private static PluginEntry entry(String url, String path, String prefix) {
        PluginEntry entry = new PluginEntry();
        entry.setPluginUrl(url);
        entry.setPluginPath(path);
        entry.setUrlPrefix(prefix);
        return entry;
    }
}
