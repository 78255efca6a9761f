/*
 * Process-wide gateway to the Breeze BLE SDK, reached through get(). init must run first: it
 * creates and configures the IBreeze instance once. Scanning, opening and closing then go through
 * getBreeze(), which throws until init has run. Each open or close wraps the caller's connection
 * callback, so the current device and connection state are recorded here before the caller is
 * notified on the main thread. sendMessage checks that recorded state and either forwards the
 * bytes to the device or reports BLE_ERROR_NOT_READY at once.
 */
package com.aliyun.cloudpin.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.utils.Singleton;
import com.aliyun.cloudpin.basiclib.utils.TaskExecutor;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.Factory;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;

import java.util.concurrent.atomic.AtomicBoolean;

public class BreezeClient {
    private static final String TAG = "BreezeClient";

    /**
     * create() supplies the instance that get() hands out through gDefault.
     */
    private static final Singleton<BreezeClient> gDefault = new Singleton<BreezeClient>() {
        @Override
        protected BreezeClient create() {
            return new BreezeClient();
        }
    };

    public static BreezeClient get() {
        return gDefault.get();
    }

    /**
     * getAndSet lets only the first init call configure the SDK, even across threads. Later calls
     * return at once and their Config is ignored.
     */
    private AtomicBoolean mInitialized = new AtomicBoolean(false);

    private IBreeze mBreeze;
    private IBreezeDevice mDevice;
    private int mConnectionState;
    private boolean mScanning;

    private final TaskExecutor DEFAULT_EXECUTOR = new TaskExecutor();

    public void init(Context context, boolean debug) {
        init(context, new Config.Builder()
                .debug(debug)
                .log(debug)
                .logLevel(debug ? Log.VERBOSE : Log.WARN)
                .build());

    }

    public void init(Context context, Config config) {
        if (mInitialized.getAndSet(true)) {
            return;
        }
        mBreeze = Factory.createBreeze(context.getApplicationContext());
        mBreeze.configure(config);

        // These static SDK flags are set on the first init regardless of the debug argument.
        com.aliyun.iot.ble.Config.DEBUG_GATT = true;

        com.aliyun.iot.ble.Config.DEBUG_SENT_RCVD = true;

        //不开启离线key特性
        com.aliyun.iot.breeze.api.Config.ENABLE_OFFLINE_AUTHKEY = false;
        com.aliyun.iot.ble.Config.DEBUG = true;
        com.aliyun.iot.ble.Config.DEBUG_DISPATCH = true;

    }

    public IBreeze getBreeze() {
        if (mBreeze == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " may not have been initialized");
        }
        return mBreeze;
    }

    /**
     * 设置认证过程调试器，一般无需调用此接口
     *
     * @param debugger 调试器
     */
    public void setAuthDebugger(final Breeze.Debugger debugger) {
        // The cast assumes the factory returned the concrete Breeze class. Any other IBreeze would
        // throw ClassCastException.
        Breeze breeze = (Breeze) getBreeze();
        breeze.setAuthDebugger(debugger);
    }

    public boolean startScan(IBreeze.LeScanCallBack callback) {
        // While a scan is already running, the new callback is not registered and true is
        // returned. If startLeScan fails, mScanning stays false, so the next call tries again.
        if (!mScanning) {
            mScanning = getBreeze().startLeScan(callback);
            return mScanning;
        }
        return true;
    }

    public void stopScan(IBreeze.LeScanCallBack callback) {
        // Stops with the callback passed here, which need not be the one the scan started with.
        if (mScanning) {
            getBreeze().stopLeScan(callback);
            mScanning = false;
        }
    }

    public IBreezeDevice getDevice() {
        return mDevice;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * During connecting or disconnecting states, both isConnected and isDisconnected are false.
     */
    public boolean isConnected() {
        return mConnectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isDisconnected() {
        return mConnectionState == BluetoothProfile.STATE_DISCONNECTED;
    }

    public void open(boolean pairing, BreezeDeviceDescriptor dev, IBreeze.ConnectionCallback callback) {
        // Every open and close wraps the callback, so mDevice and mConnectionState are updated
        // before the caller hears of a state change.
        getBreeze().open(pairing, dev, new ConnectionCallbackWrapper(callback));
    }

    public void open(boolean pairing, BreezeDeviceDescriptor dev, IBreeze.ConnectionCallback callback, ConnectConfig config) {
        getBreeze().open(pairing, dev, new ConnectionCallbackWrapper(callback), config);
    }

    public void open(boolean pairing, String address, IBreeze.ConnectionCallback callback) {
        getBreeze().open(pairing, address, new ConnectionCallbackWrapper(callback));
    }

    public void open(boolean pairing, String address, IBreeze.ConnectionCallback callback, ConnectConfig config) {
        getBreeze().open(pairing, address, new ConnectionCallbackWrapper(callback), config);
    }

    public void close(BreezeDeviceDescriptor dev, IBreeze.ConnectionCallback callback) {
        getBreeze().close(dev, new ConnectionCallbackWrapper(callback));
    }

    public void close(String address, IBreeze.ConnectionCallback callback) {
        getBreeze().close(address, new ConnectionCallbackWrapper(callback));
    }

    public boolean isReady() {
        // All three must hold: a device has arrived from a state callback, the SDK reports it
        // ready, and the last recorded state is CONNECTED.
        return mDevice != null && mDevice.ready() && isConnected();
    }

    public void sendMessage(byte[] msg, IBreezeDevice.ResponseCallback callback) {
        Log.d(TAG, "sendMessage:" + Util.toHexString(msg));
        // When not ready, the callback runs synchronously on the caller's thread with
        // BLE_ERROR_NOT_READY and the two bytes 0x00 0x00, which BleResp reports as neither
        // success nor failure.
        if (isReady()) {
            BreezeDevice device = (BreezeDevice)getDevice();
            // Wraps the bytes as a BreezePdu.CMD_REQUEST message sized by the device's maximum
            // payload length. The cast assumes the device is a BreezeDevice.
            BreezeMessage message = new BreezeMessage(false, BreezePdu.CMD_REQUEST, msg, device.getMaxPayloadLen(), null);
            device.sendMessage(message, new IBreezeDevice.ResponseCallback() {
                @Override
                public void onResponse(int code, byte[] value) {
                    Log.d(TAG, "sendMessage onResponse:" + Util.toHexString(value));

                    // Forwards code and value unchanged on the SDK's callback thread. The callback
                    // must not be null.
                    callback.onResponse(code, value);
                }
            });
        } else {
            // 未连接
            callback.onResponse(AppConstants.BLE_ERROR_NOT_READY, new byte[2]);
        }
    }

    public void sendMessage(byte[] msg, IBreezeDevice.ResponseCallback callback, SendConfig config) {
        if (isReady()) {
            // Unlike the overload above, this one and the two below pass the raw bytes to the
            // device with no BreezeMessage wrapping or logging.
            getDevice().sendMessage(msg, callback, config);
        } else {
            callback.onResponse(AppConstants.BLE_ERROR_NOT_READY, new byte[2]);
        }
    }

    public void sendMessage(byte[] msg, IChannel.OperationCallback callback) {
        if (isReady()) {
            getDevice().sendMessage(msg, callback);
        } else {
            callback.onOpError(AppConstants.BLE_ERROR_NOT_READY, "not ready");
        }
    }

    public void sendMessage(byte[] msg, IChannel.OperationCallback callback, SendConfig config) {
        if (isReady()) {
            getDevice().sendMessage(msg, callback, config);
        } else {
            callback.onOpError(AppConstants.BLE_ERROR_NOT_READY, "not ready");
        }
    }

    public void addOnMessageCallback(IBreezeDevice.OnMessageCallback callback) {
        // Before the first state callback there is no device, so the registration is silently
        // dropped. A registration also stays bound to the device that was current when it was
        // made.
        if (getDevice() != null) {
            getDevice().addOnMessageCallback(callback);
        }
    }

    public void removeOnMessageCallback(IBreezeDevice.OnMessageCallback callback) {
        if (getDevice() != null) {
            getDevice().removeOnMessageCallback(callback);
        }
    }

    /**
     * @return true,表示 已开启位置信息和蓝牙; false, 其中之一没开启
     */
    public boolean isEnableFunc() {
        LocationManager locationManager = (LocationManager)CloudPinApplication.instance().getSystemService(Context.LOCATION_SERVICE);
        boolean hasGPSProvider = false;
        // Only the GPS provider counts, so location turned on in network-only mode still yields
        // false.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            hasGPSProvider = true;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean hasBluetooth = false;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            hasBluetooth = true;
        }

        return hasGPSProvider && hasBluetooth;
    }

    /**
     * ble 搜索，需要动态申请定位功能
     * @return true,表示 已允许定位功能; false, 没允许
     */
    public boolean isLocationGranted() {
        // Before Android 6.0, location permissions are granted at install time, so the method
        // returns true. From 6.0 on, both fine and coarse location must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasFineLocationPermission = CloudPinApplication.instance().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            boolean hasCoarseLocationPermission = CloudPinApplication.instance().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            return hasFineLocationPermission && hasCoarseLocationPermission;
        }

        return true;
    }

    private final class ConnectionCallbackWrapper implements IBreeze.ConnectionCallback {
        private IBreeze.ConnectionCallback mCallback;

        private ConnectionCallbackWrapper(IBreeze.ConnectionCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onConnectionStateChange(IBreezeDevice device, int newState, int reason) {
            Log.d("CloudPinApplication", "ConnectionCallbackWrapper:" + Util.toBtProfileStateString(newState) + " callback:" + mCallback);
            // mDevice is replaced on every callback, including disconnects and repeated CONNECTED
            // events, before the duplicate check below.
            mDevice = device;

            // A repeated CONNECTED is swallowed so the caller is not notified twice. Every other
            // change, including CONNECTED after a disconnect, is recorded and passed on.
            if (mConnectionState == BluetoothProfile.STATE_CONNECTED && newState == BluetoothProfile.STATE_CONNECTED) {
                return;
            }

            mConnectionState = newState;

            if (mCallback != null) {
                // State is recorded on the SDK's callback thread, while the caller's callback is
                // posted to the main thread. So getConnectionState may already return newState
                // before the caller's callback runs.
                DEFAULT_EXECUTOR.postToMainThread(() -> mCallback.onConnectionStateChange(device, newState, reason));
            }
        }
    }
}
