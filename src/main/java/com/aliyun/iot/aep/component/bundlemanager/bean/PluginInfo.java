/*
 * Holds two raw fastjson objects bound to the JSON keys boneConfig and package. The package key
 * maps to the packageInfo field and getPackage/setPackage, because package is a reserved word in
 * Java.
 */
package com.aliyun.iot.aep.component.bundlemanager.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class PluginInfo {
    private JSONObject boneConfig;

    private JSONObject packageInfo;

    @JSONField(name = "boneConfig")
    public JSONObject getBoneConfig() {
        return boneConfig;
    }

    @JSONField(name = "boneConfig")
    public void setBoneConfig(JSONObject boneConfig) {
        this.boneConfig = boneConfig;
    }

    @JSONField(name = "package")
    public JSONObject getPackage() {
        return packageInfo;
    }

    @JSONField(name = "package")
    public void setPackage(JSONObject packageInfo) {
        this.packageInfo = packageInfo;
    }
}
