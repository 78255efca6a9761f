/*
 * Profile editing screen, used both as a first-run setup step and as a standalone settings page.
 * initData loads the stored profile and country, requests the pin-face image and, in the first-run
 * case, presets the nationality to JPN. The observers rebind the layout on refresh, toggle the
 * name overlay, mirror the first name into it and load the published image URL. initView ties the
 * done button to three input fields and sets padding that depends on the language.
 */
package com.aliyun.cloudpin.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.NextStepButtonWatcher;
import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityPersonalBinding;
import com.aliyun.cloudpin.selcountry.util.SelCountryUtil;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.bumptech.glide.Glide;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, PersonalViewModel> {

    @Override
    public void initData() {
        // Unlike on the pairing screen, a missing extra here means the standalone settings case.
        viewModel.isStartNext = getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT,false);
        //用户个人信息
        viewModel.personalInfo = AppUserStatus.getPersonalInfo();
        //多语言获取国家信息
        int languageFlag = getResources().getInteger(R.integer.useLanguage);
        viewModel.countryInfo = AppUserStatus.getCountryInfo(languageFlag);
        //查询图像
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent,true);

        if(!viewModel.isStartNext) {
            binding.done.setText(R.string.save);
        }else{
            setStatusBarColor(R.color.color_FF6A00);
            //切换国家到日本
            viewModel.personalInfo.setNationality("JPN");
            int languageTag = getResources().getInteger(R.integer.useLanguage);
            viewModel.countryInfo = SelCountryUtil.getCountryInfo("JPN",languageTag);
        }

    }

    @Override
    public void initViewObservable() {
        //刷新
        viewModel.refreshLiveEvent.observe(this, flag -> {
            // Setting the variable again makes data binding re-read the view model, picking up a
            // nationality chosen on the country screen.
            binding.setPersonalViewModel(viewModel);
        });

        //刷新
        viewModel.visibleLiveEvent.observe(this, flag ->{
            updateShowName();
        });
        // Called once directly so the overlay starts in the state stored in the profile, before
        // any toggle fires visibleLiveEvent.
        updateShowName();
        binding.firstName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies each edit of the first name into the overlay preview label as the user
                // types.
                binding.pinshowName.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //更新个人照片
        viewModel.userPinfaceLiveEvent.observe(this,url->{
            // Using the current drawable as placeholder keeps the old picture visible while the
            // new URL loads. The first-run flow shows a temporary achievement icon instead of the
            // user's level.
            Glide.with(this).load(url).placeholder(binding.pinfaceImageView.getDrawable()).into(binding.pinfaceImageView);
            binding.achieveLevelImage.setImageResource(viewModel.isStartNext? R.drawable.achieveicon_temp:AppUserStatus.getAchieveLevelResId());
        });
    }

    private void updateShowName(){
        // INVISIBLE rather than GONE keeps the label's space in the layout; any enableOverlap
        // other than 1 hides it.
        binding.pinshowName.setVisibility(viewModel.personalInfo.getEnableOverlap()==1?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void initView() {
        NextStepButtonWatcher mWatcher = new NextStepButtonWatcher();
        mWatcher.setNextStepButton(binding.done);
        // The watcher ties the done button's state to the contents of first name, last name and
        // nationality.
        mWatcher.addEditTexts(binding.firstName.getEditText(),binding.lastName.getEditText(),binding.nationality);
        binding.firstName.getEditText().addTextChangedListener(mWatcher);
        binding.lastName.getEditText().addTextChangedListener(mWatcher);
        binding.nationality.addTextChangedListener(mWatcher);

        // The nationality field gets different vertical padding for English than for every other
        // language setting.
        if(getResources().getInteger(R.integer.useLanguage) == AppConstants.LANGUAGE_ENGLISH){
            int paddingTop = getResources().getDimensionPixelSize(R.dimen.enEditTextMarginTop);
            int paddingBottom = getResources().getDimensionPixelSize(R.dimen.enEditTextMarginBottom);
            binding.nationality.setPadding(0,paddingTop,0,paddingBottom);
        }else{
            int paddingTop = getResources().getDimensionPixelSize(R.dimen.cnEditTextMarginTop);
            int paddingBottom = getResources().getDimensionPixelSize(R.dimen.cnEditTextMarginBottom);
            binding.nationality.setPadding(0,paddingTop,0,paddingBottom);
        }

    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair alertIdPair) {
        alertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle bundle) {
        return R.layout.activity_personal;
    }

    @Override
    public int getVariableId() {
        return BR.personalViewModel;
    }
}
