package com.aliyun.cloudpin.linkdev;

import android.os.Bundle;
import android.view.View;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.ble.BreezeHelper;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityLinkdevBinding;
import com.aliyun.cloudpin.entity.LinkStatus;

/**
 * 连接并绑定设备
 * The view model starts connecting to the scanned pin when it is created. Once the pin is bound
 * over Bluetooth, the cloud binding follows; the view model opens the result screen either way.
 */
public class LinkDevActivity extends BaseActivity<ActivityLinkdevBinding, LinkDevViewModel> {

    @Override
    public void initData() {
        // Both flags come from the screen that opened this one: isStartNext defaults to true,
        // isBindingContinue (a binding left unfinished at the last login) to false.
        viewModel.isStartNext = getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
        viewModel.isBindingContinue = getIntent().getBooleanExtra(AppConstants.EXTRA_ISBINDINGCONTINUE, false);
        setStatusBarColor(viewModel.isStartNext ? R.color.color_FF6A00 : R.color.color_FFFFFF);
        // Only an unfinished binding can be given up from here.
        binding.unBindDevice.setVisibility(viewModel.isBindingContinue ? View.VISIBLE : View.GONE);
        // The result screen reports how the pairing ended; whatever it was, this attempt is over.
        Messenger.getDefault().register(viewModel, AppConstants.TOKEN_LOGIC_PAIRDEV, Integer.class, type -> finish());
    }

    @Override
    public void initViewObservable() {
        // Posted by CloudPinApplication when the Bluetooth bind of the connected pin has finished.
        CloudPinApplication.instance().bindResultLiveEvent.observe(this, errorCode -> {
            if (errorCode == BreezeHelper.NO_ERROR) {
                viewModel.bindCloudDevice();
            } else {
                viewModel.notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
        viewModel.linkStatusLiveEvent.observe(this, status -> {
            if (status == LinkStatus.STATUS_BINDING) {
                binding.linkStatus.setText(R.string.pin_connecting);
            } else if (status == LinkStatus.STATUS_RESET) {
                binding.linkStatus.setText(R.string.reset_cloud_pin);
            }
        });
    }

    /**
     * Back leaves the same way as the back button: the connection attempt is stopped first.
     */
    @Override
    public void onBackPressed() {
        viewModel.finishCommand.execute();
    }

    @Override
    protected void onDestroy() {
        viewModel.deInitSendClient();
        super.onDestroy();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_linkdev;
    }

    @Override
    public int getVariableId() {
        return BR.linkDevViewModel;
    }
}
