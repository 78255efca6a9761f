/*
 * Runs the QR scanning screen of the pairing flow. initData subscribes to pairing messages, styles
 * the scan box, hands the view model's listener to the scan view and asks for camera and then
 * location permission. Scan results go to ScanDevViewModel, which either opens the link screen or
 * raises pinDeviceLiveEvent, observed here to warn and restart scanning. The camera follows the
 * lifecycle: opened and scanning in onResume, stopped and closed in onPause, released in
 * onDestroy.
 */
package com.aliyun.cloudpin.scandev;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityScandevBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.devilsen.czxing.view.ScanBoxView;

public class ScanDevActivity extends BaseActivity<ActivityScandevBinding, ScanDevViewModel> {

    @Override
    public void initData() {
        this.setStatusBarColor(R.color.color_FF6A00);
        // Registered with the view model as receiver; values 1 (finished) and 2 (cancelled) from
        // later pairing screens close the scanner, while 3 (pair again) leaves it open for another
        // scan.
        Messenger.getDefault().register(viewModel, AppConstants.TOKEN_LOGIC_PAIRDEV, Integer.class, (value) -> {
            if (value.intValue() == 1 || value.intValue() == 2) {
                finish();
            }
        });
        initScanView();
        // Defaults to true; the flag is passed on to the link screen when a code is accepted.
        viewModel.isStartNext = this.getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
        // check permission
        RxPermissions rxPermissions = new RxPermissions(this);
        // Location is only requested after the camera is granted, so a camera refusal shows one
        // dialog and never asks for location.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(
                granted -> {
                    if (!granted) {
                        // Confirming the dialog closes the screen, since scanning cannot run
                        // without the camera.
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.pair_cloud_pin_need_permission)
                                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                    finish();
                                }).show().getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    } else {
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(
                                locationGranted -> {
                                    // Only a refusal reacts here; a grant leaves the screen as it
                                    // is, with scanning already driven by onResume.
                                    if (!locationGranted) {
                                        new AlertDialog.Builder(this)
                                                .setMessage(R.string.toast_bluetooth_no_permission)
                                                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                                    finish();
                                                }).show().getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                                    }
                                }
                        );
                    }
                }
        );
    }

    private void initScanView() {
        ScanBoxView scanBox = this.binding.scanView.getScanBox();
        scanBox.setBorderSize(getResources().getDimensionPixelSize(R.dimen.scanBorderSize), getResources().getDimensionPixelSize(R.dimen.scanBorderSize));
        scanBox.setMaskColor(Color.TRANSPARENT);
        scanBox.setBorderColor(getResources().getColor(R.color.color_FFFFFF));
        scanBox.setCornerColor(getResources().getColor(R.color.color_FFFFFF));
        scanBox.setBorderStrokeWidth(0);
        scanBox.invisibleFlashLightIcon();
        scanBox.setScanNoticeText("");
        binding.scanView.setScanListener(viewModel.scanListener);
    }

    @Override
    public void initViewObservable() {
        //error
        viewModel.pinDeviceLiveEvent.observe(this, hasError -> {
            // Each unrecognised code shows a toast, then the scan is stopped and restarted so the
            // next code can be read.
            Toaster.showShort(this, R.string.toast_not_device_qrcode);
            binding.scanView.stopScan();
            binding.scanView.startScan();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
        // Paired with onPause, which stops scanning and closes the camera, so the camera is only
        // held while the screen is in front.
        binding.scanView.openCamera();
        binding.scanView.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.scanView.stopScan();
        binding.scanView.closeCamera();
    }

    @Override
    protected void onDestroy() {
        // Releases the scan view before the base class tears the activity down.
        binding.scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair dialogIdIds) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scandev;
    }

    @Override
    public int getVariableId() {
        return BR.scanDevViewModel;
    }
}
