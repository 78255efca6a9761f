// Stand-in for the vendor Bone RN bridge (aep.sdk.rn.external.jsbridge): JS calls the exported methods of Bone
// plugins through it, and the plugins' events reach JS as device events named after the plugin.
package com.aliyun.iot.aep.sdk.rn.external.jsbridge;

import com.aliyun.alink.sdk.bone.plugins.BaseBoneServiceFactory;
import com.aliyun.alink.sdk.jsbridge.BoneCallback;
import com.aliyun.alink.sdk.jsbridge.IJSBridge;
import com.aliyun.alink.sdk.jsbridge.methodexport.BaseBonePlugin;
import com.aliyun.alink.sdk.jsbridge.methodexport.MethodExported;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BoneBridgeModule implements NativeModule, IJSBridge {
    private final ReactContext reactContext;
    private final BaseBoneServiceFactory factory = new BaseBoneServiceFactory();
    private final Map<String, BaseBonePlugin> plugins = new HashMap<>();

    public BoneBridgeModule(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "BoneJSBridge";
    }

    /**
     * Calls the exported method of the plugin named service whose parameters are args then the callback.
     */
    public void call(String service, String method, JSONArray args, BoneCallback callback) {
        BaseBonePlugin plugin = plugins.get(service);
        if (null == plugin) {
            plugin = factory.createService(service);
            if (null == plugin) {
                callback.failed("NOT_FOUND", "no plugin " + service);
                return;
            }
            plugin.onInitialize(reactContext, this);
            plugins.put(service, plugin);
        }
        for (Method m : plugin.getClass().getMethods()) {
            if (m.isAnnotationPresent(MethodExported.class) && m.getName().equals(method)
                    && m.getParameterTypes().length == args.length() + 1) {
                Object[] values = new Object[args.length() + 1];
                for (int i = 0; i < args.length(); i++) {
                    values[i] = args.opt(i);
                }
                values[args.length()] = callback;
                try {
                    m.invoke(plugin, values);
                } catch (InvocationTargetException e) {
                    reactContext.handleException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    callback.failed("PARAMS_ERROR", e.toString());
                }
                return;
            }
        }
        callback.failed("NOT_FOUND", "no method " + service + "." + method);
    }

    @Override
    public void emit(String apiName, JSONObject data) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(apiName, data.toString());
    }
}
