/*
 * Shows whether the account has a paired device and lets the user pair, reset or unpair it, with
 * all state kept in DeviceManageModel. initData asks the model for the user's face image, which
 * arrives on userPinfaceLiveEvent, while bindStatusLiveEvent, published by the model on resume and
 * after an unbind or reset, switches the screen between its bound and unbound layouts. The reset
 * and unpair buttons raise a shared dialog_comm dialog, whose texts are filled in
 * onShowAlertDialog according to the alert id the model passed.
 */
package com.aliyun.cloudpin.devicemanage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityDeviceManageBinding;
import com.aliyun.cloudpin.databinding.DialogCommBinding;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.bumptech.glide.Glide;

public class DeviceManageActivity extends BaseActivity<ActivityDeviceManageBinding,DeviceManageModel> {

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initData() {
        // The model's own event is passed in, so the result reaches the observer registered in
        // initViewObservable, which loads the image.
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
    }

    @Override
    public int getVariableId() {
        return BR.deviceManageModel;
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_device_manage;
    }
    /**
     * isBound is unboxed by the if, and the model always sets it from a negated primitive. Each
     * branch sets the same views, so every toggle fully replaces the previous state.
     */
    private void updateBindView(Boolean isBound){
        if(isBound){
            binding.pairDev.setVisibility(View.GONE);
            binding.resetDevice.setVisibility(View.VISIBLE);
            binding.unBindDevice.setVisibility(View.VISIBLE);

            // This branch shows the face and level images again.
            binding.pinfaceImageView.setVisibility(View.VISIBLE);
            binding.achieveLevelImage.setVisibility(View.VISIBLE);
            // The bound layout uses a different background icon and a message built from the
            // stored user name plus the owner suffix string.
            binding.devManageIcon.setImageResource(R.drawable.device_manage_iconbg);
            String name =  AppUserStatus.getName();
            Typeface typeface = AliFontUtil.getTypeface(DeviceManageActivity.this);
            binding.devManageMsg.setTypeface(typeface);
            // The extra line spacing comes from a dimension resource here and is reset to 0 in the
            // other branch, because both branches reuse the same TextView.
            binding.devManageMsg.setLineSpacing(getResources().getDimension(R.dimen.nicknameLetterSpacing), 1.0f);
            binding.devManageMsg.setText(name + this.getString(R.string.pinofowner));
        }else{
            binding.pairDev.setVisibility(View.VISIBLE);
            binding.resetDevice.setVisibility(View.GONE);
            binding.unBindDevice.setVisibility(View.GONE);

            binding.devManageIcon.setImageResource(R.drawable.device_manage_icon);
            binding.pinfaceImageView.setVisibility(View.GONE);
            binding.achieveLevelImage.setVisibility(View.GONE);

            final int useLanguage = getResources().getInteger(R.integer.useLanguage);
            binding.devManageMsg.setLineSpacing(0, 1.0f);
            // The message font depends on the useLanguage integer resource: English builds get the
            // custom typeface, other languages get the default bold face.
            binding.devManageMsg.setTypeface( AppConstants.LANGUAGE_ENGLISH == useLanguage  ? AliFontUtil.getTypeface(DeviceManageActivity.this) : Typeface.DEFAULT_BOLD);
            binding.devManageMsg.setText(R.string.not_find_clout_pin);
        }
    }
    @Override
    public void initViewObservable() {
        viewModel.bindStatusLiveEvent.observe(this,isBound->{
            updateBindView(isBound);
        });

        viewModel.userPinfaceLiveEvent.observe(this,url->{

            // The current drawable is reused as the placeholder, so the old face stays visible
            // while the new URL loads.
            Glide.with(DeviceManageActivity.this).load(url)
                    .placeholder(binding.pinfaceImageView.getDrawable())
                    .into(binding.pinfaceImageView);

            // The level badge is refreshed together with the face image, so both reflect the same
            // user status read.
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair bindingAlertIdPair) {
        dialog.setViewModel(BR.viewModel,viewModel);
        // Both click commands in the model use R.layout.dialog_comm, which is why the binding can
        // be cast to DialogCommBinding here and in the last branch.
        if(bindingAlertIdPair.getConfigId() == DeviceManageModel.ALERTID_RESET){
            DialogCommBinding viewBinding = (DialogCommBinding) dialog.getBinding();
            viewBinding.title.setText(R.string.reset_cloud_pin);
            viewBinding.icon.setImageResource(com.aliyun.cloudpin.R.drawable.dialog_reset_icon);
            viewBinding.message.setText(R.string.reset_sure_confirm);
            viewBinding.confirm.setText(R.string.confirm2);
            viewBinding.cancel.setText(R.string.cancel);

        }else  if(bindingAlertIdPair.getResId() == R.layout.dialog_expire){

        }
        else{
            // Reached by ALERTID_UNBIND and by any other config id that is not a reset or expire
            // dialog.
            DialogCommBinding viewBinding = (DialogCommBinding) dialog.getBinding();
             viewBinding.title.setText(R.string.unpair_cloud_pin);
             viewBinding.icon.setImageResource(com.aliyun.cloudpin.R.drawable.dialog_unpair_icon);
             viewBinding.message.setText(R.string.unpair_sure_confirm);
             viewBinding.confirm.setText(R.string.confirm2);
             viewBinding.cancel.setText(R.string.cancel);
        }
    }
}
