/*
 * Bridges LocalDeviceMgr LAN discovery to JavaScript. The exported methods start discovery (plain,
 * filtered or by type), stop it, or return the current LAN device list, replying through the
 * callback with null data on success or "SDK_ERROR" on an exception. Devices found later come back
 * asynchronously through DiscoveryListener or DeviceDiscoveryListener. Both turn DeviceInfo lists
 * into {"devices":[...]} with getLocalDevices and emit them as "discoverDevicesResult" under
 * API_NAME. Filter objects are converted from org.json into plain Map and List trees by
 * jsonObject2Map and jsonArray2List before they reach the SDK, and getDiscoverTypeList maps a
 * "discoverType" string array onto DiscoveryType values.
 */
package com.aliyun.alink.business.devicecenter.extbone;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.IDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.sdk.jsbridge.BoneCallback;
import com.aliyun.alink.sdk.jsbridge.methodexport.BaseBonePlugin;
import com.aliyun.alink.sdk.jsbridge.methodexport.MethodExported;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoneLocalDeviceMgr extends BaseBonePlugin {

    public final static String API_NAME = "BoneLocalDeviceMgr";
    private static final String TAG = "BoneLocalDeviceMgr";

    @MethodExported
    public void startDiscovery(BoneCallback callback) {
        ALog.i(TAG, "startDiscovery()");
        try {
            LocalDeviceMgr.getInstance().startDiscovery(context, new DiscoveryListener());
            // The callback may be null. Success carries no data, because devices arrive later
            // through emit.
            if (null != callback) {
                callback.success(null);
            }
        } catch (Exception e) {
            ALog.w(TAG, "startDiscovery(), error = " + e);
            if (null != callback) {
                callback.failed("SDK_ERROR", e.toString());
            }
        }
    }

    @MethodExported
    public void startDiscoveryWithFilter(JSONObject params, BoneCallback callback) {
        ALog.i(TAG, "startDiscoveryWithFilter() filterParams=" + params);
        try {
            // A null params object becomes a null filter map handed to the SDK.
            LocalDeviceMgr.getInstance().startDiscoveryWithFilter(context, jsonObject2Map(params), new DiscoveryListener());
            if (null != callback) {
                callback.success(null);
            }
        } catch (Exception e) {
            ALog.w(TAG, "startDiscovery(), error = " + e);
            if (null != callback) {
                callback.failed("SDK_ERROR", e.toString());
            }
        }
    }

    @MethodExported
    public void startDiscoveryWithType(JSONObject discoverTypeObject, JSONObject filterParams, BoneCallback callback) {
        ALog.i(TAG, "startDiscoveryWithType() discoverTypeObject=" + discoverTypeObject + ",filterParams=" + filterParams);
        try {
            // discoveryType 转换
            EnumSet<DiscoveryType> discoveryTypeList = getDiscoverTypeList(discoverTypeObject);
            // A null or empty set means no entry matched a known type. This is reported as
            // PARAM_ERROR with an empty message, and discovery is not started.
            if (discoveryTypeList == null || discoveryTypeList.size() < 1) {
                ALog.w(TAG, "startDiscoveryWithType invalid discoverTypeObject, return.");
                if (null != callback) {
                    callback.failed("PARAM_ERROR", "");
                }
                return;
            }
            // This overload reports through DeviceDiscoveryListener, not DiscoveryListener, but
            // the page receives the same "discoverDevicesResult" shape.
            LocalDeviceMgr.getInstance().startDiscovery(
                    context, discoveryTypeList, jsonObject2Map(filterParams), new DeviceDiscoveryListener());
            if (null != callback) {
                callback.success(null);
            }
        } catch (Exception e) {
            ALog.w(TAG, "startDiscovery(), error = " + e);
            if (null != callback) {
                callback.failed("SDK_ERROR", e.toString());
            }
        }
    }

    /**
     * Selects each type whose String.valueOf(getType()) equals a string entry. For example, if a
     * type's getType() is 1, the entry "1" selects it but the number 1 does not, since non-string
     * entries are ignored. Returns null when nothing matches.
     */
    private EnumSet<DiscoveryType> getDiscoverTypeList(JSONObject params) {
        if (params == null) {
            ALog.w(TAG, "getDiscoverTypeList params null.");
            return null;
        }

        JSONArray jsonArray = params.optJSONArray("discoverType");
        if (jsonArray == null) {
            ALog.w(TAG, "getDiscoverTypeList opt(discoverType)==null.");
            return null;
        }

        int nArrayLen = jsonArray.length();

        // An array with more entries than DiscoveryType has values returns null, even if repeated
        // entries would collapse into fewer types.
        if (nArrayLen > DiscoveryType.values().length) {
            ALog.w(TAG, "getDiscoverTypeList len>support len.");
            return null;
        }

        EnumSet<DiscoveryType> listEnums = null;
        Object val;
        for (DiscoveryType type : DiscoveryType.values()) {
            for (int i = 0; i < nArrayLen; i++) {
                try {
                    val = jsonArray.get(i);
                    if (val != null) {
                        if (val instanceof String) {
                            if (val.equals(String.valueOf(type.getType()))) {
                                if (listEnums == null) {
                                    // The set is created on the first match. Later matches,
                                    // including repeats of the same type, are added, and EnumSet
                                    // keeps each type only once.
                                    listEnums = EnumSet.of(type);
                                } else {
                                    listEnums.add(type);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // An entry that cannot be read is skipped and the remaining entries are still
                    // checked.
                    continue;
                }
            }
        }
        return listEnums;
    }

    @MethodExported
    public void stopDiscovery(BoneCallback callback) {
        ALog.i(TAG, "stopDiscovery()");
        try {
            LocalDeviceMgr.getInstance().stopDiscovery();
            if (null != callback) {
                callback.success(null);
            }
        } catch (Exception e) {
            ALog.w(TAG, "stopDiscovery(), error = " + e);
            if (null != callback) {
                callback.failed("SDK_ERROR", e.toString());
            }
        }
    }

    @MethodExported
    public void getLANDevices(BoneCallback callback) {
        ALog.i(TAG, "getLANDevices()");
        if (null != callback) {
            // If getLocalDevices hits an exception it returns null, so the callback then succeeds
            // with null data.
            callback.success(getLocalDevices(LocalDeviceMgr.getInstance().getLanDevices()));
        }
    }

    private void emit(String method, JSONObject params) {
        try {
            params.put("method", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsBridge.emit(API_NAME, params);
    }

    /**
     * Null or empty input gives {"devices":[]}. An exception while building returns null, which
     * callers place directly under "result".
     */
    private JSONObject getLocalDevices(List<DeviceInfo> devices) {
        ALog.d(TAG, "getLocalDevices()");
        try {
            JSONObject devBaseJson = new JSONObject();
            JSONArray devs = new JSONArray();
            if (devices == null || devices.size() == 0) {
                devBaseJson.put("devices", devs);
                return devBaseJson;
            }

            for (DeviceInfo deviceInfo : devices) {
                JSONObject obj = new JSONObject();
                obj.put("productKey", deviceInfo.productKey);
                obj.put("deviceName", deviceInfo.deviceName);
                obj.put("productId", deviceInfo.productId);
                obj.put("id", deviceInfo.id);
                obj.put("addDeviceFrom", deviceInfo.addDeviceFrom);
                obj.put("regProductKey", deviceInfo.regProductKey);
                obj.put("regDeviceName", deviceInfo.regDeviceName);
                obj.put("linkType", deviceInfo.linkType);
                obj.put("devType", deviceInfo.devType);
                obj.put("awssVer", deviceInfo.awssVer);

                obj.put("token", deviceInfo.token);

                devs.put(obj);
            }
            devBaseJson.put("devices", devs);
            return devBaseJson;
        } catch (Exception e) {
            ALog.w(TAG, "getLocalDevices(), e = " + e.toString());
            return null;
        }
    }

    private class DiscoveryListener implements IDiscoveryListener {
        @Override
        public void onLocalDeviceFound(DeviceInfo deviceInfo) {
            // Wraps the single device in a list so both callbacks share emitLocal and the same
            // payload shape.
            List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
            devices.add(deviceInfo);
            emitLocal(devices);
        }

        @Override
        public void onEnrolleeDeviceFound(List<DeviceInfo> deviceInfoList) {
            emitLocal(deviceInfoList);
        }

        private void emitLocal(List<DeviceInfo> deviceInfoList) {
            try {
                JSONObject retObj = new JSONObject();
                retObj.put("result", getLocalDevices(deviceInfoList));
                emit("discoverDevicesResult", retObj);
            } catch (Exception e) {
                ALog.w(TAG, "DiscoveryListener," + "callback error");
            }
        }
    }


    /**
     * Converts recursively: nested arrays become Lists and nested objects become Maps. For
     * example, {"a":[1,{"b":2}]} becomes {a=[1,{b=2}]}. Null input or a JSONException at this
     * level returns null for the whole map, but a failure inside a nested array only leaves null
     * under that key, because jsonArray2List catches its own exception.
     */
    private Map jsonObject2Map(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.keys() != null) {
                Map<String, Object> retMap = new HashMap<>();
                Object val;
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    val = jsonObject.get(key);
                    if (val instanceof JSONArray) {
                        val = jsonArray2List((JSONArray) val);
                    } else if (val instanceof JSONObject) {
                        val = jsonObject2Map((JSONObject) val);
                    }
                    retMap.put(key, val);
                }
                return retMap;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    private List<Object> jsonArray2List(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        try {
            List<Object> retList = new ArrayList<>();
            Object val;
            for (int i = 0; i < jsonArray.length(); i++) {
                val = jsonArray.get(i);
                if (val instanceof JSONArray) {
                    val = jsonArray2List((JSONArray) val);
                } else if (val instanceof JSONObject) {
                    val = jsonObject2Map((JSONObject) val);
                }
                retList.add(val);
            }
            return retList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The discoveryType is only logged; the emitted payload does not include it, so results from
     * different discovery channels look alike to the page.
     */
    private class DeviceDiscoveryListener implements IDeviceDiscoveryListener {
        @Override
        public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> list) {
            ALog.d(TAG, "onDeviceFound() called with: discoveryType = [" + discoveryType + "], list = [" + list + "]");
            emitLocal(list);
        }

        private void emitLocal(List<DeviceInfo> deviceInfoList) {
            try {
                JSONObject retObj = new JSONObject();
                retObj.put("result", getLocalDevices(deviceInfoList));
                emit("discoverDevicesResult", retObj);
            } catch (Exception e) {
                ALog.w(TAG, "DiscoveryListener," + "callback error");
            }
        }
    }

}
