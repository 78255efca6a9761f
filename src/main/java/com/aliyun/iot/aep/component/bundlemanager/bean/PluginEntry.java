/*
 * Describes one plugin by its pluginUrl, pluginPath and urlPrefix, which fastjson stores as a JSON
 * array of entries in meta files. Identity is the pluginUrl alone: equals compares only that
 * field, so List.remove(this) drops a stored entry with the same URL. saveMetaData upserts this
 * entry into a given file. removePlugin strips it from the default and external configs and
 * deletes its cache directory. Both methods synchronize on this instance only, so two different
 * instances can edit the same file at the same time.
 */
package com.aliyun.iot.aep.component.bundlemanager.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.component.bundlemanager.BundlePaths;
import com.aliyun.iot.aep.component.bundlemanager.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PluginEntry implements Cloneable {
    private String pluginPath;
    private String pluginUrl;
    private String urlPrefix;


    @JSONField(name = "pluginPath")
    public String getPluginPath() {
        return pluginPath;
    }


    @JSONField(name = "pluginPath")
    public void setPluginPath(String pluginPath) {
        this.pluginPath = pluginPath;
    }

    @JSONField(name = "pluginUrl")
    public String getPluginUrl() {
        return pluginUrl;
    }

    @JSONField(name = "pluginUrl")
    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    @JSONField(name = "urlPrefix")
    public String getUrlPrefix() {
        return urlPrefix;
    }

    @JSONField(name = "urlPrefix")
    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }


    /**
     * Treats any non-200 read as an empty list, replaces the entry that has the same pluginUrl,
     * and writes the whole array back; exceptions are only printed.
     */
    public synchronized void saveMetaData(File metaFile){
        try {
            Result<String> result = FileUtils.readFileAsString(metaFile);
            ALog.d("BundleManager", "updatePlugin  "+result.toString());
            List<PluginEntry> pluginEntries = new ArrayList<>();
            if(result.code == 200) {
                pluginEntries.addAll(JSON.parseArray(result.result, PluginEntry.class));
            }
            // List.remove drops only the first equal entry, so a duplicate URL already in the file
            // stays.
            pluginEntries.remove(this);
            // Appended at the end, so an updated entry moves last: [B, A] saved with an updated B
            // becomes [A, B].
            pluginEntries.add(this);
            FileUtils.writeStringToFile(metaFile,JSON.toJSONString(pluginEntries));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the matching pluginUrl entry from the default config and from the external meta
     * config (which the next init would merge back), then deletes that URL's cache directory.
     */
    public synchronized void removePlugin(){
        try {
            Result<String> result = FileUtils.readDefaultConfig();
            List<PluginEntry> pluginEntries = new ArrayList<>();
            if(result.code == 200) {
                pluginEntries.addAll(JSON.parseArray(result.result, PluginEntry.class));
            }
            // Matching again uses only pluginUrl, so an instance holding just the URL is enough to
            // remove the stored entry.
            pluginEntries.remove(this);
            FileUtils.writeDefaultConfig(JSON.toJSONString(pluginEntries));
            Result<String> external = FileUtils.readFileAsString(BundlePaths.getMetaConfigFile());
            if(external.code == 200) {
                List<PluginEntry> externalEntries = JSON.parseArray(external.result, PluginEntry.class);
                externalEntries.remove(this);
                FileUtils.writeStringToFile(BundlePaths.getMetaConfigFile(), JSON.toJSONString(externalEntries));
            }

            File needRemoveFile = BundlePaths.getPluginCacheDir(pluginUrl);
            FileUtils.deleteRecursively(needRemoveFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(!(obj instanceof PluginEntry)){
            return false;
        }
        PluginEntry that = (PluginEntry)obj;
        // Requires this entry's pluginUrl to be non-null; pluginPath and urlPrefix are ignored.
        return this.pluginUrl.equals(that.pluginUrl);
    }

    @Override
    public PluginEntry clone() {
        PluginEntry pluginEntry = new PluginEntry();
        pluginEntry.setPluginUrl(pluginUrl);
        pluginEntry.setPluginPath(pluginPath);
        pluginEntry.setUrlPrefix(urlPrefix);
        return pluginEntry;
    }
}
