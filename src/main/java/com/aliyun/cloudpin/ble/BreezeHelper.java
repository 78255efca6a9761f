/*
 * Connects a BLE device to the cloud bind, unbind and gateway online steps. sendSysTlv sends
 * system TLV queries to the device, and getDeviceInfo turns the reply into a DeviceInfo holding
 * the product key, device name, sign, random and scan record. Binding needs a connected gateway
 * channel. It reads DeviceInfo from the device when none is given, brings the sub-device online
 * through GatewayChannel, calls the time-window bind API and, when a device is given, uploads an
 * activation attribute over the sub-device channel. Unbinding reads DeviceInfo the same way if
 * needed and sends a single HTTP request. Bind, unbind and online results come back through
 * callbacks carrying one of the class's error codes, and the class keeps no state of its own.
 */
package com.aliyun.cloudpin.ble;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayConnectState;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceActionListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceConnectListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.SubDeviceInfo;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.TLV;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.biz.Version;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BreezeHelper {
    private static final String TAG = "BreezeHelper";
    /**
     * Command code for system messages. sendSysTlv wraps every TLV query in a message with this
     * code, and both getDeviceInfo and reportAliosActiviteData go through it.
     */
    public static final int SYS_CMD = 0x0d;

    /**
     * Error codes passed as the int argument of BindCallback, UnbindCallback and OnlineCallback.
     * NO_ERROR means success, and online also reports success through a local constant 0 with the
     * same value.
     */
    public static final int NO_ERROR = 0x00;
    /**
     * 表示错误来自蓝牙
     */
    public static final int ERROR_BLE_EXCEPTION = 0x01;
    /**
     * 表示错误来自云端http
     */
    public static final int ERROR_HTTP_EXCEPTION = 0x02;
    /**
     * 表示错误来自Mqtt
     */
    public static final int ERROR_MQTT_EXCEPTION = 0x03;
    /**
     * 表示错误来自入参
     */
    public static final int ERROR_INVALID_PARAM = 0x04;

    static {
        // Runs once when the class is first loaded, before any of the static helpers can be
        // called.
        Version.logcat();
    }

    /**
     * 绑定接口，它用在配网绑定场景
     *
     * @param deviceInfo
     * @param callback
     */
    public static void bindBreezeDevice(DeviceInfo deviceInfo, IoTCallback callback) {
        // Body for the provisioning bind. The device's name, sign and random come from
        // getDeviceInfo's TLV reply, and productId is the scan record's model id in hex.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceName", deviceInfo.deviceName);
        paramsMap.put("productId", deviceInfo.scanRecord.getModelIdHexStr());
        paramsMap.put("sign", deviceInfo.sign);
        paramsMap.put("signMethod", "sha256");
        Map<String, String> signParams = new HashMap<>();
        // clientId is the same upper-cased model id hex that online passes to the gateway, so the
        // sign goes with one identifier on both paths. scanRecord must be non-null here or this
        // line throws.
        signParams.put("clientId", deviceInfo.scanRecord.getModelIdHexStr().toUpperCase());
        signParams.put("random", deviceInfo.random);
        paramsMap.put("signParams", signParams);

        Log.d(TAG, "bindBreezeDevice params:" + JSONObject.toJSONString(paramsMap));
        // productKey goes in through addParam rather than the params map. The response, success or
        // failure, is handed straight to the caller's IoTCallback with no mapping to the error
        // codes.
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.0")
                .addParam("productKey", deviceInfo.productKey)
                .setAuthType("iotAuth")
                .setPath("/awss/ble/user/bind")
                .setParams(paramsMap).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, callback);
    }

    /**
     * 绑定接口，它用在绑定时间窗场景
     *
     * @param deviceInfo
     * @param callback
     */
    static void bindBreezeDeviceByWindow(DeviceInfo deviceInfo, IoTCallback callback) {
        // Only product key and device name are sent. doBindDevice calls this only after online has
        // reported success with a channel.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceName", deviceInfo.deviceName);
        paramsMap.put("productKey", deviceInfo.productKey);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.3")
                .setAuthType("iotAuth")
                .setPath("/awss/time/window/user/bind")
                .setParams(paramsMap).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, callback);
    }

    /**
     * 以用户身份向云端上报设备版本号
     *
     * @param iotId    ；iotId
     * @param version  ； 版本号
     * @param callback
     */
    private static void reportVersion(String iotId, String version, IoTCallback callback) {
        // Reports a version for an iotId as the signed-in user, and the caller's callback receives
        // the raw response.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("iotId", iotId);
        paramsMap.put("version", version);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setPath("/thing/ota/version/reportByUser")
                .setParams(paramsMap).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, callback);
    }

    /**
     * 查询设备的系统信息
     *
     * @param iBreezeDevice
     * @param callback
     */
    public static void getDeviceInfo(IBreezeDevice iBreezeDevice,
                                     IDeviceInfoCallback callback) {
        // Cast once outside the callback so the reply handler can read the scan record. The device
        // must be a BreezeDevice or this throws ClassCastException.
        BreezeDevice device = (BreezeDevice) iBreezeDevice;
        List<TLV.Element> elements = new ArrayList<>();
        // Requests four system elements with empty values. The handler below matches the reply's
        // elements by type.
        elements.add(new TLV.Element((byte) 0x02, null));
        elements.add(new TLV.Element((byte) 0x03, null));
        elements.add(new TLV.Element((byte) 0x04, null));
        elements.add(new TLV.Element((byte) 0x05, null));
        sendSysTlv(iBreezeDevice, elements, new OnTlvCallback() {
            @Override
            public void onTlvResult(int error, List<TLV.Element> sysElements) {

                // error is 0 only when sendSysTlv saw a successful device response, and then
                // sysElements is the parsed list. Otherwise the list is null and the caller gets a
                // null DeviceInfo.
                if (error == 0) {
                    DeviceInfo info = new DeviceInfo();
                    // Unmatched types are ignored, and any field the reply lacks keeps its
                    // empty-string default.
                    for (TLV.Element e : sysElements) {
                        if (e.type == 0x02) //product key
                        {
                            info.productKey = new String(e.value);
                        } else if (e.type == 0x05) //sign
                        {
                            // Sign and random are stored as hex text. substring(2) drops the first
                            // two characters of what Util.toHexString returns.
                            info.sign = Util.toHexString(e.value, 100).substring(2);
                        } else if (e.type == 0x03) //device name
                        {
                            info.deviceName = new String(e.value);
                        } else if (e.type == 0x01) //version
                        {
                            info.version = new String(e.value);
                        } else if (e.type == 0x04) //random
                        {
                            info.random = Util.toHexString(e.value, Integer.MAX_VALUE).substring(2);
                        }
                    }
                    // The scan record is copied from the device so later bind and online calls can
                    // derive clientId from its model id.
                    info.scanRecord = device.getScanRecord();
                    callback.onDeviceInfo(info);
                } else {
                    Log.w(TAG, "getDeviceInfo fail error:" + error);
                    callback.onDeviceInfo(null);
                }

            }
        });
    }

    /**
     * 根据deviceInfo，向云端发起上线接口
     */
    public static void online(DeviceInfo deviceInfo, OnlineCallback cb) {
        // Value reported as the error for a successful online, equal to NO_ERROR.
        final int errorCode = 0x00;

        // Fails fast with ERROR_MQTT_EXCEPTION when the gateway is not connected, so addSubDevice
        // is not reached in that case.
        if (GatewayChannel.getInstance().getGatewayConnectState() != GatewayConnectState.CONNECTED) {
            cb.onOnlineResult(null, ERROR_MQTT_EXCEPTION);
            Log.w(TAG, "GatewayChannel in NOT connected.");
            return;
        }

        final SubDeviceInfo subDeviceInfo = new SubDeviceInfo();
        subDeviceInfo.productKey = deviceInfo.productKey;
        subDeviceInfo.deviceName = deviceInfo.deviceName;
        // clientId and sign are captured as finals, so the listener's getters return the values
        // fixed at call time even if deviceInfo's fields are reassigned later.
        final String clientId = deviceInfo.scanRecord.getModelIdHexStr().toUpperCase();
        final String deviceSign = deviceInfo.sign;
        Log.d(TAG, "online clientId  :" + clientId);
        Log.d(TAG, "online deviceName:" + subDeviceInfo.deviceName);
        Log.d(TAG, "online productKey:" + subDeviceInfo.productKey);
        Log.d(TAG, "online random    :" + deviceInfo.random);
        Log.d(TAG, "online sign      :" + deviceInfo.sign);
        // The gateway reads the sign method, sign value, extra data and clientId from this
        // listener when adding the sub-device, then reports the result through onConnectResult.
        ISubDeviceConnectListener listener = new ISubDeviceConnectListener() {
            @Override
            public String getSignMethod() {
                return "sha256";
            }

            @Override
            public String getSignValue() {
                return deviceSign;
            }

            @Override
            public Map<String, Object> getSignExtraData() {
                // A new empty map is returned on each call, so no extra sign data is supplied.
                Map<String, Object> extraDataMap = new HashMap<>();
                return extraDataMap;
            }

            @Override
            public String getClientId() {
                return clientId;
            }

            @Override
            public void onConnectResult(boolean success, final ISubDeviceChannel iSubDeviceChannel,
                                        AError aError) {
                String log = "GatewayChannel.addSubDevice() onConnectResult. iSubDeviceChannel:"
                        + iSubDeviceChannel
                        + " success:" + success
                        + (aError != null ? " aError:" + aError.getCode() + ":" + aError.getMsg()
                        + ":" + aError.getSubDomain() + ":" + aError.getSubCode() + ":" + aError.getSubMsg() : "");

                if (success) {//表示上线成功
                    Log.d(TAG, log);
                } else {
                    Log.w(TAG, log);
                }
                // Works in two stages. A failed connect returns a null channel with
                // ERROR_MQTT_EXCEPTION. A successful one then calls online on the sub-device
                // channel, and that call's outcome is what reaches cb.
                if (!success) {
                    cb.onOnlineResult(null, ERROR_MQTT_EXCEPTION);
                } else if (iSubDeviceChannel != null) {
                    iSubDeviceChannel.online(new ISubDeviceActionListener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "ISubDeviceChannel online success.");
                            cb.onOnlineResult(iSubDeviceChannel, errorCode);
                        }

                        @Override
                        public void onFailed(AError aError) {
                            Log.w(TAG, "ISubDeviceChannel online fail.");
                            // The channel is still handed back on failure but with
                            // ERROR_MQTT_EXCEPTION, so callers that test for NO_ERROR treat it as
                            // failed.
                            cb.onOnlineResult(iSubDeviceChannel, ERROR_MQTT_EXCEPTION);
                        }
                    });
                }
            }

            @Override
            public void onDataPush(String s, AMessage aMessage) {
                // Pushed downlink data is only logged and is not forwarded to any callback.
                Log.d(TAG, "onDataPush s:" + s);
            }
        };
        // Starts the asynchronous add. Every call to cb happens later, from the listener.
        GatewayChannel.getInstance().addSubDevice(subDeviceInfo, listener);
    }

    /**
     * 蓝牙设备绑定
     * device  或 info中的某个需要不能未null
     *
     * @param device
     * @param deviceInfo
     * @param callback
     */
    public static void bindBreezeDevice(final IBreezeDevice device,
                                        final DeviceInfo deviceInfo,
                                        final BindCallback callback) {
        // At least one of device or deviceInfo is required. With both null, the bind fails at once
        // with ERROR_INVALID_PARAM.
        if (device == null && deviceInfo == null) {
            callback.onBindResult(null, ERROR_INVALID_PARAM);
            return;
        }
        // Checked here as well as in online, so the BLE device-info query is skipped when the
        // gateway is down.
        if (GatewayChannel.getInstance().getGatewayConnectState() != GatewayConnectState.CONNECTED) {
            callback.onBindResult(null, ERROR_MQTT_EXCEPTION);
            Log.w(TAG, "GatewayChannel in NOT connected.");
            return;
        }
        // A supplied deviceInfo is used as is and the device is not queried. Otherwise it is read
        // over BLE, and doBindDevice turns a null result into ERROR_BLE_EXCEPTION.
        if (deviceInfo != null) {
            doBindDevice(deviceInfo, callback, device);
        } else {
            getDeviceInfo(device, new IDeviceInfoCallback() {
                @Override
                public void onDeviceInfo(DeviceInfo deviceInfo) {
                    doBindDevice(deviceInfo, callback, device);
                }
            });
        }
    }

    /**
     * 解绑接口
     * device和deviceInfo只传一个即可
     *
     * @param iBreezeDevice
     * @param deviceInfo
     * @param callback
     */
    public static void unBindBreezeDevice(final IBreezeDevice iBreezeDevice,
                                          DeviceInfo deviceInfo,
                                          final UnbindCallback callback) {
        // If deviceInfo is null, iBreezeDevice is queried for it, and a failed query reports
        // ERROR_BLE_EXCEPTION without any HTTP call. Unbinding does not check the gateway
        // connection.
        if (deviceInfo == null) {
            getDeviceInfo(iBreezeDevice, new IDeviceInfoCallback() {
                @Override
                public void onDeviceInfo(DeviceInfo deviceInfo) {
                    if (deviceInfo != null) {
                        doUnbind(deviceInfo, callback);
                    } else {
                        callback.onUnbindResult(false, ERROR_BLE_EXCEPTION);
                    }
                }
            });
        } else {
            doUnbind(deviceInfo, callback);
        }
    }

    private static void doUnbind(DeviceInfo deviceInfo, UnbindCallback callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productKey", deviceInfo.productKey);
        paramsMap.put("deviceName", deviceInfo.deviceName);
        Log.d(TAG, "unBindBreezeDevice params:" + JSONObject.toJSONString(paramsMap));
        // The same map goes in twice: as a params parameter and as the request params.
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.2")
                .addParam("params", paramsMap)
                .setAuthType("iotAuth")
                .setPath("/awss/subdevice/unbind")
                .setParams(paramsMap).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.w(TAG, "unBindBreezeDevice onFailure");
                callback.onUnbindResult(false, ERROR_HTTP_EXCEPTION);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                try {
                    // Only HTTP 200 counts as success. Other codes and any exception while reading
                    // the response both report ERROR_HTTP_EXCEPTION.
                    if (ioTResponse.getCode() == HttpURLConnection.HTTP_OK) {
                        callback.onUnbindResult(true, NO_ERROR);
                    } else {
                        callback.onUnbindResult(false, ERROR_HTTP_EXCEPTION);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onUnbindResult(false, ERROR_HTTP_EXCEPTION);
                }
            }
        });
    }

    private static void doBindDevice(final DeviceInfo deviceInfo,
                                     final BindCallback callback,
                                     final IBreezeDevice device) {
        // A null deviceInfo here means the BLE query started in bindBreezeDevice failed.
        if (deviceInfo == null) {
            Log.w(TAG, "getDeviceInfo fail. info:" + deviceInfo);
            callback.onBindResult(null, ERROR_BLE_EXCEPTION);
        } else {
            // device 可以为空（只传了 deviceInfo）
            if (device != null) {
                BreezeScanRecord scanRecord = ((BreezeDevice) device).getScanRecord();
                int protocolVersion = scanRecord.getProtocolVersion();
            }
            // Binding runs in order: online first, then the time-window bind, then the activation
            // upload. A failed online passes its error code through unchanged.
            online(deviceInfo, new OnlineCallback() {
                @Override
                public void onOnlineResult(final ISubDeviceChannel channel, final int error) {
                    if (channel != null && error == NO_ERROR) {
                        // The bind request and the activation upload are posted to the main-thread
                        // handler with 1000 as its second argument, instead of running inside the
                        // channel callback.
                        ThreadPool.MainThreadHandler.getInstance().post(() -> {
                            bindBreezeDeviceByWindow(deviceInfo, new IoTCallback() {
                                @Override
                                public void onFailure(IoTRequest ioTRequest, Exception e) {
                                    Log.w(TAG, "bindBreezeDeviceByWindow onFailure, " +
                                            "ioTRequest:" + ioTRequest);
                                    callback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                                }

                                @Override
                                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                    try {
                                        int code = ioTResponse.getCode();
                                        String log = "bindBreezeDeviceByWindow code:" + code + " message" + ioTResponse.getMessage();
                                        if (code == HttpURLConnection.HTTP_OK) {
                                            Log.d(TAG, log);
                                        } else {
                                            Log.w(TAG, log);
                                        }
                                        // A non-200 code ends the bind with ERROR_HTTP_EXCEPTION
                                        // and no iotId.
                                        if (code != HttpURLConnection.HTTP_OK) {
                                            callback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                                            return;
                                        }
                                        // The string form of the response data is taken as the
                                        // iotId. An exception here, such as from null data, is
                                        // caught below and reported as ERROR_HTTP_EXCEPTION.
                                        String iotId = ioTResponse.getData().toString();
                                        BindResult result = new BindResult();
                                        result.iotId = iotId;
                                        result.subDeviceChannel = channel;
                                        callback.onBindResult(result, NO_ERROR);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                                    }
                                }
                            });
                            // The activation upload starts right after the bind request is sent,
                            // not after its response, and its outcome never reaches callback. It
                            // needs a device to query, so a bind from deviceInfo alone skips it.
                            if (device != null) {
                                reportAliosActiviteData(device, deviceInfo,
                                        channel);//这个是上传aliOS激活状态
                            }
                        }, 1000);

                    } else {
                        callback.onBindResult(null, error);
                    }
                }
            });
        }
    }

    static void reportAliosActiviteData(IBreezeDevice iBreezeDevice, DeviceInfo info,
                                        ISubDeviceChannel channel) {

        List<TLV.Element> elements = new ArrayList<>();
        // Queries the single element of type 0x01. The reply is scanned for that type, and the
        // first match wins.
        elements.add(new TLV.Element((byte) 0x01, null));
        sendSysTlv(iBreezeDevice, elements, new OnTlvCallback() {
            @Override
            public void onTlvResult(int error, List<TLV.Element> sysElements) {

                String version = "";
                if (error == 0) {
                    for (TLV.Element e : sysElements) {
                        if (e.type == 0x01) {
                            version = new String(e.value);
                            break;
                        }
                    }
                }
                // An empty version covers both a failed query and a reply without type 0x01.
                // Either way nothing is uploaded.
                if (TextUtils.isEmpty(version)) {
                    Log.w(TAG, "get version fail");
                } else {
                    Log.d(TAG, "version:" + version);
                    String uploadVersion = aliosVersion2uploadVersion(version);
                    // The converted value is empty unless the version string meets the rule in
                    // aliosVersion2uploadVersion, and then the upload is skipped.
                    if (TextUtils.isEmpty(uploadVersion)) {
                        Log.w(TAG, "no AliOS data found.");
                        return;
                    }

                    // The topic is built from product key and device name. For example, product
                    // key pk and name dn give /sys/pk/dn/thing/deviceinfo/update.
                    String topic = "/sys/" + info.productKey + "/" + info.deviceName + "/thing" +
                            "/deviceinfo/update";
                    Map paramsMap = new HashMap();
                    // The message id is a new random long on each call.
                    paramsMap.put("id", new Random().nextLong());
                    paramsMap.put("version", "1.0");
                    paramsMap.put("method", "thing.deviceinfo.update");
                    // params is a one-element list holding the attribute key, the converted
                    // version and the SYSTEM domain.
                    List paramsList = new ArrayList();
                    Map paramsListItem = new HashMap();
                    paramsListItem.put("attrKey", "SYS_ALIOS_ACTIVATION");
                    paramsListItem.put("attrValue", uploadVersion);
                    paramsListItem.put("domain", "SYSTEM");
                    paramsList.add(paramsListItem);
                    paramsMap.put("params", paramsList);
                    JSONObject jsonObject = new JSONObject(paramsMap);
                    String payload = jsonObject.toJSONString();
                    Log.d(TAG,"payload:"+payload);
                    // The upload result is only logged and does not affect the bind result.
                    channel.uploadData(topic, payload, new ISubDeviceActionListener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "reportAliosActiviteData success");
                        }

                        @Override
                        public void onFailed(AError aError) {
                            Log.w(TAG, "reportAliosActiviteData fail. aError:" + aError);
                        }
                    });
                }
            }
        });
    }

    /**
     * 将 alios版本号转换为上报云端的版本号
     * 以":"分段，仅当第4段为"1"时有结果，否则返回空串
     * @param aliosVersion
     * @return
     */
    static String aliosVersion2uploadVersion(String aliosVersion) {
        // Example: 1.2.10:345:x:1 splits into four parts and the fourth is 1. The first part gives
        // 01, 02 and 10, so the result is 010210345bt.
        String[] split = aliosVersion.split(":");
        String ret = "";
        // Fewer than four colon-separated parts gives an empty string.
        if (split == null || split.length < 4) {
            return ret;
        }
        // Any fourth part other than 1, compared ignoring case, also leaves the result empty.
        if ("1".equalsIgnoreCase(split[3])) {
            String[] mj = split[0].split("\\.");
            if (mj == null) {
                return ret;
            }
            for (String s : mj) {
                // Single-character segments get a leading zero so each takes two characters.
                // Longer segments are appended as is, so 10 stays 10.
                if (s.length() == 1) {
                    ret += "0" + s;
                } else {
                    ret += s;
                }
            }
            ret += split[1] + "bt";

        }
        return ret;
    }

    static void sendSysTlv(
            IBreezeDevice iBreezeDevice,
            List<TLV.Element> elements,
            OnTlvCallback callback) {
        // Every caller must pass a BreezeDevice, because the message is built and sent through its
        // methods.
        BreezeDevice device = (BreezeDevice) iBreezeDevice;
        //发送系统TLV指令
        device.sendMessage(
                device.newMessage(SYS_CMD, TLV.toPayload(elements)),
                new IBreezeDevice.ResponseCallback() {
                    @Override
                    public void onResponse(int error, byte[] data) {
                        // The device layer's error 0x01 marks a successful response and is mapped
                        // to 0 with the parsed elements. Any other value is mapped to 1 with a
                        // null list.
                        if (error == 0x01) {
                            List<TLV.Element> sysElements = TLV.parse(data);
                            callback.onTlvResult(0, sysElements);
                        } else {
                            Log.w(TAG, "send SYS_CMD cmd failed. error:" + error);
                            callback.onTlvResult(1, null);
                        }
                    }
                });
    }

    /**
     * error is 0 with the parsed reply, or 1 with null elements, as set by sendSysTlv.
     */
    interface OnTlvCallback {
        void onTlvResult(int error, List<TLV.Element> elements);
    }

    /**
     * Receives null when the device query fails.
     */
    public interface IDeviceInfoCallback {
        void onDeviceInfo(DeviceInfo deviceInfo);
    }

    /**
     * result is non-null only when error is NO_ERROR.
     */
    public interface BindCallback {
        void onBindResult(BindResult result, int error);
    }

    /**
     * success is true only together with NO_ERROR.
     */
    public interface UnbindCallback {
        void onUnbindResult(boolean success, int error);
    }

    /**
     * channel may be non-null with an error code when the channel's own online call fails.
     */
    public interface OnlineCallback {
        void onOnlineResult(ISubDeviceChannel channel, int error);
    }

    /**
     * Fields start as empty strings rather than null. scanRecord has no default and must be set
     * before bind or online, both of which read its model id.
     */
    public static class DeviceInfo {
        public String deviceName = "";
        public String productKey = "";
        public String sign = "";
        public String version = "";
        public String random = "";
        public BreezeScanRecord scanRecord;

        @Override
        public String toString() {
            // sign and version are left out of the printed form.
            return "productKey:" + productKey + " deviceName:" + deviceName + " random:" + random +
                    " scanRecord:" + scanRecord;
        }
    }

    public static class BindResult {
        /**
         * iotId is the string form of the window-bind response data, and subDeviceChannel is the
         * channel returned by online.
         */
        public String iotId;
        public ISubDeviceChannel subDeviceChannel;

        @Override
        public String toString() {
            return "iotId:" + iotId + " subDeviceChannel:" + subDeviceChannel;
        }
    }
}
