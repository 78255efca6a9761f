/*
 * Pairing entry screen. It reads whether it is part of the first-run sequence and styles the
 * status bar and back button to match. It shows the pairing instruction image and binds
 * PairDevViewModel to the layout and its dialogs. It also listens on the app-wide Messenger for
 * the pairing logic token and closes itself when that message carries 1.
 */
package com.aliyun.cloudpin.pairdev;

import android.os.Bundle;
import android.view.View;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.binding.command.BindingConsumer;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityPairdevBinding;
import com.bumptech.glide.Glide;

/**
 * 配对
 */
public class PairDevActivity extends BaseActivity<ActivityPairdevBinding, PairDevViewModel> {

    @Override
    public void initData() {
        // The flag defaults to true when the intent lacks the extra, and the view model forwards
        // it to the scan and find screens.
        viewModel.isStartNext = getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT,true);
        // Outside the first-run flow the screen gets a white status bar and no back button.
        if(!viewModel.isStartNext) {
            setStatusBarColor(R.color.color_FFFFFF);
            binding.goBack.setVisibility(View.GONE);
        }else{
            setStatusBarColor(R.color.color_FF6A00);
        }
        Messenger.getDefault().register(viewModel, AppConstants.TOKEN_LOGIC_PAIRDEV, Integer.class,  new BindingConsumer<Integer>() {
            @Override
            public void call(Integer type) {
                // Any other integer is ignored and the screen stays open.
                if(type==1){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the view model's guard so that pair device can navigate again after the user
        // returns to this screen.
        viewModel.isResume = true;
    }

    @Override
    public void initViewObservable() {
        Glide.with(this).load(R.drawable.pair_instruction).into(binding.pairImage);
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair alertIdPair) {
        alertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle bundle) {
        return R.layout.activity_pairdev;
    }

    @Override
    public int getVariableId() {
        return BR.pairDevViewModel;
    }

}
