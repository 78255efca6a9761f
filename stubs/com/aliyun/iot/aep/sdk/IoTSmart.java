// Stand-in for the IoT platform SDK's entry point.
package com.aliyun.iot.aep.sdk;

import android.app.Application;

import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;

import java.util.Objects;

/**
 * Stand-in for the IoT platform SDK's entry point: country (region) and language settings, and
 * init, which connects the gateway channel to the in-process IoT cloud. The region is fixed by
 * init: setting another country after init asks for an app restart.
 */
public class IoTSmart {
    private static Country country;
    private static InitConfig initConfig;
    private static volatile String language;

    public static class Country {
        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;

        @Override
        public String toString() {
            return "Country{" + isoCode + ", +" + code + ", " + domainAbbreviation + ", " + areaName + "}";
        }
    }

    public static class InitConfig {
        int regionType;
        String productEnv;
        boolean debug;

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public InitConfig setProductEnv(String productEnv) {
            this.productEnv = productEnv;
            return this;
        }

        public InitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean needRestartApp);
    }

    public static void init(Application application, InitConfig config) {
        synchronized (IoTSmart.class) {
            initConfig = config;
        }
        GatewayChannel.getInstance().connect();
    }

    /**
     * Keeps the country and answers at once whether the app must restart for it: only when init
     * already ran with a different country (or none).
     */
    public static void setCountry(Country newCountry, ICountrySetCallBack callBack) {
        boolean needRestart;
        synchronized (IoTSmart.class) {
            needRestart = initConfig != null && !sameCountry(country, newCountry);
            country = newCountry;
        }
        callBack.onCountrySet(needRestart);
    }

    /**
     * Language for the SDK's pages and resources, e.g. "en_US"; LanguageManager applies it.
     */
    public static void setLanguage(String language) {
        IoTSmart.language = language;
    }

    public static String getLanguage() {
        return language;
    }

    private static boolean sameCountry(Country a, Country b) {
        return a != null && b != null && Objects.equals(a.isoCode, b.isoCode) && Objects.equals(a.code, b.code);
    }
}
