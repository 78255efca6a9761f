/*
 * Entry point started by the LPBS framework. startPlugin creates the main-looper handler that
 * Discovery uses for its scan timeout and stores the Application. It then builds the bridge and
 * configures Breeze, and returns false if Breeze setup throws.
 */
package com.aliyun.iot.breeze.lpbs;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalBridge;
import com.aliyun.alink.linksdk.alcs.lpbs.plugin.IPlugin;
import com.aliyun.alink.linksdk.alcs.lpbs.plugin.PluginConfig;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.Factory;

public class Plugin implements IPlugin {
    public static final String ID = "com.aliyun.iot.breeze.lpbs";
    public static final String TAG = "LPBS-BREEZE";
    public static Handler UI_HANDHER;
    public static Application APP;
    public static final boolean DEBUG = true;

    private Bridge mBridge;

    @Override
    public boolean startPlugin(String pluginId, PluginConfig pluginConfig) {
        UI_HANDHER = new Handler(Looper.getMainLooper());
        // The cast sits outside the try, so a context that is not an Application throws instead of
        // returning false.
        APP = (Application) pluginConfig.context;
        mBridge = new Bridge();
        try {
            initBreeze(pluginConfig.context);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean stopPlugin(String pluginId) {
        return false;
    }

    @Override
    public String getPluginId() {
        return ID;
    }

    @Override
    public IPalBridge getPalBridge() {
        return mBridge;
    }

    /**
     * All three helpers log under the single tag LPBS-BREEZE and put the caller's tag in front of
     * the message.
     */
    public static void logd(String tag, String msg) {
        Log.d(TAG, tag + ":" + msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(TAG, tag + ":" + msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(TAG, tag + ":" + msg);
    }

    public void initBreeze(Context context) {
        Config config = new Config.Builder()
                .debug(false)
                .log(true)
                .logLevel(Log.WARN)
                .build();
        Factory.createBreeze(context).configure(config);
        try {
            // Any exception from the analytics setup is swallowed, so it cannot make startPlugin
            // report failure.
            AnalyticsAgent.getsInstance((Application) context);
        } catch (Exception e) {
        }
    }
}
