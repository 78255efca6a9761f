/*
 * View model for the pairing screen. Three click commands lead to the scan, find-device and home
 * screens, each forwarding the first-run flag set by PairDevActivity. The application's
 * getServerExpired is called on each resume.
 */
package com.aliyun.cloudpin.pairdev;

import android.app.Application;
import android.os.Bundle;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.finddev.FindDevActivity;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.scandev.ScanDevActivity;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

/**
 * 配对
 */
public class PairDevViewModel extends VerifyTokenViewModel {
    public static final String TAG = "ResultDevViewModel";

    public boolean isResume;
    public boolean isStartNext;

    //跳转到扫描设备界面
    public BindingCommand pairDeviceClick = new BindingCommand<>(() -> {
        //防止重复调转页面
        if (isResume) {
            isResume = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, isStartNext);
            startActivity(ScanDevActivity.class, bundle);
        }
    });
    /**
     * Unlike pairDeviceClick, this command has no resume guard.
     */
    public BindingCommand findDevClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, isStartNext);
        startActivity(FindDevActivity.class, bundle);
    });
    //点击'不，稍后继续'
    public BindingCommand pairNotNowClick = new BindingCommand<>(() -> {
        // Outside the first-run flow the screen only closes, without opening home.
        if(isStartNext){
            startActivity(HomeActivity.class);
        }
        finish();
    });

    public PairDevViewModel(Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
