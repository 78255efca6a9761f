/*
 * Manages one Bluetooth LE GATT connection through a small state machine kept in mState. open()
 * starts a connection and posts a timeout, and the caller learns the final result only when
 * services are discovered, the connection fails or the timeout fires. A RootCallback receives the
 * GATT events and updates the state. Short-lived callbacks are added to it, ConnectCallback while
 * opening and DisconnectCallback while closing. close() reports DISCONNECTING, asks the stack to
 * disconnect and finishes in closeGatt() on the disconnect event or after a timeout, which
 * releases the GATT and removes this device from its BleDeviceManager; static maps and counters
 * shared by all instances gather timing and status statistics for the log.
 */
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleDevice {
    private static final boolean DEBUG_LOCAL = true;

    /**
     * Default connection timeout in milliseconds.
     */
    public static final long CONNECT_TIMEOUT_MILLIS = Config.CONNECT_TIMEOUT_MILLIS;


    /**
     * Both timeouts are copied from Config once, when this class is initialized, so assigning the
     * Config fields afterwards does not change them.
     */
    public static final long DISCONNECT_TIMEOUT_MILLIS = Config.DISCONNECT_TIMEOUT_MILLIS;

    /**
     * Default state.
     */
    public static final int STATE_DISCONNECTED = 0;
    /**
     * Connecting state.
     */
    public static final int STATE_CONNECTING = 1;
    /**
     * connected state
     */
    public static final int STATE_CONNECTED = 2;
    /**
     * Disconnecting
     */
    public static final int STATE_DISCONNECTING = 3;

    /**
     * Service Discovered
     */
    public static final int STATE_SERVICE_DISCOVERED = 1001;

    private static final String TAG = BleDevice.class.getSimpleName();
    /**
     * Values 0 to 3 match the Bluetooth profile connection states, so they are compared directly
     * with the newState the GATT callbacks deliver; STATE_SERVICE_DISCOVERED lies outside that
     * range and marks finished discovery.
     */
    private int mState = STATE_DISCONNECTED;
    /**
     * Both timeout runnables are posted here, so they run on this handler's thread.
     */
    private final Handler mHandler;
    private BluetoothDevice mDevice;
    /**
     * Set by open(); it gets CONNECTING at once and later the result from onConnectResult.
     */
    private IBleDeviceManager.DeviceStateCallback mOpenCallback;
    /**
     * Set by close() and cleared at the end of closeGatt() once DISCONNECTED has been delivered.
     */
    private IBleDeviceManager.DeviceStateCallback mCloseCallback;
    /**
     * Once true, RootCallback no longer closes the GATT itself on a disconnect, which leaves the
     * close path in charge.
     */
    private boolean mUserAskedClose;
    private BluetoothGatt mGatt;
    private RootGattCallback mRootCallback;
    /**
     * Told through remove() when the GATT is closed, so the manager's map drops this device.
     */
    private final BleDeviceManager mManager;

    /**
     * Successes count only completed service discovery; the total counts every open() call.
     */
    private static int sSUCCESS_CONNECT_COUNT = 0;
    private static int sTOTAL_CONNECT_COUNT = 0;
    /**
     * Key is the connect time rounded up to whole seconds, value is how many connects took that
     * long; a TreeMap logs the buckets in ascending order.
     */
    static Map<Integer, Integer> sConnectedTimeMap = new TreeMap<>();
    // status,count
    static Map<Integer, Integer> sConnectionStatusMap = new TreeMap<>();
    /**
     * Measured from open() to successful service discovery.
     */
    private long mConnectTime;
    /**
     * Stays 0 unless close() got past its early checks, and dumpDisconnectStat logs nothing in
     * that case.
     */
    private long mDisconnectTime;
    private static int sTOTAL_DISCONNECT_COUNT = 0;
    // 记录事件列表
    private ConnectionRecord mConnectRecord;
    static Map<Integer, Integer> sDisconnectedTimeMap = new TreeMap<>();

    /**
     * Only stores its arguments; nothing connects until open() is called.
     */
    public BleDevice(BluetoothDevice device, Handler handler, BleDeviceManager manager) {
        this.mDevice = device;
        this.mHandler = handler;
        this.mManager = manager;
    }

    public int getState() {
        return mState;
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    public RootGattCallback getRootCallback() {
        return mRootCallback;
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    /**
     * Resets the event record and registers callbacks before connectGatt so no early GATT event is
     * missed. The timeout is posted before connecting, so a connection that never reports back
     * still ends in onConnectResult(false). The caller is told CONNECTING straight away, even when
     * connectGatt returned null.
     */
    public void open(IBleDeviceManager.DeviceStateCallback callback, Context context) {
        sTOTAL_CONNECT_COUNT++;
        mConnectTime = System.currentTimeMillis();
        mOpenCallback = callback;
        mConnectRecord = new ConnectionRecord();
        addConnectEvent("START_CONN[0]");

        mInternalConnectCallback = new ConnectCallback();
        mRootCallback = new RootCallback();
        changeState(STATE_CONNECTING);
        // Verbose dumping of every GATT callback follows the Config flag.
        mRootCallback.dumpVerbose(Config.DEBUG_VERBOSE_GATT_CB);
        mRootCallback.addCallback(mInternalConnectCallback);
        Log.d(TAG, "open  timeout:" + CONNECT_TIMEOUT_MILLIS);
        mHandler.postDelayed(mConnectTimeoutAction, CONNECT_TIMEOUT_MILLIS);
        BleConnectionCompat bleConnectivityCompat = new BleConnectionCompat(context);
        // autoConnect is false here, so BleConnectionCompat skips its reflection branch; a null
        // mDevice makes it return null, and the timeout then reports failure.
        mGatt = bleConnectivityCompat.connectGatt(mDevice, false, mRootCallback);
        invoke(callback, BluetoothGatt.GATT_SUCCESS, STATE_CONNECTING, this);
        Log.d(TAG, "connect gatt:" + mGatt + " mRootCallback:" + mRootCallback);
    }

    private void changeState(int state) {
        Log.d(TAG, "changeState. state:" + Util.toBtProfileStateString(state));
        mState = state;
    }

    /**
     * Fires only if onConnectResult has not already removed it.
     */
    private final Runnable mConnectTimeoutAction = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "connect timeout:" + CONNECT_TIMEOUT_MILLIS);
            onConnectResult(false);
        }
    };

    /**
     * Runs when no disconnect event arrives in time. It removes DisconnectCallback, reports a
     * successful DISCONNECTED through the root callback, then closes as if the event had come.
     */
    private final Runnable mDisconnectTimeoutAction = new Runnable() {
        @Override
        public void run() {
            Log.w(TAG, "disconnect timeout:" + DISCONNECT_TIMEOUT_MILLIS);
            mRootCallback.removeCallback(mInternalDisconnectCallback);
            mRootCallback.onConnectionStateChangeFromLib(mGatt, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTED);
            closeGatt();

        }
    };
    /**
     * A new instance is made on each open(); onConnectResult removes it, and it stops getting
     * events.
     */
    private IBluetoothGattCallback mInternalConnectCallback;
    private IBluetoothGattCallback mInternalDisconnectCallback;

    /**
     * Reached from the connect timeout, a failing ConnectCallback event or successful discovery.
     * Cancelling the timeout and removing the connect callback first keeps later events from
     * reporting a second result. The status sent is always GATT_SUCCESS; the outcome travels in
     * the state, SERVICE_DISCOVERED or DISCONNECTED.
     */
    public void onConnectResult(boolean success) {
        mHandler.removeCallbacks(mConnectTimeoutAction);
        mRootCallback.removeCallback(mInternalConnectCallback);

        if (!success) {
            // The GATT is released before the caller hears DISCONNECTED. close(null) reports no
            // close callback, and on a timeout while still connecting it takes the DISCONNECTING
            // path with its own timeout.
            closeFailedGatt();
        }

        ALog.d(TAG, "onConnectResult success:" + success);
        int status = BluetoothGatt.GATT_SUCCESS;
        int state = success ? STATE_SERVICE_DISCOVERED : STATE_DISCONNECTED;
        addConnectEvent(success ? "CONN_SUCCESS" : "CONN_FAIL");

        invoke(mOpenCallback, status, state, this);

        // A bucket is only added after sSUCCESS_CONNECT_COUNT is incremented, so the division
        // never sees zero; for example 3 successes with buckets {2:2, 5:1} log "elapse time 2s:2
        // times 0.67".
        if (null != mConnectRecord) {
            String stat = "connect statistics:" + sSUCCESS_CONNECT_COUNT + "/" + sTOTAL_CONNECT_COUNT;

            for (int second : sConnectedTimeMap.keySet()) {
                int count = sConnectedTimeMap.get(second);
                stat += "\nelapse time " + second + "s:" + sConnectedTimeMap.get(second) + " times " + String.format("%1$.2f", count / (float) sSUCCESS_CONNECT_COUNT);
            }
            Log.d(TAG, stat);
        }
    }

    /**
     * Does nothing when connectGatt returned null, since there is no GATT to close.
     */
    private void closeFailedGatt() {
        if (mGatt != null && mRootCallback != null) {
            Log.w(TAG, "close failed gatt:" + mGatt);
            close(null);
        }
    }

    /**
     * A no-op until open() has created the record.
     */
    private void addConnectEvent(String event) {
        if (null != mConnectRecord) {
            mConnectRecord.addEvent(event);
        }
    }

    /**
     * Four outcomes: no GATT reports DISCONNECTED at once without telling the manager; a close
     * already in progress is ignored and this callback is never invoked; an already disconnected
     * device closes synchronously; otherwise the close finishes later in closeGatt().
     */
    public void close(IBleDeviceManager.DeviceStateCallback callback) {
        Log.d(TAG, "close callback:" + callback);
        if (mGatt == null) {
            Log.w(TAG, "mGatt is null");
            invoke(callback, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTED, this);
            return;
        } else if (mState == STATE_DISCONNECTING) {
            Log.w(TAG, "already in disconnecting state, ignore.");
            return;
        }
        // Set before any state event is injected below, so RootCallback treats the coming
        // disconnect as requested and does not also close.
        mUserAskedClose = true;
        mDisconnectTime = System.currentTimeMillis();
        sTOTAL_DISCONNECT_COUNT++;
        mCloseCallback = callback;
        // 如果当前是未连接状态，则立即回调
        if (mState == STATE_DISCONNECTED) {
            // 立即销毁
            Log.v(TAG, "device has disconnected, just close it now.");
            // The DISCONNECTED event still goes through the root callback, then the close finishes
            // before this method returns.
            mRootCallback.onConnectionStateChangeFromLib(mGatt, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTED);
            closeGatt();
        } else {
            // The state changes after the forced notification so that a repeated close() returns
            // at the DISCONNECTING check above.
            // 强制通知状态变更
            mRootCallback.onConnectionStateChangeFromLib(mGatt, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTING);
            changeState(STATE_DISCONNECTING);
            // DisconnectCallback calls closeGatt on a DISCONNECTED state or on any failing status.
            mInternalDisconnectCallback = new DisconnectCallback();
            mRootCallback.addCallback(mInternalDisconnectCallback);
            Log.d(TAG, "close timeout:" + DISCONNECT_TIMEOUT_MILLIS);
            // Ensures closeGatt still runs if the stack never reports the disconnect.
            mHandler.postDelayed(mDisconnectTimeoutAction, DISCONNECT_TIMEOUT_MILLIS);
            // 通知调用者正在断开连接
            invoke(mCloseCallback, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTING, this);
            GattHelper.disconnect(mGatt);
        }
    }

    /**
     * Called from closeGatt. Rounds up to whole seconds: 1001 ms gives (1001+999)/1000 = 2, 1000
     * ms gives 1. Ratios divide by every close() that got past its early checks, including ones
     * still running.
     */
    void dumpDisconnectStat() {
        if (mDisconnectTime > 0) {
            long elapseTime = System.currentTimeMillis() - mDisconnectTime;
            Log.d(TAG, "disconnect elapse time:" + elapseTime + " gatt:" + mGatt);

            int second = (int) ((elapseTime + 999) / 1000);
            if (!sDisconnectedTimeMap.containsKey(second)) {
                sDisconnectedTimeMap.put(second, 1);
            } else {
                sDisconnectedTimeMap.put(second, sDisconnectedTimeMap.get(second) + 1);
            }

            String stat = "disconnect statistics:" + sTOTAL_DISCONNECT_COUNT;
            for (int sec : sDisconnectedTimeMap.keySet()) {
                int count = sDisconnectedTimeMap.get(sec);
                stat += "\nelapse time " + sec + "s:" + sDisconnectedTimeMap.get(sec) + " times " + String.format("%1$.2f", count / (float) sTOTAL_DISCONNECT_COUNT);
            }
            Log.d(TAG, stat);
        }
    }

    /**
     * Removes the disconnect callback and cancels its timeout first, so neither can start closing
     * again. The state becomes DISCONNECTED before the GATT is closed, and every remaining
     * listener is dropped. The close callback hears before the manager removes this device;
     * clearing it afterwards leaves a repeated call with no one to tell.
     */
    private void closeGatt() {
        mRootCallback.removeCallback(mInternalDisconnectCallback);
        mHandler.removeCallbacks(mDisconnectTimeoutAction);
        changeState(STATE_DISCONNECTED);
        GattHelper.close(mGatt);
        mRootCallback.removeAllCallbacks();
        invoke(mCloseCallback, BluetoothGatt.GATT_SUCCESS, STATE_DISCONNECTED, this);
        // Removal is by value, so a newer BleDevice already stored under the same MAC stays.
        mManager.remove(this);
        dumpDisconnectStat();
        mCloseCallback = null;
    }

    /**
     * Logs every state report; a null callback is only logged.
     */
    static void invoke(IBleDeviceManager.DeviceStateCallback callback, int status, int state, BleDevice device) {
        Log.d(TAG, "onDeviceStateChanged status:" + Util.toGattConnectStatusString(status) + " state:" + Util.toBtProfileStateString(state) + " callback：" + callback);
        if (callback != null) {
            callback.onDeviceStateChanged(status, state, device);
        }
    }

    /**
     * Null before the first open(); each open() replaces it.
     */
    public ConnectionRecord getConnectRecord() {
        return mConnectRecord;
    }

    // 记录连接事件列表
    public static class ConnectionRecord {
        /**
         * Events matching this, ignoring case, are counted as retries in toString().
         */
        public static final String RETRY = "RETRY";
        public boolean success;

        /**
         * A copy-on-write list lets copy() and toString() iterate while GATT callbacks add events,
         * without ConcurrentModificationException.
         */
        public List<Event> events = new CopyOnWriteArrayList<>();

        public void addEvent(String event) {
            events.add(new Event(event));
        }

        /**
         * The list is new but the Event objects in it are shared with this record.
         */
        public ConnectionRecord copy() {
            ConnectionRecord target = new ConnectionRecord();
            target.success = success;
            for (Event s : events) {
                target.events.add(s);
            }
            return target;
        }

        /**
         * Each step shows the gap to the previous event: A at 0, B at 120 and C at 300 ms give
         * "A->B+120->C+180 total:300". A total is added only with more than two events, and an
         * empty record gives "".
         */
        @Override
        public String toString() {
            if (events.isEmpty()) {
                return "";
            }
            String ret = events.get(0).event;
            // dump时间间隔
            // 重试的情况，增加重试标志
            int retryCount = 0;
            for (int i = 1; i < events.size(); i++) {
                ret += "->" + events.get(i).event + "+" + (events.get(i).timestamp - events.get(i - 1).timestamp);
                if (RETRY.equalsIgnoreCase(events.get(i).event)) {
                    retryCount++;
                }
            }

            if (events.size() > 2) {
                ret += " total:" + (events.get(events.size() - 1).timestamp - events.get(0).timestamp);
            }
            if (retryCount > 0) {
                ret += " retry:" + retryCount;
            }
            return ret;
        }

        public static class Event {
            /**
             * The timestamp is wall-clock milliseconds taken when the event is created.
             */
            public Event(String event) {
                this.event = event;
                this.timestamp = System.currentTimeMillis();
            }

            public String event;
            public long timestamp;
        }
    }

    /**
     * Opens a GATT connection, asking for the LE transport where the overload exists. A reflection
     * route is used only when autoConnect is requested below API 24.
     */
    public static class BleConnectionCompat {
        private final Context context;

        public BleConnectionCompat(Context context) {
            this.context = context;
        }

        /**
         * Connects to remote device.
         *
         * @param remoteDevice    remote device
         * @param autoConnect     whether to use caching or not
         * @param callback        gatt callback
         * @return BluetoothGatt instance. You can use it to make actions
         */
        @SuppressWarnings("ResultOfMethodCallIgnored")
        public BluetoothGatt connectGatt(BluetoothDevice remoteDevice, boolean autoConnect, final BluetoothGattCallback callback) {
            // A null device yields a null GATT rather than an exception.
            if (remoteDevice == null) {
                Log.w(TAG, "remoteDevice is null");
                return null;
            }

            // The reflection route gets the hidden IBluetoothManager and IBluetoothGatt, builds a
            // BluetoothGatt directly and calls its hidden connect. A null at any step, or any
            // listed reflection exception, falls back to connectGattCompat with autoConnect true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && autoConnect) {
                // API version < 24 && autoConnect = true
                try {
                    Log.v(TAG, "Trying to connectGatt using reflection.");
                    Object iBluetoothManager = getIBluetoothManager();
                    Object iBluetoothGatt = getIBluetoothGatt(iBluetoothManager);
                    if (null == iBluetoothGatt) {
                        Log.w(TAG, "Couldn't get iBluetoothGatt object");
                        return connectGattCompat(callback, remoteDevice, true);
                    }

                    BluetoothGatt bluetoothGatt = createBluetoothGatt(iBluetoothGatt, remoteDevice);
                    if (null == bluetoothGatt) {
                        Log.w(TAG, "Couldn't create BluetoothGatt object");
                        return connectGattCompat(callback, remoteDevice, true);
                    }
                    boolean success = connectUsingReflection(bluetoothGatt, callback, true);
                    if (!success) {
                        Log.w(TAG, "Connection using reflection failed, closing gatt");
                        bluetoothGatt.close();
                    }
                    return bluetoothGatt;
                } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException | NoSuchFieldException e) {
                    e.printStackTrace();
                    Log.w(TAG, "Error during reflection", e);
                    return connectGattCompat(callback, remoteDevice, true);
                }
            } else {
                return connectGattCompat(callback, remoteDevice, autoConnect);
            }
        }

        /**
         * API 23 and later use the overload taking TRANSPORT_LE; older versions use the
         * three-argument call.
         */
        private BluetoothGatt connectGattCompat(BluetoothGattCallback callback, BluetoothDevice remoteDevice, boolean autoConnect) {
            Log.v(TAG, "Connecting without reflection");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // use TRANSPORT_LE on 6.0+
                Log.d(TAG, "connectGatt, autoConnect:" + autoConnect + " callback:" + callback + " TRANSPORT_LE");
                return remoteDevice.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
            } else {
                Log.d(TAG, "connectGatt, autoConnect:" + autoConnect + " callback:" + callback);
                return remoteDevice.connectGatt(context, autoConnect, callback);
            }
        }

        /**
         * Sets the private mAutoConnect field first, then invokes the hidden connect(Boolean,
         * BluetoothGattCallback); its Boolean result says whether connecting started.
         */
        private boolean connectUsingReflection(BluetoothGatt bluetoothGatt, BluetoothGattCallback callback, boolean autoConnect) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
            Log.v(TAG, "Connecting using reflection");
            setAutoConnectValue(bluetoothGatt, autoConnect);

            @SuppressWarnings("JavaReflectionMemberAccess")
            Method connectMethod = bluetoothGatt.getClass().getDeclaredMethod("connect", Boolean.class, BluetoothGattCallback.class);
            connectMethod.setAccessible(true);
            Log.d(TAG, "connectGatt, autoConnect:true callback:" + callback);
            return (Boolean) connectMethod.invoke(bluetoothGatt, true, callback);
        }

        /**
         * Takes the first declared constructor. A four-parameter form gets TRANSPORT_LE as its
         * last argument; any other is called with three.
         */
        private BluetoothGatt createBluetoothGatt(Object iBluetoothGatt, BluetoothDevice remoteDevice) throws IllegalAccessException, InvocationTargetException, InstantiationException {
            @SuppressWarnings("JavaReflectionMemberAccess")
            Constructor<?> bluetoothGattConstructor = BluetoothGatt.class.getDeclaredConstructors()[0];
            bluetoothGattConstructor.setAccessible(true);
            Log.v(TAG, "Found constructor with args count = " + bluetoothGattConstructor.getParameterTypes().length);
            if (bluetoothGattConstructor.getParameterTypes().length == 4) {
                // constructor that also takes the transport
                return (BluetoothGatt) bluetoothGattConstructor.newInstance(context, iBluetoothGatt, remoteDevice, BluetoothDevice.TRANSPORT_LE);
            } else {
                return (BluetoothGatt) bluetoothGattConstructor.newInstance(context, iBluetoothGatt, remoteDevice);
            }
        }

        /**
         * A null manager gives null, which makes connectGatt fall back.
         */
        private Object getIBluetoothGatt(Object iBluetoothManager) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            if (iBluetoothManager == null) {
                return null;
            }
            Method getBluetoothGatt = getMethodFromClass(iBluetoothManager.getClass(), "getBluetoothGatt");
            //noinspection UnnecessaryLocalVariable
            Object iBluetoothGatt = getBluetoothGatt.invoke(iBluetoothManager);
            return iBluetoothGatt;
        }

        /**
         * Null when the device has no Bluetooth adapter.
         */
        private Object getIBluetoothManager() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return null;
            }
            Method getBluetoothManager = getMethodFromClass(bluetoothAdapter.getClass(), "getBluetoothManager");
            //noinspection UnnecessaryLocalVariable
            Object iBluetoothManager = getBluetoothManager.invoke(bluetoothAdapter);
            return iBluetoothManager;
        }

        /**
         * Finds only a no-argument method declared on the class itself, not one it inherits.
         */
        private Method getMethodFromClass(Class<?> clazz, String methodName) throws NoSuchMethodException {
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method;
        }

        private void setAutoConnectValue(BluetoothGatt bluetoothGatt, boolean autoConnect) throws NoSuchFieldException, IllegalAccessException {
            Field autoConnectField = bluetoothGatt.getClass().getDeclaredField("mAutoConnect");
            autoConnectField.setAccessible(true);
            autoConnectField.setBoolean(bluetoothGatt, autoConnect);
        }
    }

    /**
     * 断开连接的回调
     */
    class DisconnectCallback extends NoopBluetoothGattCallback {
        /**
         * Added only between close() and closeGatt(); any failing status or a DISCONNECTED state
         * completes the close.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (status != BluetoothGatt.GATT_SUCCESS || newState == STATE_DISCONNECTED) {
                closeGatt();
            }
        }
    }

    /**
     * 连接的回调
     */
    class ConnectCallback extends NoopBluetoothGattCallback {
        private static final String TAG = "ConnectCallback";

        /**
         * CONNECTED starts service discovery, and the result comes later from
         * onServicesDiscovered. Any failing status or DISCONNECTED ends the attempt as a failure.
         * Every status, success included, is then counted and the whole table logged.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            ALog.d(TAG, "onConnectionStateChange gatt:" + gatt + " status:" + status + " newState:" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == STATE_CONNECTED) {
                // 从未连接至已连接的状态下去发现service
                addConnectEvent(Util.toBtProfileStateString(newState));
                // discoverServices returning false means discovery never started, so the attempt
                // fails at once.
                if (!GattHelper.discoverServices(gatt)) {
                    // 启动发现service失败，通知结果
                    addConnectEvent("START_DISC_SRV_FAIL");
                    onConnectResult(false);
                } else {
                    addConnectEvent("START_DISC_SRV");
                }
            }

            // 错误断连接回调
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothGatt.STATE_DISCONNECTED) {
                // 记录失败事件
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    addConnectEvent(Util.toGattConnectStatusString(status));
                } else {
                    addConnectEvent(Util.toBtProfileStateString(newState));
                }
                onConnectResult(false);
            }

            // Counts are per status code; two failures with one code and one success log two
            // lines, ":2" and ":1".
            if (sConnectionStatusMap.containsKey(status)) {
                sConnectionStatusMap.put(status, sConnectionStatusMap.get(status) + 1);
            } else {
                sConnectionStatusMap.put(status, 1);
            }
            {
                String stat = "connection status statistics";
                for (int statusCode : sConnectionStatusMap.keySet()) {
                    stat += "\n" + Util.toGattConnectStatusString(statusCode) + ":" + sConnectionStatusMap.get(statusCode);
                }
                Log.d(TAG, stat);
            }
        }

        /**
         * On success, the connect time is bucketed by rounding up to seconds: 2400 ms gives
         * (2400+999)/1000 = 3.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 服务发现成功
                // 统计连接耗时
                BleDevice.sSUCCESS_CONNECT_COUNT++;
                long elapseTime = System.currentTimeMillis() - mConnectTime;
                Log.d(TAG, "connect elapse time:" + elapseTime);

                int second = (int) ((elapseTime + 999) / 1000);
                if (!sConnectedTimeMap.containsKey(second)) {
                    sConnectedTimeMap.put(second, 1);
                } else {
                    sConnectedTimeMap.put(second, sConnectedTimeMap.get(second) + 1);
                }

                addConnectEvent("SRV_DISC_SUCCESS");
                onConnectResult(true);
            } else {
                addConnectEvent("SRV_DISC_FAIL");
                // 发现service失败，通知结果
                onConnectResult(false);
            }
        }
    }

    /**
     * client的核心实现逻辑<br>
     * 负责记录所有的状态变化
     */
    class RootCallback extends RootGattCallback {
        private static final String TAG = "RootCallback";

        public RootCallback() {
        }

        /**
         * Mirrors every event into mState. A successful CONNECTED sets CONNECTED; a failing status
         * or any state other than CONNECTED or CONNECTING, DISCONNECTING included, sets
         * DISCONNECTED.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            ALog.d(TAG, "onConnectionStateChange gatt:" + gatt + " status:" + status + " newState:" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == STATE_CONNECTED) {
                changeState(STATE_CONNECTED);
            }

            // 错误或非连接中/已连接的状态，视为断开
            if (status != BluetoothGatt.GATT_SUCCESS || newState != STATE_CONNECTED && newState != STATE_CONNECTING) {
                changeState(STATE_DISCONNECTED);
            }

            // 用户关闭则上一步已处理。这里是用户未调用关闭，而断开连接的处理，已收到了disconnected，则直接关闭掉
            if ((status != BluetoothGatt.GATT_SUCCESS || newState == STATE_DISCONNECTED) && !mUserAskedClose) {
                Log.d(TAG, "rcvd DISCONNECTED before use asked to close, do a fast close now.");
                // 如果用户询问，那么需要走用户的逻辑在此处不做处理
                closeGatt();
            }
        }

        /**
         * A failed discovery leaves the state at CONNECTED.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                changeState(STATE_SERVICE_DISCOVERED);
            }
        }
    }
}
