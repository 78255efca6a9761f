/*
 * Manages Breeze BLE connections keyed by device MAC. Opening by MAC starts a Scan4MacWork that
 * scans for up to SCAN_TIMEOUT and, on a match, opens by descriptor. Opening by descriptor moves
 * to the UI thread and either reuses the Connector registered for that MAC, depending on its
 * channel state, or builds, registers and runs a new one. Closing records the close time, cancels
 * any pending scan, tears down and unregisters the connector, and asks the device manager to close
 * the link, with results reported through CloseCallbackWrapper. Shared state is sCloseTimes
 * (guarded by lock), mScanners (upper-cased MAC to scan work) and the connector registry in
 * mBreezeConnectorMgr.
 */
package com.aliyun.iot.breeze.impl;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.BleDevice;
import com.aliyun.iot.ble.BleDeviceManager;
import com.aliyun.iot.ble.Config;
import com.aliyun.iot.ble.IBleDeviceManager;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.fragment.BreezePdu;
import com.aliyun.iot.breeze.ut.UsageTrackUtils;
import com.aliyun.iot.breeze.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BreezeImpl extends AbsBreeze {

    private static final String TAG = BreezeImpl.class.getSimpleName();
    /**
     * Guards only sCloseTimes; connector lookup and registration in doConnect use the instance
     * monitor instead.
     */
    private final Object lock = new Object();
    /**
     * Maps an upper-cased MAC to the wall-clock millis of its last close; entries older than
     * ANDROID_SUPERVISION_TIMEOUT are only swept lazily when doConnect runs.
     */
    private Map<String, Long> sCloseTimes = new HashMap<>();

    /**
     * 10 * 1000 = 10000 ms, used both as the scan deadline in open by MAC and, from the
     * constructor, as the connect timeout.
     */
    private static final long SCAN_TIMEOUT = 10 * 1000;

    // Reopening the same device sooner than this after closing it will likely fail to connect.
    private static final long ANDROID_SUPERVISION_TIMEOUT = 20 * 1000;

    private static final boolean DEBUG_CB = false;

    private IBleDeviceManager mDeviceManager;
    private BreezeConnectorMgr mBreezeConnectorMgr;

    public BreezeImpl(Context context) {
        super(context);

        // Config.CONNECT_TIMEOUT_MILLIS is static, so constructing any instance sets the connect
        // timeout for every user of Config.
        Config.CONNECT_TIMEOUT_MILLIS = SCAN_TIMEOUT;
        mDeviceManager = new BleDeviceManager(mContext, Breeze.UI_HANDLER);

        // The registry is given this instance; every lookup, put and remove in this class goes
        // through it by MAC key.
        mBreezeConnectorMgr = new BreezeConnectorMgr(this);
    }

    @Override
    public void setAuthCallback(IAuthCallback cb) {
    }

    /**
     * When config is non-null with reUseConnect false, any existing link is closed first with a
     * null callback and a fresh scan always starts. Otherwise, including a null config, a
     * registered connector skips scanning and reopens through its stored descriptor.
     */
    @Override
    public void open(boolean autoConnect, final String mac, IBreeze.ConnectionCallback cb, ConnectConfig config) {

        Log.d(TAG, "start scan for " + mac + " timeout:" + SCAN_TIMEOUT + " config:" + config);
        Connector connector = null;
        if (null != config && !config.reUseConnect) {
            close(mac, null);
        } else {
            connector = mBreezeConnectorMgr.getConnector(mac);
            Log.d(TAG, "start scan for " + mac + " timeout:" + SCAN_TIMEOUT + " config:" + config + " connector:" + connector);
        }

        if (connector == null) {
            Scan4MacWork scan4MacWork = new Scan4MacWork(autoConnect, mac, cb, config);
            scan4MacWork.start();
            // The work object itself is posted as the timeout, so removeScanner can later cancel
            // it with removeCallbacks on the same reference.
            Breeze.postDelayed2UiHandler(scan4MacWork, SCAN_TIMEOUT);

            // Created on first use; a ConcurrentHashMap because entries are removed from scan
            // callbacks as well as from the UI thread.
            if (mScanners == null) {
                mScanners = new ConcurrentHashMap<>();
            }
            // A second open for the same MAC overwrites the map entry for the earlier work.
            mScanners.put(mac.toUpperCase(), scan4MacWork);
        } else {
            open(autoConnect, connector.getDeviceDescriptor(), cb, config);
        }
    }

    /**
     * Reports usage, then always runs doConnect on the main thread, directly or by posting, so
     * connector handling and close both happen on that thread.
     */
    @Override
    public void open(final boolean autoConnect, final BreezeDeviceDescriptor deviceDescriptor, final IBreeze.ConnectionCallback finalCallBack, final ConnectConfig config) {

        Log.d(TAG, "open deviceDescriptor:" + deviceDescriptor + " config:" + config);
        UsageTrackUtils.reportUsage();

        if (!Breeze.isMainThread()) {
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    doConnect(autoConnect, deviceDescriptor, finalCallBack, config);
                }
            });
        } else {
            doConnect(autoConnect, deviceDescriptor, finalCallBack, config);
        }
    }

    /**
     * First sweeps expired close times, then, under the instance monitor, handles a registered
     * connector by its channel state or falls through to create and start a new one.
     */
    private void doConnect(boolean autoConnect, BreezeDeviceDescriptor deviceDescriptor, IBreeze.ConnectionCallback finalCallBack, ConnectConfig config) {

        preCheck();

        // A null config is replaced by defaults before it reaches Connector or either reopen path.
        if(null == config) {
            config = new ConnectConfig();
        }

        final String macWithColon = deviceDescriptor.getBreezeScanRecord().getMacWithColon();

        synchronized (lock) {
            // 遍历 Map，检查 Time 是否超时，如果超时则直接将其从 Map 中删除
            List<String> needRemoveKeys = new ArrayList<>();
            // Keys are collected into needRemoveKeys and removed after the loop, so the key set is
            // not modified while it is being iterated.
            Set<String> macs = sCloseTimes.keySet();
            for (String mac : macs) {
                Long time = sCloseTimes.get(mac);
                long now = System.currentTimeMillis();
                if(time != null) {
                    // Example: a close at t=1000 and an open at t=15000 give 21000, which is not
                    // less than 15000, so the entry stays and, for the same MAC, a warning is
                    // logged; the open still proceeds. At t=22000 the entry is dropped.
                    if(time + ANDROID_SUPERVISION_TIMEOUT < now) {
                        needRemoveKeys.add(mac);
                    }else {
                        //增加warning日志提示
                        if(macWithColon.equalsIgnoreCase(mac)) {
                            Log.w(TAG, "关闭设备连接 at:" + time + " 打开设备连接 at:" + now + " diff:"  + (now - time) + " 打开同一个设备连接应该至少在关闭该设备连接后 " + ANDROID_SUPERVISION_TIMEOUT + " 毫秒(Android 底层默认SupervisionTimeout)，否则有较大概率连接不上");
                        }
                    }
                }else {
                    // Entries with a null time are dropped as well.
                    needRemoveKeys.add(mac);
                }
            }

            for (String key : needRemoveKeys) {
                sCloseTimes.remove(key);
            }
        }

        // Lookup, reuse decisions and putConnector happen as one step under this monitor.
        synchronized (this) {
            final Connector connector = mBreezeConnectorMgr.getConnector(macWithColon);

            if (connector != null) {

                BreezeChannel breezeChannel = connector.getChannel();
                // 305402420: no channel, state unknown
                int state = breezeChannel != null ? breezeChannel.getState() : 305402420;

                // Both the connector and its device take the new descriptor, so later reopens
                // through getDeviceDescriptor use the latest scan record.
                if (connector.getBrzDevice() != null) {
                    connector.getBrzDevice().setDescriptor(deviceDescriptor);
                }
                connector.setDeviceDescriptor(deviceDescriptor);

                // Each reuse raises the reference count and close lowers it, but close tears the
                // connector down in the same call whatever the count.
                int connectorRef = connector.incrementAndGet();
                // Every reusing opener is appended, so all of them hear later state changes.
                connector.addConnectionCallback(finalCallBack);
                Log.d(TAG, "a reused connection to mac:" + macWithColon + " connector:" + connector + " connectorRef:" + connectorRef + " breezeChannel:" + breezeChannel + " breezeDevice:" + connector.getBrzDevice() + " state:" + state);

                // With no channel, only a missing descriptor forces a fresh open by MAC. Otherwise
                // 305402420 matches none of the profile states below, so execution reaches the
                // code that builds a new Connector and puts it under the same MAC.
                if (state == 305402420) {
                    BreezeDeviceDescriptor connectorDescriptor = connector.getDeviceDescriptor();
                    ALog.w(TAG, "a reused connection to mac state unknown reconnect " + connectorDescriptor + " + getState: " + connector.getState());
                    if (connectorDescriptor == null) {
                        mBreezeConnectorMgr.removeConnector(macWithColon);
                        // The connector was just removed, so open by MAC finds nothing to reuse
                        // and starts a scan.
                        open(autoConnect, macWithColon, finalCallBack, config);
                        return;
                    }
                }
                // disconnected
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ALog.w(TAG, "a reused connection to mac state STATE_DISCONNECTED reconnect");
                }
                // connecting
                if (state == BluetoothProfile.STATE_CONNECTING) {
                    if (finalCallBack != null) {
                        finalCallBack.onConnectionStateChange(connector.getBrzDevice(), BluetoothProfile.STATE_CONNECTING, 0);
                    }
                    return;
                }
                // connected
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    ALog.d(TAG, "a reused connection to mac state STATE_CONNECTED getBrzDevice:" + connector.getBrzDevice());
                    if (connector.getBrzDevice() != null) {
                        if (finalCallBack != null) {
                            finalCallBack.onConnectionStateChange(connector.getBrzDevice(), BluetoothProfile.STATE_CONNECTED, 0);
                        }
                        return;
                    } else {
                        // connected channel without a device: reopen the link
                        close(macWithColon, null);
                        // close removed the connector, so this open starts a scan. Because close
                        // also stamped sCloseTimes, the later doConnect for this MAC will log the
                        // supervision-timeout warning.
                        open(autoConnect, macWithColon, finalCallBack, config);
                        return;
                    }
                }
                // disconnecting
                if (state == BluetoothProfile.STATE_DISCONNECTING) {
                    if (finalCallBack != null) {
                        finalCallBack.onConnectionStateChange(connector.getBrzDevice(), BluetoothProfile.STATE_DISCONNECTING, 0);
                    }
                    return;
                }
            } else {
                ALog.d(TAG, "mConnectors not contains mac but null mac:" + macWithColon);
            }

            Log.i(TAG, "init connector mac:" + macWithColon);
            // The connector is registered before it runs, so a re-entrant open for this MAC during
            // start-up takes the reuse path.
            Connector newConnector = new Connector(deviceDescriptor, mDeviceManager, this, finalCallBack, config);

            newConnector.addConnectionCallback(finalCallBack);

            Log.i(TAG, "init connector success");
            mBreezeConnectorMgr.putConnector(macWithColon, newConnector);
            // Connector is a Runnable; posting it starts the connection after this call returns
            // and outside the monitor.
            Breeze.runOnUiHandler(newConnector);
        }
    }

    @Override
    public void close(BreezeDeviceDescriptor deviceDescriptor, IBreeze.ConnectionCallback cb) {
        close(deviceDescriptor.getBreezeScanRecord().getMacWithColon(), cb);
    }

    /**
     * Moves itself to the main thread. The close time is stamped first so that a quick reopen is
     * warned about, and a pending scan's callback receives DISCONNECTED through removeScanner.
     */
    @Override
    public void close(final String mac, final IBreeze.ConnectionCallback callBack) {

        if (!Breeze.isMainThread()) {
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    close(mac, callBack);
                }
            });
            return;
        }

        synchronized (lock) {
            // Stored upper-cased; doConnect compares it with the descriptor MAC
            // case-insensitively.
            sCloseTimes.put(mac.toUpperCase(), System.currentTimeMillis());
        }

        Log.d(TAG, "close mac mac:" + mac);
        // true makes a scan still pending for this MAC report STATE_DISCONNECTED to its own
        // callback, separately from callBack.
        removeScanner(mac, true);

        // Only upper-cased, with no colons added, so the lookup matches the key stored by
        // doConnect only when mac already has the colon form.
        final String macWithColon = mac.toUpperCase();
        Connector connector = mBreezeConnectorMgr.getConnector(macWithColon);
        if (connector != null) {
            int connectorRef = connector.decrementAndGet();
            ALog.d(TAG, "close mac connectorRef :" + connectorRef);
            connector.closeChannel();
            connector.cleanup();
            mBreezeConnectorMgr.removeConnector(macWithColon);
            // A null callBack is accepted; the wrapper then just logs when the device manager
            // reports back.
            mDeviceManager.close(mac, new CloseCallbackWrapper(callBack));
        } else if (callBack != null) {
            // With no connector, the caller still gets DISCONNECTED at once, with a null device
            // and status 0.
            callBack.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
        }
    }

    /**
     * On each characteristic write, parses the written bytes as a BreezePdu and logs the PDU
     * together with a formatted dump from Util.dump.
     */
    static class LogCallback extends NoopBluetoothGattCallback {
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            BreezePdu pdu = BreezePdu.parse(characteristic.getValue());
            StringBuilder sbuf = new StringBuilder();
            Util.dump(sbuf, 9, pdu);
            Log.i(TAG, "sent pdu:" + pdu + "\n" + sbuf.toString());
        }
    }

    /**
     * Upper-cased MAC to active scan work; entries are added in open by MAC and leave only through
     * removeScanner.
     */
    private Map<String, Scan4MacWork> mScanners;

    /**
     * Acts as both the scan listener and the timeout task. found lets only the first match trigger
     * an open, stopped ends result handling, and callBack is cleared after handing off so that the
     * timeout has nothing left to report.
     */
    class Scan4MacWork implements IBreeze.LeScanCallBack, Runnable {
        private static final String TAG = "Scan4MacWork";

        private final boolean autoConnect;
        private final String mac;
        private IBreeze.ConnectionCallback callBack;
        private final ConnectConfig config;
        /**
         * Both flags start false; stopScan sets stopped, and onLeScan checks the flags before
         * acting on a result.
         */
        private AtomicBoolean found;
        private AtomicBoolean stopped;

        public Scan4MacWork(boolean autoConnect, String mac, IBreeze.ConnectionCallback callBack, final ConnectConfig config) {
            this.autoConnect = autoConnect;
            this.mac = mac;
            this.callBack = callBack;
            this.config = config;
            this.found = new AtomicBoolean(false);
            this.stopped = new AtomicBoolean(false);
        }

        public void start() {
            // createScannerIfNull ensures mBreezeScanner exists before this work registers as a
            // listener.
            createScannerIfNull();
            mBreezeScanner.startLeScan(this);
        }

        @Override
        public void onLeScan(final BreezeDeviceDescriptor device, int rssi, byte[] scanRecord) {
            if (!stopped.get()) {
                // The colon-form MAC from the record is compared case-insensitively; found blocks
                // a second matching result from posting a second open.
                if (!found.get() && mac.equalsIgnoreCase(device.getBreezeScanRecord().getMacWithColon())) {
                    found.set(true);
                    // Setting stopped here makes the block at the end of this method remove the
                    // work from mScanners and cancel its timeout in the same call.
                    stopScan();
                    Log.d(TAG, "find match device:" + this.mac);
                    if (mBreezeScanner != null) {
                        mBreezeScanner.stopLeScan(this);
                    }
                    // The open by descriptor runs 100 ms later on the UI handler rather than
                    // inside the scan callback.
                    Breeze.postDelayed2UiHandler(new Runnable() {
                        @Override
                        public void run() {
                            BreezeImpl.this.open(autoConnect, device, callBack, config);
                            // 释放 callBack，避免扫描超时任务再次回调
                            synchronized (this) {
                                callBack = null;
                            }
                        }
                    }, 100);
                }
            }
            // Once stopped, the work leaves mScanners, if it is still the one held for its mac,
            // and its pending timeout is cancelled, without a failure callback.
            if (stopped.get() && mScanners != null && mScanners.get(mac.toUpperCase()) == this) {
                removeScanner(mac, false);
            }
        }

        @Override
        public void run() {
            // Fires SCAN_TIMEOUT after start unless cancelled. It reports DISCONNECTED only if
            // callBack is still set, and removes the entry only if this work is still the one
            // registered for its MAC, so a newer scan for that MAC is left alone.
            synchronized (this) {
                if (callBack != null) {
                    Log.w(TAG, "scan for " + mac + " timeout:" + SCAN_TIMEOUT);
                    stopScan();
                    callBack.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
                    if (mScanners != null && mScanners.get(mac.toUpperCase()) == this) {
                        removeScanner(mac, false);
                    }
                }
            }
        }

        void stopScan() {
            stopScan(false);
        }

        /**
         * needCallbackFailure is true only on the close path through removeScanner, where a
         * pending caller must hear DISCONNECTED.
         */
        void stopScan(boolean needCallbackFailure) {
            stopped.set(true);
            if (mBreezeScanner != null) {
                mBreezeScanner.stopLeScan(this);
            }
            if(true == needCallbackFailure && callBack != null) {
                callBack.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            }
        }
    }

    /**
     * Does nothing when no work is registered for the MAC; otherwise it stops the work,
     * unregisters it and cancels its posted timeout.
     */
    private void removeScanner(String mac, boolean needCallbackFailure) {
        if (mScanners != null) {
            Scan4MacWork removed = mScanners.get(mac.toUpperCase());
            if (removed != null) {
                removed.stopScan(needCallbackFailure);
                mScanners.remove(mac.toUpperCase());

                // Cancelling the posted timeout keeps run from later reporting a second
                // DISCONNECTED to the same callback.
                Breeze.UI_HANDLER.removeCallbacks(removed);
            }
        }
    }

    /**
     * Source-retained marker for int parameters that hold one of the AUTH_STATE values below, as
     * in toAuthString.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthState {
    }

    /**
     * As an int, 0x80000000 is Integer.MIN_VALUE, far outside the -4..15 range of the other
     * values, so NONE cannot collide with any of them.
     */
    public static final int AUTH_STATE_NONE = 0x80000000;
    public static final int AUTH_STATE_WAIT_CONNECTED = -2;
    public static final int AUTH_STATE_WAIT_RANDOM_BYTES = -3;
    public static final int AUTH_STATE_GET_KEY = -4;
    public static final int AUTH_STATE_ENABLE_INDICATION = -1;
    public static final int AUTH_STATE_ENABLE_NOTIFICATION = 0;
    public static final int AUTH_STATE_DISCOVER_SERVICE = 1;
    public static final int AUTH_STATE_SAY_HI_SERVER = 2;
    public static final int AUTH_STATE_WAIT_HI_CLIENT = 3;
    public static final int AUTH_STATE_SAY_OK = 4;
    public static final int AUTH_STATE_SUCCESS = 5;
    public static final int AUTH_STATE_FAIL = 6;
    public static final int AUTH_STATE_WAIT_DISCONNECTED = 15;

    /**
     * Maps each AUTH_STATE constant to its name; for example -3 gives "WAIT_RANDOM_BYTES" and 7
     * gives "unknown state[7]".
     */
    public static String toAuthString(@AuthState int state) {
        String str;
        switch (state) {
            case AUTH_STATE_WAIT_CONNECTED:
                str = "WAIT_CONNECTED";
                break;
            // Any value not listed yields "unknown state[n]" rather than an exception.
            case AUTH_STATE_DISCOVER_SERVICE:
                str = "DISCOVER_SERVICE";
                break;
            case AUTH_STATE_WAIT_RANDOM_BYTES:
                str = "WAIT_RANDOM_BYTES";
                break;
            case AUTH_STATE_GET_KEY:
                str = "GET_KEY";
                break;
            case AUTH_STATE_ENABLE_INDICATION:
                str = "ENABLE_INDICATION";
                break;
            case AUTH_STATE_ENABLE_NOTIFICATION:
                str = "ENABLE_NOTIFICATION";
                break;
            case AUTH_STATE_SAY_HI_SERVER:
                str = "SAY_HI_SERVER";
                break;
            case AUTH_STATE_WAIT_HI_CLIENT:
                str = "WAIT_HI_CLIENT";
                break;
            case AUTH_STATE_SAY_OK:
                str = "SAY_OK";
                break;
            case AUTH_STATE_SUCCESS:
                str = "SUCCESS";
                break;
            case AUTH_STATE_FAIL:
                str = "FAIL";
                break;
            case AUTH_STATE_WAIT_DISCONNECTED:
                str = "WAIT_DISCONNECTED";
                break;
            case AUTH_STATE_NONE:
                str = "NONE";
                break;
            default:
                str = "unknown state[" + state + "]";
        }
        return str;
    }


    /**
     * Logs each state change and then forwards it unchanged; mCb is called without a null check,
     * so it must be non-null.
     */
    static class ConnectionCallbackWrapper implements IBreeze.ConnectionCallback {
        private final IBreeze.ConnectionCallback mCb;

        ConnectionCallbackWrapper(IBreeze.ConnectionCallback cb) {
            this.mCb = cb;
        }

        @Override
        public void onConnectionStateChange(IBreezeDevice device, int state, int status) {

            Log.d(TAG, "invoke onConnectionStateChange(). device:" + device + " state:" + state + " status:" + status + " cb:" + mCb);

            mCb.onConnectionStateChange(device, state, status);
        }
    }

    /**
     * Adapts device-manager state callbacks to connection callbacks. Only disconnecting and
     * disconnected are forwarded, mapped to BluetoothProfile constants with errorCode as the
     * status and a null device; every other state is dropped.
     */
    static class CloseCallbackWrapper implements IBleDeviceManager.DeviceStateCallback {
        private final IBreeze.ConnectionCallback mCallback;

        public CloseCallbackWrapper(IBreeze.ConnectionCallback _callback) {
            mCallback = _callback;
        }

        @Override
        public void onDeviceStateChanged(int errorCode, int deviceState, BleDevice bleDevice) {
            if (mCallback == null) {
                Log.w(TAG, "callback is null.");
                return;
            }
            // Example: BleDevice.STATE_DISCONNECTED with errorCode 0 becomes
            // onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0).
            if(deviceState == BleDevice.STATE_DISCONNECTING || deviceState == BleDevice.STATE_DISCONNECTED) {
                int newDeviceState = deviceState == BleDevice.STATE_DISCONNECTING ? BluetoothProfile.STATE_DISCONNECTING : BluetoothProfile.STATE_DISCONNECTED;
                mCallback.onConnectionStateChange(null, newDeviceState, errorCode);
            }
        }
    }

}
