/*
 * Runs one Breeze BLE connection for the platform. startConnect opens the link, reads device
 * identity fields with a system command, reads the firmware version, then reports the collected
 * map through PalConnectListener.onLoad. mBreezeDevice acts as the shared connection flag: set on
 * STATE_CONNECTED, cleared on disconnect or stopConnect, and checked by the async callbacks before
 * touching the device. Once connected, requests go straight out through asyncSendRequest, device
 * messages pass via onMessage to the single up_raw subscriber, and state changes reach listeners
 * through StateCallback wrappers.
 */
package com.aliyun.iot.breeze.lpbs;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalConnect;
import com.aliyun.alink.linksdk.alcs.lpbs.component.cloud.IThingCloudChannel;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalConnectParams;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalReqMessage;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalRspMessage;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalSubMessage;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalConnectListener;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDeviceStateListener;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalMsgListener;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.TLV;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.biz.BreezeHelper;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.ota.IOTAChannel;
import com.aliyun.iot.breeze.ota.OTAChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Connector implements IPalConnect, IBreezeDevice.OnMessageCallback {

    private final static String                  TAG                = Connector.class.getSimpleName();

    /**
     * System command code used for the device info read in startConnect.
     */
    public final static int                      SYS_CMD            = BreezePdu.CMD_SYS;

    private static final boolean                 DEBUG              = true;

    /**
     * Supplies deviceId, used as the address given to Breeze, and productModel for the topic; it
     * is also the info object passed back in every onLoad and state notification.
     */
    private PalDeviceInfo mInfo;

    // 由connect()成功后mBreezeDevice才会被赋值
    private BreezeDevice mBreezeDevice;

    private final IBreeze                        mBreeze;

    private BreezeHelper.DeviceInfo              mConnectedDevcieInfo;

    /**
     * Pairs each registered PalDeviceStateListener with the wrapper added to the device, so
     * unregistering can remove that same wrapper; lookups compare listeners by identity.
     */
    private List<StateCallback>                  mStateCbs;

    private final AuthRegister                   mAuth;

    /**
     * The one up_raw subscriber; onMessage drops messages while it is null.
     */
    private PalMsgListener                       mSubListerner;

    public Connector(IBreeze breeze, final AuthRegister register, final PalDeviceInfo info) {
        mBreeze = breeze;
        mStateCbs = new ArrayList<StateCallback>();
        mAuth = register;
        mInfo = info;
    }

    @Override
    public void startConnect(final PalConnectParams palConnectParams, final PalConnectListener palConnectListener) {

        Plugin.logd(TAG, "startConnect. palConnectParams:" +palConnectParams +" palConnectListener:"+palConnectListener);
        // mInfo.deviceId serves as the address to open, so mInfo must be non-null here.
        final String addr = mInfo.deviceId;
        // 1. open connection
        mBreeze.open(false, addr, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(final IBreezeDevice device, final int state, final int status) {

                // After a successful load, a later STATE_DISCONNECTED in this same callback still
                // calls onLoad again with code 1, so one startConnect can report more than once.
                if (state == BluetoothGatt.STATE_CONNECTED) {
                    Plugin.logd(TAG, "CONNECTED");
                    // 1. 标记为有效
                    mBreezeDevice = (BreezeDevice) device;

                    // 2. read key
                    List<TLV.Element> msgbody = new ArrayList<TLV.Element>();
                    // The request lists four TLV types with null values; the reply is parsed below
                    // by the same type numbers.
                    msgbody.add(new TLV.Element((byte) 3, null)); // DEVICE_NAME
                    msgbody.add(
                            new TLV.Element((byte) 1, null)); // ACTIVATE_INFORMATION
                    msgbody.add(new TLV.Element((byte) 4, null)); // RANDOM_NUMBER
                    msgbody.add(new TLV.Element((byte) 5, null)); // SIGNATURE

                    BreezeMessage msg = mBreezeDevice.newMessage(SYS_CMD, TLV.toPayload(msgbody));

                    mBreezeDevice.sendMessage(msg, new IBreezeDevice.ResponseCallback() {
                        @Override
                        public void onResponse(final int result, final byte[] data) {

                            // Result 1 counts as success here and in asyncSendRequest; any other
                            // value reports onLoad code 1.
                            if (1 == result) {
                                // The reply can arrive after a disconnect or stopConnect has
                                // cleared mBreezeDevice; returning avoids a null dereference, and
                                // nothing more is reported from here.
                                if (mBreezeDevice == null) {
                                    Plugin.logw(TAG, "device disconnected before device info read.");
                                    return;
                                }
                                final Map<String, Object> deviceInfoMap = new HashMap<>();
                                // productId and clientId both come from the scan record's model id
                                // hex string, with clientId upper-cased.
                                deviceInfoMap.put("productId", mBreezeDevice.getScanRecord().getModelIdHexStr());
                                deviceInfoMap.put("clientId", mBreezeDevice.getScanRecord().getModelIdHexStr().toUpperCase());
                                deviceInfoMap.put("signMethod", "sha256");

                                // TLV parse result
                                List<TLV.Element> elements = TLV.parse(data);
                                // Type 2 is skipped, 5 becomes sign, 3 deviceName, 1 activateInfo
                                // and 4 random. For sign and random, the first two characters of
                                // Util.toHexString's output are dropped. Other types are ignored.
                                for (TLV.Element item : elements) {
                                    // type 2 is not used
                                    if (item.type == 2) {
                                        continue;
                                    }
                                    if (item.type == 5) {
                                        deviceInfoMap.put("sign", Util.toHexString(item.value, 100).substring(2));
                                        continue;
                                    }
                                    if (item.type == 3) {
                                        // new String decodes the bytes with the platform default
                                        // charset.
                                        deviceInfoMap.put("deviceName", new String(item.value));
                                        continue;
                                    }
                                    if (item.type == 1) {
                                        deviceInfoMap.put("activateInfo", new String(item.value));
                                    }
                                    if (item.type == 4) {
                                        deviceInfoMap.put("random", Util.toHexString(item.value, Integer.MAX_VALUE).substring(2));

                                    }
                                }

                                // Notify connect success
                                OTAChannel otaChannel = new OTAChannel(mBreezeDevice);
                                // Success is reported only after the version read completes, so a
                                // code 0 map always carries a version key, possibly empty or null.
                                otaChannel.getCurrentVersion(new IOTAChannel.IVersionCallback() {
                                    @Override
                                    public void onVersion(final String version) {

                                        if (mBreezeDevice == null) {
                                            Plugin.logw(TAG, "device disconnected before version read.");
                                            return;
                                        }
                                        if(TextUtils.isEmpty(version)){
                                            Plugin.logw(TAG,"get version fail.");
                                        }
                                        // A failed version read still proceeds: the empty or null
                                        // version is stored and the connection is reported as code
                                        // 0.
                                        deviceInfoMap.put("version",version);
                                        onLoad(palConnectListener, 0, deviceInfoMap, mInfo);
                                        // Added after onLoad, so device messages reach onMessage,
                                        // and through it any up_raw subscriber, only from this
                                        // point on.
                                        mBreezeDevice.addOnMessageCallback(Connector.this);
                                    }
                                });
                            } else {
                                onLoad(palConnectListener, 1, null, mInfo);
                            }

                        }
                    });

                }

                // The flag is cleared before reporting, so isDeviceConnected is already false when
                // the listener runs.
                if (state == BluetoothGatt.STATE_DISCONNECTED) {
                    Plugin.logw(TAG, "STATE_DISCONNECTED");
                    mBreezeDevice = null;
                    onLoad(palConnectListener, 1, null, mInfo);
                }
            }
        });
    }

    /**
     * Code 0 carries the device info map; code 1 passes null for it.
     */
    private void onLoad(PalConnectListener connectListener, final int code, final Map<String, Object> deviceInfoMap,
            final PalDeviceInfo info) {

        Plugin.logd(TAG, "invode onLoad code:"+code +" deviceInfoMap:"+deviceInfoMap +" info:"+info);
        connectListener.onLoad(code, deviceInfoMap, info);
    }

    @Override
    public void stopConnect(final PalDeviceInfo palDeviceInfo) {

        Plugin.logd(TAG, "stopConnect. palDeviceInfo:" +palDeviceInfo);
        // Clearing the flag before close makes pending startConnect callbacks return early without
        // onLoad; the close callback is empty, so closing reports nothing either.
        final String addr = palDeviceInfo.deviceId;
        mBreezeDevice = null;
        mBreeze.close(addr, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(final IBreezeDevice device, final int state, final int status) {
            }
        });
    }

    @Override
    public boolean asyncSendRequest(final PalReqMessage palReqMessage, final PalMsgListener palMsgListener) {

        Plugin.logd(TAG, "palReqMessage:"+palReqMessage);

        // isDeviceConnected ignores its argument and also requires ready(), so a link that is open
        // but not ready rejects the request with false.
        if (!isDeviceConnected(null)) {

            Plugin.logw(TAG, "asyncSendRequest device not connected, ignore");
            return false;
        }

        // The payload is sent unchanged. On success only payload is set, leaving code at its
        // default; otherwise code is 1 with no payload.
        mBreezeDevice.sendMessage(palReqMessage.payload, new IBreezeDevice.ResponseCallback() {

            @Override
            public void onResponse(final int result, final byte[] data) {

                PalRspMessage response = new PalRspMessage();
                if (1 == result) {
                    response.payload = data;
                } else {
                    response.code = 1;
                }

                palMsgListener.onLoad(response);
            }
        });

        return true;
    }

    @Override
    public boolean subscribe(final PalSubMessage palSubMessage, final PalMsgListener palMsgListener,
            final PalMsgListener messageListener) {

        Plugin.logd(TAG, "subscribe topic:"+palSubMessage.topic);

        // While disconnected this is an empty string, so any non-empty topic gets code 1.
        String topic = upRawTopic();
        // Only the up_raw topic is accepted, ignoring case. It answers code 0 and makes
        // messageListener the single receiver of device messages, replacing any earlier one. Other
        // topics get code 1. The method always returns true.
        if (topic.equalsIgnoreCase(palSubMessage.topic)) {
            // listener
            PalRspMessage message = new PalRspMessage();
            message.code = 0;
            message.payload = palSubMessage.payload;
            palMsgListener.onLoad(message);

            mSubListerner = messageListener;

        } else {
            PalRspMessage message = new PalRspMessage();
            message.code = 1;
            message.payload = palSubMessage.payload;
            palMsgListener.onLoad(message);
        }
        return true;
    }

    @Override
    public boolean unsubscribe(final PalSubMessage palSubMessage, final PalMsgListener palMsgListener) {

        Plugin.logd(TAG, "unsubscribe topic:"+palSubMessage.topic);

        // Mirrors subscribe: on a match the single subscriber is cleared, whichever listener had
        // subscribed, and code 0 is answered; other topics get code 1.
        String topic = upRawTopic();
        if (topic.equalsIgnoreCase(palSubMessage.topic)) {

            PalRspMessage message = new PalRspMessage();
            message.code = 0;
            message.payload = palSubMessage.payload;

            palMsgListener.onLoad(message);
            mSubListerner = null;
        } else {
            PalRspMessage message = new PalRspMessage();
            message.code = 1;
            message.payload = palSubMessage.payload;
            palMsgListener.onLoad(message);
        }
        return true;
    }

    @Override
    public void onCloudChannelCreate(IThingCloudChannel iThingCloudChannel) {
        // do nothing.
    }

    /**
     * Returns an empty string while no device is connected.
     */
    String upRawTopic() {

        if (null == mBreezeDevice) {
            Plugin.logw(TAG, "not connected yet.");
            return "";
        }

        // Example: productModel pm1 and deviceId dev1 give /sys/pm1/dev1/thing/model/up_raw.
        return "/sys/" + mInfo.productModel + "/" + mInfo.deviceId + "/thing/model/up_raw";
    }

    @Override
    public boolean isDeviceConnected(final PalDeviceInfo palDeviceInfo) {
        return mBreezeDevice != null && mBreezeDevice.ready();
    }

    @Override
    public boolean regDeviceStateListener(final PalDeviceInfo palDeviceInfo,
            final PalDeviceStateListener palDeviceStateListener) {
        StateCallback callback = null;
        Plugin.logd(TAG, "regDeviceStateListener listener:"+palDeviceStateListener);
        // Looks for an existing wrapper by identity, so a listener already in the list is refused
        // with false instead of being added twice.
        for (StateCallback cb : mStateCbs) {
            if (cb.palDeviceStateListener == palDeviceStateListener) {
                callback = cb;
                break;
            }
        }

        if (callback == null) {
            // mBreezeDevice must be set, which happens after STATE_CONNECTED, or false is returned.
            if (mBreezeDevice == null) {
                Plugin.logw(TAG, "not connected yet.");
                return false;
            }
            StateCallback cb =new StateCallback(palDeviceStateListener);
            // Added to the current device's channel root callback and recorded in mStateCbs so
            // unregDeviceStateListener can find the same wrapper.
            mBreezeDevice.getChannel().getRootCallback().addCallback(cb);
            mStateCbs.add(cb);
            return true;
        } else {
            Plugin.logw(TAG, "callback has registered for listener:" + palDeviceStateListener);
            Plugin.logw(TAG, "connection has closed.");
            return false;
        }
    }

    @Override
    public boolean unregDeviceStateListener(final PalDeviceInfo palDeviceInfo,
            final PalDeviceStateListener palDeviceStateListener) {
        StateCallback callback = null;
        Plugin.logd(TAG, "regDeviceStateListener listener:"+palDeviceStateListener);
        for (StateCallback cb : mStateCbs) {
            if (cb.palDeviceStateListener == palDeviceStateListener) {
                callback = cb;
                break;
            }
        }

        if(callback != null){
            // Removed from the device only while mBreezeDevice is set.
            if (mBreezeDevice != null) {
                mBreezeDevice.getChannel().getRootCallback().removeCallback(callback);
            }
            // The wrapper leaves mStateCbs even when disconnected, so the listener can be
            // registered again later.
            mStateCbs.remove(callback);
            return true;
        }else{
            Plugin.logw(TAG, "no callback found for listener:" + palDeviceStateListener);
            return false;
        }
    }

    //IBreezeDevice.OnMessageCallback
    @Override
    public void onMessage(final byte[] payload) {
        // Messages arriving with no subscriber are dropped; each forwarded one has code 0 and the
        // raw payload.
        if(mSubListerner != null){
            PalRspMessage message = new PalRspMessage();
            message.code = 0;
            message.payload  = payload;
            mSubListerner.onLoad(message);
        }
    }

    /**
     * Wraps a PalDeviceStateListener as a GATT callback and turns connection states into the
     * platform's numbers.
     */
    class StateCallback extends NoopBluetoothGattCallback{

        PalDeviceStateListener palDeviceStateListener;

        StateCallback(final PalDeviceStateListener palDeviceStateListener) {
            this.palDeviceStateListener = palDeviceStateListener;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if(newState == BluetoothGatt.STATE_CONNECTED){
                Plugin.logw(TAG,"notify STATE_CONNECTED to listener");
                // Reports with mInfo rather than anything taken from gatt: 1 for connected, 0 for
                // disconnected; other states are not forwarded.
                palDeviceStateListener.onDeviceStateChange(mInfo,1);
            }

            if(newState == BluetoothGatt.STATE_DISCONNECTED){
                Plugin.logw(TAG,"notify STATE_DISCONNECTED to listener");
                palDeviceStateListener.onDeviceStateChange(mInfo,0);
            }
        }
    }
}
