/*
 * Exposes phone-hotspot provisioning to a JavaScript bridge: the exported methods start or restore
 * Wi-Fi through the HotspotHelper singleton, run device discovery, and send a discovered device
 * the target network's ssid and password. Each exported method replies to its callback at once
 * with {"result":"success"}, while the real outcome arrives later as an event pushed by emit under
 * API_NAME. DiscoveryListener copies each discovery snapshot into discoveryDevices and publishes
 * it. A successful switch in SwitchAPListener relabels the device as phone-AP linked and calls
 * startDevice, whose AddDeviceBiz listener forwards every provisioning stage as "addDevBizEvent"
 * on the "BoneAddDeviceBiz" channel. The expected order is discoverDevices, then
 * switchToAccessPoint with a found device's fields, then the provisioning events.
 */
package com.aliyun.alink.business.devicecenter.extbone;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.AwssVersion;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.LinkType;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.hotspot.HotspotHelper;
import com.aliyun.alink.business.devicecenter.api.hotspot.LocalDevice;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.sdk.jsbridge.BoneCallback;
import com.aliyun.alink.sdk.jsbridge.methodexport.BaseBonePlugin;
import com.aliyun.alink.sdk.jsbridge.methodexport.MethodExported;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoneHotspotHelper extends BaseBonePlugin {

    /**
     * Module name that emit passes to jsBridge.emit, so the page receives the hotspot results
     * under this name.
     */
    public final static String API_NAME = "BoneHotspotHelper";
    private static final String TAG = "BoneHotspotHelper";

    /**
     * Created on the first onFound and emptied and refilled on every later one, so it always
     * mirrors the most recent HotspotHelper snapshot; only onFound reads it.
     */
    private ArrayList<LocalDevice> discoveryDevices = null;


    /**
     * Replies success unconditionally; no capability check is made here.
     */
    @MethodExported
    public void isSupportedHotspot(BoneCallback callback) {
        succBoneCallback(callback);
    }

    @MethodExported
    public void autoSetupHotspot(BoneCallback callback) {
        ALog.i(TAG, "autoSetupHotspot()");
        // The outcome of enabling the AP reaches the page later as "autoSetupHotspotResult"
        // through AutoSetupHotSpotListener; the callback below fires first, so its success only
        // means the request was issued.
        HotspotHelper.getInstance().setupWifiAP(context, new AutoSetupHotSpotListener());
        succBoneCallback(callback);
    }

    @MethodExported
    public void closeHotspot(BoneCallback callback) {
        ALog.i(TAG, "closeHotspot()");
        HotspotHelper.getInstance().recoverWiFiConnect(context);
        succBoneCallback(callback);
    }

    @MethodExported
    public void recoverWiFiConnect(BoneCallback callback) {
        ALog.i(TAG, "closeHotspot()");
        HotspotHelper.getInstance().recoverWiFiConnect(context);
        succBoneCallback(callback);
    }

    @MethodExported
    public void discoverDevices(BoneCallback callback) {
        ALog.i(TAG, "discoverDevices()");
        // Stops any discovery already under way before starting a new one with a fresh listener.
        HotspotHelper.getInstance().stopDiscovery();
        HotspotHelper.getInstance().discoveryDevices(new DiscoveryListener());
        succBoneCallback(callback);
    }


    @MethodExported
    public void stopDiscoverDevices(BoneCallback callback) {
        ALog.d(TAG, "stopDiscoverDevices()");
        HotspotHelper.getInstance().stopDiscovery();
        succBoneCallback(callback);
    }


    @MethodExported
    public void searchWifiList(JSONObject params, BoneCallback callback) {
        // Kept for callers of the older API: it answers success and does nothing else.
        succBoneCallback(callback);
        ALog.d(TAG, "searchWifiList(), is deprecated now.");
    }


    @MethodExported
    public void stopSearchWifiList(BoneCallback callback) {
        succBoneCallback(callback);
        ALog.d(TAG, "stopSearchWifiList(), is deprecated now.");
    }


    @MethodExported
    public void switchToAccessPoint(JSONObject deviceParams, JSONObject wifiParams, BoneCallback callback) {
        ALog.d(TAG, "switchToAccessPoint(), call");
        // Only null objects are caught here; a missing "ssid" or "password" key makes getString
        // throw, and the catch below reports that as PARAMS_ERROR. An empty password is accepted.
        if (deviceParams == null || wifiParams == null) {
            ALog.d(TAG, "switchToAccessPoint(), parmas is empty");
            callback.failed("PARAMS_ERROR", "Params empty.");
            return;
        }
        try {
            String ssid = wifiParams.getString("ssid");
            String passwd = wifiParams.getString("password");
            if (TextUtils.isEmpty(ssid)) {
                ALog.d(TAG, "switchToAccessPoint(), ssid is empty.");
                callback.failed("PARAMS_ERROR", "ssid is empty.");
                return;
            }
            // When the page supplies no "awssVer", the device is treated as supporting version 2.0
            // of all four provisioning modes.
            String awssVer = deviceParams.optString("awssVer",
                    "{\"smartconfig\":\"2.0\",\"zconfig\":\"2.0\",\"router\":\"2.0\",\"ap\":\"2.0\"}");
            String productKey = deviceParams.optString("productKey", null);
            String deviceName = deviceParams.optString("deviceName", null);
            String type = deviceParams.optString("type", "0");
            String token = deviceParams.optString("token", null);
            String random = deviceParams.optString("random", null);
            String cipherType = deviceParams.optString("cipherType", null);
            String ip = deviceParams.optString("ip", null);
            // productKey, random, cipherType and ip are required; deviceName and token may be
            // absent and then stay null on the LocalDevice.
            if (TextUtils.isEmpty(productKey)
                    || TextUtils.isEmpty(random)
                    || TextUtils.isEmpty(cipherType)
                    || TextUtils.isEmpty(ip)) {
                callback.failed("PARAMS_ERROR", "Key property empty.");
                return;
            }

            LocalDevice device = new LocalDevice();
            // A malformed awssVer string makes fastjson throw, which lands in the catch as
            // PARAMS_ERROR.
            device.awssVer = (AwssVersion) com.alibaba.fastjson.JSONObject.parseObject(awssVer,
                    new TypeReference<AwssVersion>() {
                    }.getType());
            device.productKey = productKey;
            device.deviceName = deviceName;
            device.type = type;
            device.token = token;
            device.random = random;
            device.cipherType = cipherType;
            device.ip = ip;

            ALog.d(TAG, "swithchToAccessPoint(), host = " + ip + " ,security = " + cipherType +
                    " ,ssid=" + ssid);
            // The real result arrives asynchronously through SwitchAPListener as
            // "switchToAccessPointResult"; the success reply below only confirms that the
            // parameters were accepted.
            HotspotHelper.getInstance().switchAP(device, ssid, passwd, new SwitchAPListener());

            succBoneCallback(callback);
        } catch (Exception e) {
            ALog.d(TAG, "switchToAccessPoint(), err = " + e.toString());
            callback.failed("PARAMS_ERROR", e.toString());
        }
    }


    /**
     * Hands the device to the AddDeviceBiz singleton and starts the add-device flow with the
     * application context. Every stage reaches the page as
     * {"result":{...},"eventName":stage,"method":"addDevBizEvent"} on the BoneAddDeviceBiz
     * channel. For example, a failed pre-check becomes
     * {"result":{"result":"fail"},"error":{"code":...,"msg":...},"eventName":"precheckEvent",...}.
     */
    private void startDevice(DeviceInfo deviceInfo) {
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(context.getApplicationContext(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean success, DCErrorCode error) {
                ALog.i(TAG, "【EVENT】[onPreCheck] " + "isSucc = " + success + ","
                        + "ErrorCode" + (error != null ? error.toString() : "null")
                );
                try {
                    JSONObject retObj = new JSONObject();
                    JSONObject subObj = new JSONObject();
                    // The error object goes at the top level beside "result", not inside it, so
                    // the page checks for "error" next to a "fail" result.
                    if (success) {
                        subObj.put("result", "success");
                    } else {
                        subObj.put("result", "fail");
                        JSONObject jsonError = new JSONObject();
                        jsonError.put("code", error.code);
                        jsonError.put("msg", error.msg);
                        retObj.put("error", jsonError);
                    }
                    retObj.put("result", subObj);
                    emitEvent("precheckEvent", retObj);
                } catch (Exception e) {
                    ALog.w(TAG, "【EVENT】[onPreCheck]," + "callback error");
                }
            }

            @Override
            public void onProvisionPrepare(int type) {
                ALog.i(TAG, "【EVENT】[onProvisionPrepare] " + "prepareType=" + type);
                try {
                    JSONObject retObj = new JSONObject();
                    JSONObject subObj = new JSONObject();
                    subObj.put("result", "success");
                    subObj.put("type", type);
                    retObj.put("result", subObj);
                    emitEvent("provisionPrepareEvent", retObj);
                } catch (Exception e) {
                    ALog.w(TAG, "【EVENT】[onProvisionPrepare]," + "callback error");
                }
            }

            @Override
            public void onProvisioning() {
                ALog.i(TAG, "【EVENT】[onProvisioning]");
                try {
                    JSONObject retObj = new JSONObject();
                    JSONObject subObj = new JSONObject();
                    subObj.put("result", "success");
                    retObj.put("result", subObj);
                    emitEvent("provisioningEvent", retObj);
                } catch (Exception e) {
                    ALog.w(TAG, "【EVENT】[onProvisioning]," + "callback error");
                }
            }
            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                ALog.i(TAG, "【EVENT】[onProvisionStatus]");
                try {
                    JSONObject retObj = new JSONObject();
                    JSONObject subObj = new JSONObject();
                    subObj.put("result", "success");
                    // The status is sent as the text from provisionStatus.message(), not as the
                    // enum itself.
                    subObj.put("status", provisionStatus.message());
                    retObj.put("result", subObj);
                    emitEvent("provisionStatusEvent", retObj);
                } catch (Exception e) {
                    ALog.w(TAG, "【EVENT】[onProvisioning]," + "callback error");
                }
            }

            @Override
            public void onProvisionedResult(boolean success, DeviceInfo deviceInfo, DCErrorCode error) {
                ALog.i(TAG, "【EVENT】[onProvisionedResult] " + "isSucc = " + success + ","
                        + "ErrorCode" + (error != null ? error.toString() : "null")
                );
                try {
                    JSONObject retObj = new JSONObject();
                    JSONObject subObj = new JSONObject();
                    // On success, token, productKey and deviceName are added so the page can
                    // identify the device it just provisioned.
                    if (success) {
                        subObj.put("result", "success");
                        subObj.put("token", deviceInfo.token);
                        subObj.put("productKey", deviceInfo.productKey);
                        subObj.put("deviceName", deviceInfo.deviceName);
                    } else {
                        subObj.put("result", "fail");
                        JSONObject jsonError = new JSONObject();
                        jsonError.put("code", error.code);
                        jsonError.put("msg", error.msg);
                        retObj.put("error", jsonError);
                    }
                    retObj.put("result", subObj);
                    emitEvent("provisionResultEvent", retObj);
                } catch (Exception e) {
                    ALog.w(TAG, "【EVENT】[onProvisionedResult]," + "callback error");
                }
            }

            // Tags the payload with the stage name and routes it to the add-device channel; a null
            // payload becomes an empty object so the event still carries its name.
            private void emitEvent(String name, JSONObject data) {
                if (data == null) {
                    data = new JSONObject();
                }
                try {
                    data.put("eventName", name);
                } catch (Exception e) {

                }
                emitAddDevice("addDevBizEvent", data);
            }
        });
    }

    /**
     * Builds the immediate {"result":"success"} reply shared by the exported methods; the put
     * cannot fail for this key and value, and the empty catch only covers the checked
     * JSONException.
     */
    private void succBoneCallback(BoneCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", "success");
        } catch (Exception e) {

        }
        callback.success(jsonObject);
    }

    /**
     * Writes the method name into the caller's payload in place, then emits it under API_NAME.
     */
    private void emit(String method, JSONObject params) {
        try {
            params.put("method", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsBridge.emit(API_NAME, params);
    }

    /**
     * Works like emit but publishes on "BoneAddDeviceBiz", so provisioning events reach that
     * module's listeners instead of this one's.
     */
    private void emitAddDevice(String method, JSONObject params) {
        try {
            params.put("method", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsBridge.emit("BoneAddDeviceBiz", params);
    }


    /**
     * Each onFound republishes the whole current device list from HotspotHelper rather than a
     * single device, so the page always receives a full snapshot.
     */
    private class DiscoveryListener implements HotspotHelper.IPAPDiscoveryListener {
        @Override
        public void onFound(LocalDevice apDevice) {
            ALog.i(TAG, "discovery, onFound()");
            if (HotspotHelper.getInstance().getDiscoveryDevices() == null) {
                ALog.w(TAG, "discovery, getDiscoveryDevices is null()");
                return;
            }

            if (discoveryDevices == null) {
                discoveryDevices = new ArrayList<>();
            }

            discoveryDevices.clear();
            discoveryDevices.addAll(HotspotHelper.getInstance().getDiscoveryDevices());


            ALog.d(TAG, "discovey, onFound(),size = " + discoveryDevices.size());

            // An empty snapshot sends no event, so the page keeps whatever list it received last.
            if (discoveryDevices.size() == 0) {
                return;
            }

            try {
                JSONArray arr = new JSONArray();
                for (LocalDevice device : discoveryDevices) {
                    JSONObject obj = new JSONObject();
                    obj.put("awsser", device.awssVer);
                    obj.put("productKey", device.productKey);
                    obj.put("deviceName", device.deviceName);
                    obj.put("type", device.type);
                    obj.put("token", device.token);
                    obj.put("random", device.random);
                    obj.put("cipherType", device.cipherType);
                    obj.put("ip", device.ip);

                    arr.put(obj);
                }

                JSONObject arrobj = new JSONObject();
                arrobj.put("devices", arr);

                JSONObject result = new JSONObject();
                result.put("result", arrobj);

                // Resulting payload:
                // {"result":{"devices":[...]},"method":"discoverDevicesResult"}.
                emit("discoverDevicesResult", result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On success, the device summary is emitted first and provisioning starts afterwards. linkType
     * is overwritten after the summary is built, so the page sees the original linkType while
     * AddDeviceBiz receives ALI_PHONE_AP.
     */
    private class SwitchAPListener implements HotspotHelper.ISwitchApResultListenr {
        @Override
        public void onSucc(DeviceInfo deviceInfo) {
            try {
                JSONObject result = new JSONObject();
                result.put("result", "success");

                JSONObject obj = new JSONObject();
                obj.put("productKey", deviceInfo.productKey);
                obj.put("deviceName", deviceInfo.deviceName);
                obj.put("addDeviceFrom", deviceInfo.addDeviceFrom);
                obj.put("regProductKey", deviceInfo.regProductKey);
                obj.put("regDeviceName", deviceInfo.regDeviceName);
                obj.put("linkType", deviceInfo.linkType);
                obj.put("devType", deviceInfo.devType);
                obj.put("awssVer", deviceInfo.awssVer);
                obj.put("token", deviceInfo.token);

                JSONObject retObj = new JSONObject();
                retObj.put("result", result);
                emit("switchToAccessPointResult", retObj);

                // Provisioning for this device is run as a phone-AP link.
                deviceInfo.linkType = LinkType.ALI_PHONE_AP.getName();
                startDevice(deviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String msg) {
            try {
                JSONObject errobj = new JSONObject();
                errobj.put("msg", msg);

                JSONObject retobj = new JSONObject();
                // A failure payload carries only "error" and no "result" key; that is how the page
                // tells it apart from success.
                retobj.put("error", errobj);

                emit("switchToAccessPointResult", retobj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the outcome of enabling the AP under the same event name, with "success" or
     * "failure" in result.result.
     */
    private class AutoSetupHotSpotListener implements HotspotHelper.ISetupWifiAPListener {
        @Override
        public void onEnable() {
            try {
                JSONObject subObj = new JSONObject();
                subObj.put("result", "success");
                JSONObject retObj = new JSONObject();
                retObj.put("result", subObj);
                emit("autoSetupHotspotResult", retObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail() {
            try {
                JSONObject subObj = new JSONObject();
                subObj.put("result", "failure");
                JSONObject retObj = new JSONObject();
                retObj.put("result", subObj);
                emit("autoSetupHotspotResult", retObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
