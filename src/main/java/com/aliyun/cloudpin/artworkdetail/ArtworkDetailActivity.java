/*
 * Shows one pin face artwork in a WebView and lets the user send it to a Bluetooth device, with
 * the send logic in ArtworkDetailViewModel. The PinFaceInfo arrives as an intent extra in
 * initData. It sets the send button's state and the title, and initView switches between the page
 * and an error panel depending on whether loading failed. initViewObservable feeds Bluetooth
 * disconnects into the view model while a transfer is running, and reloads the page on request.
 * onShowAlertDialog fills in whichever dialog the view model asks for. The network listener is
 * registered in onResume and removed in onPause.
 */
package com.aliyun.cloudpin.artworkdetail;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.NetListener;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.databinding.ActivityArtworkDetailBinding;
import com.aliyun.cloudpin.databinding.DialogCommBinding;
import com.aliyun.cloudpin.databinding.DialogShowprogressBinding;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.entity.PinFaceInfo;

public class ArtworkDetailActivity extends BaseActivity<ActivityArtworkDetailBinding, ArtworkDetailViewModel> {
    @Override
    public void initParam() {
        setStatusBarColor(R.color.ali_sdk_openaccount_black);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_artwork_detail;
    }

    @Override
    public int getVariableId() {
        return BR.artworkDetailViewModel;
    }

    @Override
    public void initData() {
        viewModel.pinFaceInfo = (PinFaceInfo) getIntent().getSerializableExtra("pinFaceInfo");

        // With no encoded URL there is nothing to transmit, so the button is disabled and labelled
        // as locked.
        if (TextUtils.isEmpty(viewModel.pinFaceInfo.getEncodedUrl())) {
            binding.sendPinface.setEnabled(false);
            binding.sendPinface.setText(R.string.pin_locked);
        }

        int pinFaceId = viewModel.pinFaceInfo.getPinfaceid();
        // String resources are found by name with a two-digit id, so 7 looks up "pinface_name_07"
        // and 12 looks up "pinface_name_12".
        int titleId = getResources().getIdentifier("pinface_name_" + (pinFaceId < 10 ? "0" + pinFaceId : pinFaceId), "string", getPackageName());
        binding.titleText.setText(getString(titleId));
    }

    /**
     * Set by onReceivedError during a load and read in onPageFinished to choose which views to
     * show. It is reset only just before a reload.
     */
    private boolean isWebviewError = false;

    @Override
    public void initView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isWebviewError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After a failed load, the page and the send button are hidden and the error panel
                // is shown. A later successful reload restores them, because the flag was cleared
                // at 99.
                if (isWebviewError) {
                    binding.webView.setVisibility(View.GONE);
                    binding.sendPinface.setVisibility(View.GONE);
                    binding.errorLinear.setVisibility(View.VISIBLE);
                } else {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.sendPinface.setVisibility(View.VISIBLE);
                    binding.errorLinear.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void initViewObservable() {
        CloudPinApplication.instance().connectChangeLiveEvent.observe(this, status -> {
            // A disconnect only counts as a failure while the view model reports an active
            // transmit. It is then routed through notifyStatus so the usual failure dialog
            // appears.
            if (status == BluetoothProfile.STATE_DISCONNECTED && viewModel.isDoingTransmit) {
                viewModel.notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
        viewModel.refreshLiveEvent.observe(this, refresh -> {
            if (refresh) {
                // The flag must be cleared before reloading, or onPageFinished would keep showing
                // the error panel even after a good load.
                isWebviewError = false;
                binding.webView.reload();
            }
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair bindingAlertIdPair) {
        // Binds the view model to every dialog so its buttons reach confirmAlertDialog.
        alertDialog.setViewModel(BR.viewModel, viewModel);
        if (bindingAlertIdPair.getResId() == R.layout.dialog_showprogress) {
            DialogShowprogressBinding showprogressBinding = (DialogShowprogressBinding) alertDialog.getBinding();
            showprogressBinding.title.setText(R.string.transferring_pin);
            showprogressBinding.message.setText(R.string.transferring_pin_sure_confirm);
            showprogressBinding.cancel.setText(R.string.cancel);
            // Each value from progressLiveEvent, for example 42, sets the bar to 42 and the label
            // to "42%".
            alertDialog.addLiveObserverPair(viewModel.progressLiveEvent, (Observer<Integer>) progress -> {
                showprogressBinding.progress.setProgress(progress);
                showprogressBinding.progressText.setText(progress + "%");
            });
        } else if (bindingAlertIdPair.getResId() == R.layout.dialog_expire) {
            // do nothing
        } else {
            // Any other layout is treated as the generic failure dialog, which the view model
            // opens with dialog_comm. Its confirm button is labelled as a retry.
            DialogCommBinding commBinding = (DialogCommBinding) alertDialog.getBinding();
            commBinding.guideline.setGuidelinePercent(0.5f);
            commBinding.title.setText(R.string.transfer_failed);
            commBinding.icon.setImageResource(R.drawable.dialog_transfer_failed_icon);
            commBinding.message.setText(R.string.transfer_failed_sure_confirm);
            commBinding.confirm.setText(R.string.try_again_ja);
            commBinding.cancel.setText(R.string.cancel);
        }
    }

    @Override
    protected void onDestroy() {
        CloudPinApplication.instance().connectChangeLiveEvent.removeObservers(this);
        // Marks the view model as cancelled and shuts down the send client, so late Bluetooth
        // callbacks stop driving UI for this closed screen.
        viewModel.deInitSendClient();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
        // The listener is active only while the screen is in the foreground. onPause unregisters
        // it to balance this call.
        NetListener.getInstance().register(this, listenCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetListener.getInstance().unregister(this);
    }

    private NetListener.ListenCallback listenCallback = new NetListener.ListenCallback() {
        @Override
        public void onDisconnected() {
            Toaster.showShort(ArtworkDetailActivity.this, R.string.toast_network_error);
        }

        @Override
        public void onConnected() {

        }
    };
}
