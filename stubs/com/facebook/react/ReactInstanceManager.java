// Stand-in for React Native (host runtime, not rebuilt): builds the JS context of an instance from its packages,
// follows the host lifecycle and hands back presses to the host. It runs no JS and contacts no dev server.
package com.facebook.react;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final boolean useDeveloperSupport;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final DevSupportManager devSupportManager;
    private LifecycleState lifecycleState;
    private volatile ReactContext currentReactContext;
    private volatile boolean hasStartedCreatingInitialContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonHandler;
    private NativeModuleCallExceptionHandler exceptionHandler;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.application = builder.application;
        this.useDeveloperSupport = builder.useDeveloperSupport;
        this.packages = new ArrayList<>(builder.packages);
        this.lifecycleState = builder.initialLifecycleState;
        this.devSupportManager = useDeveloperSupport ? new DevSupportManager(new Runnable() {
            @Override
            public void run() {
                recreateReactContext();
            }
        }) : null;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    /**
     * The context is built on the main thread after this returns, then each listener is told.
     */
    public void createReactContextInBackground() {
        // React Native allows this call only once and builds the context off the main thread; here
        // a repeat call just builds a new context.
        hasStartedCreatingInitialContext = true;
        recreateReactContext();
    }

    public boolean hasStartedCreatingInitialContext() {
        return hasStartedCreatingInitialContext;
    }

    private void recreateReactContext() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasStartedCreatingInitialContext) {
                    return;
                }
                ReactContext reactContext = new ReactContext(application);
                List<NativeModule> modules = new ArrayList<>();
                List<ViewManager> viewManagers = new ArrayList<>();
                for (ReactPackage reactPackage : packages) {
                    modules.addAll(reactPackage.createNativeModules(reactContext));
                    viewManagers.addAll(reactPackage.createViewManagers(reactContext));
                }
                modules.add(new UIManagerModule(new UIImplementation(viewManagers)));
                reactContext.initializeWithInstance(new CatalystInstance(modules));
                reactContext.setNativeModuleCallExceptionHandler(exceptionHandler);
                if (LifecycleState.RESUMED == lifecycleState) {
                    reactContext.setCurrentActivity(currentActivity);
                }

                ReactContext old = currentReactContext;
                currentReactContext = reactContext;
                if (null != old) {
                    old.getCatalystInstance().destroy();
                }
                for (ReactInstanceEventListener listener : listeners) {
                    listener.onReactContextInitialized(reactContext);
                }
            }
        });
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    /**
     * React Native opens its full developer menu here; this dialog offers only Reload and shows
     * nothing while there is no current activity.
     */
    public void showDevOptionsDialog() {
        if (null == devSupportManager || null == currentActivity) {
            return;
        }
        new AlertDialog.Builder(currentActivity)
                .setItems(new String[]{"Reload"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        devSupportManager.handleReloadJS();
                    }
                })
                .show();
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        if (null != currentReactContext) {
            currentReactContext.setNativeModuleCallExceptionHandler(exceptionHandler);
        }
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        this.currentActivity = activity;
        this.defaultBackButtonHandler = defaultBackButtonHandler;
        this.lifecycleState = LifecycleState.RESUMED;
        if (null != currentReactContext) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    /**
     * The activity argument is ignored; React Native asserts that it is the current activity.
     */
    public void onHostPause(Activity activity) {
        this.lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /**
     * The activity argument is ignored; React Native does nothing unless it is the current
     * activity.
     */
    public void onHostDestroy(Activity activity) {
        this.lifecycleState = LifecycleState.BEFORE_CREATE;
        this.currentActivity = null;
        this.defaultBackButtonHandler = null;
        if (null != currentReactContext) {
            currentReactContext.setCurrentActivity(null);
        }
    }

    /**
     * JS hears "hardwareBackPress"; with no JS engine here nothing takes it, so the host's
     * default back action runs.
     */
    public void onBackPressed() {
        ReactContext reactContext = currentReactContext;
        if (null != reactContext) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", Arguments.createMap());
        }
        // React Native runs the default only when there is no context and otherwise leaves it to
        // JS; here it runs in both cases.
        if (null != defaultBackButtonHandler) {
            defaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    /**
     * No native module of this stand-in starts activities, so results have no receiver.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        hasStartedCreatingInitialContext = false;
        listeners.clear();
        ReactContext reactContext = currentReactContext;
        currentReactContext = null;
        if (null != reactContext) {
            reactContext.getCatalystInstance().destroy();
        }
    }
}
