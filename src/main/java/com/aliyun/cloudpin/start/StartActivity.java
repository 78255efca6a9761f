/*
 * Starts the app. It requests the camera, location and storage permissions, then has
 * StartViewModel run the expiry check and choose the first screen. When the view model fires its
 * start event, routing is handed to IotLoginVerifier.
 */
package com.aliyun.cloudpin.start;

import android.Manifest;
import android.os.Bundle;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.databinding.ActivityStartBinding;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartActivity extends BaseActivity<ActivityStartBinding, StartViewModel> {

    @Override
    public void initViewObservable() {
        // The granted result is ignored, so startup goes on even if some permissions are denied.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> viewModel.delayStart());
        // The event's value is not used; IotLoginVerifier picks the destination.
        viewModel.startActivityLiveEvent.observe(this, result -> IotLoginVerifier.verifyUserInfoResult(this));
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_start;
    }

    @Override
    public int getVariableId() {
        return BR.startViewModel;
    }
}
