/*
 * Hosts one React Native plugin page inside an RNContainer. onPostCreate reads the intent URI and
 * extras, picks dev or online mode from the port, builds the matching RNBundle and loads it. The
 * container then reports loading status back here, which drives the load view and the performance
 * or failure tracking. Lifecycle callbacks from onStart to onDestroy, plus trim-memory, key, back
 * and activity-result events, are forwarded to the container. Permission requests from RN store a
 * listener, and the system result is delivered to it on the next onResume.
 */
package com.aliyun.alink.page.rn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.aliyun.alink.alirn.RNBundle;
import com.aliyun.alink.alirn.RNContainer;
import com.aliyun.alink.alirn.launch.LoadingStatus;
import com.aliyun.alink.alirn.launch.OnLoadingStatusChangedListener;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.page.rn.plugin.BundleUtil;
import com.aliyun.alink.page.rn.utils.SimpleRNConfig;
import com.aliyun.alink.page.rn.utils.UserTrackerUtils;
import com.aliyun.iot.aep.sdk.rn.external.jsbridge.RNJSContext;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.link.ui.component.simpleLoadview.LinkSimpleLoadView;
import com.aliyun.iot.sdk.tools.Monitor;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RNActivity extends Activity implements OnLoadingStatusChangedListener
        , RNJSContext.IReloadable
        , NativeModuleCallExceptionHandler
        , DefaultHardwareBackBtnHandler
        , PermissionAwareActivity {
    RNContainer container;
    LinkSimpleLoadView loadView;
    /**
     * True when the URI port is 8080–8089; dev pages skip load tracking and the debug toast.
     */
    boolean devMode;
    String pluginUrl;
    Bundle params;
    /**
     * Filled in onPostCreate and holds at most one entry, the dev-mode iconfont query value.
     */
    List<String> iconFonts;

    /**
     * Set in onDestroy and checked by the delayed hide in updateLoadingView, so that hide does
     * nothing after the page is destroyed.
     */
    volatile boolean destroyed;
    /**
     * Created only for online loads and stays null in dev mode; onLoadingStatusChanged returns
     * before using it when devMode is true.
     */
    StateTracker stateTracker;

    /**
     * Holds a permission result from onRequestPermissionsResult until onResume runs it once and
     * clears it.
     */
    private PermissionCallback permissionCallback;
    PermissionListener permissionListener;
    /**
     * Time of the previous volume-up press, -1 before any press; it is set to 0 after a toast so
     * the next press starts a new pair.
     */
    long lastToastTime = -1;

    /**
     * The view update is posted to the main-thread handler, so this can be called from any thread,
     * while tracking runs directly on the calling thread.
     */
    @Override
    public void onLoadingStatusChanged(final LoadingStatus status) {
        // 更新界面
        ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                updateLoadingView(status);
            }
        });

        if (devMode) {
            return;
        }

        // Only download errors and Done are tracked; Done attaches bundle URL, environment and
        // apiLevel 7 to this page's tracker before sending load performance.
        if (LoadingStatus.DownloadBundleError == status) {
            UserTrackerUtils.sendDownLoadFailed(StateTracker.getLoadingStateTracker());
        } else if (LoadingStatus.Done == status) {
            stateTracker.trackUserData("jsBundle", pluginUrl);
            stateTracker.trackUserData("pluginEnv", InitializationHelper.pluginEnv);
            stateTracker.trackUserData("apiLevel", String.valueOf(7));
            UserTrackerUtils.sendLoadPerformance(stateTracker);
        }
    }

    /**
     * Done hides the load view after 500 ms unless the activity was destroyed meanwhile, and Init
     * shows the spinner. Both error statuses show the same network tip, and any other status
     * leaves the view unchanged.
     */
    void updateLoadingView(LoadingStatus status) {

        if (LoadingStatus.Done == status) {
            loadView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        loadView.hide();
                    }
                }
            }, 500);
        } else if (LoadingStatus.Init == status) {
            loadView.showLoading(null);
        } else if (LoadingStatus.DownloadBundleError == status) {
            showError(getString(R.string.pagern_non_network_tip));
        } else if (LoadingStatus.GetInstanceError == status) {
            //创建RN实例错误
            showError(getString(R.string.pagern_non_network_tip));
        }
    }


    /**
     * Only inflates and binds views, with the load view hidden; the bundle is loaded later in
     * onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_rn_activity);
        container = findViewById(R.id.rncontainer_rn);
        loadView = findViewById(R.id.rncontainer_link_simple_load_view);
        loadView.setLoadViewLoacation(1f);
        loadView.setTipViewLoacation(1f);
        loadView.hide();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The container gets this activity as back handler, native-exception handler and status
        // listener before any bundle is loaded.
        SimpleRNConfig simpleRNConfig = new SimpleRNConfig();
        simpleRNConfig.setDefaultHardwareBackBtnHandler(this);
        simpleRNConfig.setNativeModuleCallExceptionHandler(this);
        simpleRNConfig.setOnLoadingStatusChangedListener(this);
        container.setRNConfig(simpleRNConfig);

        Intent intent = getIntent();
        // Without a data URI, the container is configured but nothing is loaded.
        if (intent == null || intent.getData() == null) {
            return;
        }

        Uri url = intent.getData();
        Bundle params = intent.getExtras();

        String jsMainModule = null;
        List<String> iconfonts = new ArrayList<>(1);
        String host = url.getHost();
        int port = url.getPort();
        String path = url.getPath();
        // Ports 8080–8089 mean a dev server, the same range as REG_URL_HANDLER_DEV; a URI without
        // a port gives -1 and so online mode.
        boolean devMode = port >= 8080 && port <= 8089;

        // Extras may be absent; an empty Bundle lets the query copy and logging below work the
        // same way.
        if (null == params) {
            params = new Bundle();
        }

        // BundleUtil处理参数
        BundleUtil.fromBundle(params);

        // Each query parameter is copied as a string and overrides an extra with the same key;
        // iconfont is kept out of params.
        Set<String> paramNames = url.getQueryParameterNames();
        for (String key : paramNames) {
            // iconfont是单独处理的，不作为参数传递
            if (TextUtils.equals(key, "iconfont")) {
                continue;
            }
            params.putString(key, url.getQueryParameter(key));
        }

        // 根据模式(开发/生产)不同处理不同的URL
        String pluginUrl = "";
        if (devMode) {
            // The dev module name is the path without its leading slash and .bundle suffix; for
            // example, /index.bundle becomes index.bundle, then index after removing 7 characters.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.endsWith(".bundle")) {
                path = path.substring(0, path.length() - 7);
            }
            jsMainModule = path;

            // 开发模式设置图标
            String iconfont = url.getQueryParameter("iconfont");
            if (!TextUtils.isEmpty(iconfont)) {
                iconfonts.add(iconfont);
            }
        } else {
            pluginUrl = new Uri.Builder()
                    .scheme(url.getScheme())
                    .encodedAuthority(host + (port == -1 ? "" : (":" + port)))
                    .path(url.getPath())
                    .fragment(url.getFragment())
                    .toString().replace("#", "?#").replaceAll("%2F", "/");

        }

        // 配置初始化
        this.devMode = devMode;
        this.pluginUrl = pluginUrl;
        this.params = params;
        this.iconFonts = iconfonts;

        // 打印参数列表
        RNLogHolder.d("RNActivity", "print params:");
        {
            // Logs every merged parameter and sends the whole Bundle to Monitor.
            final Set<String> keySet = params.keySet();
            for (String key : keySet) {
                RNLogHolder.d("RNActivity", ">>" + key + ":" + params.get(key));
            }

            final Map<String, String> monitorMap = new HashMap<>();
            monitorMap.put("message", String.format("load bussiness parameter context、 parameter = %s", params.toString()));
            Monitor.d("BoneRouterEnd", monitorMap);
        }

        // Dev bundles load from host and port with the module name and icon fonts, while online
        // bundles load from pluginUrl with params only.
        if (devMode) {
            RNBundle bundle_dev = new RNBundle.DevBuilder()
                    .setHost(host)
                    .setPort(port)
                    .setJsMainModule(jsMainModule)
                    .setParams(params)
                    .setIconFontList(iconfonts)
                    .build();
            container.loadBundle(bundle_dev);
        } else {
            // 性能日志数据
            if (null == stateTracker) {
                // An existing tracker is kept, so a repeated onPostCreate reuses the same one.
                stateTracker = new StateTracker();
            }

            // 默认线上加载模式
            RNBundle bundle_online = new RNBundle.OnlineBuilder()
                    .setPluginUrl(pluginUrl)
                    .setParams(params)
                    .build();

            container.loadBundle(bundle_online);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        container.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        container.onResume();
        // A stored permission result is delivered once, after the activity is back in the
        // foreground.
        if (null != permissionCallback) {
            permissionCallback.invoke();
            permissionCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The container gets the back press first, and the activity handles it normally only if
        // the container does not consume it.
        if (!container.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        container.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        container.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before container teardown so that a pending delayed hide does nothing.
        destroyed = true;
        container.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        container.onTrimMemory(level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        container.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The debug toast check runs before the container sees the key and does not consume it.
        if (InitializationHelper.showDebugInfo) {
            showDebugToast(keyCode);

        }
        boolean handled = container.onKeyDown(keyCode, event);
        return handled || super.onKeyDown(keyCode, event);
    }

    private void showDebugToast(int keyCode) {
        // Only volume-up presses outside dev mode count, and two presses within 1000 ms show the
        // URL and params. For example, presses at t=0 and t=600 show a toast, then lastToastTime
        // becomes 0, so the next press only starts a new pair.
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode && !devMode) {
            StringBuilder sb = new StringBuilder();
            sb.append("插件Url:");
            sb.append(this.pluginUrl);
            if (this.params != null) {
                for (String key : this.params.keySet()) {
                    sb.append("\r\n").append(key).append("=").append(params.get(key));
                }
            }
            String str = sb.toString();
            ALog.d("RNActivity", str);
            // 双击
            long cur = System.currentTimeMillis();
            if (cur - this.lastToastTime < 1000) {
                //单位（ms）,调用需要重复显示的Toast
                Toast.makeText(this, str, Toast.LENGTH_LONG).show();
                this.lastToastTime = 0;
            } else {
                this.lastToastTime = cur;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = container.onKeyUp(keyCode, event);
        return handled || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(adjustLocaleContext(newBase));
    }

    /**
     * On API 24 and above, returns a context whose configuration takes the application's locale,
     * so the page uses the app-level language; below 24 the context is returned unchanged.
     */
    private Context adjustLocaleContext(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            Context applicationContext = context.getApplicationContext();
            Configuration appConfiguration = applicationContext.getResources().getConfiguration();
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(appConfiguration.locale);
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    @Override
    public void reload() {
        // Does nothing if the container has not been bound yet.
        if (container != null) {
            container.reload();
        }
    }

    /**
     * Posts to the UI thread, so callers on any thread can show an error; does nothing if the load
     * view is not bound.
     */
    public void showError(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadView != null) {
                    loadView.showError(info);
                }
            }
        });
    }


    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only the latest listener is kept, so a second request before a result replaces the first
        // listener.
        this.permissionListener = listener;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is wrapped and held until onResume. The listener is cleared only when it
        // returns true; a false return keeps it for later results.
        permissionCallback = new PermissionCallback() {
            @Override
            public void invoke(Object... args) {
                if (null != permissionListener
                        && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    permissionListener = null;
                }
            }
        };
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called when RN does not handle back itself, and closes the page.
        finish();
    }

    @Override
    public void handleException(Exception e) {
        showError(getString(R.string.pagern_js_eval_error));
        UserTrackerUtils.sendRuntimeError(StateTracker.getLoadingStateTracker());
    }

    abstract class PermissionCallback {
        public abstract void invoke(Object... args);
    }
}
