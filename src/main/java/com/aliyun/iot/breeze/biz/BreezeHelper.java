/*
 * Takes a BLE device through cloud registration: reading its identity over a system command,
 * bringing it online as a gateway sub-device, binding it to the user, reporting a version string,
 * and unbinding. Device data is fetched by sendSysTlv, which wraps TLV queries in a SYS_CMD
 * message; getDeviceInfo turns the reply into a DeviceInfo. bindBreezeDevice needs a connected
 * GatewayChannel and then runs doBindDevice: online first, then the window bind request, then the
 * version report over the sub-device channel. Results come back only through the callback
 * interfaces, with the integer error codes declared above.
 */
package com.aliyun.iot.breeze.biz;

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
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.TLV;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.fragment.BreezePdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Breeze协议的基本操作工具类，包含绑定/解绑/上电操作
 */
public class BreezeHelper {
    private static final String TAG = "BreezeHelper";
    private static final boolean DEBUG_LOCAL = true;

    /**
     * 没有错误
     */
    public final static int NO_ERROR = 0;
    /**
     * 蓝牙异常
     */
    public final static int ERROR_BLE_EXCEPTION = 1;
    /**
     * HTTP相关异常
     */
    public final static int ERROR_HTTP_EXCEPTION = 2;
    /**
     * MQTT异常
     */
    public final static int ERROR_MQTT_EXCEPTION = 3;
    /**
     * 无效参数
     */
    public final static int ERROR_INVALID_PARAM = 4;

    /**
     * System配置操作命令ID
     */
    public final static int SYS_CMD = BreezePdu.CMD_SYS;

    static {
        // Runs once when BreezeHelper is first loaded, logging this module's version through the
        // same-package Version class.
        Version.logcat();
    }

    /**
     * Sends the user-bind request with the device's own signature. productId and clientId both
     * come from the scan record's model ID hex string, with clientId upper-cased. sign and random
     * come from a DeviceInfo such as getDeviceInfo produces. The raw IoTCallback receives the
     * response, and BindResponseCallback can turn it into a BindCallback result.
     */
    public static void bindBreezeDevice(final DeviceInfo deviceInfo, final IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // deviceInfo.scanRecord must be set here; a freshly constructed DeviceInfo leaves it null.
        params.put("productId", deviceInfo.scanRecord.getModelIdHexStr());
        params.put("deviceName", deviceInfo.deviceName);
        params.put("sign", deviceInfo.sign);
        params.put("signMethod", "sha256");
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("clientId", deviceInfo.scanRecord.getModelIdHexStr().toUpperCase());
        signParams.put("random", deviceInfo.random);
        params.put("signParams", signParams);
        Log.d(TAG, "bindBreezeDevice params:" + JSONObject.toJSONString(params));

        // productKey travels as a separate parameter beside the params map built above.
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.0")
                .addParam("productKey", (Object) deviceInfo.productKey) //待绑定设备的productKey
                .setAuthType("iotAuth")//使用iotauth授权
                .setPath("/awss/ble/user/bind")  //设置API路径
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, callback);//创建异步请求客户端并发送请求

    }

    /**
     * Asks the server to bind the device by productKey and deviceName alone, with no signature.
     * doBindDevice calls it only after the device is online as a sub-device.
     */
    static void bindBreezeDeviceByWindow(final DeviceInfo deviceInfo, final IoTCallback bindResponseCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("deviceName", deviceInfo.deviceName);
        params.put("productKey", deviceInfo.productKey);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.3")
                .setAuthType("iotAuth")//使用iotauth授权
                .setPath("/awss/time/window/user/bind")  //设置API路径
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, bindResponseCallback);//创建异步请求客户端并发送请求

    }

    /**
     * Builds and sends an OTA version report for an iotId; the caller's IoTCallback gets the raw
     * response.
     */
    private static void reportVersion(String iotId, String version, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("version", version);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")//使用iotauth授权
                .setPath("/thing/ota/version/reportByUser")  //设置API路径
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, callback);//创建异步请求客户端并发送请求
    }

    /**
     * Queries the device for productKey, deviceName, random and sign over sendSysTlv and assembles
     * a DeviceInfo. On a transport failure the callback gets null, so callers must check for it.
     * On success, any field the device did not return keeps its empty-string default.
     */
    public static void getDeviceInfo(final IBreezeDevice device, final IDeviceInfoCallback callback) {
        final BreezeDevice breezeDevice = (BreezeDevice) device;
        List<TLV.Element> elements = new ArrayList<>();
        // Each query element carries only a type and a null value; the reply is matched by the
        // same type codes below.
        elements.add(new TLV.Element((byte) 2, null));//productKey
        elements.add(new TLV.Element((byte) 3, null));//deviceName
        elements.add(new TLV.Element((byte) 4, null));//random
        elements.add(new TLV.Element((byte) 5, null));//sign

        sendSysTlv(device, elements, new OnTlvCallback() {
            @Override
            public void onTlvResult(int error, List<TLV.Element> tlvList) {
                if (error == BreezeHelper.NO_ERROR) {
                    DeviceInfo deviceInfo = new DeviceInfo();
                    for (TLV.Element e : tlvList) {
                        if (e.type == 2) {
                            deviceInfo.productKey = new String(e.value);
                        } else if (e.type == 5) {
                            // Keeps Util.toHexString's output minus its first two characters;
                            // random below is converted the same way.
                            deviceInfo.sign = Util.toHexString(e.value, 100).substring(2);
                        } else if (e.type == 3) {
                            deviceInfo.deviceName = new String(e.value);
                        } else if (e.type == 1) {
                            // Type 1 is not requested here but is still accepted if the device
                            // includes it.
                            deviceInfo.version = new String(e.value);
                        } else if (e.type == 4) {
                            deviceInfo.random = Util.toHexString(e.value, Integer.MAX_VALUE).substring(2);
                        }
                    }
                    // Copies the scan record so that later steps can derive clientId and productId
                    // from its model ID.
                    deviceInfo.scanRecord = ((BreezeDevice) device).getScanRecord();
                    callback.onDeviceInfo(deviceInfo);
                } else {
                    Log.w(TAG, "getDeviceInfo fail error:" + error);
                    callback.onDeviceInfo(null);
                }
            }
        });
    }

    /**
     * 上电操作
     *
     * @param deviceInfo 设备信息，包含productKey，deviceName
     * @param cb         上电异步回调
     */
    public static void online(final DeviceInfo deviceInfo, final OnlineCallback cb) {
        // Going online requires the gateway MQTT channel to be connected already; otherwise this
        // fails at once with ERROR_MQTT_EXCEPTION, without calling addSubDevice.
        if (GatewayChannel.getInstance().getGatewayConnectState() != GatewayConnectState.CONNECTED) {
            cb.onOnlineResult(null, ERROR_MQTT_EXCEPTION);
            Log.w(TAG, "GatewayChannel in NOT connected.");
            return;
        }
        SubDeviceInfo info = new SubDeviceInfo();
        //上电
        info.productKey = deviceInfo.productKey;
        info.deviceName = deviceInfo.deviceName;
        // Sub-device sign-in uses the upper-cased model ID hex as clientId and the device-produced
        // sign with sha256. The listener below returns these captured values when the gateway
        // channel asks for them.
        final String finalClientId = deviceInfo.scanRecord.getModelIdHexStr().toUpperCase();
        final String finalDeviceSign = deviceInfo.sign;
        Log.d(TAG, "online clientId  :" + finalClientId);
        Log.d(TAG, "online deviceName:" + info.deviceName);
        Log.d(TAG, "online productKey:" + info.productKey);
        Log.d(TAG, "online random    :" + deviceInfo.random);
        Log.d(TAG, "online sign      :" + deviceInfo.sign);

        ISubDeviceConnectListener iSubDeviceConnectListener = new ISubDeviceConnectListener() {
            @Override
            public Map<String, Object> getSignExtraData() {
                // No extra sign data is supplied; each call returns a new empty map.
                return new HashMap<>();
            }

            @Override
            public String getSignMethod() {
                return "sha256";
            }

            @Override
            public String getSignValue() {
                return finalDeviceSign;
            }

            @Override
            public String getClientId() {
                return finalClientId;
            }

            @Override
            public void onConnectResult(final boolean success, final ISubDeviceChannel iSubDeviceChannel, AError aError) {
                String logMsg = "GatewayChannel.addSubDevice() onConnectResult. iSubDeviceChannel:" + iSubDeviceChannel
                        + " success:" + success
                        + (aError != null ? " aError:" + aError.getCode() + ":" + aError.getMsg() + ":" + aError.getSubDomain()
                        + ":" + aError.getSubCode()   + ":" + aError.getSubMsg() : "");
                if (success){
                    Log.d(TAG,logMsg);
                } else {
                    Log.w(TAG,logMsg);
                }
                // A connect failure reports a null channel. A connect success still needs a second
                // online() step before the callback fires.
                if (!success) {
                    cb.onOnlineResult(null, ERROR_MQTT_EXCEPTION);
                } else {
                    // When success comes with a null channel, neither branch runs, so cb is not
                    // called.
                    if (null != iSubDeviceChannel) {
                        //上电
                        iSubDeviceChannel.online(new ISubDeviceActionListener() {
                            @Override
                            public void onSuccess() {
                                Log.d(TAG, "ISubDeviceChannel online success.");
                                cb.onOnlineResult(iSubDeviceChannel, NO_ERROR);
                            }

                            @Override
                            public void onFailed(AError aError) {
                                Log.w(TAG, "ISubDeviceChannel online fail.");
                                // The channel is still passed when going online fails, so callers
                                // must check the error code, not just the channel.
                                cb.onOnlineResult(iSubDeviceChannel, ERROR_MQTT_EXCEPTION);
                            }
                        });
                    }
                }
            }

            @Override
            public void onDataPush(String topic, AMessage data) {
                Log.d(TAG, "onDataPush s:"+topic);
            }
        };
        // Starts the asynchronous sub-device connect; every result arrives through the listener
        // above.
        GatewayChannel.getInstance().addSubDevice(info, iSubDeviceConnectListener);
    }

    /**
     * 绑定一个设备
     *
     * @param deviceInfo 包含设备信息的对象，可以为空
     * @param callback      绑定结果回调
     */
    public static void bindBreezeDevice(final IBreezeDevice bleDevice, final DeviceInfo deviceInfo, final BindCallback callback) {
        // With both inputs null there is nothing to bind. With only deviceInfo null, the info is
        // read from bleDevice first.
        if (bleDevice == null && deviceInfo == null) {
            callback.onBindResult(null, ERROR_INVALID_PARAM);
            return;
        }

        // The gateway check comes before any device traffic, so a disconnected gateway fails fast
        // with ERROR_MQTT_EXCEPTION.
        if (GatewayChannel.getInstance().getGatewayConnectState() != GatewayConnectState.CONNECTED) {
            callback.onBindResult(null, ERROR_MQTT_EXCEPTION);
            Log.w(TAG, "GatewayChannel in NOT connected.");
            return;
        }
        //没有传入设备信息时，从设备获取
        if (deviceInfo != null) {
            doBindDevice(deviceInfo, callback, bleDevice);
        } else {
            // If the read fails, doBindDevice receives null and reports ERROR_BLE_EXCEPTION.
            getDeviceInfo(bleDevice, new IDeviceInfoCallback() {
                @Override
                public void onDeviceInfo(DeviceInfo deviceInfo) {
                    doBindDevice(deviceInfo, callback, bleDevice);
                }
            });
        }
    }

    /**
     * Unlike binding, unbinding needs no gateway connection and goes straight to HTTP. deviceInfo
     * is read from the device when it is not given.
     */
    public static void unBindBreezeDevice(final IBreezeDevice bleDevice, final DeviceInfo deviceInfo, final UnbindCallback callback) {
        if (deviceInfo == null) {
            getDeviceInfo(bleDevice, new IDeviceInfoCallback() {
                @Override
                public void onDeviceInfo(DeviceInfo deviceInfo) {
                    if (deviceInfo != null) {
                        doUnbind(deviceInfo, callback);
                    } else {
                        // A failed device read ends the unbind with ERROR_BLE_EXCEPTION before any
                        // request is sent.
                        callback.onUnbindResult(false, ERROR_BLE_EXCEPTION);
                    }
                }
            });
        } else {
            doUnbind(deviceInfo, callback);
        }
    }

    /**
     * Removes the device's binding by productKey and deviceName. Only response code 200 counts as
     * success; network failures, other codes and exceptions in the handler all report
     * ERROR_HTTP_EXCEPTION.
     */
    private static void doUnbind(DeviceInfo deviceInfo, final UnbindCallback callback) {
        ///awss/subdevice/unbind
        Map<String, String> params = new HashMap<>();
        params.put("productKey", deviceInfo.productKey);
        params.put("deviceName", deviceInfo.deviceName);
        Log.d(TAG, "unBindBreezeDevice params:" + JSONObject.toJSONString(params));

        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.2")
                .addParam("params", (Object) params)
                .setAuthType("iotAuth")//使用iotauth授权
                .setPath("/awss/subdevice/unbind")  //设置API路径
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.w(TAG, "unBindBreezeDevice onFailure");
                callback.onUnbindResult(false, ERROR_HTTP_EXCEPTION);
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                //请求成功
                try {
                    if (response.getCode() == 200) {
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

    /**
     * Runs the bind in three steps. It brings the device online as a gateway sub-device, asks the
     * server for a window bind, and alongside that reports the device's version string over the
     * new channel. The result carries both the iotId from the server and the sub-device channel
     * from the online step.
     */
    private static void doBindDevice(final DeviceInfo deviceInfo, final BindCallback bindCallback, final IBreezeDevice bleDevice) {
        // A null here means getDeviceInfo failed, so the error is ERROR_BLE_EXCEPTION.
        if (deviceInfo == null) {
            Log.w(TAG, "getDeviceInfo fail. info:" + deviceInfo);
            bindCallback.onBindResult(null, ERROR_BLE_EXCEPTION);
            return;
        }
        if (bleDevice != null) {
            ((BreezeDevice) bleDevice).getScanRecord().getProtocolVersion();
        }
        //先上电
        online(deviceInfo, new OnlineCallback() {
            @Override
            public void onOnlineResult(final ISubDeviceChannel subDeviceChannel, int error) {
                // Both a channel and NO_ERROR are required; any other online result forwards its
                // error code unchanged with a null result.
                if (subDeviceChannel != null && error == NO_ERROR) {
                    try {
                        // Blocks the callback thread for 1000 ms, so the bind request is sent at
                        // least that long after the device came online.
                        Thread.sleep(1000);
                        Log.w(TAG, "sleep 3000ms");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bindBreezeDeviceByWindow(deviceInfo, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest ioTRequest, Exception e) {
                            Log.w(TAG, "bindBreezeDeviceByWindow onFailure, ioTRequest:" + ioTRequest);
                            bindCallback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                        }

                        @Override
                        public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                            try {
                                int code = ioTResponse.getCode();
                                String msg = "bindBreezeDeviceByWindow code:" + code + " message" + ioTResponse.getMessage();
                                if (code == 200){
                                    Log.d(TAG,msg);
                                } else {
                                    Log.w(TAG,msg);
                                }
                                // Unlike BindResponseCallback, an empty data string still counts
                                // as success here; only a non-200 code or an exception is an
                                // error.
                                if (code != 200) {
                                    bindCallback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                                    return;
                                }
                                String iotId = ioTResponse.getData().toString();
                                BindResult result = new BindResult();
                                result.iotId = iotId;
                                result.subDeviceChannel = subDeviceChannel;
                                bindCallback.onBindResult(result, NO_ERROR);
                            } catch (Exception e) {
                                e.printStackTrace();
                                bindCallback.onBindResult(null, ERROR_HTTP_EXCEPTION);
                            }
                        }
                    });
                    // Runs right after the bind request is sent, not after its response, so the
                    // version report and the bind proceed concurrently. It is skipped when no BLE
                    // device was given.
                    if (bleDevice != null) {
                        reportAliosActiviteData(bleDevice, deviceInfo, subDeviceChannel);
                    }
                } else {
                    bindCallback.onBindResult(null, error);
                }
            }
        });
    }

    /**
     * Reads the device's version string (TLV type 1). If it converts to a non-empty upload value,
     * publishes it as the SYS_ALIOS_ACTIVATION attribute on the device's thing/deviceinfo/update
     * topic through the sub-device channel. Every failure is only logged; nothing is reported back
     * to the caller.
     */
    static void reportAliosActiviteData(final IBreezeDevice device, final DeviceInfo deviceInfo, final ISubDeviceChannel subDeviceChannel) {
        final BreezeDevice breezeDevice = (BreezeDevice) device;
        List<TLV.Element> elements = new ArrayList<>();
        //AliOS版本号
        elements.add(new TLV.Element((byte) 1, null));

        sendSysTlv(device, elements, new OnTlvCallback() {
            @Override
            public void onTlvResult(int error, List<TLV.Element> tlvList) {
                // Starts empty, so a failed read and a missing type 1 element both take the same
                // "get version fail" path.
                String version = "";
                if (error == BreezeHelper.NO_ERROR) {
                    for (TLV.Element e : tlvList) {
                         if (e.type == 1) {
                            version = new String(e.value);
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(version)) {
                    Log.w(TAG, "get version fail");
                } else {
                    Log.d(TAG, "version:" + version);
                    //1.5.0:1514714645875:SDK1500:1:800285
                    //AliOS version is a string with the format: version:compileTimeStamp:sdkVersion:APPAuth:apiLevel.
                    String uploadVersion = aliosVersion2uploadVersion(version);
                    // Empty when the string has fewer than four fields or its fourth field is not
                    // "1", so such devices report nothing.
                    if (TextUtils.isEmpty(uploadVersion)) {
                        Log.w(TAG, "no AliOS data found.");
                        return;
                    }
                    final String topic = "/sys/" + deviceInfo.productKey + "/" + deviceInfo.deviceName + "/thing/deviceinfo/update";

                    Map<String, Object> payload = new HashMap<>();
                    // The message id is a fresh random long on each call.
                    payload.put("id", new Random().nextLong());
                    payload.put("version", "1.0");
                    payload.put("method", "thing.deviceinfo.update");
                    List<Map<String, String>> params = new ArrayList<>();
                    Map<String, String> data = new HashMap<>();
                    data.put("attrKey", "SYS_ALIOS_ACTIVATION");
                    data.put("attrValue", uploadVersion);
                    data.put("domain", "SYSTEM");
                    params.add(data);
                    payload.put("params", params);

                    JSONObject jsonObject = new JSONObject(payload);
                    final String upload = jsonObject.toJSONString();
                    Log.d(TAG, "payload:" + upload);

                    subDeviceChannel.uploadData(topic, upload, new ISubDeviceActionListener() {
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
     * Converts a colon-separated version string into the upload form: each dot part of the first
     * field padded to two digits, then the second field, then "bt". For example, 2.10.3:42:x:1 has
     * four fields and a fourth field of "1". Its first field gives 02, 10 and 03, so the result is
     * 02100342bt. A string with fewer than four fields, or a fourth field other than "1" (compared
     * case-insensitively), gives an empty string.
     */
    static String aliosVersion2uploadVersion(String version) {
        //1.5.0:1514714645875:SDK1500:1:800285
        //AliOS version is a string with the format: version:compileTimeStamp:sdkVersion:APPAuth:apiLevel.
        String[] array = version.split(":");
        String uploadVersion = "";
        if (array == null || array.length < 4 || !"1".equalsIgnoreCase(array[3])) {
            return uploadVersion;
        }
        String[] arr = array[0].split("\\.");
        if (arr == null) {
            return "";
        }
        for (String s : arr) {
            // Only one-character parts get a leading zero; parts of three or more characters are
            // copied whole, so the width is not fixed.
            if (s.length() == 1) {
                uploadVersion += "0" + s;
            } else {
                uploadVersion += s;
            }
        }
        uploadVersion += array[1] + "bt";
        return uploadVersion;
    }

    /*
    * 发送系统设备配置命令
    * */
    static void sendSysTlv(IBreezeDevice device, List<TLV.Element> elements, final OnTlvCallback callback) {
        // device must be a BreezeDevice; the cast throws ClassCastException for any other
        // IBreezeDevice.
        final BreezeDevice breezeDevice = (BreezeDevice) device;
        // Encodes the elements as one TLV payload, which becomes the body of a single SYS_CMD
        // message.
        byte[] payload = TLV.toPayload(elements);

        breezeDevice.sendMessage(breezeDevice.newMessage(SYS_CMD, payload), new IBreezeDevice.ResponseCallback() {
            @Override
            public void onResponse(int error, byte[] data) {
                // Only error code 1 from sendMessage is treated as success and parsed. Any other
                // code gives ERROR_BLE_EXCEPTION with a null list, so callbacks must check the
                // error before using the list.
                if (error == 1) {
                    List<TLV.Element> elements = TLV.parse(data);
                    callback.onTlvResult(BreezeHelper.NO_ERROR, elements);
                } else {
                    Log.w(TAG, "send SYS_CMD cmd failed. error:" + error);
                    callback.onTlvResult(BreezeHelper.ERROR_BLE_EXCEPTION, null);
                }
            }
        });
    }

    /**
     * Identity and signing data for one device. The strings default to empty, and scanRecord stays
     * null unless set, though online and the signed bind both need it.
     */
    public static class DeviceInfo {
        public String deviceName = "";//deviceName 和 macAdress不同,注意区别
        public String productKey = "";
        public String sign = "";
        public String version = "";
        public String random = "";
        public BreezeScanRecord scanRecord;

        @Override
        public String toString() {
            return "productKey:" + productKey + " deviceName:" + deviceName + " random:" + random + " scanRecord:" + scanRecord;
        }
    }

    public static class BindResult {
        public String iotId;
        /**
         * Set only by doBindDevice; BindResponseCallback leaves it null.
         */
        public ISubDeviceChannel subDeviceChannel;

        @Override
        public String toString() {
            return "iotId:" + iotId + " subDeviceChannel:" + subDeviceChannel;
        }
    }

    /**
     * Delivers the parsed reply of sendSysTlv; the list is null whenever result is not NO_ERROR.
     */
    interface OnTlvCallback {
        void onTlvResult(int result, List<TLV.Element> list);
    }

    /**
     * The channel may be non-null even when error reports a failure.
     */
    public interface OnlineCallback {
        void onOnlineResult(ISubDeviceChannel iSubDeviceChannel, int error);
    }

    public interface IDeviceInfoCallback {
        void onDeviceInfo(DeviceInfo info);
    }

    /**
     * bindResult is null whenever error is not NO_ERROR.
     */
    public interface BindCallback {
        void onBindResult(BindResult bindResult, int error);
    }

    public interface UnbindCallback {
        void onUnbindResult(boolean success, int error);
    }
}
