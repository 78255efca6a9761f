/*
 * View model that runs the Breeze BLE scan for the device list screen and receives its results as
 * the scan callback. Each result becomes a FindDev added to the adapter this view model owns.
 * Tapping a row stops the scan, records the device's MAC address in AppUserStatus and opens the
 * link screen, passing isStartNext along.
 */
package com.aliyun.cloudpin.finddev;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.linkdev.LinkDevActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.IBreeze;

/**
 * @Package: com.aliyun.cloudpin.finddev
 * @ClassName: FindDevViewModel
 *
 */
public class FindDevViewModel extends VerifyTokenViewModel implements IBreeze.LeScanCallBack {

    public static final String TAG = "LinkDevViewModel";

    public FindDevAdapter findDevAdapter = new FindDevAdapter();

    public boolean isStartNext;
    public FindDevViewModel(@NonNull Application application) {
        super(application);
        // The scan is stopped before navigating so it does not keep running while the link screen
        // opens.
        findDevAdapter.setOnItemClickListener((view, findDev) -> {
            stopScan();
            AppUserStatus.setScanNearMac(findDev.getAddress());
            Bundle bundle =new Bundle();
            bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT,isStartNext);
            startActivity(LinkDevActivity.class,bundle);
        });
    }

    public void startScan(){
        // A failed start is only logged, and the list then stays empty.
        boolean result =  BreezeClient.get().startScan(this);
        if(!result){
            Log.d(TAG,"start scan fail !!!");
        }
    }
    public void stopScan(){
        BreezeClient.get().stopScan(this);
    }

    @Override
    public void onLeScan(BreezeDeviceDescriptor deviceDescriptor, int rssi, byte[] bytes) {
        FindDev findDev = new FindDev(deviceDescriptor,rssi);
        findDevAdapter.addScanDev(findDev);
    }

}
