// Stand-in for the gateway channel, on top of the in-process IoT cloud (IoTCloud).
package com.aliyun.alink.linksdk.channel.gateway.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceActionListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceConnectListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.SubDeviceInfo;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gateway channel (the app's MQTT link to the IoT cloud) on top of the in-process
 * cloud (IoTCloud). IoTSmart.init connects it. A sub-device is let in when the cloud knows it and
 * its client id is its product id; its channel then reports online/offline to the cloud, and
 * uploads only to its own topics while online. Every listener is called on a background thread.
 * Error codes: 1 gateway not connected, 2 unknown sub-device, 3 sub-device auth failed,
 * 4 sub-device offline or topic not its own, 5 unknown request topic or bad parameters.
 */
public class GatewayChannel implements IGatewayChannel {
    private static final GatewayChannel INSTANCE = new GatewayChannel();

    private volatile GatewayConnectState state = GatewayConnectState.DISCONNECTED;
    private final List<IGatewayDownstreamListener> downstreamListeners = new CopyOnWriteArrayList<>();

    public static GatewayChannel getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the channel (called by IoTSmart.init).
     */
    public void connect() {
        // Only sets the state to CONNECTED and opens no network link, whereas the real gateway
        // channel connects to the IoT cloud over MQTT.
        state = GatewayConnectState.CONNECTED;
    }

    @Override
    public GatewayConnectState getGatewayConnectState() {
        return state;
    }

    @Override
    public void addSubDevice(final SubDeviceInfo info, final ISubDeviceConnectListener listener) {
        final String clientId = listener.getClientId();
        final String sign = listener.getSignValue();
        run(() -> {
            DeviceRecord device = IoTCloud.find(info.productKey, info.deviceName);
            if (state != GatewayConnectState.CONNECTED) {
                listener.onConnectResult(false, null, new AError(1, "gateway not connected"));
            } else if (device == null) {
                listener.onConnectResult(false, null, new AError(2, "sub-device not registered"));
            } else if (!device.matchesProductId(clientId) || TextUtils.isEmpty(sign)) {
                listener.onConnectResult(false, null, new AError(3, "sub-device auth failed"));
            } else {
                listener.onConnectResult(true, new SubDeviceChannel(device), null);
            }
        });
    }

    /**
     * The sticky flag is ignored, and nothing in this stub ever calls the listeners added here,
     * whereas the real channel delivers the messages the cloud pushes down to them.
     */
    @Override
    public void registerDownstreamListener(boolean sticky, IGatewayDownstreamListener listener) {
        if (listener != null) {
            downstreamListeners.add(listener);
        }
    }

    @Override
    public void unRegisterDownstreamListener(IGatewayDownstreamListener listener) {
        downstreamListeners.remove(listener);
    }

    /**
     * Answers "thing/cipher/get" ({"code":200,"data":{"secret":key}}) and "thing/sub/register"
     * ({"code":200,"data":[{productKey, deviceName, deviceSecret}]}) from the cloud's records.
     */
    @Override
    public void asyncSendRequest(final String topic, String method, String subTopic, final JSON params,
            final IGatewayRequestListener listener) {
        // The method and subTopic arguments are ignored. Only two topics are answered, locally
        // from the in-process cloud's records, and any other topic fails with code 5, whereas the
        // real channel sends the request to the IoT cloud.
        run(() -> {
            if (state != GatewayConnectState.CONNECTED) {
                listener.onFailure(new AError(1, "gateway not connected"));
                return;
            }
            JSONObject reply = null;
            if ("thing/cipher/get".equals(topic) && params instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) params;
                String secret = IoTCloud.cipher(text(map.get("productKey")), text(map.get("productId")),
                        text(map.get("deviceName")), text(map.get("random")));
                if (secret != null) {
                    JSONObject data = new JSONObject();
                    data.put("secret", secret);
                    reply = new JSONObject();
                    reply.put("data", data);
                }
            } else if ("thing/sub/register".equals(topic) && params instanceof List) {
                JSONArray data = new JSONArray();
                for (Object item : (List<?>) params) {
                    DeviceRecord device = item instanceof Map ? IoTCloud.find(text(((Map<?, ?>) item).get("productKey")),
                            text(((Map<?, ?>) item).get("deviceName"))) : null;
                    if (device == null) {
                        data = null;
                        break;
                    }
                    JSONObject triple = new JSONObject();
                    triple.put("productKey", device.productKey);
                    triple.put("deviceName", device.deviceName);
                    triple.put("deviceSecret", device.deviceSecret);
                    data.add(triple);
                }
                if (data != null) {
                    reply = new JSONObject();
                    reply.put("data", data);
                }
            }
            if (reply == null) {
                listener.onFailure(new AError(5, "request " + topic + " not answered"));
                return;
            }
            reply.put("code", 200);
            listener.onSuccess(reply.toJSONString());
        });
    }

    private static void run(Runnable task) {
        ThreadPool.DefaultThreadPool.getInstance().submit(task);
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * One sub-device's channel. Online/offline is kept by the cloud; an upload of the OTA version
     * topic also sets the version the cloud knows.
     */
    private static class SubDeviceChannel implements ISubDeviceChannel {
        private final DeviceRecord device;
        private final String topicPart;
        private volatile boolean online;

        SubDeviceChannel(DeviceRecord device) {
            this.device = device;
            this.topicPart = "/" + device.productKey + "/" + device.deviceName;
        }

        @Override
        public void online(ISubDeviceActionListener listener) {
            run(() -> {
                online = true;
                IoTCloud.setOnline(device, true);
                listener.onSuccess();
            });
        }

        @Override
        public void offline(ISubDeviceActionListener listener) {
            run(() -> {
                online = false;
                IoTCloud.setOnline(device, false);
                listener.onSuccess();
            });
        }

        @Override
        public void subscribe(String topic, ISubDeviceActionListener listener) {
            // Only checks that the topic is this sub-device's own; nothing is subscribed, and no
            // data is ever pushed to the listener.
            run(() -> {
                if (!ownTopic(topic)) {
                    listener.onFailed(new AError(4, "topic is not this sub-device's: " + topic));
                    return;
                }
                listener.onSuccess();
            });
        }

        @Override
        public void unSubscribe(String topic, ISubDeviceActionListener listener) {
            // Always succeeds, with no topic check and no effect.
            run(listener::onSuccess);
        }

        @Override
        public void uploadData(String topic, String payload, ISubDeviceActionListener listener) {
            run(() -> {
                if (!online || !ownTopic(topic)) {
                    listener.onFailed(new AError(4, "sub-device offline or topic not its own: " + topic));
                    return;
                }
                if (topic.startsWith("/ota/device/inform/")) {
                    JSONObject message;
                    try {
                        message = JSON.parseObject(payload);
                    } catch (RuntimeException e) {
                        message = null;
                    }
                    JSONObject params = message == null ? null : message.getJSONObject("params");
                    String version = params == null ? null : params.getString("version");
                    if (TextUtils.isEmpty(version)) {
                        listener.onFailed(new AError(5, "no version in " + payload));
                        return;
                    }
                    device.firmwareVersion = version;
                }
                listener.onSuccess();
            });
        }

        private boolean ownTopic(String topic) {
            return topic != null && (topic.endsWith(topicPart) || topic.contains(topicPart + "/"));
        }
    }
}
