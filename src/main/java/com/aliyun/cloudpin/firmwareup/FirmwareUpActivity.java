/*
 * Shows whether the bound device's firmware needs an upgrade and drives the upgrade screen through
 * FirmwareUpViewModel. initData opens a progress dialog and starts the version inquiry, and the
 * needUpgradeLiveEvent observer closes it and switches between an update panel filled from
 * AppUserStatus and an up-to-date panel. onShowAlertDialog fills in the dialogs the view model
 * asks for: a progress dialog fed by progressLiveEvent, or a retry dialog. A network listener is
 * registered in onResume and removed in onPause, and the OTA business is released in onDestroy.
 */
package com.aliyun.cloudpin.firmwareup;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.NetListener;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.databinding.ActivityFirmwareUpBinding;
import com.aliyun.cloudpin.databinding.DialogCommBinding;
import com.aliyun.cloudpin.databinding.DialogShowprogressBinding;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifierWithDialog;

public class FirmwareUpActivity extends BaseActivity<ActivityFirmwareUpBinding, FirmwareUpViewModel> {

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initData() {
        // The only code here that closes this dialog is the needUpgradeLiveEvent observer, so the
        // inquiry has to end by setting that event.
        VerifierWithDialog.showProgressDialog(this);
        viewModel.inquiryNewVersion();
    }

    @Override
    public void initViewObservable() {
        // Fires after every inquiry and again with false when an upgrade completes, which returns
        // the screen to the up-to-date state.
        viewModel.needUpgradeLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needUpgrade) {
                VerifierWithDialog.dismissProgressDialog();
                if (needUpgrade) {
                    binding.firmwareUpIcon.setImageResource(R.drawable.firmware_needupdate);
                    binding.latestVersion.setVisibility(View.GONE);
                    binding.updateLayout.setVisibility(View.VISIBLE);
                    binding.firmwareOta.setVisibility(View.VISIBLE);
                    // The version and description come from AppUserStatus, which the view model
                    // fills from the inquiry result before it posts true.
                    binding.version.setText(AppUserStatus.getUpdateVersion());
                    binding.feature.setText(AppUserStatus.getVersionDesc());
                } else {
                    binding.firmwareUpIcon.setImageResource(R.drawable.firmwareup_uptodate);
                    binding.latestVersion.setVisibility(View.VISIBLE);
                    binding.updateLayout.setVisibility(View.GONE);
                    binding.firmwareOta.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onShowAlertDialog(final BindingAlertDialog bindingAlertDialog, BindingAlertIdPair bindingAlertIdPair) {
        // The view model is bound into the dialog layout before the text for that layout is set.
        bindingAlertDialog.setViewModel(BR.viewModel, viewModel);
        if (bindingAlertIdPair.getResId() == R.layout.dialog_showprogress) {
            final DialogShowprogressBinding dl = (DialogShowprogressBinding) bindingAlertDialog.getBinding();
            dl.title.setText(R.string.updating);
            dl.message.setText(R.string.updating_sure_confirm);
            dl.cancel.setText(R.string.cancel);
            // The observer is added through the dialog, and each progress value is applied to both
            // views: a value of 42 sets the bar to 42 and the text to "42%".
            bindingAlertDialog.addLiveObserverPair(viewModel.progressLiveEvent, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    dl.progress.setProgress(integer);
                    dl.progressText.setText(integer + "%");
                }
            });
        } else if (bindingAlertIdPair.getResId() != R.layout.dialog_expire) {
            final DialogCommBinding dl = (DialogCommBinding) bindingAlertDialog.getBinding();
            dl.title.setText(R.string.update_failed);
            dl.icon.setImageResource(R.drawable.dialog_transfer_failed_icon);
            dl.message.setText(R.string.update_failed_sure_confirm);
            dl.confirm.setText(R.string.try_again);
            dl.cancel.setText(R.string.cancel);
        }
    }

    /**
     * Only a lost connection has a visible effect, a short toast. A restored connection does
     * nothing.
     */
    private NetListener.ListenCallback listenCallback = new NetListener.ListenCallback() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
            Toaster.showShort(FirmwareUpActivity.this, R.string.toast_network_error);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
        // Registration is paired with the unregister call in onPause, so the toast can only appear
        // while this screen is in the foreground.
        NetListener.getInstance().register(this, listenCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetListener.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the upgrade flag in AppUserStatus and releases the OTA business before the base
        // class tears down the activity.
        viewModel.deInitLinkOTABusiness();
        super.onDestroy();
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_firmware_up;
    }

    @Override
    public int getVariableId() {
        return BR.firmwareUpViewModel;
    }
}
