// Stand-in for the vendor RN SDK (alirn.preload): builds the instances online plugins run in, each from a base
// JS SDK, with the RN core, ALink core and business packages.
package com.aliyun.alink.alirn.preload;

import android.app.Application;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.aliyun.alink.alirn.preload.wrapper.OnReactInstanceReadyListener;
import com.aliyun.alink.alirn.preload.wrapper.ReactInstanceManagerWrapper;
import com.aliyun.alink.alirn.rnpackage.alinkcore.ALinkCorePackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;

public class ReactInstanceManagerPool {
    private static final ReactInstanceManagerPool INSTANCE = new ReactInstanceManagerPool();

    private Application application;
    private BuildCompletionListener buildCompletionListener;

    public static ReactInstanceManagerPool getInstance() {
        return INSTANCE;
    }

    /**
     * Instances are built on demand, one per request, so size (the instances to keep ready) is not used.
     */
    public synchronized void initialize(Application application, String pluginEnv, int size) {
        this.application = application;
    }

    public synchronized boolean isEnable() {
        return null != application;
    }

    public void setBuildCompletionListener(BuildCompletionListener listener) {
        this.buildCompletionListener = listener;
    }

    /**
     * Builds an instance for base and answers on the main thread once its JS context exists.
     */
    public void getReactInstanceManagerWrapperAsync(final String base, final String namespace,
                                                    final OnReactInstanceReadyListener listener) {
        if (!isEnable()) {
            listener.onFailed(1, "the pool is not initialized", null);
            return;
        }
        final ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(application)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .addPackage(new MainReactPackage())
                .addPackage(new ALinkCorePackage())
                .addPackage(RNGlobalConfig.getBizPackageHolder().getBizPackage())
                .build();
        manager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                if (null != buildCompletionListener) {
                    buildCompletionListener.onSuccess(manager, base, namespace);
                }
                listener.onReady(new ReactInstanceManagerWrapper(manager));
            }
        });
        manager.createReactContextInBackground();
    }

    /**
     * Instances are built on demand and owned by their containers, so the pool holds nothing to trim.
     */
    public void trimMemory(int level) {
    }
}
