/*
 * Keeps one BleDevice per MAC string, adding it on open and dropping it on close or when the
 * device calls remove() after closing its GATT. Every map access runs under mLock, and
 * BleDevice.open and close are called while it is held. A device calling back into remove() on the
 * same thread can take the lock again because Java monitors are reentrant.
 */
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import com.aliyun.iot.ble.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 尽量保持代码简洁<br>
 * 不要写中文字符
 *
 * @hide
 */
public class BleDeviceManager implements IBleDeviceManager {
    private static final boolean DEBUG_LOCAL = false;
    private static final String TAG = BleDeviceManager.class.getSimpleName();
    private final Context mContext;
    /**
     * Keyed by the mac argument, which need not equal device.getAddress().
     */
    private Map<String, BleDevice> mDevices;
    private final Handler mHandler;
    private Object mLock;

    public BleDeviceManager(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        mDevices = new HashMap<>();
        mLock = new Object();
    }

    @Override
    public void open(String mac, BluetoothDevice device, DeviceStateCallback callback) {
        synchronized (mLock) {
            new Version().logcat();
            Log.d(TAG, "open " + " mac:" + mac + " getAddress:" + device.getAddress() + " callback:" + callback + " device:" + device + " mDevices:" + mDevices);
            BleDevice bleDevice = mDevices.get(mac);
            // Only a device whose state is exactly STATE_CONNECTED is reused. Any other state,
            // including STATE_SERVICE_DISCOVERED, gets a new BleDevice that replaces the map
            // entry after the old one is closed.
            if (bleDevice != null && bleDevice.getState() == BleDevice.STATE_CONNECTED) {
                //已缓存，直接返回已连接
                callback.onDeviceStateChanged(BluetoothGatt.GATT_SUCCESS, BleDevice.STATE_CONNECTED, bleDevice);
                return;
            }
            if (bleDevice != null) {
                // The old entry is removed before close(null), so its DISCONNECTED is reported to
                // no one.
                mDevices.remove(mac);
                bleDevice.close(null);
            }
            bleDevice = new BleDevice(device, mHandler, this);
            // 假设业务没有同时调用接口，至少不会同时调用同一个device下的接口
            mDevices.put(mac, bleDevice);
            bleDevice.open(callback, mContext);
        }
    }

    @Override
    public void close(String mac, DeviceStateCallback callback) {
        synchronized (mLock) {
            new Version().logcat();
            Log.d(TAG, "close" + " mac:" + mac + " callback:" + callback);
            BleDevice bleDevice = mDevices.get(mac);
            boolean exist = bleDevice!=null;
            if (!exist) {
                Log.w(TAG, "no device found to close, mac:" + mac);
                if (callback != null) {
                    callback.onDeviceStateChanged(BluetoothGatt.GATT_SUCCESS, BleDevice.STATE_DISCONNECTED, null);
                }
            } else {
                mDevices.remove(mac);
                bleDevice.close(callback);
            }
            // dump debug
            if (mDevices.size() > 1) {
                Log.w(TAG, "some devices may be not closed. size:" + mDevices.size());
            }
        }
    }

    /**
     * Removal is by value, so an entry under the same MAC holding a different, newer BleDevice is
     * left alone.
     */
    void remove(BleDevice bleDevice) {
        synchronized (mLock) {
            // 按值删除，map的key为mac
            mDevices.values().remove(bleDevice);
        }
    }

    /**
     * Asks the system BluetoothManager which GATT devices are in each of the four states; it does
     * not read mDevices.
     */
    public static void dumpBluetoothState(Context context) {
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        dump("gatt device in connected state    :", bm.getDevicesMatchingConnectionStates(BluetoothGatt.GATT, new int[]{BluetoothGatt.STATE_CONNECTED}));
        dump("gatt device in connecting state   :", bm.getDevicesMatchingConnectionStates(BluetoothGatt.GATT, new int[]{BluetoothGatt.STATE_CONNECTING}));
        dump("gatt device in disconnected state :", bm.getDevicesMatchingConnectionStates(BluetoothGatt.GATT, new int[]{BluetoothGatt.STATE_DISCONNECTED}));
        dump("gatt device in disconnecting state:", bm.getDevicesMatchingConnectionStates(BluetoothGatt.GATT, new int[]{BluetoothGatt.STATE_DISCONNECTING}));
    }


    /**
     * An empty or null list is logged at debug level; otherwise every address is listed at warning
     * level.
     */
    public static void dump(String prefix, List<BluetoothDevice> devices) {
        String message = prefix;
        if (devices == null || devices.size() == 0) {
            message += "empty";
            Log.d(TAG, message);
        } else {
            for (BluetoothDevice device : devices) {
                message += "\n" + "    mac:" + device.getAddress();
            }
            Log.w(TAG, message);
        }

    }
}
