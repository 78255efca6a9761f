/*
 * Provides the shared base for the Breeze BLE entry point. The constructor takes the Bluetooth
 * adapter from the system service. configure applies logging settings and then hands the config to
 * subclasses. startLeScan runs a chain of environment checks, lazily creates one BreezeScanner and
 * passes the callback to it. stopLeScan forwards to that scanner only if one exists, so stopping
 * before any successful scan does nothing.
 */
package com.aliyun.iot.breeze.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.BreezeScanner;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.util.PermissionUtil;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbsBreeze implements IBreeze {

    protected Context mContext;
    protected BluetoothManager mBluetoothManager;
    protected BluetoothAdapter mBluetoothAdapter;
    /**
     * Stays null until the first startLeScan that passes preCheck; after that the same instance
     * serves every later start and stop.
     */
    protected BreezeScanner mBreezeScanner;

    private static final String TAG = AbsBreeze.class.getSimpleName();

    private AtomicInteger mScanCount;

    public AbsBreeze(Context context) {
        mContext = context;
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // preCheck tests this adapter for null before using it, so a missing adapter makes
        // scanning return false rather than fail later.
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        mScanCount = new AtomicInteger(0);
    }

    @Override
    public final void configure(Config config) {
        // Logging is set up before onConfigure, so subclass configuration code already logs with
        // the chosen switch and level.
        Log.enableLog(config.loggable());
        Log.setLevel(config.getLogLevel());
        onConfigure(config);
    }

    /**
     * 子类实现, 用于config初始化
     */
    protected void onConfigure(Config config){

    }

    /**
     * start scan
     * @return 前提条件检查失败时返回false, 否则返回扫描器的结果
     */
    @Override
    public final boolean startLeScan(LeScanCallBack scanCallBack) {

        // Any failed check returns false before a scanner exists, so no scanner is ever created
        // while BLE is unusable.
        if (preCheck()) {
            if (Config.DEBUG) {
                Log.v(TAG, "startLeScan callback:" + scanCallBack);
            }
        } else {
            Log.e(TAG, "something wrong with BLE, skip scanning.");
            return false;
        }
        // Reusing one scanner lets a callback registered here be stopped later through stopLeScan
        // on the same instance.
        createScannerIfNull();

        return mBreezeScanner.startLeScan(scanCallBack);
    }

    @Override
    public final void stopLeScan(LeScanCallBack scanCallBack) {
        if (Config.DEBUG) {
            Log.v(TAG, "stopLeScan callback:" + scanCallBack);
        }

        // Reads the field once into a local so that the null check and the call use the same
        // reference.
        BreezeScanner breezeScanner = mBreezeScanner;
        if(breezeScanner!=null){
            breezeScanner.stopLeScan(scanCallBack);
        }
    }

    @Override
    public void open(boolean autoConnect, String address, ConnectionCallback connectionCallback) {
    }

    @Override
    public void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback connectionCallback) {
    }

    @Override
    public void close(BreezeDeviceDescriptor descriptor, ConnectionCallback connectionCallback) {
        throw new NotImplException();
    }

    /**
     * Called from startLeScan only after preCheck has passed.
     */
    protected void createScannerIfNull() {
        if (mBreezeScanner == null) {
            mBreezeScanner = new BreezeScanner();
        }
    }

    /**
     * Checks run in order: the BLE feature, then the BLUETOOTH, BLUETOOTH_ADMIN, coarse and fine
     * location permissions, then an enabled adapter, then the location service. Each step runs
     * only while preCondition is still true, so only the first failure is logged.
     */
    protected boolean preCheck() {
        boolean preCondition = true;

        try {
            if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Log.e(TAG, "BLE no supported.");
                preCondition = false;
            }

            if (preCondition) {
                if (!PermissionUtil.hasPermission(mContext, "android.permission.BLUETOOTH")) {
                    Log.e(TAG, "no permission:" + "android.permission.BLUETOOTH");
                    preCondition = false;
                }
            }

            if (preCondition) {
                if (!PermissionUtil.hasPermission(mContext, "android.permission.BLUETOOTH_ADMIN")) {
                    Log.e(TAG, "no permission:" + "android.permission.BLUETOOTH_ADMIN");
                    preCondition = false;
                }
            }

            if (preCondition) {
                if (!PermissionUtil.hasPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION")) {
                    Log.e(TAG, "no permission:" + "android.permission.ACCESS_COARSE_LOCATION");
                    preCondition = false;
                }
            }

            if (preCondition) {
                if (!PermissionUtil.hasPermission(mContext, "android.permission.ACCESS_FINE_LOCATION")) {
                    Log.e(TAG, "no permission:" + "android.permission.ACCESS_FINE_LOCATION");
                    preCondition = false;
                }
            }

            if (preCondition) {
                // Covers both a device with no adapter and an adapter that is switched off.
                if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                    Log.e(TAG, "bluetooth is NOT enabled. mBluetoothAdapter"+mBluetoothAdapter);
                    preCondition = false;
                }
            }

            if (preCondition) {
                if (!Util.locationServiceEnabled(mContext)) {
                    Log.e(TAG, "location service is NOT enabled.");
                    preCondition = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

        return preCondition;
    }
}
