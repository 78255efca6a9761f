/*
 * One-time setup for the React Native plugin container. It stores the plugin and server
 * environments in static fields, initialises the router and DSL managers, registers bridge service
 * factories and config values, adds RN packages, and routes RN logs into ALog. It then registers
 * URL handlers for plugin, router and intent links and warms a pool of React instances. Other
 * classes read the static fields later; for example, RNActivity reads pluginEnv and showDebugInfo.
 * If initialize has not run before a plugin page opens, those reads see null or false and the
 * handlers are not registered.
 */
package com.aliyun.alink.page.rn;

import android.app.Application;
import android.content.Context;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.aliyun.alink.alirn.log.RNLogAdapter;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.alink.alirn.preload.BuildCompletionListener;
import com.aliyun.alink.alirn.preload.ReactInstanceManagerPool;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.page.rn.plugin.RouterServiceFactory;
import com.aliyun.alink.page.rn.router.DSLManager;
import com.aliyun.alink.page.rn.router.RouterManager;
import com.aliyun.alink.page.rn.router.RouterUrlHandler;
import com.aliyun.alink.page.rn.utils.UserTrackerUtils;
import com.aliyun.alink.sdk.bone.plugins.BaseBoneServiceFactory;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;
import com.aliyun.alink.sdk.rn.external.ALinkExternalPackage;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.bridge.core.BoneServiceFactoryRegistry;
import com.aliyun.iot.aep.sdk.rn.external.jsbridge.BonePackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;

import java.util.HashMap;
import java.util.Map;

public class InitializationHelper {
    public static String pluginEnv;
    public static String serverEnv;
    /**
     * Keyed by the first argument of setPluginVersion; a repeated key overwrites its earlier
     * value, and entries stay for the life of the process.
     */
    public static Map<String, String> mPluginVersions = new HashMap<>();
    public static boolean showDebugInfo;

    public static void setPluginVersion(String appVersion, String wuaVersion) {
        mPluginVersions.put(appVersion, wuaVersion);
    }

    /**
     * 是否显示RN日志和界面上的debugToast
     * @param isShowDebugInfo
     */
    public static void isShowDebugInfo(boolean isShowDebugInfo) {
        // Read by RNActivity.onKeyDown to decide whether the volume-up debug toast is active.
        showDebugInfo = isShowDebugInfo;
    }

    /**
     * 初始化
     *
     * @param context
     * @param pluginEnv
     * @param serverEny
     * @param language
     */
    public static void initialize(Context context, String pluginEnv, String serverEny, String language) {
        // The static fields are set first because initReactPool and its build listener read
        // pluginEnv.
        InitializationHelper.pluginEnv = pluginEnv;
        InitializationHelper.serverEnv = serverEny;
        // initReactPool needs an Application instance, so the application context is cast here;
        // the cast holds for a normal Android app process.
        final Application appContext = (Application) context.getApplicationContext();

        // 路由Manager
        RouterManager.getInstance().init(context);
        DSLManager.getInstance().init(context);

        // initNativeBoneBridge
        BoneServiceFactoryRegistry.register(new BaseBoneServiceFactory());
        BoneServiceFactoryRegistry.register(new RouterServiceFactory());
        // Values are stored in BoneConfig under fixed keys for the bridge services registered
        // above.
        BoneConfig.set("serverEnv", serverEny);
        BoneConfig.set("pluginEnv", pluginEnv);
        BoneConfig.set("language", language);


        // These business packages are added for every RN instance; SvgPackage below is appended
        // only if its class can be loaded.
        RNGlobalConfig.addBizPackage(new BonePackage());
        RNGlobalConfig.addBizPackage(new ALinkExternalPackage());

        //init rn log
        RNLogHolder.setAdapter(new RNLogAdapter() {
            @Override
            public void v(String logTag, String s) {
                ALog.d(logTag, s);
            }

            @Override
            public void d(String logTag, String s) {
                ALog.d(logTag, s);
            }

            @Override
            public void i(String logTag, String s) {
                ALog.i(logTag, s);
            }

            @Override
            public void w(String logTag, String s) {
                ALog.w(logTag, s);
            }

            @Override
            public void e(String logTag, String s) {
                ALog.e(logTag, s);
            }
        });

        // 注册URL Handler
        // 线上插件
        Router.getInstance().registerRegexUrlHandler(
                ReactUrlHandler.REG_URL_HANDLER,
                new ReactUrlHandler());
        // 开发环境
        Router.getInstance().registerRegexUrlHandler(
                ReactUrlHandler.REG_URL_HANDLER_DEV,
                new ReactUrlHandler());
        // router页面、plugin页面的处理
        Router.getInstance().registerRegexUrlHandler("link://(router|plugin){1}/\\w+$", new RouterUrlHandler());
        // 处理 intent 请求
        Router.getInstance().registerRegexUrlHandler("intent://.*", new SystemUrlHandler());

        // 如存在则添加SVG的业务package
        try {
            // Reflection keeps SVG support optional: if the class is absent, the exception is
            // printed and initialisation continues. newInstance requires an accessible no-arg
            // constructor.
            Class<?> clazz = Class.forName("com.horcrux.svg.SvgPackage");
            if (clazz != null) {
                RNGlobalConfig.addBizPackage((ReactPackage) clazz.newInstance());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Runs with the Application taken from the context, after pluginEnv has been stored for
        // the pool and its listener.
        initReactPool(appContext);

    }

    /**
     * A null context throws IllegalArgumentException. If the pool already reports enabled, it
     * returns without re-initialising or replacing the listener, so repeated initialize calls keep
     * the first pool.
     */
    private static void initReactPool(Application context) {
        if (null == context) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (ReactInstanceManagerPool.getInstance().isEnable()) {
            return;
        }
        // 预创建ReactInstanceManager
        ReactInstanceManagerPool.getInstance().initialize(context, pluginEnv, 3);
        // Both callbacks tag the preload StateTracker with bundle URL, plugin environment and
        // apiLevel 7, the same keys RNActivity uses for page loads.
        ReactInstanceManagerPool.getInstance().setBuildCompletionListener(new BuildCompletionListener() {
            @Override
            public void onSuccess(ReactInstanceManager reactInstanceManager, String pluginUrl, String namespace) {
                StateTracker tracker = StateTracker.getPreloadStateTracker();
                tracker.trackUserData("jsBundle", pluginUrl);
                tracker.trackUserData("pluginEnv", pluginEnv);
                tracker.trackUserData("apiLevel", String.valueOf(7));
                UserTrackerUtils.sendPreloadPerformance();
            }

            @Override
            public void onFailed(String pluginUrl, String namespace, int error, String errorMessage, Exception e) {
                StateTracker tracker = StateTracker.getPreloadStateTracker();
                tracker.trackUserData("jsBundle", pluginUrl);
                tracker.trackUserData("pluginEnv", pluginEnv);
                tracker.trackUserData("apiLevel", String.valueOf(7));
                // Error codes 4, 3 and 100 are sent as runtime errors and 2 as a download failure;
                // any other code is tagged but nothing is sent.
                if (4 == error
                        || 3 == error
                        || 100 == error) {
                    UserTrackerUtils.sendRuntimeError(StateTracker.getPreloadStateTracker());
                } else if (2 == error) {
                    UserTrackerUtils.sendDownLoadFailed(StateTracker.getPreloadStateTracker());
                }

            }
        });
    }
}
