// Stand-in for React Native (host runtime, not rebuilt): the JS side of an instance. No JS engine runs here:
// scripts are read and recorded, JS module calls are recorded in order as the calls JS received.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstance {
    /** URL of the last script loaded, reported to JS as the bundle's source. */
    private String mSourceURL;
    private final ReactQueueConfiguration queueConfiguration = new ReactQueueConfiguration();
    private final List<NativeModule> nativeModules;
    private final List<String> loadedScripts = new ArrayList<>();
    private final List<String> jsCalls = new CopyOnWriteArrayList<>();
    private String runningApplication;
    private volatile boolean destroyed;

    public CatalystInstance(List<NativeModule> nativeModules) {
        this.nativeModules = new ArrayList<>(nativeModules);
    }

    public ReactQueueConfiguration getReactQueueConfiguration() {
        return queueConfiguration;
    }

    /**
     * Reads the script; a missing or empty file fails as it would fail to evaluate.
     */
    public void loadScriptFromFile(String fileName, String sourceURL) throws IOException {
        File file = new File(fileName);
        if (!file.isFile()) {
            throw new FileNotFoundException(fileName);
        }
        if (new String(Files.readAllBytes(file.toPath()), "UTF-8").trim().isEmpty()) {
            throw new IOException("empty script: " + fileName);
        }
        loadedScripts.add(sourceURL);
        mSourceURL = sourceURL;
    }

    public List<String> getLoadedScripts() {
        return Collections.unmodifiableList(loadedScripts);
    }

    public void runApplication(String moduleName, Bundle appParameters) {
        runningApplication = moduleName;
        record("AppRegistry.runApplication", new Object[]{moduleName, Arguments.fromBundle(appParameters)});
    }

    public void stopApplication() {
        if (null != runningApplication) {
            record("AppRegistry.unmountApplicationComponentAtRootTag", new Object[]{runningApplication});
        }
        runningApplication = null;
    }

    public String getRunningApplication() {
        return runningApplication;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    /**
     * Each call makes a new proxy, whereas React Native caches one per interface, so two lookups
     * of the same module are not equal.
     */
    public <T extends JavaScriptModule> T getJSModule(final Class<T> moduleInterface) {
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                new Class<?>[]{moduleInterface}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (Object.class == method.getDeclaringClass()) {
                            return "equals".equals(method.getName()) ? proxy == args[0]
                                    : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                                    : moduleInterface.getSimpleName();
                        }
                        // Nothing reaches JS; the call is only recorded, and every method returns
                        // null.
                        record(moduleInterface.getSimpleName() + "." + method.getName(), args);
                        return null;
                    }
                }));
    }

    /**
     * The calls JS received, in order, e.g. "RCTDeviceEventEmitter.emit[onBoneScreenSizeChanged, {...}]".
     */
    public List<String> getJSCalls() {
        return Collections.unmodifiableList(jsCalls);
    }

    private void record(String call, Object[] args) {
        if (!destroyed && !queueConfiguration.isDestroyed()) {
            jsCalls.add(call + Arrays.toString(args));
        }
    }

    /**
     * Native modules are not told that the instance is gone, unlike React Native, which
     * invalidates each of them.
     */
    public void destroy() {
        destroyed = true;
        queueConfiguration.destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
