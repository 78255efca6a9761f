/*
 * Holds the settings of one React Native bundle, filled only through its two nested builders,
 * which write the private fields directly; the outer class exposes just getters. DevBuilder marks
 * the bundle as dev-supported and derives pluginUrl from host, port and jsMainModule, while
 * OnlineBuilder takes pluginUrl as given. Each builder owns one instance and build returns that
 * same instance, so setters called after build still change it.
 */
package com.aliyun.alink.alirn;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * What RNContainer.loadBundle loads: a bundle from a dev server (DevBuilder) or an online plugin
 * (OnlineBuilder).
 */
public class RNBundle {

    /** 插件运行时的入口模块名称 */
    public static final String DEFAULT_MODULE_NAME = "App";

    private boolean devSupport;
    private String host;
    private int port;
    private String jsMainModule;
    private String pluginUrl;
    /**
     * Neither builder sets moduleName, so every bundle they build keeps DEFAULT_MODULE_NAME.
     */
    private String moduleName = DEFAULT_MODULE_NAME;
    /**
     * Starts as an empty Bundle; setParams replaces it outright, so passing null leaves getParams
     * returning null.
     */
    private Bundle params = new Bundle();
    private String configId;
    private List<String> iconFontList = new ArrayList<>();

    public boolean isDevSupport() {
        return devSupport;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getJsMainModule() {
        return jsMainModule;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Bundle getParams() {
        return params;
    }

    public String getConfigId() {
        return configId;
    }

    public List<String> getIconFontList() {
        return iconFontList;
    }

    /**
     * 开发模式: the bundle is served by host:port as "/" + jsMainModule + ".bundle", which also
     * becomes the plugin url.
     */
    public static class DevBuilder {
        private final RNBundle bundle = new RNBundle();

        public DevBuilder setHost(String host) {
            bundle.host = host;
            return this;
        }

        public DevBuilder setPort(int port) {
            bundle.port = port;
            return this;
        }

        public DevBuilder setJsMainModule(String jsMainModule) {
            bundle.jsMainModule = jsMainModule;
            return this;
        }

        public DevBuilder setParams(Bundle params) {
            bundle.params = params;
            return this;
        }

        public DevBuilder setIconFontList(List<String> iconFontList) {
            bundle.iconFontList = iconFontList;
            return this;
        }

        public RNBundle build() {
            bundle.devSupport = true;
            bundle.pluginUrl = "http://" + bundle.host + ":" + bundle.port + "/" + bundle.jsMainModule + ".bundle";
            return bundle;
        }
    }

    /**
     * 线上模式: the plugin is fetched by its url.
     */
    public static class OnlineBuilder {
        private final RNBundle bundle = new RNBundle();

        public OnlineBuilder setPluginUrl(String pluginUrl) {
            bundle.pluginUrl = pluginUrl;
            return this;
        }

        public OnlineBuilder setParams(Bundle params) {
            bundle.params = params;
            return this;
        }

        public RNBundle build() {
            // host, port, jsMainModule and iconFontList keep their defaults here, since this
            // builder has no setters for them.
            bundle.devSupport = false;
            return bundle;
        }
    }
}
