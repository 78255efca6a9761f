/*
 * Bridges Breeze BLE scanning to the LPBS discovery interface. startDiscovery clears the seen-MAC
 * list, starts an LE scan with this object as callback, and posts itself on the main-thread
 * handler as a timeout. Each result that is not a BT-config record, and whose MAC is new to this
 * session, is passed to the current listener. When the timeout fires, run calls stopDiscovery,
 * which drops the listener and stops the scan, so later results are ignored.
 */
package com.aliyun.iot.breeze.lpbs;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalDiscovery;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryConfig;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDiscoveryListener;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.api.IBreeze;

import java.util.ArrayList;
import java.util.List;

public class Discovery implements IPalDiscovery, IBreeze.LeScanCallBack, Runnable {

    private static final String TAG = Discovery.class.getSimpleName();
    private static final boolean DEBUG = Plugin.DEBUG;

    /**
     * MACs already reported since the last startDiscovery, so each device is reported at most once
     * per session.
     */
    private List<String> mScannedDeviceMacs;
    private PalDiscoveryListener mListener;
    private final IBreeze mBreeze;

    Discovery(IBreeze breeze) {
        mBreeze = breeze;
        mScannedDeviceMacs = new ArrayList<String>();
    }

    @Override
    public boolean startDiscovery(int timeout, PalDiscoveryListener listener) {
        // The three-argument overload ignores the config, so passing null changes nothing.
        return startDiscovery(timeout, null, listener);
    }

    @Override
    public boolean startDiscovery(int timeout, PalDiscoveryConfig palDiscoveryConfig, PalDiscoveryListener listener) {
        if (DEBUG) {
            Plugin.logd(TAG, "startDiscovery, timeout:" + timeout);
        }
        mScannedDeviceMacs.clear();
        mListener = listener;
        mBreeze.startLeScan(this);
        // Removing any pending timeout first means a restart resets the timer, so an earlier
        // timeout cannot stop the new scan. postDelayed takes the timeout in milliseconds.
        Plugin.UI_HANDHER.removeCallbacks(this);
        Plugin.UI_HANDHER.postDelayed(this, timeout);
        return true;
    }

    @Override
    public boolean stopDiscovery() {
        if (DEBUG) {
            Plugin.logd(TAG, "stopDiscovery");
        }
        mListener = null;
        mBreeze.stopLeScan(this);
        return true;
    }

    @Override
    public boolean startNotifyMonitor(PalDiscoveryListener palDiscoveryListener) {
        return true;
    }

    @Override
    public boolean stopNotifyMonitor() {
        return true;
    }


    @Override
    public void onLeScan(BreezeDeviceDescriptor deviceDescriptor, int rssi, byte[] scanRecord) {
        // records with sub type 2 are not reported
        if (BreezeScanRecord.SUBTYPE_BT_CONFIG == deviceDescriptor.getBreezeScanRecord().getSubType()) {
            return;
        }
        String mac = deviceDescriptor.getBluetoothDevice().getAddress();
        if (mListener != null && !mScannedDeviceMacs.contains(mac)) {
            mScannedDeviceMacs.add(mac);
            PalDiscoveryDeviceInfo discoveryDeviceInfo = new PalDiscoveryDeviceInfo();
            discoveryDeviceInfo.pluginId = Plugin.ID;
            // The numeric model id becomes a string through + "" and serves as the product model,
            // with the MAC as the device id.
            discoveryDeviceInfo.deviceInfo = new PalDeviceInfo(deviceDescriptor.getBreezeScanRecord().getModelId() + "", mac);
            discoveryDeviceInfo.modelType = "2";
            onDiscoveryDevice(discoveryDeviceInfo);
        }
    }

    void onDiscoveryDevice(PalDiscoveryDeviceInfo deviceInfo) {
        if (DEBUG) {
            Plugin.logd(TAG, "onDiscoveryDevice modelId:" + deviceInfo.deviceInfo.productModel + " mac:" + deviceInfo.deviceInfo.deviceId + " mListener:" + mListener);
        }

        // The field is read once, so a stopDiscovery that nulls it between the check and the call
        // cannot cause a null dereference.
        PalDiscoveryListener listener = mListener;
        if (null != listener) {
            listener.onDiscoveryDevice(deviceInfo);
        }
    }

    @Override
    public void run() {
        Plugin.logw(TAG, "scan timeout");
        stopDiscovery();
    }

}
