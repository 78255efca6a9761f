/*
 * Hosts a React Native app inside a FrameLayout and drives it from a bundle description to a
 * rendered page. loadBundle checks and stores the RNBundle fields, then startRender picks one of
 * two loaders. In release mode PluginLoader caches the plugin, reads its JSON spec, fetches the
 * matching base JS SDK, takes a preloaded instance from the pool, loads the business bundle into
 * it and registers icon fonts. In dev mode DevServerLoader downloads the first icon font and then
 * builds a ReactInstanceManager against the dev server. Both loaders end in ReadyCallback, which
 * on the main thread swaps in the instance, sets the default icon font, runs the app and replays
 * queued screen-size events. The host Activity must forward its lifecycle, back and key calls, and
 * the flags, loadingStatus and instance fields are state shared by all of these steps.
 */
package com.aliyun.alink.alirn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.alirn.cache.Cache;
import com.aliyun.alink.alirn.cache.CacheCallback;
import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.launch.LaunchOptionsFactoryHolder;
import com.aliyun.alink.alirn.launch.LoadingStatus;
import com.aliyun.alink.alirn.launch.OnLoadingStatusChangedListener;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.alink.alirn.preload.JSSDKManager;
import com.aliyun.alink.alirn.preload.OnGetBaseJSListener;
import com.aliyun.alink.alirn.preload.ReactInstanceManagerPool;
import com.aliyun.alink.alirn.preload.wrapper.OnReactInstanceReadyListener;
import com.aliyun.alink.alirn.preload.wrapper.ReactInstanceManagerWrapper;
import com.aliyun.alink.alirn.rnpackage.alinkcore.ALinkCorePackage;
import com.aliyun.alink.alirn.rnpackage.alinkcore.nativemodules.bone.BoneBootStrap;
import com.aliyun.alink.alirn.rnpackage.biz.BizPackageHolder;
import com.aliyun.alink.sdk.alirn.DownloadListener;
import com.aliyun.alink.sdk.alirn.DownloadStatus;
import com.aliyun.alink.sdk.alirn.FileDownloader;
import com.aliyun.alink.sdk.alirn.FontFamilyRegistry;
import com.aliyun.alink.sdk.alirn.HotLoadListener;
import com.aliyun.alink.sdk.alirn.PluginBundleLoader;
import com.aliyun.alink.sdk.alirn.StackTraceUtil;
import com.aliyun.alink.sdk.rn.external.viewmanagers.icon.BoneIconViewManager;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.sdk.tools.Monitor;
import com.aliyun.iot.sdk.tools.tracker.Trackers;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 渲染容器
 */
public class RNContainer extends FrameLayout {

    /** ReactNative 调试模式 */
    protected boolean devSupport;

    /** ReactNative 开发服的 host(debug模式下) */
    protected String host;

    /** ReactNative 开发服的 端口号(debug模式下) */
    protected int port;

    /** ReactNative 插件的服务器URL(release模式下) */
    protected String bundleUrl;

    /** ReactNative 插件的入口URL(release模式下) */
    protected String entryUrl;

    /** ReactNative 插件的入口脚本文件路径(debug模式下) */
    protected String jsMainModule;

    /** ReactNative 插件运行时的入口模块名称 */
    protected String moduleName;

    /** 启动参数 */
    protected Bundle params;

    /** ReactNative 插件ID */
    protected String configId;

    /** utid */
    protected String trackId;

    /** 需要下载的 iconfont URL */
    protected List<String> iconFontUrls;

    /** iconfont 字体文件对应的 fontFamily name */
    protected List<String> iconFontFamilies;

    /** 加载状态 */
    protected LoadingStatus loadingStatus = LoadingStatus.Init;

    /** ReactRootView */
    protected ReactRootView rootView;

    /** ReactInstanceManager */
    protected ReactInstanceManager reactInstanceManager;

    /** ReactInstanceManagerWrapper */
    protected ReactInstanceManagerWrapper reactInstanceManagerWrapper;

    /** 是否已经调用了 onStart */
    protected boolean started = false;

    /** 是否已经调用了 onResume */
    protected boolean resumed = false;

    /** 是否已经调用了 onPause */
    protected boolean paused = false;

    /** 是否已经调用了 onDestroy */
    protected boolean destroyed = false;

    /** 是否已经处理过的 BackPressed 事件 */
    protected boolean backPressed = false;

    /** 用户设置的 HardwareBackBtnHandler */
    protected DefaultHardwareBackBtnHandler backButtonHandler;

    /** 对于 native modue call 过程中的异常处理，如果产生异常，会销毁当前的 RNInstance */
    protected NativeModuleCallExceptionHandler exceptionHandler = null;

    /** 加载状态变化监听者 */
    protected List<OnLoadingStatusChangedListener> loadingStatusListeners = new ArrayList<>(3);

    /** 插件缓存器 */
    protected CacheHolder cacheHolder = RNGlobalConfig.getCacheHolder();

    /** 业务 RN Package Holder */
    protected BizPackageHolder bizPackageHolder = RNGlobalConfig.getBizPackageHolder();

    /** LaunchOptionsFactoryHolder */
    protected LaunchOptionsFactoryHolder launchOptionsFactoryHolder = RNGlobalConfig.getLaunchOptionsFactoryHolder();

    /** 待发送的 DeviceEvent */
    private Map<String, Bundle> pendingDeviceEvents = new ConcurrentHashMap<>();

    /** 系统 back 键处理 */
    DefaultHardwareBackBtnHandler defaultBackBtnHandler = new DefaultHardwareBackBtnHandler() {
        // React Native calls this through onHostResume when JS does not consume a back press, so
        // the host still gets a chance to close the page.
        @Override
        public void invokeDefaultOnBackPressed() {

            // The user handler is optional and is read at call time, so setRNConfig can swap it
            // later; without one, nothing here finishes the Activity.
            if (null != RNContainer.this.backButtonHandler) {
                RNContainer.this.backButtonHandler.invokeDefaultOnBackPressed();
            }

            // Set after forwarding, so the flag becomes true whether or not a user handler exists.
            RNContainer.this.backPressed = true;

        }
    };

    public RNContainer(Context context) {
        // Delegates to the three-argument constructor with no attributes.
        this(context, null);
    }

    public RNContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here and sets up nothing beyond the field initializers, so the
     * container shows nothing until loadBundle is called.
     */
    public RNContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * RN 容器配置
     */
    public void setRNConfig(RNContainerConfig rnContainerConfig) {
        // Replaced on every call, even with null, which clears a handler set earlier.
        this.backButtonHandler = rnContainerConfig.getDefaultHardwareBackBtnHandler();

        // A null handler keeps the previous one. startRender copies this field into an
        // ExceptionReporter, so it must be set before loadBundle or reload to cover that load.
        if (null != rnContainerConfig.getNativeModuleCallExceptionHandler()) {
            this.exceptionHandler = rnContainerConfig.getNativeModuleCallExceptionHandler();
        }

        // Listeners only accumulate: each call adds one more, duplicates included, and a listener
        // added after loading started misses the statuses already sent.
        if (null != rnContainerConfig.getOnLoadingStatusChangedListener()) {
            this.loadingStatusListeners.add(rnContainerConfig.getOnLoadingStatusChangedListener());
        }
    }

    /**
     * 加载 RN 插件
     */
    public void loadBundle(RNBundle rnBundle) {

        // Works only once per container: it checks and stores the bundle, then starts rendering.
        // Later loads must go through reload.
        if (null == rnBundle) {
            throw new IllegalArgumentException("bundle can not be null");
        }

        boolean devSupport = rnBundle.isDevSupport();
        String host = rnBundle.getHost();
        int port = rnBundle.getPort();
        String jsMainModule = rnBundle.getJsMainModule();
        String bundleUrl = rnBundle.getPluginUrl();
        String moduleName = rnBundle.getModuleName();
        Bundle params = rnBundle.getParams();
        String configId = rnBundle.getConfigId();
        List<String> iconFontUrls = rnBundle.getIconFontList();

        // Falls back to a "configId" entry in params and removes it from params. Example: an
        // RNBundle with no configId and params {configId: "p1"} gives configId "p1" and params
        // without that key. params must be non-null here, because getString is called on it.
        if (TextUtils.isEmpty(configId) && !TextUtils.isEmpty(params.getString("configId"))) {
            configId = params.getString("configId");
            params.remove("configId");
        }

        // The track id is read once per load; buildLaunchOptions later puts it into params as
        // "utid".
        String trackId = Trackers.getBoneLinkTracker().getTrackId();

        StringBuilder log = new StringBuilder();
        log.append("loadBundle:\r\n");
        log.append("devSupport:").append(devSupport).append("\r\n");
        log.append("pluginUrl:").append(bundleUrl).append("\r\n");
        log.append("host:").append(host).append("\r\n");
        log.append("port:").append(port).append("\r\n");
        log.append("jsMainModule:").append(jsMainModule).append("\r\n");
        log.append("moduleName:").append(moduleName).append("\r\n");
        log.append("configId:").append(configId).append("\r\n");
        log.append("trackId:").append(trackId).append("\r\n");
        // The icon font list must be non-null, because isEmpty is called on it both here and in
        // the copy below.
        log.append("iconFontList[0]:").append(iconFontUrls.isEmpty() ? "" : iconFontUrls.get(0)).append("\r\n");
        log.append("params:").append("\r\n");
        for (String key : params.keySet()) {
            log.append("    ").append(key).append(":").append(params.get(key)).append("\r\n");
        }
        RNLogHolder.d("RNContainer", log.toString());

        // With no context the method returns quietly, before any check below and without storing
        // anything.
        if (null == getContext()) {
            return;
        }

        // Dev mode needs a host, a nonzero port and a main module path; release mode needs only
        // the plugin URL. Both modes need moduleName.
        if (devSupport) {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("host is empty, nothing to be done");
            }
            if (0 == port) {
                throw new IllegalArgumentException("port is 0, nothing to be done");
            }
            if (TextUtils.isEmpty(jsMainModule)) {
                throw new IllegalArgumentException("jsMainModule is empty, nothing to be done");
            }
        } else {
            if (TextUtils.isEmpty(bundleUrl)) {
                throw new RuntimeException("url is empty, nothing to be done");
            }
        }

        if (TextUtils.isEmpty(moduleName)) {
            throw new RuntimeException("moduleName is empty, nothing to be done");
        }

        // A stored bundleUrl or host marks the container as already loaded. The fields are
        // assigned only after every check passes, so a load that fails a check leaves the
        // container loadable.
        if (!TextUtils.isEmpty(this.bundleUrl) || !TextUtils.isEmpty(this.host)) {
            throw new RuntimeException("page has loaded, if need reload, please call reload");
        }

        if (this.destroyed) {
            throw new RuntimeException("RNContainer has been destroyed, can not invoke loadBundle");
        }

        // entryUrl is not set here; in release mode PluginLoader fills it from the plugin spec
        // before the app runs.
        this.devSupport = devSupport;
        this.host = host;
        this.port = port;
        this.bundleUrl = bundleUrl;
        this.moduleName = moduleName;
        this.jsMainModule = jsMainModule;
        this.params = params;
        this.configId = configId;
        this.trackId = trackId;

        // A new list, so the loaders iterate a list the caller cannot change afterwards.
        this.iconFontUrls = new ArrayList<>(iconFontUrls);

        // The loaders run asynchronously, so this returns before any instance exists and
        // getReactInstanceManager still gives null.
        startRender();
    }

    /**
     * 重新加载，devMode下会触发刷新，否则重新执行加载过程
     */
    public void reload() {
        // Nothing is reloaded until a module name is set and, outside dev mode, a bundle URL.
        if ((!this.devSupport && TextUtils.isEmpty(this.bundleUrl)) || TextUtils.isEmpty(this.moduleName)) {
            return;
        }

        // Dev mode asks the dev support manager to fetch JS again from the server, only once
        // context creation has started; before that the call does nothing.
        if (this.devSupport) {
            if (this.reactInstanceManager != null && this.reactInstanceManager.hasStartedCreatingInitialContext()) {
                if (null != this.reactInstanceManager.getDevSupportManager()) {
                    this.reactInstanceManager.getDevSupportManager().handleReloadJS();
                }
            }
        } else {
            // Release mode tears down the current root view and instance first, then repeats the
            // whole load pipeline from status Init.
            cleanup();
            startRender();
        }
    }

    /**
     * 获取真实 RN 实例
     */
    public ReactInstanceManager getReactInstanceManager() {
        // Null before the instance is ready, after cleanup and after onDestroy.
        return this.reactInstanceManager;
    }

    /**
     * 组装启动时需要的 Bundle
     */
    Bundle buildLaunchOptions() {
        // The factory's Bundle is the base; url, cid, params and boneScreenSize are then written
        // over it. A null result from the factory falls back to an empty Bundle.
        Bundle launchOptions = this.launchOptionsFactoryHolder.getLaunchOptionsFactory().create();
        if (null == launchOptions) {
            launchOptions = new Bundle();
        }

        // In dev mode this is the RNBundle's plugin URL, which may be empty. In release mode it is
        // the entry URL from the spec, with any "?#" suffix from the plugin URL appended by
        // PluginLoader.
        launchOptions.putString("url", this.devSupport ? this.bundleUrl : this.entryUrl); // 设置路径
        // cid goes both to the top level and into the stored params Bundle, so JS can read it in
        // either place; the params Bundle itself gains the "cid" and "utid" keys.
        if (!TextUtils.isEmpty(this.configId)) {// 设置 cid
            launchOptions.putString("cid", this.configId);
            this.params.putString("cid", this.configId);
        }
        if (!TextUtils.isEmpty(this.trackId)) {
            this.params.putString("utid", this.trackId);
        }

        // Attached after cid and utid were added, so JS sees both inside "params".
        if (null != this.params) {
            launchOptions.putBundle("params", this.params); // 设置参数
        }

        // The window sizes come from the visible display frame, while the screen sizes are this
        // view's measured size, which is 0 if no measure pass has run yet.
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        Bundle boneScreenSize = new Bundle();
        boneScreenSize.putInt("windowWidth", rect.width());
        boneScreenSize.putInt("windowHeight", rect.height());
        boneScreenSize.putInt("screenWidth", getMeasuredWidth());
        boneScreenSize.putInt("screenHeight", getMeasuredHeight());
        launchOptions.putBundle("boneScreenSize", boneScreenSize);

        return launchOptions;
    }

    /**
     * 发送 DeviceEvent，实例未就绪时暂存
     */
    @Deprecated
    public void emitDeviceEvent(String eventName, Bundle params) {
        // Without a current context the event is queued in a map keyed by name, so only the latest
        // Bundle per name is kept. A null Bundle becomes an empty one, since ConcurrentHashMap
        // rejects null values. Only "onBoneScreenSizeChanged" is ever replayed by
        // flushPendingDeviceEvents.
        if (null == this.reactInstanceManager || null == this.reactInstanceManager.getCurrentReactContext()) {
            this.pendingDeviceEvents.put(eventName, null == params ? new Bundle(0) : params);
            RNLogHolder.d("RNContainer", "emitDeviceEvent: reactInstanceManager==null");
            return;
        }

        ReactContext reactContext = this.reactInstanceManager.getCurrentReactContext();
        DeviceEventManagerModule.RCTDeviceEventEmitter rctDeviceEventEmitter =
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        // With no emitter the event is dropped, not queued.
        if (null == rctDeviceEventEmitter) {
            return;
        }

        if (null == params) {
            params = new Bundle(0);
        }

        // Arguments.fromBundle turns the Bundle into a map for the JS DeviceEventEmitter listeners
        // registered under eventName.
        rctDeviceEventEmitter.emit(eventName, Arguments.fromBundle(params));
        RNLogHolder.d("RNContainer", "emitDeviceEvent:" + params.toString());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change, the first layout included, emits the new sizes. Before an instance is
        // ready, emitDeviceEvent queues the event and it is replayed once the instance is ready.
        // The keys match the boneScreenSize Bundle that buildLaunchOptions sends at startup.
        super.onSizeChanged(w, h, oldw, oldh);
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        Bundle boneScreenSize = new Bundle();
        boneScreenSize.putInt("screenWidth", w);
        boneScreenSize.putInt("screenHeight", h);
        boneScreenSize.putInt("windowWidth", rect.width());
        boneScreenSize.putInt("windowHeight", rect.height());
        emitDeviceEvent("onBoneScreenSizeChanged", boneScreenSize);
        RNLogHolder.d("RNContainer", "onBoneScreenSizeChanged:" + boneScreenSize.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in dev mode does the menu key open the React Native dev options dialog, and the
        // event is consumed. Every other key returns false without calling super, so the host
        // handles it.
        if (this.devSupport
            && KeyEvent.ACTION_DOWN == event.getAction()
            && KeyEvent.KEYCODE_MENU == keyCode
            && null != this.reactInstanceManager) {
            this.reactInstanceManager.showDevOptionsDialog();
            return true;
        }

        return false;
    }

    public boolean onBackPressed() {

        // Returns false, so the host handles back itself, until loading is Done. In release mode
        // that means BoneBootStrap has reported the first render.
        if (LoadingStatus.Done != this.loadingStatus) {
            return false;
        }

        if (null == this.reactInstanceManager) {
            return false;
        }

        ReactContext reactContext = this.reactInstanceManager.getCurrentReactContext();
        if (null == reactContext) {
            return false;
        }

        if (false == reactContext.hasActiveCatalystInstance()) {
            return false;
        }

        // React Native passes the back press to JS; if JS does not handle it,
        // defaultBackBtnHandler is called.
        this.reactInstanceManager.onBackPressed();

        return true;
    }

    /************************     lifecycle       ****************************/
    public void onStart() {
        // Only records the flag; onStart and onStop never touch the instance.
        this.started = true;
    }

    public void onResume() {
        // The context is cast to Activity here and in the other lifecycle calls, so the container
        // must be created with an Activity context.
        if (null != this.reactInstanceManager) {
            this.reactInstanceManager.onHostResume((Activity)getContext(), this.defaultBackBtnHandler);
        }
        // Recorded so runApplication can resume an instance that arrives after the host was
        // already resumed.
        this.resumed = true;
        this.paused = false;
    }

    public void onPause() {
        // Pause is forwarded only when the context has a current Activity, that is after
        // onHostResume attached one.
        if (null != this.reactInstanceManager
            && null != this.reactInstanceManager.getCurrentReactContext()
            && null != this.reactInstanceManager.getCurrentReactContext().getCurrentActivity()) {
            this.reactInstanceManager.onHostPause((Activity)getContext());
        }
        this.resumed = false;
        this.paused = true;
    }

    public void onStop() {
        this.started = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded so native modules that started an Activity get its result.
        if (null != this.reactInstanceManager) {
            this.reactInstanceManager.onActivityResult((Activity)getContext(), requestCode, resultCode, intent);
        }
    }

    public void onTrimMemory(int level) {
        // Trimming goes to the shared pool, so it affects pooled instances in general, not just
        // the one this container uses.
        ReactInstanceManagerPool.getInstance().trimMemory(level);
    }

    public void onDestroy() {
        // Set first, so ReadyCallback posts still pending and later loadBundle calls see the
        // container as destroyed.
        this.destroyed = true;
        cleanup();
        // Dev mode returns before unregistering, so a font family registered by DevServerLoader
        // stays registered.
        if (this.devSupport) {
            return;
        }

        // The list is null if fonts were never loaded. Each family registered by loadIconFonts is
        // removed from the shared registry.
        if (null != iconFontFamilies) {
            FontFamilyRegistry loader = new FontFamilyRegistry();
            for (String fontFamily : this.iconFontFamilies) {
                loader.unregister(fontFamily);
            }
        }
    }

    /************************     internal       ****************************/
    /**
     * 开始渲染步骤
     */
    void startRender() {

        // Each render, reload included, starts from status Init and a fresh tracker, so timings
        // cover only the current attempt.
        setLoadingStatus(LoadingStatus.Init);

        StateTracker.getLoadingStateTracker().reset();

        StateTracker.getLoadingStateTracker().track("begin");

        // A new reporter per render; it tears down this container's instance when a native module
        // call fails and then passes the exception to the configured handler.
        ExceptionReporter exceptionReporter = new ExceptionReporter(this.exceptionHandler);

        // 非调试模式下使用预加载的实例渲染
        if (!this.devSupport) {
            RNLogHolder.d("RNContainer", "renderByPreload");
            StateTracker.getLoadingStateTracker().track("getReactInstance");
            // Release path: the plugin URL is resolved to a spec and rendered on a preloaded
            // instance.
            PluginLoader loader = new PluginLoader(getContext(), this.bundleUrl, exceptionReporter, this.iconFontUrls, new ReadyCallback());
            loader.start();
        } else {
            // 使用 ReactInstanceManager 渲染
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            // These are the preference keys React Native dev support reads. Example: host
            // "devhost" and port 8081 are stored as "devhost:8081", and delta bundles are turned
            // off.
            prefs.edit().putString("debug_http_host", this.host + ":" + this.port).apply();
            prefs.edit().putBoolean("js_bundle_deltas", Boolean.FALSE).apply();

            // A fixed-size list of the packages the dev instance is built with; the pooled
            // instances used in release mode get theirs elsewhere.
            List<ReactPackage> packages = Arrays.asList(
                new MainReactPackage(),
                new ALinkCorePackage(),
                this.bizPackageHolder.getBizPackage()
            );

            RNLogHolder.d("RNContainer", "renderByDevSupport");
            StateTracker.getLoadingStateTracker().track("getReactInstance");
            DevServerLoader loader = new DevServerLoader(getContext(), this.jsMainModule, exceptionReporter, packages, this.iconFontUrls, new ReadyCallback());
            loader.start();
        }
    }

    /**
     * 清理 ReactApplication 相关的数据
     */
    void cleanup() {
        // The root view is unmounted before the instance is destroyed, so the running app is
        // detached while its instance still exists.
        removeAllViews();
        if (null != this.rootView) {
            this.rootView.unmountReactApplication();
        }
        this.rootView = null;

        // A pooled instance belongs to its wrapper, so the wrapper destroys it and the direct
        // reference is cleared, which skips the direct destroy below.
        if (null != this.reactInstanceManagerWrapper) {
            this.reactInstanceManagerWrapper.onDestroy();
            this.reactInstanceManagerWrapper = null;
            this.reactInstanceManager = null;
        }
        // Only a dev-mode instance reaches here. A RESUMED instance is paused, which moves it to
        // BEFORE_RESUME, so the next check then host-destroys it; an instance already in
        // BEFORE_RESUME goes straight to that step.
        if (null != this.reactInstanceManager) {
            if (LifecycleState.RESUMED == this.reactInstanceManager.getLifecycleState()) {
                this.reactInstanceManager.onHostPause((Activity)getContext());
            }

            if (LifecycleState.BEFORE_RESUME == this.reactInstanceManager.getLifecycleState()) {
                this.reactInstanceManager.onHostDestroy((Activity)getContext());
            }

            this.reactInstanceManager.destroy();

            this.reactInstanceManager = null;
        }
    }

    /**
     * 设置 iconfont 默认的 fontFamily
     */
    void setupIconFont() {
        // If the BoneIconViewManager class is absent, setup is skipped before any code below uses
        // that class.
        try {
            Class.forName("com.aliyun.alink.sdk.rn.external.viewmanagers.icon.BoneIconViewManager");
        } catch (ClassNotFoundException e) {
            RNLogHolder.w("RNContainer", "can not found BoneIconViewManager, skip setup icon font");
            return;
        }

        // Only the first registered family becomes the default; any further fonts stay registered
        // but are not the default.
        if (null == this.iconFontFamilies || this.iconFontFamilies.isEmpty()) {
            return;
        }

        String fontFamily = this.iconFontFamilies.get(0);

        // Needs a context with a UIManagerModule, so this runs only after the instance is ready;
        // any missing piece leaves the default font unset.
        if (null == this.reactInstanceManager || !this.reactInstanceManager.hasStartedCreatingInitialContext()) {
            return;
        }

        ReactContext reactContext = this.reactInstanceManager.getCurrentReactContext();
        if (null == reactContext) {
            return;
        }

        UIManagerModule uiManagerModule = reactContext.getNativeModule(UIManagerModule.class);
        if (null == uiManagerModule) {
            return;
        }

        UIImplementation uiImplementation = uiManagerModule.getUIImplementation();
        if (null == uiImplementation) {
            return;
        }

        // hack 获取预先注册的 BoneIconViewManager 实例
        BoneIconViewManager boneIconViewManager = null;
        // Reads the "BoneIcon" view manager already registered in the UI implementation through
        // its private resolveViewManager method. Any reflection failure is logged and leaves the
        // default font unset.
        try {
            Method method = UIImplementation.class.getDeclaredMethod("resolveViewManager", String.class);
            if (null == method) {
                return;
            }
            method.setAccessible(true);
            boneIconViewManager = (BoneIconViewManager)method.invoke(uiImplementation, "BoneIcon");
        } catch (Exception e) {
            RNLogHolder.e("RNContainer", "exception happens when get BoneIconViewManager by reject");
            e.printStackTrace();
        }

        if (null == boneIconViewManager) {
            return;
        }

        boneIconViewManager.setDefaultFontFamily(fontFamily);
    }

    /**
     * 启动 ReactApplication
     */
    void runApplication() {

        // Nothing runs until an instance exists and has started creating its context.
        if (null == this.reactInstanceManager
            || !this.reactInstanceManager.hasStartedCreatingInitialContext()) {
            return;
        }

        // If onResume already ran before the instance arrived, the resume it missed is replayed
        // here; otherwise onResume does it later.
        if (this.resumed) {
            this.reactInstanceManager.onHostResume((Activity) getContext(), this.defaultBackBtnHandler);
        }

        Context context = getContext();
        // creating new root view
        this.rootView = new ReactRootView(context);
        addView(this.rootView, 0, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        String moduleName = this.moduleName;
        Bundle launchOptions = buildLaunchOptions();

        ReactInstanceManager reactInstanceManager = this.reactInstanceManager;
        ReactRootView rootView = this.rootView;

        RNLogHolder.d("RNContainer", "startReactApplication");
        StateTracker.getLoadingStateTracker().track("render");
        // Render is set before startReactApplication, so listeners see it even if the start fails.
        this.setLoadingStatus(LoadingStatus.Render);
        Map<String, String> extra = new HashMap<>();
        extra.put("message", String.format(Locale.US, "run application"));
        Monitor.d("BoneAppRunStart", extra);

        rootView.startReactApplication(reactInstanceManager, moduleName, launchOptions);

        // Dev mode counts as Done as soon as the app starts. Release mode waits for the
        // BoneBootStrap render-completed signal; if the context or module is missing, the status
        // stays at Render.
        if (this.devSupport) {
            setLoadingStatus(LoadingStatus.Done);
            StateTracker.getLoadingStateTracker().track("end");
        } else {
            // 监听页面首次渲染完成时机
            ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
            if (null == reactContext) {
                return;
            }

            BoneBootStrap boneBootStrap = reactContext.getNativeModule(BoneBootStrap.class);
            if (null == boneBootStrap) {
                return;
            }

            // Done and the "end" timing are recorded only when JS reports that the first render is
            // complete.
            boneBootStrap.setRenderCompletedListener(new BoneBootStrap.RenderCompletedListener() {
                @Override
                public void onRenderCompleted() {
                    StateTracker.getLoadingStateTracker().track("end");
                    RNContainer.this.setLoadingStatus(LoadingStatus.Done);
                    Map<String, String> extra = new HashMap<>();
                    extra.put("message", String.format(Locale.US, "render done !"));
                    Monitor.d("BoneAppRenderCompleted", extra);
                }
            });
        }
    }

    /**
     * 实例加载结果回调
     */
    interface InstanceCallback {
        /**
         * The wrapper is null for dev-server instances, which is how cleanup tells an owned
         * instance from a pooled one.
         */
        void onReady(ReactInstanceManager reactInstanceManager, ReactInstanceManagerWrapper reactInstanceManagerWrapper);
        void onFailure(int code, String message);
    }


    /**
     * 更新加载状态，并触发所有监听者
     */
    void setLoadingStatus(LoadingStatus loadingStatus) {
        // The field is updated before any listener runs. Exceptions from a listener are caught and
        // logged, so one failing listener does not stop the others or the loading.
        RNLogHolder.d("RNContainer", "notifyLoadingStatusChanged:" + loadingStatus);
        this.loadingStatus = loadingStatus;
        for (OnLoadingStatusChangedListener onLoadingStatusChangedListener : loadingStatusListeners) {
            try {
                onLoadingStatusChangedListener.onLoadingStatusChanged(loadingStatus);
            } catch (Exception e) {
                RNLogHolder.e("RNContainer", "exception happens when call OnLoadingStatusChangedListener.onLoadingStatusChanged");
                e.printStackTrace();
            }
        }
    }

    /**
     * 实例加载完成回调
     */
    class ReadyCallback implements InstanceCallback {
        @Override
        public void onReady(final ReactInstanceManager reactInstanceManager, final ReactInstanceManagerWrapper reactInstanceManagerWrapper) {
            // A load that finishes after onDestroy is dropped.
            if (RNContainer.this.destroyed) {
                return;
            }

            // The same steps run here directly on the main thread, or are posted there from other
            // threads, because they change views. The order matters: the old instance is cleaned
            // up before the new one is stored, and the icon font and event replay need the new
            // instance.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                cleanup();
                RNContainer.this.reactInstanceManager = reactInstanceManager;
                RNContainer.this.reactInstanceManagerWrapper = reactInstanceManagerWrapper;
                setLoadingStatus(LoadingStatus.InstanceReady);
                setupIconFont();
                runApplication();
                flushPendingDeviceEvents();
                return;
            }

            // Posted work checks destroyed again, since the container may be destroyed between the
            // post and the run.
            ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (RNContainer.this.destroyed) {
                        return;
                    }
                    cleanup();
                    RNContainer.this.reactInstanceManager = reactInstanceManager;
                    RNContainer.this.reactInstanceManagerWrapper = reactInstanceManagerWrapper;
                    setLoadingStatus(LoadingStatus.InstanceReady);
                    setupIconFont();
                    runApplication();
                    flushPendingDeviceEvents();
                }
            });
        }

        @Override
        public void onFailure(int code, String message) {

        }
    }

    /**
     * Release load chain: fetchPluginDetail, then the JS SDK base, loadBaseInstance,
     * setupInstance, renderBizBundle and loadIconFonts, and finally callback.onReady. Every error
     * branch sets an error status on the container.
     */
    class PluginLoader {
        /** context */
        private Context context;
        /** 插件地址 */
        private String pluginUrl;
        /** 异常处理器 */
        private NativeModuleCallExceptionHandler exceptionHandler;
        /** 需要下载的字体文件地址 */
        private List<String> fontPaths;

        /**
         * The entry URL without the "?#" suffix. The instance fields below belong to the loader
         * and reach the container only through callback.onReady.
         */
        private String pluginEntryUrl;
        private ReactInstanceManagerWrapper reactInstanceManagerWrapper;
        private ReactInstanceManager reactInstanceManager;
        private InstanceCallback callback;
        private List<String> iconFontUrls;

        PluginLoader(Context context, String pluginUrl, NativeModuleCallExceptionHandler exceptionHandler,
                     List<String> fontPaths, InstanceCallback callback) {
            this.context = context;
            this.pluginUrl = pluginUrl;
            this.exceptionHandler = exceptionHandler;
            this.fontPaths = fontPaths;
            this.callback = callback;
        }

        void start() {
            fetchPluginDetail();
        }

        void fetchPluginDetail() {
            RNLogHolder.d("RNContainer", "fetchPluginDetail:");
            final String url = this.pluginUrl;
            // The cache comes from RNGlobalConfig, not from the container's cacheHolder field.
            final Cache cache = RNGlobalConfig.getCacheHolder().getCache();

            Map<String, String> extra = new HashMap<>();
            extra.put("message", String.format(Locale.US, "load business package"));
            Monitor.d("BoneBundleQuery", extra);

            cache.addPluginAsync(this.context, url, new CacheCallback() {
                @Override
                public void onFileReady(String path) {
                    // An empty path means the plugin could not be cached, and the load stops with
                    // code 400.
                    if (TextUtils.isEmpty(path)) {
                        RNLogHolder.e("RNContainer", "cache plugin failed");
                        setLoadingStatus(LoadingStatus.GetInstanceError);
                        PluginLoader.this.callback.onFailure(400, "添加插件缓存失败");
                        return;
                    }

                    String spec = cache.getPluginSpec(PluginLoader.this.context, url);
                    if (TextUtils.isEmpty(spec)) {
                        RNLogHolder.e("RNContainer", "can not get plugin detail");
                        setLoadingStatus(LoadingStatus.GetInstanceError);
                        PluginLoader.this.callback.onFailure(400, "未能取得插件描述");
                        return;
                    }

                    Map<String, String> queryEndExtra = new HashMap<>();
                    queryEndExtra.put("message", String.format(Locale.US, "load business package success"));
                    Monitor.d("BoneBundleQueryEnd", queryEndExtra);

                    RNLogHolder.d("RNContainer", "got plugin detail:" + spec);

                    // If parsing fails, all three values stay null, so the runtime check below
                    // rejects the plugin as invalid.
                    String runtime = null, entryUrl = null, sdkVer = null;
                    try {
                        JSONObject specDetail = JSON.parseObject(spec);
                        entryUrl = specDetail.getString("entryUrl");
                        runtime = specDetail.getString("runtime");
                        sdkVer = specDetail.getString("sdkVer");
                    } catch (Exception e) {
                        RNLogHolder.e("RNContainer", "exception happens when JSON.parseObject");
                        e.printStackTrace();
                    }

                    // Only the "bone-aep-rn" runtime is accepted.
                    if (!"bone-aep-rn".equals(runtime)) {
                        setLoadingStatus(LoadingStatus.GetInstanceError);
                        PluginLoader.this.callback.onFailure(400, "无效的插件，当前容器仅支持 RN 插件");
                        return;
                    }

                    if (TextUtils.isEmpty(entryUrl)) {
                        setLoadingStatus(LoadingStatus.GetInstanceError);
                        PluginLoader.this.callback.onFailure(400, "无效的插件，缺少插件入口文件");
                        return;
                    }

                    PluginLoader.this.pluginEntryUrl = entryUrl;
                    // Example: a plugin URL ending in "?#page=home" with entry "pkg/v1/index.js"
                    // gives the container entryUrl "pkg/v1/index.js?#page=home", while
                    // pluginEntryUrl stays "pkg/v1/index.js".
                    if (url.contains("?#")) {
                        entryUrl += url.substring(url.indexOf("?#")); // 拼接请求参数
                    }
                    RNContainer.this.entryUrl = entryUrl;
                    // The entry's directory, without a trailing slash. Example: "pkg/v1/index.js"
                    // gives "pkg/v1", and font path "/fonts/icon.ttf" becomes
                    // "pkg/v1/fonts/icon.ttf". The entry must contain "/", or substring(0, -1)
                    // throws.
                    String baseUrl = PluginLoader.this.pluginEntryUrl.substring(0, PluginLoader.this.pluginEntryUrl.lastIndexOf("/"));
                    PluginLoader.this.iconFontUrls = new LinkedList<>();
                    for (String fontPath : PluginLoader.this.fontPaths) {
                        PluginLoader.this.iconFontUrls.add(baseUrl + fontPath);
                    }

                    JSSDKManager sdkManager = JSSDKManager.getInstance(PluginLoader.this.context);
                    // The spec's sdkVer, which may be null, selects the base JS that the pooled
                    // instance must run.
                    sdkManager.loadBaseAsync(PluginLoader.this.context, sdkVer, new OnGetBaseJSListener() {
                        @Override
                        public void onSuccess(String base) {
                            loadBaseInstance(base);
                        }

                        @Override
                        public void onFailure(int errorCode, String detail) {
                            setLoadingStatus(LoadingStatus.GetInstanceError);
                            PluginLoader.this.callback.onFailure(400, "找不到匹配的 JS SDK");
                        }
                    });
                }
            });
        }

        void loadBaseInstance(String base) {
            RNLogHolder.d("RNContainer", "getReactInstanceManagerWrapperAsync:" + base);
            ReactInstanceManagerPool pool = ReactInstanceManagerPool.getInstance();
            Map<String, String> extra = new HashMap<>();
            extra.put("message", String.format(Locale.US, "get preloading base  instance"));
            Monitor.d("BoneBaseQueryStart", extra);
            // The pool hands back an instance already running the base JS; failure only sets
            // GetInstanceError and reports to Monitor.
            pool.getReactInstanceManagerWrapperAsync(base, null, new OnReactInstanceReadyListener() {
                @Override
                public void onReady(ReactInstanceManagerWrapper reactInstanceManagerWrapper) {
                    setupInstance(reactInstanceManagerWrapper);
                    Map<String, String> extra = new HashMap<>();
                    extra.put("message", String.format(Locale.US, "get preloading base  instance"));
                    Monitor.d("BoneBaseQueryEnd", extra);
                }

                @Override
                public void onFailed(int errorCode, String message, Exception e) {
                    RNLogHolder.e("RNContainer", "can not get reactInstanceManagerWrapper:" + "code=" + errorCode + ";message="+ message);
                    setLoadingStatus(LoadingStatus.GetInstanceError);
                    Map<String, String> extra = new HashMap<>();
                    extra.put("message", String.format(Locale.US, "get preloading base  instance failure"));
                    Monitor.e("BoneBaseQueryError", extra);
                }
            });
        }

        void setupInstance(ReactInstanceManagerWrapper wrapper) {
            // A null or unavailable wrapper ends the load with GetInstanceError.
            if (null != wrapper && wrapper.available()) {
                RNLogHolder.d("RNContainer", "setupReactInstanceManager:");

                ReactInstanceManager reactInstanceManager = wrapper.getInstanceManager();
                // Native module errors on the pooled instance now go to this render's
                // ExceptionReporter.
                wrapper.setNativeModuleCallExceptionHandler(this.exceptionHandler);

                // 覆盖掉预加载时作为参数的 url 地址
                ReactContext currentContext = reactInstanceManager.getCurrentReactContext();
                if (null != currentContext && null != currentContext.getCatalystInstance()) {
                    CatalystInstance catalystInstance = currentContext.getCatalystInstance();
                    try {
                        Field f = catalystInstance.getClass().getDeclaredField("mSourceURL");
                        if (null != f) {
                            f.setAccessible(true);
                            f.set(catalystInstance, this.pluginEntryUrl);
                        }
                    } catch (Exception e) {
                        RNLogHolder.w("RNContainer", "exception happens when fix value of mSourceUrl");
                        e.printStackTrace();
                    }
                }

                // These are the loader's fields. The container's instance is still unset, so the
                // flush below re-queues the event, and ReadyCallback replays it later.
                this.reactInstanceManager = reactInstanceManager;
                this.reactInstanceManagerWrapper = wrapper;
                setLoadingStatus(LoadingStatus.InstanceReady);
                flushPendingDeviceEvents();

                renderBizBundle();
            } else {
                RNLogHolder.e("RNContainer", "invalid reactInstanceManagerWrapper");
                setLoadingStatus(LoadingStatus.GetInstanceError);
            }
        }

        void renderBizBundle() {
            RNLogHolder.d("RNContainer", "renderBizBundle");
            // Without a context the method returns quietly and the status stays at InstanceReady.
            ReactContext reactContext = this.reactInstanceManager.getCurrentReactContext();
            if (null == reactContext) {
                return;
            }

            setLoadingStatus(LoadingStatus.LoadingBundle);
            StateTracker.getLoadingStateTracker().track("waitingBackgroundThreadToDownload");
            // The business bundle is loaded into the existing context, using the container's cache
            // holder.
            PluginBundleLoader pluginLoader = new PluginBundleLoader(reactContext, RNContainer.this.cacheHolder);
            String bundleUrl = this.pluginEntryUrl;
            RNLogHolder.d("RNContainer", "loadBundleAsync:" + bundleUrl);
            pluginLoader.loadBundleAsync(bundleUrl, pluginUrl, new HotLoadListener() {

                @Override
                public void onDownload(String name) {
                    RNLogHolder.d("RNContainer", "HotLoadListener.onDownload");
                    StateTracker.getLoadingStateTracker().track("download");
                }

                @Override
                public void onLoad(String name, String pluginId) {
                    RNLogHolder.d("RNContainer", "HotLoadListener.onLoad");
                    StateTracker.getLoadingStateTracker().track("load");
                }

                // Fonts are registered before onReady, so setupIconFont in ReadyCallback finds the
                // families.
                @Override
                public void onSuccess(String name) {
                    RNLogHolder.d("RNContainer", "HotLoadListener.onSuccess");
                    if (null == PluginLoader.this.callback) {
                        return;
                    }
                    loadIconFonts();

                    PluginLoader.this.callback.onReady(PluginLoader.this.reactInstanceManager, PluginLoader.this.reactInstanceManagerWrapper);
                }

                @Override
                public void onFailure(String name, String status, Exception e) {
                    RNLogHolder.e("RNContainer", "HotLoadListener.onFailure");
                    // Only runtime exceptions and timeouts go to the state tracker as errors, but
                    // every failure sets DownloadBundleError and reports to Monitor.
                    if ("runtime_exception".equalsIgnoreCase(status) || "timeout".equalsIgnoreCase(status)) {
                        Map<String, String> errArgs = new HashMap<>(2);
                        errArgs.put("message", null == e ? "" : e.getMessage());
                        errArgs.put("stack", StackTraceUtil.format(e));
                        StateTracker.getLoadingStateTracker().trackError(errArgs);
                    }

                    setLoadingStatus(LoadingStatus.DownloadBundleError);
                    Map<String, String> extra = new HashMap<>();
                    extra.put("msg", StackTraceUtil.format(e));
                    Monitor.e("BundleDetailQueryError", extra);
                }
            });
        }

        /**
         * Only fonts already in the cache are used, and missing files are skipped. The container's
         * list is replaced with one random UUID family per font, which onDestroy later
         * unregisters.
         */
        void loadIconFonts() {
            RNLogHolder.d("RNContainer", "loadTTFForIconFont:");

            CacheHolder cacheHolder = RNGlobalConfig.getCacheHolder();
            if (null == cacheHolder) {
                return;
            }

            Cache cache = cacheHolder.getCache();
            if (null == cache) {
                return;
            }

            RNContainer.this.iconFontFamilies = new LinkedList<>();

            for (String iconPath : PluginLoader.this.iconFontUrls) {
                String ttfFile = cache.getCacheFile(RNContainer.this.getContext(), iconPath);
                if (TextUtils.isEmpty(ttfFile)) {
                    continue;
                }

                // A fresh random name per font and per load, so families from different containers
                // or loads do not collide.
                String fontFamily = UUID.randomUUID().toString();
                Typeface typeface = Typeface.createFromFile(ttfFile);

                RNContainer.this.iconFontFamilies.add(fontFamily);

                FontFamilyRegistry iconFontProvider = new FontFamilyRegistry();
                iconFontProvider.register(fontFamily, typeface);

                RNLogHolder.d("RNContainer", "loadTTFFile=" + ttfFile + ";fontfamily=" + fontFamily);
            }
        }
    }

    /**
     * Dev load chain: download the first icon font, if any, and then build and start a
     * ReactInstanceManager against the dev server.
     */
    class DevServerLoader {

        private String jsMainModulePath;
        private NativeModuleCallExceptionHandler exceptionHandler;
        private List<ReactPackage> packages;
        private Context context;
        private List<String> fontUrls;
        private InstanceCallback callback;
        /**
         * onReactContextInitialized can fire again when the JS is reloaded; this flag lets only
         * the first call reach the callback, so the root view is not rebuilt on dev reloads.
         */
        private AtomicBoolean loaded = new AtomicBoolean(false);

        DevServerLoader(Context context, String jsMainModulePath, NativeModuleCallExceptionHandler exceptionHandler,
                List<ReactPackage> packages, List<String> fontUrls, InstanceCallback callback) {
            this.context = context;
            this.jsMainModulePath = jsMainModulePath;
            this.exceptionHandler = exceptionHandler;
            // A null package list is treated as empty.
            this.packages = null == packages ? Collections.<ReactPackage>emptyList() : packages;
            this.fontUrls = fontUrls;
            this.callback = callback;
        }

        void start() {
            downloadIconFont();
        }


        void downloadIconFont() {
            RNLogHolder.d("RNContainer", "downloadTTFFile:");

            // fontUrls must be non-null. With no font URL, loading goes straight to the dev
            // server.
            if (this.fontUrls.isEmpty()) {
                RNLogHolder.d("RNContainer", "skip download ttf");
                loadFromDevServer();
                return;
            }
            final String fontUrl = this.fontUrls.get(0);
            // A fixed file in the cache directory, so each load overwrites the previous download;
            // only the first URL is fetched.
            final String ttfFilePath = this.context.getCacheDir().getPath() + "/iconfont.ttf";

            RNLogHolder.d("RNContainer", "download ttf:" + ttfFilePath);
            FileDownloader.getInstance().download(this.context, fontUrl, ttfFilePath, new DownloadListener() {
                @Override
                public void onStatusChanged(DownloadStatus stat) {
                    // A failed download only shows a toast; loadFromDevServer runs only after a
                    // successful download.
                    if (DownloadStatus.Failed == stat) {
                        RNLogHolder.d("RNContainer", "download ttf failed");
                        Toast.makeText(DevServerLoader.this.context, "can not download ttf file from: " + fontUrl, Toast.LENGTH_LONG).show();
                    } else if (DownloadStatus.Success == stat) {
                        String fontFamily = UUID.randomUUID().toString();
                        Typeface typeface = Typeface.createFromFile(ttfFilePath);

                        // The family list is replaced with this one new family.
                        RNContainer.this.iconFontFamilies = new LinkedList<>();
                        RNContainer.this.iconFontFamilies.add(fontFamily);

                        FontFamilyRegistry iconFontProvider = new FontFamilyRegistry();
                        iconFontProvider.register(fontFamily, typeface);

                        RNLogHolder.d("RNContainer", "load ttf with " + fontFamily);

                        loadFromDevServer();
                    }
                }
            });
        }

        void loadFromDevServer() {
            RNLogHolder.d("RNContainer", "loadFromDevServer:");

            Context context = this.context;
            String jsMainModulePath = this.jsMainModulePath;

            // The instance starts in BEFORE_RESUME, the state that cleanup's host-destroy branch
            // handles for dev instances.
            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication((Application) context.getApplicationContext())
                .setUseDeveloperSupport(true)
                .setJSMainModulePath(jsMainModulePath)
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME);

            for (ReactPackage reactPackage : this.packages) {
                builder.addPackage(reactPackage);
            }

            final ReactInstanceManager instanceManager = builder.build();
            instanceManager.createReactContextInBackground();
            instanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The first initialization marks the loader as loaded; every later one returns
                    // here.
                    if (loaded.get()) {
                        return;
                    }
                    loaded.getAndSet(true);
                    // The container's instance is not set yet, so the event is re-queued and
                    // ReadyCallback replays it after storing the instance.
                    flushPendingDeviceEvents();
                    if (null != DevServerLoader.this.callback) {
                        // A null wrapper marks the instance as owned by the container, so cleanup
                        // destroys it directly.
                        DevServerLoader.this.callback.onReady(instanceManager, null);
                    }
                }
            });
        }
    }

    /**
     * Tears down the failed instance, records the error, and then passes the exception to the user
     * handler, which is held weakly and skipped once it has been collected.
     */
    class ExceptionReporter implements NativeModuleCallExceptionHandler {

        WeakReference<NativeModuleCallExceptionHandler> handlerRef;

        ExceptionReporter(NativeModuleCallExceptionHandler exceptionHandler) {
            this.handlerRef = new WeakReference<>(exceptionHandler);
        }

        @Override
        public void handleException(Exception e) {
            // Views may be changed only on the main thread, so cleanup runs there directly or is
            // posted. Off the main thread the instance's queue configuration is destroyed first.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                cleanup();
            } else {
                if (null != RNContainer.this.reactInstanceManager) {
                    ReactContext reactContext = RNContainer.this.reactInstanceManager.getCurrentReactContext();
                    if (null != reactContext
                        && null != reactContext.getCatalystInstance()
                        && null != reactContext.getCatalystInstance().getReactQueueConfiguration()) {
                        reactContext.getCatalystInstance().getReactQueueConfiguration().destroy();
                    }
                }

                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        cleanup();
                    }
                });
            }

            // Every exception is recorded with the state tracker and Monitor before the user
            // handler runs.
            Map<String, String> errArgs = new HashMap<>(2);
            errArgs.put("message", null == e ? "" : e.getMessage());
            errArgs.put("stack", StackTraceUtil.format(e));
            StateTracker.getLoadingStateTracker().trackError(errArgs);

            Map<String, String> extra = new HashMap<>();
            extra.put("msg", StackTraceUtil.format(e));
            Monitor.e("BoneAppRunError", extra);

            // The user handler runs last, and its exceptions are caught and logged so they do not
            // reach the caller.
            if (null != this.handlerRef.get()) {
                try {
                    this.handlerRef.get().handleException(e);
                } catch (Exception exception) {
                    RNLogHolder.d("RNContainer", "exception happen when call nativeModuleCallExceptionHandler.handleException(e)");
                    exception.printStackTrace();
                }
            }
        }
    }

    private void flushPendingDeviceEvents() {
        // Only the screen-size event is replayed. If the instance is not ready yet, emitDeviceEvent
        // queues it again for a later replay.
        Bundle pending = this.pendingDeviceEvents.remove("onBoneScreenSizeChanged");
        // The entry is removed before the event is emitted, so an entry that emitDeviceEvent
        // queues again survives for the next flush.
        if (null != pending) {
            emitDeviceEvent("onBoneScreenSizeChanged", pending);
        }
    }
}
