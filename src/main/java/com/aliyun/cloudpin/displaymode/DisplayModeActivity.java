/*
 * Drives the display-mode screen: it shows a progress dialog, asks the view model for the device's
 * display mode and the user's pinface, and then renders the results that arrive on the view
 * model's live events. The mode toggle's selected state, the manual-transfer hint, the pinface
 * image and the achievement badge all follow those events. A reconnect reported on the
 * application-wide connection event triggers a fresh mode query. Alert dialogs opened by the view
 * model are filled in here by layout and config id, and the progress dialog reads the view model's
 * static send counters to draw a combined percentage.
 */
package com.aliyun.cloudpin.displaymode;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityDisplayModeBinding;
import com.aliyun.cloudpin.databinding.DialogCommBinding;
import com.aliyun.cloudpin.databinding.DialogShowprogressBinding;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.bumptech.glide.Glide;

public class DisplayModeActivity extends BaseActivity<ActivityDisplayModeBinding, DisplayModeViewModel> {

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initData() {
        // The progress dialog opened here is closed by the view model on each query path, whether
        // that path succeeds or fails.
        VerifierWithDialog.showProgressDialog(this);
        viewModel.qryDisplayMode();
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_display_mode;
    }

    @Override
    public int getVariableId() {
        return BR.displayModeViewModel;
    }

    @Override
    public void initViewObservable() {

        viewModel.modeTextLiveEvent.observe(this, mode -> {
            // Any nonzero mode marks the toggle as selected, so only 0 reads as off.
            binding.displayMode.setSelected(mode != 0);
        });

        viewModel.userPinfaceLiveEvent.observe(this, url -> {
            Glide.with(this)
                    .load(url)
                    .placeholder(binding.pinfaceImageView.getDrawable())
                    .into(binding.pinfaceImageView);
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });

        viewModel.manualTransLiveEvent.observe(this, isDisplay -> {
            // INVISIBLE rather than GONE keeps the hint's space in the layout when it is hidden.
            if (isDisplay == 1) {
                binding.manualIcon.setVisibility(View.VISIBLE);
                binding.manualText.setVisibility(View.VISIBLE);
            } else {
                binding.manualIcon.setVisibility(View.INVISIBLE);
                binding.manualText.setVisibility(View.INVISIBLE);
            }
        });
        CloudPinApplication.instance().connectChangeLiveEvent.observe(this, state -> {
            // Only a transition to connected re-queries; disconnect and other states are ignored
            // here.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                viewModel.qryDisplayMode();
            }
        });
    }

    @Override
    public void initView() {
        // Posted so the width is read after the image view has been laid out; read directly in
        // initView, it can still be 0.
        binding.pinfaceImageView.post(() -> {
            ViewGroup.MarginLayoutParams achieveLayoutParams =
                    (ViewGroup.MarginLayoutParams) binding.achieveLevelImage.getLayoutParams();
            // The badge's right margin is 7% of the pinface width, so a 400 px image gives
            // (int)(400 × 0.07) = 28 px.
            achieveLayoutParams.rightMargin = (int) (binding.pinfaceImageView.getWidth() * 0.07f);
            binding.achieveLevelImage.setLayoutParams(achieveLayoutParams);
        });
    }

    @Override
    protected void onDestroy() {
        CloudPinApplication.instance().connectChangeLiveEvent.removeObservers(this);
        // deInitSendClient also sets the view model's cancel flag, so send callbacks that arrive
        // late stop advancing the queue.
        viewModel.deInitSendClient();
        super.onDestroy();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair alert) {
        dialog.setViewModel(BR.viewModel, viewModel);
        // Three cases: the progress dialog, the confirm-before-transfer dialog (dialog_comm with
        // ALERT_CONFIG_TRANSMIT), and any other layout except dialog_expire, which is treated as a
        // dialog_comm transfer-failed / retry dialog.
        if (alert.getResId() == R.layout.dialog_showprogress) {
            DialogShowprogressBinding binding = (DialogShowprogressBinding) dialog.getBinding();
            binding.title.setText(R.string.transferring_pin);
            binding.message.setText(R.string.display_mode_transferring_msg);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.cancel.setText(R.string.cancel);
            dialog.addLiveObserverPair(viewModel.progressLiveEvent, (Observer<Integer>) progress -> {
                // Guards the division below; with no items queued there is nothing to draw.
                if (DisplayModeViewModel.sendTotalCnt == 0) {
                    return;
                }
                // Whole finished items contribute sendCnt × 100 / total, and the current item adds
                // its own 0–100 progress scaled by 1 / total, all in integer math: with total 4,
                // sendCnt 1 and progress 60, the result is 25 + 15 = 40.
                Integer percent = DisplayModeViewModel.sendCnt * 100 / DisplayModeViewModel.sendTotalCnt
                        + progress / DisplayModeViewModel.sendTotalCnt;
                binding.progress.setProgress(percent);
                // The counter is 1-based, so the second of four items shows "2/4".
                binding.progressText.setText((DisplayModeViewModel.sendCnt + 1) + "/" + DisplayModeViewModel.sendTotalCnt);
            });
        } else if (alert.getResId() == R.layout.dialog_comm
                && alert.getConfigId() == DisplayModeViewModel.ALERT_CONFIG_TRANSMIT) {
            DialogCommBinding binding = (DialogCommBinding) dialog.getBinding();
            binding.title.setText(R.string.display_mode_transmit_alert_title);
            binding.icon.setImageResource(R.drawable.dialog_transfer);
            binding.message.setText(R.string.display_mode_transmit_alert_msg);
            binding.confirm.setText(R.string.display_mode_transmit_alert_ok);
            binding.cancel.setText(R.string.cancel);
        } else if (alert.getResId() != R.layout.dialog_expire) {
            DialogCommBinding binding = (DialogCommBinding) dialog.getBinding();
            binding.guideline.setGuidelinePercent(0.5f);
            binding.title.setText(R.string.transfer_failed);
            binding.icon.setImageResource(R.drawable.dialog_transfer_failed_icon);
            binding.message.setText(R.string.transfer_failed_sure_confirm);
            binding.confirm.setText(R.string.try_again_ja);
            binding.cancel.setText(R.string.cancel);
        }
    }

}
