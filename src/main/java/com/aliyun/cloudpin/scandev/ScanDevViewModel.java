/*
 * Decides what to do with each scanned code. Content that AppUserStatus accepts is stored there,
 * and the link screen is opened with the isStartNext flag. Any other content raises
 * pinDeviceLiveEvent with false for ScanDevActivity. Both outcomes are posted to the main thread
 * handler, so navigation and the event run there whatever thread the scanner calls back on.
 */
package com.aliyun.cloudpin.scandev;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.linkdev.LinkDevActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanListener;

public class ScanDevViewModel extends VerifyTokenViewModel {

    public static final String TAG = "ScanDevViewModel";
    //判断进入下一个事件完成
    public boolean isStartNext;

    //获取配网hotNmae成功或者失败
    public SingleLiveEvent<Boolean> pinDeviceLiveEvent = new SingleLiveEvent<Boolean>();

    public ScanListener scanListener = new ScanListener() {
        @Override
        public void onScanSuccess(String content, BarcodeFormat barcodeFormat) {
            //判断激活描述
            if (AppUserStatus.isAvailableScanName(content)) {
                AppUserStatus.setScanName(content);
                //跳转到配网列表
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, isStartNext);
                    ScanDevViewModel.this.startActivity(LinkDevActivity.class, bundle);
                });
            } else {
                //不能识别该二维码
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    pinDeviceLiveEvent.setValue(false);
                });
            }
        }

        @Override
        public void onOpenCameraError() {
            // Camera open failures are only logged; nothing is shown to the user.
            Log.d(TAG, "扫码失败");
        }
    };

    public ScanDevViewModel(@NonNull Application application) {
        super(application);

    }
}
