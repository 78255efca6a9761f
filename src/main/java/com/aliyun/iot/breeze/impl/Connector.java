/*
 * Drives one Bluetooth LE connection to a Breeze device through GATT open and key negotiation to a
 * ready, authenticated channel, retrying along the way and reporting failure at the end. run()
 * arms an overall timeout and calls connect(), which opens the device. On service discovery, the
 * inner ConnectionCallback builds the BreezeChannel and BreezeDevice, may negotiate the MTU, and
 * then enables indication and notification. Device messages reach onMessage, which picks a cloud
 * key path by protocol version and cipher support, or reuses a stored auth key, and then runs the
 * hi/ok handshake. Each failure goes through retry(), which reopens after a delay until the
 * attempt budget is used up and then calls connectFail(); success ends in connectSuccess(). Fields
 * such as mClosed, mRetry, mAuthState and mConnectRecord carry state across these asynchronous
 * steps, and cleanup() ends them.
 */
package com.aliyun.iot.breeze.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.alink.ALinkBusinessEx;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayRequestListener;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.sdk.net.anet.api.AError;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryRequest;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryResponse;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.ble.BleDevice;
import com.aliyun.iot.ble.GattHelper;
import com.aliyun.iot.ble.IBleDeviceManager;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.BluetoothGattCompat;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.BreezeUuid;
import com.aliyun.iot.breeze.TLV;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.entity.EnhancedCipherResult;
import com.aliyun.iot.breeze.lpbs.AuthProvider.ProductKeyResult;
import com.aliyun.iot.breeze.entity.RegisterResult;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.util.BreezeCipher;
import com.aliyun.iot.breeze.util.Util;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements Runnable so a caller can schedule the whole connection attempt, and
 * Breeze.OnMessageCallback so the BreezeChannel built after service discovery delivers device
 * messages straight to onMessage.
 */
public class Connector implements Runnable, Breeze.OnMessageCallback {
    private final static String TAG = Connector.class.getSimpleName();
    private final static boolean DEBUG_LOCAL = Config.DEBUG;
    private static final boolean DEBUG_AUTH = Config.DEBUG;
    private static final boolean DEBUG_SENT_AUTH_STEP_TO_APP = true;
    /**
     * Counts connection attempts, not retries: with Config.CONNECT_RETRY 0 it is 1, and with 2 it
     * is 3. The constructor replaces it when ConnectConfig.connectRetryCount is positive, so 4
     * gives 5 attempts.
     */
    private int totalConnectCount = Config.CONNECT_RETRY == 0 ? 1 : Config.CONNECT_RETRY + 1;
    /**
     * Budget in milliseconds for the whole attempt, including all retries and the key exchange,
     * armed once in run(). A Config value of 0 means 50 000 ms, and a positive
     * ConnectConfig.connectTimeout overrides both.
     */
    public long connectTimeout = Config.CONNECT_TIMEOUT == 0 ? 50 * 1000 : Config.CONNECT_TIMEOUT;
    /**
     * 连接耗时统计，仅调试用
     */
    static Map<Integer, Integer> sConnectedTimeMap = new TreeMap<Integer, Integer>();
    /**
     * Size requested through GattHelper.requestMtu for protocol version 6 and above; the value
     * actually granted arrives in onMtuChanged and is what BreezeDevice receives.
     */
    private static final int MAX_MTU = 512;
    /**
     * Debug counters shared by all Connector instances, updated only when DEBUG_LOCAL is set;
     * dumpConnectStat prints successes over totals.
     */
    private static int sSUCCESS_CONNECT_COUNT = 0;
    private static int sTOTAL_CONNECT_COUNT = 0;
    private IBleDeviceManager mDeviceManager;
    private BreezeDeviceDescriptor mDeviceDescriptor;
    private BreezeChannel mChannel;
    private long mDebugStartTime;
    /**
     * Held weakly so a pending Connector does not keep the BreezeImpl reachable; connectFail skips
     * the close call if the reference has been cleared.
     */
    private WeakReference<BreezeImpl> mBreezeImplRef;

    // <ERROR_CODE, REASON>
    private final static int REASON_TIMEOUT = 0;
    /**
     * Failure codes stored in mFailReason and reported as "code" in the failure analytics event.
     * retry() treats REASON_CONNECT_TIMEOUT specially, and the disconnect handler sets that code
     * on the first disconnect of each attempt.
     */
    private final static int REASON_SCAN_TIMEOUT = 1;
    private final static int REASON_CONNECT_TIMEOUT = 2;
    private final static int REASON_NO_SERVICE = 3;
    private final static int REASON_NO_CHAR = 4;
    private final static int REASON_GET_KEY_FAIL = 5;
    private final static int REASON_DECIPHER_FAIL = 6;

    /**
     * Expected length of a session key as a hex string, 32 characters for 16 bytes; the ALink and
     * MQTT key paths reject any other length.
     */
    private static final int PRIVATE_KEY_HEX_LENGTH = 32;

    /**
     * Product key used by the 2.0 cipher request and the sub-device registration; it is set from
     * the queryProductKey response or from a cached auth key.
     */
    private String mProductKey;

    /**
     * MIN_VALUE marks that no auth state has been set yet. changeAuthState moves it through the
     * BreezeImpl.AUTH_STATE_* values, and dispatchConnectionStateChange forwards unforced updates
     * only in AUTH_STATE_SUCCESS.
     */
    private int mAuthState = Integer.MIN_VALUE;
    /**
     * Copy-on-write so callbacks can be added from other threads while a dispatch iterates.
     * cleanup sets it to null, after which addConnectionCallback drops new callbacks.
     */
    private List<IBreeze.ConnectionCallback> mConnectCallback;
    private BluetoothGattCharacteristic mCharIndication;
    private BluetoothGattCharacteristic mCharNotify;
    private StateCallbackWrapper mStateCb;
    private int mConnectCount;

    /**
     * mRetryActon is reposted by retry() after a back-off and removed on success, on failure and
     * in cleanup. mTimeoutOutAction is the single deadline for all attempts and calls connectFail.
     */
    private Runnable mRetryActon;
    private Runnable mTimeoutOutAction;
    private String mAddress;
    private boolean mClosed;
    /**
     * Last state passed to dispatchConnectionStateChange, as returned by getState().
     */
    private int mState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Starts at 1. This class never reads it and only exposes incrementAndGet and decrementAndGet
     * for callers.
     */
    private AtomicInteger mThisCounter;
    private Breeze.IAUthKeyStorage mKeyStorage;
    private Breeze.AuthKey mAuthKey;
    /**
     * Device name bytes as received in CMD_DEV_NAME or in a sys response. For enhanced-cipher
     * devices decryptDeviceName replaces them with the decrypted name, and they later become
     * mDeviceName when that is still empty.
     */
    private byte[] mDevName;
    /**
     * Payload of CMD_RANDOM_BYTES. It is sent in hex with every cloud key request and hashed by
     * authId into the id stored with an offline auth key.
     */
    private byte[] mRandomBytes;
    private int mFailReason;
    /**
     * Set by checkUpdateSecurity and cleared by each connect(). While it is set, CMD_ERROR counts
     * as success and CMD_SYS_RSP is parsed.
     */
    private boolean mCheck4UpdateSecurity;
    private byte[] mSecret;
    /**
     * True once onSessionKeyReady has accepted a key; connectSuccess stores an offline auth key
     * only when it is set, and sendAuthID does not set it.
     */
    private boolean mSecretFromYun;
    String mDeviceName = "";
    private BleDevice.ConnectionRecord mConnectRecord;
    private boolean mConnectHasClosed;
    private BreezeDevice mBrzDevice;
    /**
     * Starts at -1 so the first connect() makes it 0. retry() gives up once it reaches
     * totalConnectCount, and connectSuccess sets it to that value so any later retry() ends in
     * connectFail instead of reconnecting.
     */
    private volatile int mRetry = -1;
    private ConnectConfig mConfig;

    public BreezeDevice getBrzDevice() {
        return mBrzDevice;
    }

    public void setDeviceDescriptor(BreezeDeviceDescriptor deviceDescriptor) {
        mDeviceDescriptor = deviceDescriptor;
    }

    /**
     * Reads mConfig without a null check, so it needs a Connector built with a non-null
     * ConnectConfig.
     */
    public int getConnectKeepType() {
        return mConfig.connectKeepType;
    }

    public BreezeChannel getChannel() {
        return mChannel;
    }

    /**
     * Ignored after cleanup() because the list is then null; a callback added before that receives
     * every later dispatch.
     */
    public void addConnectionCallback(IBreeze.ConnectionCallback cb) {
        if (null != cb && null != mConnectCallback) {
            mConnectCallback.add(cb);
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Registered on the channel's root callback only in connectSuccess, so GATT connection changes
     * on an established link reach every ConnectionCallback. They arrive on the UI handler with
     * the real GATT status, not the fixed 0 that dispatchConnectionStateChange sends. closeChannel
     * removes it only when the config asks not to dispatch on close.
     */
    class StateCallbackWrapper extends NoopBluetoothGattCallback {
        private final BreezeDevice mDevice;
        private final List<IBreeze.ConnectionCallback> mCallbackList;

        public StateCallbackWrapper(BreezeDevice device, List<IBreeze.ConnectionCallback> callbackList) {
            mDevice = device;
            mCallbackList = callbackList;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Posts to the UI handler so listeners run there whatever thread the GATT stack calls
            // back on. The wrapper holds the list object itself, so cleanup nulling
            // mConnectCallback does not stop these dispatches.
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    if (mCallbackList != null) {
                        for (IBreeze.ConnectionCallback cb : mCallbackList) {
                            if (cb != null)
                                cb.onConnectionStateChange(mDevice, newState, status);
                        }

                    }
                }
            });
        }
    }

    public BreezeDeviceDescriptor getDeviceDescriptor() {
        return mDeviceDescriptor;
    }

    /**
     * Only stores setup; nothing connects until run(). The colon MAC from the scan record becomes
     * mAddress, which is used for closing and for storageKey. A null config keeps the Config
     * defaults and leaves mConfig null.
     */
    Connector(BreezeDeviceDescriptor deviceDescriptor, IBleDeviceManager deviceManager, BreezeImpl breezeImpl, IBreeze.ConnectionCallback callback, final ConnectConfig config) {
        mDeviceManager = deviceManager;
        mDeviceDescriptor = deviceDescriptor;
        mConnectCallback = new CopyOnWriteArrayList<IBreeze.ConnectionCallback>();
        //多线程安全
        mConnectCallback.add(callback);
        mAddress = mDeviceDescriptor.getBreezeScanRecord().getMacWithColon();
        mThisCounter = new AtomicInteger(1);
        mBreezeImplRef = new WeakReference<BreezeImpl>(breezeImpl);

        if (null != config) {
            mConfig = config;
            if (config.connectRetryCount > 0) {
                totalConnectCount = config.connectRetryCount + 1;
            }
            if (config.connectTimeout > 0) {
                connectTimeout = config.connectTimeout;
            }
        }
        if (DEBUG_LOCAL) {
            Log.d(TAG, "Connector totalConnectCount:" + totalConnectCount + " connectTimeout:" + connectTimeout);
        }
        // Auth-key storage policy of the Breeze singleton, read once here and used for cached auth
        // keys under storageKey().
        mKeyStorage = Breeze.getInstance(null).getAuthKeyStoreagePolicy();
        mConnectRecord = new BleDevice.ConnectionRecord();
        // Fires once per run(), connectTimeout after it, however many retries happened in between;
        // connectSuccess and cleanup remove it.
        mTimeoutOutAction = new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "connector timeout.");
                sendDebugMessage("debug:AUTH:timeout:" + connectTimeout);
                if (null != mConnectRecord) {
                    mConnectRecord.addEvent("TIMEOUT");
                }
                connectFail();
            }
        };
        // Each retry reuses connect(), which counts the attempt and creates a fresh
        // ConnectionCallback.
        mRetryActon = new Runnable() {
            @Override
            public void run() {
                connect();
            }
        };
    }

    public int incrementAndGet() {
        return mThisCounter.incrementAndGet();
    }

    public int decrementAndGet() {
        return mThisCounter.decrementAndGet();
    }

    public long getLastConnectorUsedTime() {
        return null != mBrzDevice ? mBrzDevice.getLastUsedTime() : 0;
    }

    /**
     * 开始连接，超时后按连接失败处理
     */
    @Override
    public void run() {
        // CONNECTING is dispatched before the closed check, so listeners hear it even when the
        // Connector was already cleaned up.
        dispatchConnectionStateChange(true, BluetoothProfile.STATE_CONNECTING);
        if (mClosed) {
            Log.d(TAG, "connection has closed");
            return;

        }
        if (DEBUG_LOCAL) {
            Log.d(TAG, "start connect to device:" + mAddress + " total count:" + Connector.sTOTAL_CONNECT_COUNT);
            Log.d(TAG, "connect timeout:" + connectTimeout);
        }
        // Armed before the first open so the deadline covers every retry and the whole key
        // exchange.
        Breeze.UI_HANDLER.postDelayed(mTimeoutOutAction, connectTimeout);
        Map<String, String> event = new HashMap<String, String>();
        AnalyticsAgent.addDeviceParam(mDeviceDescriptor, event);

        AnalyticsAgent.sendSafely("BLE_connectStart", event);

        // Start of the whole attempt; elapse-time in both the success and failure analytics events
        // is measured from here.
        mConnectStartTime = System.currentTimeMillis();

        connect();
    }

    private long mConnectStartTime;

    /**
     * Starts one attempt. mConnectCount counts attempts, so with totalConnectCount 3 the fourth
     * call fails the connection. Each attempt resets the cached auth key and the update-security
     * flag, and gives the device manager a new ConnectionCallback so its once-only guards start
     * fresh.
     */
    private void connect() {
        mConnectCount++;
        if (mConnectCount > totalConnectCount) {
            Log.e(TAG, "connect error mConnectCount:" + mConnectCount + " totalConnectCount:" + totalConnectCount);
            connectFail();
            return;
        }
        // Retries are logged in the connect record as RETRY1, RETRY2 and so on.
        if (mConnectCount > 1) {
            mConnectRecord.addEvent("RETRY" + (mConnectCount - 1));
        }
        if (DEBUG_LOCAL) {
            sTOTAL_CONNECT_COUNT++;
            mDebugStartTime = System.currentTimeMillis();
            Log.d(TAG, "connectCount:" + mConnectCount);
        }
        BluetoothDevice bluetoothDevice = mDeviceDescriptor.getBluetoothDevice();
        changeAuthState(BreezeImpl.AUTH_STATE_WAIT_CONNECTED);
        mAuthKey = null;
        mCheck4UpdateSecurity = false;
        // mRetry moves in step with mConnectCount but starts one lower: after the third connect
        // mConnectCount is 3 and mRetry is 2, and retry() compares mRetry.
        mRetry++;
        mDeviceManager.open(mDeviceDescriptor.getBreezeScanRecord().getMacWithColon(), bluetoothDevice, new ConnectionCallback());
    }

    private void failReason(int reason) {
        mFailReason = reason;
    }

    /**
     * Returns true when the adapter is already on or enable() accepted the request; a missing
     * adapter or any exception gives false.
     */
    private static boolean enableBluetooth() {
        Log.d(TAG, "enableBluetooth");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            Log.e(TAG, "enableBluetooth mBluetoothAdapter empty");
            return false;
        }
        try {
            if (!bluetoothAdapter.isEnabled()) {
                return bluetoothAdapter.enable();
            } else {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Mirror of enableBluetooth: true if the adapter is already off or disable() accepted the
     * request, false without an adapter or on an exception.
     */
    private static boolean disenableBluetooth() {
        Log.d(TAG, "disenableBluetooth");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            Log.e(TAG, "disenableBluetooth mBluetoothAdapter empty");
            return false;
        }
        try {
            if (bluetoothAdapter.isEnabled()) {
                return bluetoothAdapter.disable();
            } else {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Shared error path for every step. It calls connectFail once mRetry reaches totalConnectCount
     * or after cleanup; otherwise it closes the device and schedules connect() again. The delay is
     * mConnectCount × 5 s capped at 10 s, so after attempt 1 it waits 5 000 ms and after attempt 2
     * or later 10 000 ms.
     */
    private void retry() {
        Log.d(TAG, "retry :" + mRetry + " mClosed:" + mClosed + " mFailReason:" + mFailReason);

        if (mRetry >= totalConnectCount) {
            connectFail();
            return;
        }
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            connectFail();
            return;
        }
        if (null != mDeviceManager)
            mDeviceManager.close(mAddress, null);


        // 连接超时，关闭后重新打开蓝牙
        if (Config.TURN_OFF_BLE_WHEN_CONNECT_FAILED) {
            // Only when the last failure was a disconnect (REASON_CONNECT_TIMEOUT) is the adapter
            // switched off and back on 700 ms later. The retry is posted independently with its
            // own delay.
            if (REASON_CONNECT_TIMEOUT == mFailReason) {
                disenableBluetooth();
                Breeze.postDelayed2UiHandler(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "enableBluetooth");
                        enableBluetooth();
                    }
                }, 700);
            }
        }
        long time = mConnectCount * 5 * 1000L;
        if (time > 10 * 1000) {
            time = 10 * 1000;
        }
        Log.d(TAG, "connection retry mRetryActon:" + mRetryActon + " time:" + time + " SDK_INT:" + Build.VERSION.SDK_INT + " mConnectCount:" + mConnectCount + " mRetry：" + mRetry);
        // Removing the action first keeps at most one retry pending, even when several callbacks
        // fail in the same attempt.
        Breeze.removeUiHandler(mRetryActon);
        Breeze.postDelayed2UiHandler(mRetryActon, time);
    }

    /**
     * [5.0] 获取sessionId
     */
    void getSessionKey() {
        mConnectRecord.addEvent("GET_KEY");
        if (DEBUG_LOCAL) {
            Log.d(TAG, "getSessionKey");
        }
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        changeAuthState(BreezeImpl.AUTH_STATE_GET_KEY);
        int cipherType;
        // Cipher type 7 is requested when the scan record reports enhanced cipher support and 6
        // otherwise; the 2.0 gateway request uses 4 and 3 instead.
        if (mDeviceDescriptor.getBreezeScanRecord().supportEnhancedCipher()) {
            cipherType = 7;
        } else {
            cipherType = 6;
        }
        Log.d(TAG, "NETWORK_ENV:" + Breeze.NETWORK_ENV);
        // The path is chosen by Breeze.NETWORK_ENV. Because && binds tighter than ||, value 2
        // always takes the ALink path and value 1 takes it only when that SDK is present. Values 3
        // and 4 work the same way for the API gateway and the MQTT gateway. A value that matches
        // none, or 1 with no SDK present, throws a RuntimeException.
        if (Breeze.NETWORK_ENV == 2 || Breeze.NETWORK_ENV == 1 && Util.linkSdkExist()) {
            doGetSessionKey_N(0, cipherType);
        } else if (Breeze.NETWORK_ENV == 3 || Breeze.NETWORK_ENV == 1 && Util.apiGatewayExist()) {
            // Protocol version 4 or lower uses the older request, keyed by hex model id and MAC;
            // newer versions use the 2.0 request, keyed by product key.
            if (mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion() <= 4) {
                doGetSessionKey_W_api(0, cipherType);
            } else {
                int cipher = mDeviceDescriptor.getBreezeScanRecord().supportEnhancedCipher() ? 4 : 3;
                doGetSessionKey_W_api_2_0(0, cipher);
            }

        } else if (Breeze.NETWORK_ENV == 4 || Breeze.NETWORK_ENV == 1 && Util.gatewaySdkExist()) {
            doGetSessionKey_W_mqtt(0, cipherType);
        } else {
            throw new RuntimeException("invalid config:\n" +
                    "NETWORK_ENV    :" + Breeze.NETWORK_ENV + "\n" +
                    "apiGatewayExist:" + Util.apiGatewayExist() + "\n" +
                    "gatewaySdkExist:" + Util.gatewaySdkExist() + "\n" +
                    "linkSdkExist   :" + Util.linkSdkExist());
        }
    }

    /**
     * 通过ALinkBusinessEx获取设备密钥
     *
     * @param retry
     * @param cipherType
     */
    void doGetSessionKey_N(final int retry, final int cipherType) {
        Log.d(TAG, "doGetSessionKey_N retry:" + retry);
        //3.1 生成请求
        TransitoryRequest request = new TransitoryRequest();

        // Sends cipher type, trimmed model id, colon MAC, random hex and device name as string
        // parameters through ALinkBusinessEx; both listener methods end in onSessionKeyReady.
        request.setMethod("mtop.openalink.app.core.device.getcipher");
        //3.1 构造请求参数
        String shortModel = mDeviceDescriptor.getBreezeScanRecord().getModelIdHexStr();
        String mac = mDeviceDescriptor.getBreezeScanRecord().getMacWithColon();

        // Hex of the random bytes with the helper output's first two characters dropped; unlike
        // the other paths, it keeps the helper's letter case.
        String random = Util.toHexString(mRandomBytes, 100).substring(2);
        // An 8-character model hex string is cut to its last 4, so "0000ABCD" becomes "ABCD";
        // other lengths pass through unchanged.
        if (8 == shortModel.length()) {
            shortModel = shortModel.substring(4);
        }


        // mDeviceName is derived only when it is empty, so a name set earlier, for example from a
        // cached auth key, takes precedence over mDevName.
        if (null != mDevName && TextUtils.isEmpty(mDeviceName))
            mDeviceName = new String(mDevName);


        if (DEBUG_AUTH) {
            Log.d(TAG, "input parameters:");
            Log.d(TAG, "cipherType      :" + cipherType);
            Log.d(TAG, "shortModel      :" + shortModel);
            Log.d(TAG, "mac             :" + mac);
            Log.d(TAG, "random          :" + random);
            Log.d(TAG, "deviceId        :" + mDeviceName);
        }


        request.putParam("cipherType", "" + cipherType);
        request.putParam("shortModel", shortModel);
        request.putParam("mac", mac);
        request.putParam("random", random);
        request.putParam("deviceId", mDeviceName);

        //3.3 构造请求
        ALinkBusinessEx business = new ALinkBusinessEx();
        business.request(request, new ALinkBusinessEx.IListener() {
            @Override
            public void onSuccess(TransitoryRequest request, TransitoryResponse response) {
                Log.v(TAG, "get key from cloud onSuccess");
                boolean hasResult;
                try {
                    // The instanceof test guards the cast. A non-String payload, a wrong length or
                    // an exception counts as a failed key fetch, which leads to retry().
                    hasResult = null != response.data && response.data instanceof String && ((String) response.data).length() == PRIVATE_KEY_HEX_LENGTH;
                } catch (Exception e) {
                    e.printStackTrace();
                    hasResult = false;
                }

                if (hasResult) {
                    onSessionKeyReady(true, (String) response.data);
                } else {
                    onSessionKeyReady(false, null);
                }
            }

            @Override
            public void onFailed(TransitoryRequest request, AError error) {
                Log.e(TAG, "get key from cloud  onFailed. error:" + error);
                onSessionKeyReady(false, null);
            }

        });
    }


    /**
     * 通过API网关获取设备密钥
     *
     * @param retry
     */
    private void doGetSessionKey_W_api(final int retry, final int cipherType) {
        Log.d(TAG, "doGetSessionKey_W_api retry:" + retry + " cipherTYpe:" + cipherType);
        //3.1 构造请求参数
        if (TextUtils.isEmpty(mDeviceName))
            mDeviceName = new String(mDevName);
        final String random = Util.toHexString(mRandomBytes, 100).substring(2).toLowerCase();
        String shortModel = mDeviceDescriptor.getBreezeScanRecord().getModelIdHexStr();
        String mac = mDeviceDescriptor.getBreezeScanRecord().getMacWithColon();


        // A registered IAuthCallback replaces the cloud request entirely: the app receives the
        // same fields as strings and answers through the handler, which feeds onSessionKeyReady.
        // An empty key counts as failure.
        IAuthCallback callback = Breeze.getInstance(null).getAuthCallback();

        if (null != callback) {
            if (DEBUG_LOCAL || DEBUG_AUTH) {
                Log.d(TAG, "requestDeviceSessionKey from external source.");
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("productId", shortModel);
            params.put("cipherType", "" + cipherType);
            params.put("random", random);
            params.put("deviceName", mDeviceName);
            params.put("mac", mac);
            callback.requestDeviceSessionKey(params, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean success, String sessionKey) {

                    if (success && !TextUtils.isEmpty(sessionKey)) {
                        onSessionKeyReady(true, sessionKey);

                    } else {
                        Log.w(TAG, "requestDeviceSessionKey fail.");
                        onSessionKeyReady(false, "");
                    }
                }
            });

        } else {
            // Without an app callback the fields go to the API gateway path /awss/cipher/get,
            // nested as deviceInfoForCipher with the MAC inside its params map. cipherType is sent
            // as a number here but as a string to the app callback.
            Map params = new HashMap();
            params.put("mac", mac);
            HashMap deviceInfoForCipher = new HashMap();
            deviceInfoForCipher.put("productId", shortModel);
            deviceInfoForCipher.put("cipherType", cipherType);
            deviceInfoForCipher.put("random", random);
            deviceInfoForCipher.put("deviceName", mDeviceName);

            deviceInfoForCipher.put("params", params);

            HashMap deviceInfo = new HashMap();
            deviceInfo.put("deviceInfoForCipher", deviceInfoForCipher);

            if (DEBUG_LOCAL || DEBUG_AUTH) {
                Log.d(TAG, "params:" + new JSONObject(deviceInfo).toString());
            }

            IoTRequest request = new IoTRequestBuilder()
                    .setApiVersion("1.0.8")
                    .setPath("/awss/cipher/get")
                    .setParams(deviceInfo)
                    .build();


            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Log.w(TAG, "onFailure", e);
                    onSessionKeyReady(false, null);
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    String sessionKey = null;

                    try {

                        int code = ioTResponse.getCode();
                        if (DEBUG_LOCAL) {
                            String msg = "/awss/cipher/get+" + cipherType + " onResponse. code:" + code + " data:" + ioTResponse.getData() + " message:" + ioTResponse.getMessage();
                            if (code == 200)
                                Log.d(TAG, msg);
                            else
                                Log.w(TAG, msg);
                        }
                        // getData() is read before the code is checked, so a null body throws, is
                        // caught and is reported as failure; a non-200 code passes null as the
                        // key.
                        sessionKey = ioTResponse.getData().toString();
                        onSessionKeyReady(code == 200, code == 200 ? sessionKey : null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        onSessionKeyReady(false, "");
                    }
                }
            });
        }
    }

    private void doGetSessionKey_W_api_2_0(final int retry, final int cipherType) {
        Log.d(TAG, "doGetSessionKey_W_api_2_0 retry:" + retry + " cipherTYpe:" + cipherType);
        //3.1 构造请求参数
        if (TextUtils.isEmpty(mDeviceName))
            mDeviceName = new String(mDevName);
        final String random = Util.toHexString(mRandomBytes, 100).substring(2).toLowerCase();
        IAuthCallback callback = Breeze.getInstance(null).getAuthCallback();
        // Here productId is the decimal model id, not the hex string used by the older request.
        String shortModel = "" + mDeviceDescriptor.getBreezeScanRecord().getModelId();

        if (null != callback) {
            if (DEBUG_LOCAL || DEBUG_AUTH) {
                Log.d(TAG, "requestDeviceSessionKey from external source.");
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("productId", shortModel);
            params.put("cipherType", "" + cipherType);
            params.put("random", random);
            params.put("deviceName", mDeviceName);
            callback.requestDeviceSessionKey(params, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean success, String sessionKey) {

                    if (success && !TextUtils.isEmpty(sessionKey)) {
                        onSessionKeyReady(true, sessionKey);
                    } else {
                        Log.w(TAG, "requestDeviceSessionKey fail.");
                        onSessionKeyReady(false, "");
                    }
                }
            });

        } else {
            // The gateway form carries mProductKey instead of productId and MAC, so
            // getProductSessionKey or a cached auth key must have set the product key first.
            Map params = new HashMap();
            HashMap deviceInfoForCipher = new HashMap();
            deviceInfoForCipher.put("productKey", mProductKey);
            deviceInfoForCipher.put("cipherType", cipherType);
            deviceInfoForCipher.put("random", random);
            deviceInfoForCipher.put("deviceName", mDeviceName);

            deviceInfoForCipher.put("params", params);

            HashMap deviceInfo = new HashMap();
            deviceInfo.put("deviceInfoForCipher", deviceInfoForCipher);

            if (DEBUG_LOCAL || DEBUG_AUTH) {
                Log.d(TAG, "params:" + new JSONObject(deviceInfo).toString());
            }

            IoTRequest request = new IoTRequestBuilder()
                    .setApiVersion("1.0.8")
                    .setPath("/awss/cipher/get")
                    .setParams(deviceInfo)
                    .build();


            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Log.w(TAG, "onFailure", e);
                    onSessionKeyReady(false, null);
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    String sessionKey = null;

                    try {

                        int code = ioTResponse.getCode();
                        if (DEBUG_LOCAL) {
                            String msg = "/awss/cipher/get+" + cipherType + " onResponse. code:" + code + " data:" + ioTResponse.getData() + " message:" + ioTResponse.getMessage();
                            if (code == 200)
                                Log.d(TAG, msg);
                            else
                                Log.w(TAG, msg);
                        }
                        sessionKey = ioTResponse.getData().toString();
                        onSessionKeyReady(code == 200, code == 200 ? sessionKey : null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        onSessionKeyReady(false, "");
                    }
                }
            });
        }
    }

    /**
     * 通过网关远程协商安全密钥
     *
     * @param retry
     */
    void doGetSessionKey_W_mqtt(final int retry, final int cipherType) {
        Log.d(TAG, "doGetSessionKey_W_mqtt retry:" + retry + " cipherTYpe:" + cipherType);

        IGatewayChannel channel = GatewayChannel.getInstance();

        String topic = "thing/cipher/get";
        String method = "thing.cipher.get";

        String subTopic = null;


        if (TextUtils.isEmpty(mDeviceName))
            mDeviceName = new String(mDevName);
        // The MQTT request sends the MAC with its colons removed and the random hex in lower case.
        String mac = mAddress.replaceAll(":", "");
        String random = Util.toHexString(mRandomBytes, 100).substring(2).toLowerCase();

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("deviceName", mDeviceName);
        paramMap.put("productId", mDeviceDescriptor.getBreezeScanRecord().getModelIdHexStr());
        paramMap.put("cipherType", cipherType);
        paramMap.put("mac", mac);
        paramMap.put("random", random);

        JSONObject json = new JSONObject(paramMap);

        if (DEBUG_AUTH) {
            Log.d(TAG, "topic          :" + topic);
            Log.d(TAG, "method         :" + method);
            Log.d(TAG, "opts           :" + null);
            Log.d(TAG, "json.toString():" + json.toString());
        }


        channel.asyncSendRequest(topic, method, subTopic, json,
                new IGatewayRequestListener() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "asyncSendRequest onSuccess.");
                        boolean hasData = false;
                        EnhancedCipherResult secretResult = null;

                        try {
                            // A non-200 code is only logged; acceptance rests on data.secret being
                            // 32 characters. A missing data or secret throws and is treated as
                            // failure.
                            secretResult = JSON.parseObject(s, EnhancedCipherResult.class);
                            if (200 != secretResult.code) {
                                Log.w(TAG, "asyncSendRequest fail data:" + s);
                            }
                            hasData = secretResult.data.secret.length() == PRIVATE_KEY_HEX_LENGTH;

                        } catch (Exception e) {
                            e.printStackTrace();
                            hasData = false;
                        }

                        if (hasData) {
                            onSessionKeyReady(true, secretResult.data.secret);
                        } else {
                            onSessionKeyReady(false, null);
                        }
                    }

                    @Override
                    public void onFailure(com.aliyun.alink.linksdk.tools.AError aError) {
                        Log.w(TAG, "asyncSendRequest onFailure aError:" + aError.getCode() + "+" + aError.getMsg());
                        onSessionKeyReady(false, null);
                    }
                });
    }

    /**
     * Join point for every key source. On success the hex key is prefixed with "0x" and parsed
     * into mSecret, installed as the channel cipher, and the hi/ok handshake starts. On failure
     * the record gets GET_KEY_F and the attempt goes through retry().
     */
    void onSessionKeyReady(boolean succ, String key) {
        if (succ) {
            mSecret = Util.toByteArray("0x" + key);
            mSecretFromYun = true;

            initBreezeCipher(mSecret);

            mConnectRecord.addEvent("GET_KEY_T");

            // [1] hi <--> hi, ok <--> ok
            hiServer();
        } else {
            mConnectRecord.addEvent("GET_KEY_F");
            failReason(REASON_GET_KEY_FAIL);
            retry();
        }
    }

    /**
     * Must run before any encrypted exchange: the key goes into BreezeDevice, and the device's
     * resulting cipher is attached to the channel.
     */
    void initBreezeCipher(final byte[] key) {
        if (DEBUG_AUTH) {
            Log.d(TAG, "initBreezeCipher key length:" + (null == key ? 0 : key.length));
        }
        mBrzDevice.setSecret(key);
        mChannel.attachCipher(mBrzDevice.getCipher());
    }

    /**
     * 发送hi server，等待设备回复hi client
     */
    void hiServer() {
        // A successful write only logs. The handshake continues when the device answers with
        // CMD_HI_CLIENT in onMessage, and a write error retries.
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        changeAuthState(BreezeImpl.AUTH_STATE_SAY_HI_SERVER);
        final BreezeMessage req = mBrzDevice.newMessage(BreezePdu.CMD_HI_SERVER, BreezePdu.HI_SERVER_BYTES);
        mChannel.writeMessage(req, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(TAG, "hi server has acked, wait hi client.");
            }

            @Override
            public void onOpError(final int code, final String message) {
                Log.w(TAG, "send hi server error code:" + code + " message:" + message);
                retry();
            }
        });
    }

    /**
     * 3.1, 发送authid
     *
     * @param key
     */
    void sendAuthID(Breeze.AuthKey key) {
        // Offline path for a cached auth key. It restores the secret, device name and product key
        // from the key and sends the stored id with CMD_AUTH_ID. A rejection comes back as
        // CMD_AUTH_ID_ERROR, which drops the key and falls back to getSessionKey.
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        Log.d(TAG, "try use cached authkey:" + key);
        mSecret = key.key;
        initBreezeCipher(key.key);

        mDeviceName = key.deviceName;
        mProductKey = key.productKey;
        changeAuthState(7);
        mConnectRecord.addEvent("AUTH_ID");
        final BreezeMessage req = mBrzDevice.newMessage(false, BreezePdu.CMD_AUTH_ID, key.id);
        mChannel.writeMessage(req, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(TAG, "authid has acked.");
            }

            @Override
            public void onOpError(final int code, final String message) {
                Log.w(TAG, "send authid error");
                retry();
            }
        }, new SendConfig());
    }

    /**
     * [2] 启用indication
     */
    private void enableIndication() {
        // First step after service discovery or after the MTU reply. On success it chains to
        // enableNotification, so the two subscriptions are set up one after the other, never at
        // once.
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        changeAuthState(BreezeImpl.AUTH_STATE_ENABLE_INDICATION);
        mConnectRecord.addEvent("ENB_I");
        mChannel.enableIndication(true, mCharIndication, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(TAG, "enableIndication success");
                mConnectRecord.addEvent("ENB_I_T");
                enableNotification();
            }

            @Override
            public void onOpError(final int code, final String message) {
                mConnectRecord.addEvent("ENB_I_F");
                retry();
            }
        });
    }

    /**
     * 启用notification
     */

    private void enableNotification() {
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        changeAuthState(BreezeImpl.AUTH_STATE_ENABLE_NOTIFICATION);
        mConnectRecord.addEvent("ENB_N");
        mChannel.enableNotification(true, mCharNotify, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(TAG, "enableNotification success");
                // A device that does not advertise encryption is ready as soon as notifications
                // are on; otherwise the connection waits for the device to send CMD_RANDOM_BYTES.
                if (!mDeviceDescriptor.getBreezeScanRecord().supportEncrypt()) {
                    connectSuccess();
                } else {
                    changeAuthState(BreezeImpl.AUTH_STATE_WAIT_RANDOM_BYTES);
                    mConnectRecord.addEvent("ENB_N_T");

                }
            }

            @Override
            public void onOpError(final int code, final String message) {
                mConnectRecord.addEvent("ENB_N_F");
                retry();
            }
        });
    }

    @Override
    public void onMessage(BreezeMessage message) {
        // Only the first PDU's command type selects the branch; payloads come from the assembled
        // message.
        List<BreezePdu> pduList = message.getPdus();
        BreezePdu pdu = pduList.get(0);
        final BreezeScanRecord breezeRecord = mDeviceDescriptor.getBreezeScanRecord();
        if (DEBUG_LOCAL) {
            Log.d(TAG, "onMessage:" + Util.toHexString(pdu.getPduData()));
        }

        // 错误
        if (pdu.getCmdType() == BreezePdu.CMD_ERROR) {

            // During the update-security check, an error reply ends the attempt as a success
            // rather than a retry.
            if (mCheck4UpdateSecurity) {
                mConnectRecord.addEvent("CHECK_SECURITY_T");
                connectSuccess();
                return;
            }
            Log.w(TAG, "rcvd error message mAuthState:" + mAuthState);
            // After success a stray error is ignored; before that it retries.
            if (mAuthState == BreezeImpl.AUTH_STATE_SUCCESS) {
                return;
            }
            retry();
        }
        if (pdu.getCmdType() == BreezePdu.CMD_HI_CLIENT) {
            // The payload is compared case-insensitively with "Hi,Client". A mismatch is recorded
            // as a decryption failure and fails the whole connection at once instead of retrying.
            String payloadStr = new String(message.getPayload());
            if (!TextUtils.isEmpty(payloadStr) && "Hi,Client".equalsIgnoreCase(payloadStr)) {
                Log.d(TAG, "rcvd hi client");
                changeAuthState(BreezeImpl.AUTH_STATE_SAY_OK);
                mConnectRecord.addEvent("RCVD_HI_CLIENT");
                // as OK
                final BreezeMessage rep = mBrzDevice.newMessage(BreezePdu.CMD_OK, BreezePdu.OK_BYTES);
                mChannel.writeMessage(rep, new IChannel.OperationCallback() {
                    @Override
                    public void onOpSuccess() {
                        Log.d(TAG, "ok has acked.");
                        mConnectRecord.addEvent("SEND_OK_T");
                        BreezeScanRecord breezeRecord = mDeviceDescriptor.getBreezeScanRecord();
                        if (breezeRecord.supportEncrypt()) {
                            breezeRecord.supportEnhancedCipher();
                        }
                        connectSuccess();
                    }

                    @Override
                    public void onOpError(final int code, final String message) {
                        Log.w(TAG, "send OK error");
                        retry();
                        mConnectRecord.addEvent("SEND_OK_F");

                    }
                });
            } else {
                Log.e(TAG, "invalid HI_CLIENT payload, expected" + Util.toHexString(BreezePdu.HI_CLIENT_BYTES) + " actural" + Util.toHexString(message.getPayload()));
                failReason(REASON_DECIPHER_FAIL);
                connectFail();
            }
        } else if (pdu.getCmdType() == BreezePdu.CMD_RANDOM_BYTES) {

            // Protocol version 3 fetches the session key at once. Version 5 and above without
            // enhanced cipher first fetch the product key. Enhanced-cipher devices only log here
            // and start their key request from the CMD_DEV_NAME branch.
            mRandomBytes = message.getPayload();
            if (DEBUG_AUTH) {
                Log.d(TAG, "random:" + Util.toHexString(mRandomBytes));
            }
            mConnectRecord.addEvent("RCVD_RANDOM");
            // V3： random，得到秘钥
            if (mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion() == 3) {
                getSessionKey();
            }
            if (breezeRecord.getProtocolVersion() >= 5) {
                if (!breezeRecord.supportEnhancedCipher()) {
                    getProductSessionKey();
                } else {
                    Log.w(TAG, "RCVD_RANDOM error" +
                                    " getProtocolVersion:" + breezeRecord.getProtocolVersion() +
                                    " supportEnhancedCipher:" + breezeRecord.supportEnhancedCipher() +
                                    " supportEncrypt:" + breezeRecord.supportEncrypt() +
                                    " breezeScanRecord:" + breezeRecord +
                                    " mDevName:" + (null == mDevName ? "null" : new String(mDevName))
                    );
                }


            }

        } else if (pdu.getCmdType() == BreezePdu.CMD_DEV_NAME) {
            // Version 5 without enhanced cipher ignores the device-name message.
            if (breezeRecord.getProtocolVersion() == 5 && !breezeRecord.supportEnhancedCipher()) {
                Log.e(TAG, "rcvd CMD_DEV_NAME");
                return;
            }
            this.mDevName = message.getPayload();
            mConnectRecord.addEvent("RCVD_DEV_NAME");

            // A stored key is reused only when offline auth keys are enabled, the protocol version
            // is above 5, the device supports enhanced cipher and storage returns a key for
            // storageKey().
            Breeze.AuthKey k = mKeyStorage.get(storageKey());

            if (DEBUG_AUTH) {
                Log.d(TAG, "deviceName:" + Util.toHexString(mDevName)
                        + " ENABLE_OFFLINE_AUTHKEY:" + Config.ENABLE_OFFLINE_AUTHKEY
                        + " getProtocolVersion:" + mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion()
                        + " supportEnhancedCipher:" + mDeviceDescriptor.getBreezeScanRecord().supportEnhancedCipher()
                        + " key:" + (null == k ? "empty key" : k.toString()));
            }

            if (Config.ENABLE_OFFLINE_AUTHKEY && mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion() > 5
                    && mDeviceDescriptor.getBreezeScanRecord().supportEnhancedCipher()
                    && null != k) {

                // 15*24*60*60*1000L
                long fifteenDays = 1296000000L;
                long now = System.currentTimeMillis();
                // A key younger than 15 days is sent as the auth id. An older one triggers a fresh
                // key fetch, and with AUTHKEY_HIGH_LEVEL the stale entry is first deleted from
                // storage.
                if (now - k.timestamp < fifteenDays) {
                    sendAuthID(k);
                } else if (Config.AUTHKEY_HIGH_LEVEL) {
                    mKeyStorage.remove(storageKey());
                    getSessionKeyAfterDeviceName();
                } else {
                    getSessionKeyAfterDeviceName();
                }
            } else {
                getSessionKeyAfterDeviceName();
            }

        } else if (pdu.getCmdType() == BreezePdu.CMD_SYS_RSP && mCheck4UpdateSecurity) {
            // Parsed only while the update-security check is active, and only the first TLV
            // element is looked at; an empty list retries. The do/while(false) just gives the
            // branches a break target.
            List<TLV.Element> elementList = TLV.parse(message.getPayload());

            byte type = 0;
            byte[] value = null;
            do {
                if (elementList.size() <= 0) {
                    retry();
                    break;
                }

                type = elementList.get(0).type;
                value = elementList.get(0).value;

                // For TLV type 0x09 the first value byte is the status. Status 1 goes on to
                // register the device through getTripleValue, and any other status ends the
                // attempt as a success.
                if (type == 0x09) {
                    int authStatus = value[0];
                    boolean authSucc = 0x01 == authStatus;
                    String logStr = "";
                    logStr += "status:" + authStatus;
                    byte[] devName = null;
                    // mDevName is cleared first, so a status-only value leaves no stale name; any
                    // bytes after the status become the new name.
                    this.mDevName = devName;
                    if (value.length > 1) {
                        devName = Arrays.copyOfRange(value, 1, value.length);
                        this.mDevName = devName;
                        logStr += " deviceName:" + Util.toHexString(devName);
                    }
                    if (!authSucc) {
                        Log.w(TAG, logStr);
                    } else if (DEBUG_AUTH) {
                        Log.d(TAG, logStr);
                    }

                    if (!authSucc) {
                        mConnectRecord.addEvent("CHECK_SECURITY_T");
                        connectSuccess();
                    } else {
                        getTripleValue();

                    }
                } else if (type == 0x0A) {
                    // For type 0x0A a status of 0 completes the connection and anything else
                    // retries; the trailing bytes are only logged as text.
                    int updateStatus = value[0];
                    byte[] content = null;
                    if (value.length > 1) {
                        content = Arrays.copyOfRange(value, 1, value.length);
                    }
                    String secret = null;
                    if (null != content) {
                        secret = new String(content);
                    }
                    boolean updateSucc = 0x00 == updateStatus;
                    String logStr = "";
                    logStr += "status:" + updateStatus;


                    logStr += " data:" + secret;
                    if (!updateSucc) {
                        Log.w(TAG, logStr);
                    } else if (DEBUG_AUTH) {
                        Log.d(TAG, logStr);
                    }

                    if (updateSucc) {
                        mConnectRecord.addEvent("UPDATE_SECURITY_T");
                        connectSuccess();
                    } else {
                        retry();
                    }
                }
            } while (false);
        } else if (pdu.getCmdType() == BreezePdu.CMD_AUTH_ID_ERROR) {
            // The first payload byte is logged as the reason. The stored key is deleted and a new
            // key is negotiated from the start.
            byte reason = pdu.getPayload()[0];
            Log.w(TAG, "rcvd CMD_AUTH_ID_ERROR reason:" + reason);

            mConnectRecord.addEvent("AUTH_ID_F");
            mAuthKey = null;
            mKeyStorage.remove(storageKey());
            getSessionKey();
        }
    }

    /**
     * Runs after the device name arrived and no cached key was used. Without encryption or
     * enhanced cipher it does nothing. For version 5 and above, enhanced devices go through the
     * product key, which decrypts the device name, and the others request the session key
     * directly. Below version 5 it only logs, so the overall timeout ends the attempt.
     */
    private void getSessionKeyAfterDeviceName() {
        final BreezeScanRecord breezeRecord = mDeviceDescriptor.getBreezeScanRecord();
        if (breezeRecord.supportEncrypt() || breezeRecord.supportEnhancedCipher()) {
            if (breezeRecord.getProtocolVersion() >= 5) {

                if (!breezeRecord.supportEnhancedCipher()) {
                    getSessionKey();
                } else {
                    getProductSessionKey();
                }
            } else {
                ALog.e(TAG, "getSessionKeyAfterDeviceName getProtocolVersion error");
            }
        }
    }

    private void getTripleValue() {
        doGetTripleValueMqtt();
    }

    /**
     * Registers the device as a gateway sub-device by name and product key, sent as a one-element
     * JSON array. A non-empty deviceSecret in the first result entry is written to the device by
     * updateDeviceSecret and an empty one retries. A transport failure goes through
     * onSessionKeyReady(false), which also retries.
     */
    private void doGetTripleValueMqtt() {
        Log.d(TAG, "doGetTripleValueMqtt");
        if (TextUtils.isEmpty(mDeviceName))
            mDeviceName = new String(mDevName);
        IGatewayChannel channel = GatewayChannel.getInstance();

        String topic = "thing/sub/register";
        String method = "thing.sub.register";

        String subTopic = null;


        final Map paramMap = new HashMap();
        paramMap.put("deviceName", mDeviceName);
        paramMap.put("productKey", mProductKey);
        List list = new ArrayList();
        list.add(paramMap);
        final JSONArray paramArray = new JSONArray(list);

        if (DEBUG_AUTH) {
            Log.d(TAG, "topic          :" + topic);
            Log.d(TAG, "method         :" + method);
            Log.d(TAG, "opts           :" + null);
            Log.d(TAG, "json.toString():" + paramArray.toString());
        }


        channel.asyncSendRequest(topic, method, subTopic, paramArray,
                new IGatewayRequestListener() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "asyncSendRequest onSuccess.");
                        boolean hasData = false;
                        RegisterResult keyResult = null;

                        try {
                            keyResult = JSON.parseObject(s, RegisterResult.class);
                            if (200 != keyResult.code) {
                                Log.w(TAG, "asyncSendRequest fail data:" + s);
                            }
                            hasData = !TextUtils.isEmpty(keyResult.data.get(0).deviceSecret);

                        } catch (Exception e) {
                            e.printStackTrace();
                            hasData = false;
                        }

                        if (hasData) {
                            updateDeviceSecret(keyResult.data.get(0).deviceSecret);
                        } else {
                            retry();
                        }
                    }

                    @Override
                    public void onFailure(com.aliyun.alink.linksdk.tools.AError aError) {
                        Log.w(TAG, "asyncSendRequest onFailure aError:" + aError.getCode() + "+" + aError.getMsg());
                        onSessionKeyReady(false, null);
                    }
                });
    }

    /**
     * Sends the secret's bytes, in the platform default charset, as TLV type 0x0A inside CMD_SYS;
     * the device's answer arrives as CMD_SYS_RSP and is handled in onMessage.
     */
    private void updateDeviceSecret(String secret) {
        mConnectRecord.addEvent("UPDATE_SECURITY");
        byte[] data = secret.getBytes();
        if (DEBUG_AUTH) {
            Log.d(TAG, "updateDeviceSecret secret length:" + data.length);
        }
        List<TLV.Element> elements = new ArrayList<TLV.Element>();
        elements.add(new TLV.Element((byte) 0x0A, data));

        final BreezeMessage req = mBrzDevice.newMessage(BreezePdu.CMD_SYS, TLV.toPayload(elements));
        mChannel.writeMessage(req, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                if (DEBUG_AUTH) {
                    Log.d(TAG, "UPDATE_SECURITY has acked.");
                }
            }

            @Override
            public void onOpError(final int code, final String message) {
                Log.w(TAG, "send UPDATE_SECURITY error");
                retry();
                mConnectRecord.addEvent("UPDATE_SECURITY_F");
            }
        });
    }

    /**
     * Sets mCheck4UpdateSecurity before writing, so the reply, either CMD_SYS_RSP type 0x09 or
     * CMD_ERROR, is handled in update-security mode; the TLV element carries no value. A write
     * error is ignored, leaving the attempt to the timeout.
     */
    private void checkUpdateSecurity() {
        mCheck4UpdateSecurity = true;
        mConnectRecord.addEvent("CHECK_SECURITY");
        List<TLV.Element> elements = new ArrayList<TLV.Element>();
        elements.add(new TLV.Element((byte) 0x09, null));
        final BreezeMessage req = mBrzDevice.newMessage(BreezePdu.CMD_SYS, TLV.toPayload(elements));
        mChannel.writeMessage(req, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                if (DEBUG_AUTH) {
                    Log.d(TAG, "CHECK_UPDATE_SECURITY has acked.");
                }
            }

            @Override
            public void onOpError(final int code, final String message) {
            }
        });
    }


    /**
     * [5.0]如果需要获取产品通用密钥
     */
    private void getProductSessionKey() {
        // Obtains the product-wide key. An app IAuthCallback is used if one is registered;
        // otherwise two gateway calls are chained. queryProductKey maps the decimal model id to a
        // product key, stored in mProductKey, and /awss/cipher/get with cipher type 3 then returns
        // the key. Each outcome reaches onProductSessionkeyReady or onSessionKeyReady(false),
        // which retries.
        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        mConnectRecord.addEvent("GET_PROD_KEY");
        String random = Util.toHexString(mRandomBytes, 100).substring(2).toLowerCase();
        IAuthCallback callback = Breeze.getInstance(null).getAuthCallback();
        String shortModel = "" + mDeviceDescriptor.getBreezeScanRecord().getModelId();


        if (null != callback) {
            if (DEBUG_LOCAL || DEBUG_AUTH) {
                Log.d(TAG, "requestProductSessionKey from external source.");
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("productId", shortModel);
            params.put("cipherType", "3");
            params.put("random", random);
            callback.requestProductSessionKey(params, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean success, String sessionKey) {
                    if (success && !TextUtils.isEmpty(sessionKey)) {
                        // The hex key is prefixed with "0x" and parsed; an empty result counts as
                        // failure.
                        byte[] aespk = Util.toByteArray("0x" + sessionKey);
                        if (null != aespk && aespk.length > 0) {
                            onProductSessionkeyReady(aespk);
                        } else {
                            onSessionKeyReady(false, "");
                        }
                    } else {
                        Log.w(TAG, "getProductSessionKey from external source fail");
                        onSessionKeyReady(false, "");
                    }
                }
            });


            return;
        }


        if (mClosed) {
            Log.w(TAG, "connection has closed.");
            return;
        }
        Map params = new HashMap();
        params.put("productId", shortModel);
        if (DEBUG_LOCAL) {
            Log.d(TAG, "params:" + JSON.toJSONString(params, true));
        }

        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.1.4")
                .setPath("/thing/productInfo/queryProductKey")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.w(TAG, "onFailure on get productKey", e);
                // After a network failure a cached auth key can still be sent. This needs offline
                // keys enabled, protocol above 5, enhanced cipher, a stored key older than 15 days
                // and AUTHKEY_HIGH_LEVEL off; otherwise the failure retries.
                long now = System.currentTimeMillis();
                Breeze.AuthKey k = mKeyStorage.get(storageKey());
                if (Config.ENABLE_OFFLINE_AUTHKEY && mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion() > 5
                        && mDeviceDescriptor.getBreezeScanRecord().supportEnhancedCipher()
                        && null != k && now - k.timestamp > 1296000000L) {
                    if (!Config.AUTHKEY_HIGH_LEVEL) {
                        Log.d(TAG, "try to use cached authkey");
                        sendAuthID(k);
                    } else
                        onSessionKeyReady(false, null);
                } else {
                    onSessionKeyReady(false, null);
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                try {
                    int code = ioTResponse.getCode();
                    Object data = ioTResponse.getData();
                    // Responses are logged when debugging or whenever the code is not 200.
                    if (DEBUG_LOCAL || code != 200) {

                        String msg = "/thing/productInfo/queryProductKey onResponse. code:" + code
                                + " data:" + data
                                + " message:" + ioTResponse.getMessage();
                        if (code == 200)
                            Log.d(TAG, msg);
                        else
                            Log.w(TAG, msg);
                    }

                    // A 200 response with a non-empty body is parsed as ProductKeyResult. An empty
                    // productKey, another code or any exception reports failure.
                    if (code == 200 && null != data && !TextUtils.isEmpty(data.toString())) {
                        ProductKeyResult result = JSON.parseObject(data.toString(), ProductKeyResult.class);
                        if (!TextUtils.isEmpty(result.productKey)) {
                            mProductKey = result.productKey;
                            Map params = new HashMap();
                            params.put("productKey", mProductKey);


                            params.put("cipherType", 3);
                            params.put("random", random);
                            HashMap deviceInfo = new HashMap();
                            deviceInfo.put("deviceInfoForCipher", params);
                            if (DEBUG_AUTH) {
                                Log.d(TAG, "params:" + new JSONObject(deviceInfo).toString());
                            }
                            IoTRequest request = new IoTRequestBuilder()
                                    .setApiVersion("1.0.8")
                                    .setPath("/awss/cipher/get")
                                    .setParams(deviceInfo)
                                    .build();


                            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                                @Override
                                public void onFailure(IoTRequest ioTRequest, Exception e) {
                                    Log.w(TAG, "onFailure on get", e);
                                    onSessionKeyReady(false, null);
                                }

                                @Override
                                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                                    try {
                                        int code = ioTResponse.getCode();
                                        if (DEBUG_LOCAL || code != 200) {

                                            String msg = "/awss/cipher/get+3 onResponse. code:" + code + " data:" + ioTResponse.getData()
                                                    + " message:" + ioTResponse.getMessage();
                                            if (code == 200)
                                                Log.d(TAG, msg);
                                            else
                                                Log.w(TAG, msg);
                                        }
                                        // The key is parsed before the code is checked, so a null
                                        // body throws and is caught as failure.
                                        byte[] aespk = Util.toByteArray("0x" + ioTResponse.getData().toString());
                                        if (code == 200 && null != aespk && aespk.length > 0) {
                                            onProductSessionkeyReady(aespk);
                                        } else {
                                            onSessionKeyReady(false, "");
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        onSessionKeyReady(false, "");
                                    }
                                }
                            });
                        } else {
                            onSessionKeyReady(false, null);
                        }
                    } else {
                        onSessionKeyReady(false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onSessionKeyReady(false, null);
                }
            }

        });
    }

    /**
     * [5.0]产品通用密钥ready，解密DeviceName
     *
     * @param key
     */
    void onProductSessionkeyReady(byte[] key) {
        // Enhanced-cipher devices of version 5 and above use the product key to decrypt mDevName
        // and then request the device session key. Other version 5+ devices use the product key
        // itself as the session key, turned back into hex for onSessionKeyReady. Below version 5
        // nothing happens.
        mConnectRecord.addEvent("GET_PROD_KEY_T");
        final BreezeScanRecord breezeRecord = mDeviceDescriptor.getBreezeScanRecord();
        if (breezeRecord.getProtocolVersion() >= 5 && breezeRecord.supportEnhancedCipher()) {
            decryptDeviceName(key);
        } else if (breezeRecord.getProtocolVersion() >= 5 && !breezeRecord.supportEnhancedCipher()) {
            onSessionKeyReady(true, Util.toHexString(key, 100).substring(2));
        }
    }

    /**
     * [5.0.2]解密Device Name
     */
    private void decryptDeviceName(byte[] key) {
        // Decrypts mDevName in 16-byte AES/CBC/NoPadding blocks, then keeps the bytes before the
        // first zero. For a 32-byte name, cnt is (32 + 15) / 16 = 2; if the plaintext is "abc"
        // followed by zeros, realLen becomes 3. Each decrypted block is copied whole into a buffer
        // of the name's length, so the name length has to be a multiple of 16.
        int BUF_LEN = 16;
        if (DEBUG_AUTH) {
            Log.d(TAG, "aespk length:" + (null == key ? 0 : key.length));
        }
        BreezeCipher cipher = new BreezeCipher();
        cipher.init(key, "AES/CBC/NoPadding");

        byte[] tmp = new byte[mDevName.length];
        int len = mBrzDevice.getMaxPayloadLen();
        if (DEBUG_AUTH) {
            Log.d(TAG, "before decipher mDevName:" + Util.toHexString(mDevName)
                    + " PAYLOAD_LEN:" + len + " length:" + mDevName.length);

        }
        if (DEBUG_AUTH) {
            Log.d(TAG, "decrypt each pdu");
        }


        int cnt = (mDevName.length + BUF_LEN - 1) / BUF_LEN;
        for (int i = 0; i < cnt; i++) {
            byte[] clearts = cipher.decrypt(Arrays.copyOfRange(mDevName, BUF_LEN * i, BUF_LEN * i + BUF_LEN), BUF_LEN);
            System.arraycopy(clearts, 0, tmp, BUF_LEN * i, BUF_LEN);
        }
        int realLen = tmp.length;
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] == 0) {
                realLen = i;
                break;
            }
        }
        mDevName = new byte[realLen];
        System.arraycopy(tmp, 0, mDevName, 0, realLen);
        if (DEBUG_AUTH) {
            Log.d(TAG, "after  decipher mDevName:" + new String(mDevName) + " hex tmp:" + Util.toHexString(tmp));
        }

        // mDevName now holds plain text, so getSessionKey can send it as the device name.
        getSessionKey();
    }

    /**
     * 6. 连接成功，派发消息，记录过程
     */
    private void connectSuccess() {
        // Records success and, when offline keys are enabled, stores a key fetched from the cloud
        // for devices above version 5 with enhanced cipher. It then cancels the timeout and any
        // pending retry, registers StateCallbackWrapper and dispatches CONNECTED.
        mConnectRecord.addEvent("READY");
        mConnectRecord.success = true;
        final BreezeScanRecord breezeRecord = mDeviceDescriptor.getBreezeScanRecord();
        if (Config.ENABLE_OFFLINE_AUTHKEY && mSecretFromYun) {
            if (breezeRecord.getProtocolVersion() > 5 && breezeRecord.supportEnhancedCipher()) {
                // [1] 保存key
                Breeze.AuthKey key = new Breeze.AuthKey();
                key.key = mSecret;
                key.timestamp = System.currentTimeMillis();
                key.mac = mAddress;
                // The stored id is the first 8 bytes of the SHA-256 of this connection's random
                // bytes; sendAuthID later sends it back as CMD_AUTH_ID.
                key.id = authId(mRandomBytes);
                key.deviceName = mDeviceName;
                key.productKey = mProductKey;
                if (DEBUG_AUTH) {
                    Log.d(TAG, "save auth key:" + key);
                }
                mKeyStorage.save(storageKey(), key);
            }
        }
        changeAuthState(BreezeImpl.AUTH_STATE_SUCCESS);
        Breeze.UI_HANDLER.removeCallbacks(mTimeoutOutAction);
        Breeze.UI_HANDLER.removeCallbacks(mRetryActon);

        mRetry = totalConnectCount;


        mStateCb = new StateCallbackWrapper(mBrzDevice, mConnectCallback);
        mChannel.getRootCallback().addCallback(mStateCb);
        dispatchConnectionStateChange(true, BluetoothProfile.STATE_CONNECTED);


        if (DEBUG_LOCAL) {
            sSUCCESS_CONNECT_COUNT++;
            long interval = System.currentTimeMillis() - mDebugStartTime;
            Log.d(TAG, "connect elapse time:" + interval);
            // Elapsed time rounded up to whole seconds: 1 500 ms gives (1500 + 999) / 1000 = 2,
            // and that bucket's count goes up by one.
            long seconds = (interval + 999) / 1000;
            if (!sConnectedTimeMap.containsKey(((int) seconds))) {
                sConnectedTimeMap.put((int) seconds, 1);
            } else {
                sConnectedTimeMap.put((int) seconds, sConnectedTimeMap.get(((int) seconds)) + 1);
            }

            dumpConnectStat();
        }

        Map<String, String> event = new HashMap<String, String>();
        event.put("success", "true");
        event.put("elapse-time", "" + (System.currentTimeMillis() - mConnectStartTime));
        event.put("retry-times", "" + mRetry);
        if (null != mConnectRecord) {
            event.put("connect-vector", mConnectRecord.toString());
        }
        AnalyticsAgent.addDeviceParam(mDeviceDescriptor, event);

        AnalyticsAgent.sendSafely("BLE_connectSuccess", event);
    }

    /**
     * Key for cached auth keys: the colon MAC, then "+pid:" and the numeric model id, so two
     * products at the same address keep separate entries.
     */
    private String storageKey() {
        return mAddress + "+pid:" + mDeviceDescriptor.getBreezeScanRecord().getModelId();
    }

    /**
     * random的sha256的前8个字节作为authId的值。
     */
    private static byte[] authId(byte[] random) {
        // Returns null if SHA-256 is unavailable, in which case the saved key carries no id.
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] result = sha256.digest(random);
            byte[] id = Arrays.copyOfRange(result, 0, 8);
            return id;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For each bucket the share is its count divided by the number of successful connects, so 3 of
     * 4 successes in the 2 s bucket prints 0.75. A successful record logs at debug level and a
     * failed one at error level.
     */
    private void dumpConnectStat() {
        if (mConnectRecord.success) {
            Log.d(TAG, "connect vector:" + sTOTAL_CONNECT_COUNT + ":" + mConnectRecord);
        } else {
            Log.e(TAG, "connect vector:" + sTOTAL_CONNECT_COUNT + ":" + mConnectRecord);
        }
        String debugLog = "";
        debugLog += "connect statistics:" + sSUCCESS_CONNECT_COUNT + "/" + sTOTAL_CONNECT_COUNT;
        for (int key : sConnectedTimeMap.keySet()) {
            int value = sConnectedTimeMap.get(key);
            debugLog += "\nconnected time " + key + "s:" + sConnectedTimeMap.get(key) + " times " + String.format("%1$.2f", ((float) value / sSUCCESS_CONNECT_COUNT));
        }
        if (mConnectRecord.success) {
            Log.d(TAG, debugLog);
        } else {
            Log.e(TAG, debugLog);
        }
    }

    /**
     * 7. 连接失败，派发消息，记录过程
     */
    private void connectFail() {
        // Final failure: forces DISCONNECTED to listeners, which also sets AUTH_STATE_FAIL. It
        // then closes the device through BreezeImpl with a callback that ignores the result, runs
        // cleanup so later steps stop, and sends the failure event with mFailReason as its code.
        changeAuthState(BreezeImpl.AUTH_STATE_FAIL);

        dispatchConnectionStateChange(true,
                BluetoothProfile.STATE_DISCONNECTED);
        if (null != mConnectRecord) {
            mConnectRecord.addEvent("NOT_READY");
            mConnectRecord.success = false;
            if (DEBUG_LOCAL) {
                dumpConnectStat();
            }
        }

        BreezeImpl impl = mBreezeImplRef.get();
        if (null != impl) {
            impl.close(mAddress, new IBreeze.ConnectionCallback() {
                @Override
                public void onConnectionStateChange(IBreezeDevice device, int newState, int status) {

                }
            });
        }
        // cleanup runs after the dispatch above; that dispatch copied the callback list first, so
        // nulling mConnectCallback here does not cancel it.
        cleanup();

        Map<String, String> event = new HashMap<String, String>();
        event.put("success", "false");
        event.put("elapse-time", "" + (System.currentTimeMillis() - mConnectStartTime));
        event.put("retry-times", "" + mRetry);
        event.put("code", "" + mFailReason);
        if (null != mConnectRecord) {
            event.put("connect-vector", mConnectRecord.toString());
        }

        AnalyticsAgent.addDeviceParam(mDeviceDescriptor, event);

        AnalyticsAgent.sendSafely("BLE_connectFailed", event);
    }

    /**
     * Every state change is also sent to the Breeze debugger, if one is set, as "debug:AUTH:" plus
     * the state name.
     */
    private void changeAuthState(int state) {
        if (Config.DEBUG) {
            Log.d(TAG, "change to auth state:" + BreezeImpl.toAuthString(state));
        }
        mAuthState = state;
        sendDebugMessage("debug:AUTH:" + BreezeImpl.toAuthString(mAuthState));
    }

    void sendDebugMessage(String message) {
        if (null != Breeze.getInstance(null).mDebugger) {
            Breeze.getInstance(null).mDebugger.onDebugMessage(message);
        }
    }

    /**
     * 派发连接状态
     *
     * @param force 是否忽略安全认证，强制派发连接状态
     */
    private synchronized void dispatchConnectionStateChange(boolean force, final int state) {
        // mState always records the state, but listeners are called only when forced or after auth
        // succeeded. Any state other than CONNECTED or CONNECTING also marks auth as failed. The
        // list is copied before posting to the UI handler, so callbacks see the set present at
        // dispatch time, always with status 0.
        if (DEBUG_LOCAL) {
            Log.d(TAG, "dispatchConnectionStateChange.\tforce:" + force + "\tstate:" + Util.toBtProfileStateString(state));
        }
        mState = state;
        if (force || BreezeImpl.AUTH_STATE_SUCCESS == mAuthState && null != mConnectCallback) {
            if (BluetoothProfile.STATE_CONNECTED != state && BluetoothProfile.STATE_CONNECTING != state) {
                changeAuthState(BreezeImpl.AUTH_STATE_FAIL);
            }

            final BreezeDevice device = mBrzDevice;
            if (null == mConnectCallback) {
                return;
            }
            final ArrayList<IBreeze.ConnectionCallback> connectCallbackList = new ArrayList<>(mConnectCallback);
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    if (null != connectCallbackList) {
                        for (IBreeze.ConnectionCallback cb : connectCallbackList) {
                            cb.onConnectionStateChange(device, state, 0);
                        }
                    } else {
                        Log.w(TAG, "mConnectCallback is null, can not dispatch state.");
                    }
                }
            });


        }
    }

    /**
     * Ends the Connector: cancels the timeout and retry runnables and sets mClosed so the step
     * methods return early. It also detaches from the channel's message callbacks and drops the
     * device and the callback list. It does not close the channel; closeChannel does that.
     */
    public synchronized void cleanup() {
        Log.d(TAG, "cleanup");

        Breeze.UI_HANDLER.removeCallbacks(mTimeoutOutAction);
        Breeze.UI_HANDLER.removeCallbacks(mRetryActon);
        mClosed = true;
        mCharNotify = null;
        mCharIndication = null;
        if (null != mChannel) {
            mChannel.removeOnMessageCallback(this);
        }

        mBrzDevice = null;

        mConnectCallback = null;
    }

    /**
     * Keeps StateCallbackWrapper registered when the config asks for state dispatch on close, so
     * the final disconnect still reaches listeners; otherwise it unregisters the wrapper before
     * closing the channel.
     */
    public void closeChannel() {
        if (null != mStateCb && null != mConfig && !mConfig.dispatchConnectionStateWhenClose)
            mChannel.getRootCallback().removeCallback(mStateCb);

        if (null != mChannel)
            mChannel.close();
        mConnectHasClosed = true;
    }

    @Override
    public String toString() {
        return "mac:" + (null != mDeviceDescriptor && null != mDeviceDescriptor.getBreezeScanRecord()
                ? mDeviceDescriptor.getBreezeScanRecord().getMacWithColon() : "null")
                + "real address:" + mAddress
                + "lastUsedTime:" + (null == mBrzDevice ? 0L : mBrzDevice.getLastUsedTime());
    }

    /**
     * A new instance is created per connect(), so the two once-only flags guard a single attempt:
     * a repeated service discovery is ignored and only the first disconnect triggers retry().
     */
    class ConnectionCallback implements IBleDeviceManager.DeviceStateCallback {
        private volatile boolean mConnected = false;
        private volatile boolean mDisconnected = false;

        @Override
        public void onDeviceStateChanged(int status, final int newState, final BleDevice device) {
            // On service discovery or disconnect, the Bluetooth layer's own events are copied into
            // this Connector's record, so the connect vector shows both layers.
            if (newState == BleDevice.STATE_SERVICE_DISCOVERED
                    || newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 记录事件
                if (null == device || null == device.getConnectRecord()) {
                    Log.e(TAG, "onDeviceStateChanged device or getConnectRecord empty state:" + newState
                            + " getStackTraceString:" + Log.getStackTraceString(new Throwable()));

                } else {
                    BleDevice.ConnectionRecord bluetoothRec = device.getConnectRecord().copy();
                    mConnectRecord.events.addAll(bluetoothRec.events);

                }
            }
            if (newState == BleDevice.STATE_SERVICE_DISCOVERED) {

                // Synchronizing on this callback makes the check-and-set atomic when two discovery
                // events race.
                synchronized (this) {
                    if (mConnected) {
                        Log.w(TAG, "rcvd STATE_SERVICE_DISCOVERED more than once.");
                        return;
                    }
                    mConnected = true;
                }

                // Both Breeze characteristics must exist in the service. If either is missing, the
                // GATT cache is refreshed and the attempt is retried with REASON_NO_CHAR.
                mCharIndication = Util.find(device.getGatt(), BreezeUuid.SERVICE_ALI, BreezeUuid.CHARACTERISTIC_INDICATE);
                mCharNotify = Util.find(device.getGatt(), BreezeUuid.SERVICE_ALI, BreezeUuid.CHARACTERISTIC_NOTIFY);

                if (null == mCharIndication || null == mCharNotify) {
                    failReason(REASON_NO_CHAR);
                    Log.e(TAG, "characters not found. "
                            + "\nmCharIndication:" + mCharIndication
                            + "\nmCharNotify:" + mCharNotify);
                    sendDebugMessage("debug:AUTH:character is empty");
                    BluetoothGattCompat.refresh(device.getGatt());
                    retry();
                    return;
                }
                Log.i(TAG, "connection is ready");
                // Channel and device are rebuilt on each attempt. This Connector becomes the
                // channel's message callback, which is how onMessage receives traffic.
                mChannel = new BreezeChannel(device
                        , new BreezeMessage.Assembler("breeze"));

                mChannel.addOnMessageCallback(Connector.this);
                mBrzDevice = new BreezeDevice(mDeviceDescriptor);
                mBrzDevice.setChannel(mChannel);
                if (Config.DEBUG_BREEZE_PROTOCOL) {
                    device.getRootCallback().addCallback(new BreezeImpl.LogCallback());
                }
                dispatchConnectionStateChange(true, BluetoothProfile.STATE_CONNECTING);


                // Version 6 and above on API 21+ first request a 512-byte MTU. The one-shot
                // callback applies the granted MTU only on GATT_SUCCESS, removes itself and then
                // continues with enableIndication either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        mDeviceDescriptor.getBreezeScanRecord().getProtocolVersion() >= 6) {
                    NoopBluetoothGattCallback mtuCallback = new NoopBluetoothGattCallback() {
                        @Override
                        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                            super.onMtuChanged(gatt, mtu, status);
                            Log.d(TAG, "onMtuChanged mtu:" + mtu);
                            if (status == BluetoothGatt.GATT_SUCCESS) {
                                mBrzDevice.setMtu(mtu);
                            }
                            device.getRootCallback().removeCallback(this);
                            enableIndication();
                        }
                    };
                    device.getRootCallback().addCallback(mtuCallback);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        GattHelper.requestMtu(device.getGatt(), MAX_MTU);

                    }

                } else {
                    enableIndication();
                }

            }
            // A plain link-up is forwarded as CONNECTED before authentication finishes; service
            // discovery later dispatches CONNECTING again.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                dispatchConnectionStateChange(true, BluetoothProfile.STATE_CONNECTED);
            }
            // The first disconnect in an attempt is recorded as REASON_CONNECT_TIMEOUT and
            // retried, which also triggers the Bluetooth off/on cycle in retry() when configured.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!mDisconnected) {
                    mDisconnected = true;
                    failReason(REASON_CONNECT_TIMEOUT);
                    Log.w(TAG, "connection has disconnected");
                    retry();
                } else {
                    Log.w(TAG, "rcvd STATE_DISCONNECTED more than once.");
                }
            }

        }


    }

}
