/*
 * Shows the outcome of a pairing attempt. It reads three values from the launching intent: whether
 * pairing succeeded, whether to open the home screen afterwards, and whether this is a continued
 * pairing. It stores them on ResultDevViewModel for its button commands. On success it shows the
 * finish button and sends a bind request through BleApi; on failure it shows the retry and cancel
 * buttons instead. Back presses go through the view model's back command, so they send the same
 * pairing message as the matching button.
 */
package com.aliyun.cloudpin.resultdev;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityResultdevBinding;

/**
 * 配对结果
 */
public class ResultDevActivity extends BaseActivity<ActivityResultdevBinding, ResultDevViewModel> {

    final String TAG = "ResultDevActivity";

    @Override
    public void initView() {
        // Defaults to true when the extra is absent, so the orange status bar and the later jump
        // to the home screen are the default behaviour.
        viewModel.isStartNext = this.getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
        if (viewModel.isStartNext) {
            setStatusBarColor(R.color.color_FF6A00);
        }
        viewModel.isBindingContinue = this.getIntent().getBooleanExtra(AppConstants.EXTRA_ISBINDINGCONTINUE, false);
        viewModel.linkResult = this.getIntent().getBooleanExtra("linkResult", true);
        if (viewModel.linkResult) {
            binding.resultStatus.setText(R.string.pair_cloud_pin_success);
            binding.againPair.setVisibility(View.GONE);
            binding.cancelPair.setVisibility(View.GONE);
            binding.finishPair.setVisibility(View.VISIBLE);
            binding.pairResultImage.setImageResource(R.drawable.pair_result_success);
            binding.titleText.setText(R.string.pairing_successful);
            // The callback treats code 1 as a successful bind and logs any other code; the outcome
            // only reaches the log and does not change the screen.
            BleApi.bindDevice(true, (int code, byte[] payload) -> {
                if (1 == code) {
                    Log.d(TAG, "bind success");
                } else {
                    Log.d(TAG, "sendMessage fail error:" + code);
                }
            });
        } else {
            getIntent().getStringExtra("statusContent");
            binding.resultStatus.setText(R.string.pair_cloud_pin_fail);
            binding.againPair.setVisibility(View.VISIBLE);
            binding.cancelPair.setVisibility(View.VISIBLE);
            binding.finishPair.setVisibility(View.GONE);
            binding.pairResultImage.setImageResource(R.drawable.pair_result_fail);
            binding.titleText.setText(R.string.pairing_failed);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs first so the finish or cancel message is sent before the activity closes;
        // super.onBackPressed then closes it normally.
        viewModel.backPairClick.execute();
        super.onBackPressed();
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair dialogIdIds) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_resultdev;
    }

    @Override
    public int getVariableId() {
        return BR.resultDevViewModel;
    }
}
