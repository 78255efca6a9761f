/*
 * Screen that lists nearby Bluetooth devices found by a scan, backed by FindDevViewModel, whose
 * adapter fills the list. Scanning runs only while the screen is in the foreground: it starts in
 * onResume and stops in onPause. In initData the screen subscribes to pairing-result messages so
 * it can close itself later, passes the "start next" flag into the view model, and asks for
 * location and storage permissions.
 */
package com.aliyun.cloudpin.finddev;

import android.Manifest;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityFinddevBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @Package: com.aliyun.cloudpin.finddev
 * @ClassName: FindDevActivity
 * @Description: 扫描List
 *
 */
public class FindDevActivity extends BaseActivity<ActivityFinddevBinding, FindDevViewModel> {
    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_finddev;
    }

    @Override
    public int getVariableId() {
        return BR.findDevViewModel;
    }



    @Override
    public void initData() {
        // This screen closes when the result screen reports 1 (finished) or 2 (cancelled).
        Messenger.getDefault().register(viewModel, AppConstants.TOKEN_LOGIC_PAIRDEV, Integer.class, (value) -> {
            if (value.intValue() == 1 || value.intValue() == 2) {
                finish();
            }
        });
        // Defaults to true when the launching intent has no such extra; the view model forwards
        // this flag to the link screen when a device is tapped.
        viewModel.isStartNext = getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT,true);

        binding.findDevList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter belongs to the view model, so devices added by its scan callback appear in
        // this list.
        binding.findDevList.setAdapter(viewModel.findDevAdapter);
        RxPermissions rxPermissions = new RxPermissions(this);
        // BLE scanning on Android needs location permission; a denial only shows a toast, and
        // scanning is still attempted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override public void accept(Boolean granted) {
                        if (!granted) {
                            Toast.makeText(getApplicationContext(),"未授权权限，部分功能不能使用",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the scan each time the screen returns to the foreground; devices already listed
        // stay, and repeated addresses are skipped by the adapter.
        viewModel.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the scan from running while another screen, such as the link screen,
        // is in front.
        viewModel.stopScan();
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * Hands the view model to the dialog's binding so the dialog layout can bind against it.
     */
    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel,viewModel);
    }

}
