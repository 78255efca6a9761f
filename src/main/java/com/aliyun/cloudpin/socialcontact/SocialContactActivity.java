/*
 * Shows the social contact screen and adapts it to how it was opened. initData reads the
 * EXTRA_ISSTARTNEXT flag into the view model before any click can use it. That flag decides the
 * button label and whether a save continues into the next step. The activity observes the view
 * model's start event and hands routing to IotLoginVerifier. It also prepares the guide dialog
 * with card images that match the current locale.
 */
package com.aliyun.cloudpin.socialcontact;

import android.os.Bundle;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivitySocialContactBinding;
import com.aliyun.cloudpin.databinding.DialogSocialGuideBinding;
import com.aliyun.cloudpin.verify.IotLoginVerifier;

import java.util.Locale;

public class SocialContactActivity extends BaseActivity<ActivitySocialContactBinding, SocialContactViewModel> {

    @Override
    public void initData() {
        // A missing extra reads as false, so a plain launch shows the button as Save, and a
        // successful save then just closes the screen.
        viewModel.isStartNext = getIntent().getBooleanExtra(AppConstants.EXTRA_ISSTARTNEXT, false);
        if (!viewModel.isStartNext) {
            binding.done.setText(R.string.save);
        } else {
            setStatusBarColor(R.color.color_FF6A00);
        }
    }

    @Override
    public void initViewObservable() {
        // The event's value is ignored; IotLoginVerifier alone decides which screen comes next.
        viewModel.startActivityLiveEvent.observe(this, result -> IotLoginVerifier.verifyUserInfoResult(this));
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair idPair) {
        // Binding the view model lets the dialog layout reach its commands, such as
        // confirmAlertDialog.
        dialog.setViewModel(BR.viewModel, viewModel);
        if (idPair.getResId() == R.layout.dialog_social_guide) {
            DialogSocialGuideBinding guideBinding = (DialogSocialGuideBinding) dialog.getBinding();
            // Scrolling to the top makes the guide open at its first card each time it is shown.
            guideBinding.vScrollView.scrollTo(0, 0);
            // When the locale is null, no image is set and the layout's own images stay.
            Locale locale = LocaleChanger.getLocale();
            if (locale != null) {
                String localeStr = locale.toString();
                // Locale.toString gives language_COUNTRY, so only exact "zh_CN" or "ja_JP" match.
                // For example, "zh_TW" or "ja" alone falls through to the English cards.
                if (localeStr.equals("zh_CN")) {
                    guideBinding.twitterCard.setImageResource(R.drawable.card_twitter_cn);
                    guideBinding.facebookCard.setImageResource(R.drawable.card_facebook_cn);
                    guideBinding.instagramCard.setImageResource(R.drawable.card_instagram_cn);
                } else if (localeStr.equals("ja_JP")) {
                    guideBinding.twitterCard.setImageResource(R.drawable.card_twitter_jp);
                    guideBinding.facebookCard.setImageResource(R.drawable.card_facebook_jp);
                    guideBinding.instagramCard.setImageResource(R.drawable.card_instagram_jp);
                } else {
                    guideBinding.twitterCard.setImageResource(R.drawable.card_twitter_en);
                    guideBinding.facebookCard.setImageResource(R.drawable.card_facebook_en);
                    guideBinding.instagramCard.setImageResource(R.drawable.card_instagram_en);
                }
            }
        }
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_social_contact;
    }

    @Override
    public int getVariableId() {
        return BR.socialContactViewModel;
    }
}
