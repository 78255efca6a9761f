/*
 * Settings screen that shows the connection state, battery level, brightness choice, avatar and
 * nickname of the paired device and keeps them in sync with the view model and app-wide live
 * events. initViewObservable subscribes to those events, and onResume and onHiddenChanged pull
 * fresh data each time the screen becomes visible. Brightness buttons are driven by two live
 * values holding view ids: brightnessSelected marks one button, and brightnessUnSelected clears
 * one. initView links scrolling to a collapsing header, and onShowAlertDialog adjusts dialogs
 * raised by the view model before they show.
 */
package com.aliyun.cloudpin.home.settings;

import android.bluetooth.BluetoothProfile;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseFragment;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.DialogCommBinding;
import com.aliyun.cloudpin.databinding.DialogExpireBinding;
import com.aliyun.cloudpin.databinding.DialogLogoutBinding;
import com.aliyun.cloudpin.databinding.FragmentSettingsBinding;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.widget.VerticalScrollView;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.bumptech.glide.Glide;

/**
 * 设置
 */
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_settings;
    }

    @Override
    public int initVariableId() {
        return BR.settingsViewModel;
    }

    @Override
    public void initViewObservable() {
        //监听连接状态改变
        CloudPinApplication.instance().connectChangeLiveEvent.observe(this, integer -> {
            // Only the four BluetoothProfile states change the status text; any other value leaves
            // the previous text in place.
            switch(integer) {
            case BluetoothProfile.STATE_DISCONNECTED:
                binding.connectStatus.setText(R.string.pin_disconnected);
                break;
            case BluetoothProfile.STATE_CONNECTING:
                binding.connectStatus.setText(R.string.pin_connecting);
                break;
            case BluetoothProfile.STATE_CONNECTED:
                binding.connectStatus.setText(R.string.pin_connected);
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                binding.connectStatus.setText(R.string.pin_disconnecting);
                break;
            }

            // Brightness and battery can only be read from a connected device, so they are queried
            // on connect; otherwise the battery display is emptied and the brightness highlight
            // and upgrade dot are cleared.
            if (integer==BluetoothProfile.STATE_CONNECTED){
                viewModel.qryLight();
                viewModel.qryBattery();
            } else {
                binding.pinBatteryText.setText("");
                binding.pinBattery.setBattery(0);
                // Copying the selected id into brightnessUnSelected makes the observer below
                // deselect that button; the null check skips this when no brightness has been
                // chosen yet.
                if(viewModel.brightnessSelected.getValue()!=null){
                    viewModel.brightnessUnSelected.setValue(viewModel.brightnessSelected.getValue());
                }
                binding.firmwareUpgradeSpot.setVisibility(View.GONE);
            }
        });

        CloudPinApplication.instance().upgradeDevLiveEvent.observe(this, upgradingOrNot -> {
            binding.firmwareUpgradeSpot.setVisibility(upgradingOrNot ? View.VISIBLE : View.GONE);
        });

        // Values are view ids of the five brightness buttons; an id matching none of them is
        // ignored.
        viewModel.brightnessUnSelected.observe(this, integer -> {
            switch (integer) {
                case R.id.brightnessOff:
                    binding.brightnessOff.setSelected(false);
                    break;
                case R.id.brightnessAuto:
                    binding.brightnessAuto.setSelected(false);
                    break;
                case R.id.brightnessMin:
                    binding.brightnessMin.setSelected(false);
                    break;
                case R.id.brightnessMiddle:
                    binding.brightnessMiddle.setSelected(false);
                    break;
                case R.id.brightnessMax:
                    binding.brightnessMax.setSelected(false);
                    break;
            }
        });


        viewModel.brightnessSelected.observe(this, integer -> {
            switch (integer) {
                case R.id.brightnessOff:
                    binding.brightnessOff.setSelected(true);
                    break;
                case R.id.brightnessAuto:
                    binding.brightnessAuto.setSelected(true);
                    break;
                case R.id.brightnessMin:
                    binding.brightnessMin.setSelected(true);
                    break;
                case R.id.brightnessMiddle:
                    binding.brightnessMiddle.setSelected(true);
                    break;
                case R.id.brightnessMax:
                    binding.brightnessMax.setSelected(true);
                    break;
            }
        });



        // Passing the current drawable as placeholder keeps the old avatar visible while the new
        // url loads, and the achievement badge is refreshed alongside it.
        viewModel.userPinfaceLiveEvent.observe(this, url -> {
            Glide.with(this)
                    .load(url)
                    .placeholder(binding.pinfaceImageView.getDrawable())
                    .into(binding.pinfaceImageView);
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });

        // The value is shown both as text and as the battery widget level, so 80 becomes "80%" and
        // a widget level of 80.
        viewModel.batteryLiveEvent.observe(this, battery -> {
                binding.pinBatteryText.setText(battery + "%");
                binding.pinBattery.setBattery(battery);
        });
    }

    /**
     * When isServerExpired equals SERVER_OFF, the editable profile and social rows are swapped for
     * their locked versions; any other value restores them, so a change made while away is undone
     * on the next refresh.
     */
    private void setExpiredUI() {
        if (CloudPinApplication.isServerExpired.equals(AppConstants.SERVER_OFF)) {
            //隐藏修改资料、
            binding.updPersonalInfoLiner.setVisibility(View.GONE);
            binding.updPersonalInfoLinerLock.setVisibility(View.VISIBLE);
            //隐藏修改社交消息
            binding.updSocialLiner.setVisibility(View.GONE);
            binding.updSocialLinerLock.setVisibility(View.VISIBLE);
        } else {
            binding.updPersonalInfoLiner.setVisibility(View.VISIBLE);
            binding.updPersonalInfoLinerLock.setVisibility(View.GONE);
            binding.updSocialLiner.setVisibility(View.VISIBLE);
            binding.updSocialLinerLock.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        setExpiredUI();
        // Battery is read only when BreezeClient reports ready; when it is not, the connection
        // observer queries it once the device connects.
        if(BreezeClient.get().isReady()) {
            viewModel.qryBattery();
        }
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
        //set nick name
        String name = AppUserStatus.getName();
        Typeface nicknameTypeface = AliFontUtil.getTypeface(getContext());
        // English uses one typeface for the whole line; other languages split it so only the name
        // gets that typeface and the pinofowner suffix is drawn in default bold.
        if(getResources().getInteger(R.integer.useLanguage)== AppConstants.LANGUAGE_ENGLISH) {
            binding.nickname.setTypeface(nicknameTypeface);
            binding.nickname.setLineSpacing(getResources().getDimension(R.dimen.nicknameLetterSpacing), 1f);
            binding.nickname.setText(name + getString(R.string.pinofowner));
        } else {
            SpannableString nickspan = new SpannableString(name + getString(R.string.pinofowner));
            // MetricAffectingSpan is used because a typeface changes glyph widths, so it must
            // apply during measurement as well as drawing; for a name "Ann" this span covers
            // characters 0 to 3.
            nickspan.setSpan(new MetricAffectingSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setTypeface(nicknameTypeface);
                }

                @Override
                public void updateMeasureState(TextPaint tp) {
                    tp.setTypeface(nicknameTypeface);
                }
            }, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Covers the suffix, from the end of the name to the end of the text; an empty name
            // leaves the first span empty and this one covering everything.
            nickspan.setSpan(new MetricAffectingSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                tp.setTypeface(Typeface.DEFAULT_BOLD);
                }

                @Override
                public void updateMeasureState(TextPaint tp) {
                tp.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }, name.length(), nickspan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The dimension is passed as extra line spacing with multiplier 1, matching the
            // English branch.
            binding.nickname.setLineSpacing(getResources().getDimension(R.dimen.nicknameLetterSpacing), 1f);
            binding.nickname.setText(nickspan);
        }
    }

    @Override
    public void onDestroy() {
        // These events live on the application object and outlive the fragment, so the observers
        // registered with this owner are removed before the fragment goes away.
        CloudPinApplication.instance().connectChangeLiveEvent.removeObservers(this);
        CloudPinApplication.instance().upgradeDevLiveEvent.removeObservers(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        binding.cancelUser.setVisibility(View.GONE);

        binding.settingVScrollView.setOnScrollChangeListener(new VerticalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int dy) {
                ViewGroup.MarginLayoutParams topBarLayoutParams = (ViewGroup.MarginLayoutParams) binding.settingTopBar.getLayoutParams();
                ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.settingVScrollView.getLayoutParams();
                // Threshold is the scroll distance over which the header collapses: avatar height
                // plus its bottom margin, for example 200 + 20 = 220 px.
                int threshold = binding.pinfaceImageView.getHeight() + getResources().getDimensionPixelSize(R.dimen.settingHeaderMarginBottom);
                // Past the threshold the top bar is pinned; with a scroll view top margin of 50,
                // dy 300 gives 50 - 220 = -170, while dy 100 gives 50 - 100 = -50.
                if(dy > threshold) {
                    int topMargin = -threshold + scrollViewLayoutParams.topMargin;
                    topBarLayoutParams.topMargin = topMargin;
                } else {
                    int topMargin = -dy + scrollViewLayoutParams.topMargin;
                    topBarLayoutParams.topMargin = topMargin;
                }
                binding.settingTopBar.setLayoutParams(topBarLayoutParams);
                // Header views fade linearly with scroll: dy 110 of 220 gives ratio 0.5 and alpha
                // 0.5, and any ratio of 1 or more gives alpha 0.
                float scrollRatio = (float) dy / threshold;
                float currentAlpha = 1f - scrollRatio;
                if(currentAlpha > 0) {
                    currentAlpha =  currentAlpha / 1f;
                } else {
                    currentAlpha = 0f;
                }
                binding.pinfaceImageView.setAlpha(currentAlpha);
                binding.achieveLevelImage.setAlpha(currentAlpha);
                binding.pinIcon.setAlpha(currentAlpha);
                binding.pinBattery.setAlpha(currentAlpha);
                binding.pinBatteryText.setAlpha(currentAlpha);
                binding.connectStatus.setAlpha(currentAlpha);
                binding.nickname.setAlpha(currentAlpha);
                if(binding.topToolbar.getBackground() != null){
                    Drawable drawable = binding.topToolbar.getBackground();
                    // toolbar background stays at least 90% opaque
                    float alpha = scrollRatio<0.9f? 0.9f : scrollRatio>=1f? 1f : scrollRatio;
                    drawable.setAlpha((int)(255*alpha));
                }
            }
        });

        // Picks language-specific off/auto brightness images by the useLanguage resource value; a
        // value outside 1 to 3 keeps the images set in the layout.
        switch (getResources().getInteger(R.integer.useLanguage)) {
            case 1:
                binding.brightnessOff.setImageResource(R.drawable.settings_brightness_off_cn);
                binding.brightnessAuto.setImageResource(R.drawable.settings_brightness_auto_cn);
                break;
            case 2:
                binding.brightnessOff.setImageResource(R.drawable.settings_brightness_off);
                binding.brightnessAuto.setImageResource(R.drawable.settings_brightness_auto);
                break;
            case 3:
                binding.brightnessOff.setImageResource(R.drawable.settings_brightness_off_jp);
                binding.brightnessAuto.setImageResource(R.drawable.settings_brightness_auto_jp);
                break;
            default:
        }


    }


    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair event) {
        // Every dialog gets the view model bound, so its buttons can call back into it.
        dialog.setViewModel(BR.viewModel, viewModel);
        if(event.getResId() == R.layout.dialog_expire) {
            // For config 3 of the expire dialog the notShow control is made INVISIBLE, so it keeps
            // its space in the layout.
            if(event.getConfigId() == 3) {
                DialogExpireBinding binding = (DialogExpireBinding) dialog.getBinding();
                binding.notShow.setVisibility(View.INVISIBLE);
            }
        } else if(event.getResId() == R.layout.dialog_logout || event.getResId() == R.layout.dialog_comm) {
            switch (event.getConfigId()) {
                case SettingsViewModel.ALERTID_LOGOUT:
                    DialogLogoutBinding logoutBinding = (DialogLogoutBinding) dialog.getBinding();
                    break;
                case SettingsViewModel.ALERTID_CANCEL:
                    // Config 2 is the unregister dialog of cancelClick (dialog_comm).
                    DialogCommBinding commBinding = (DialogCommBinding) dialog.getBinding();
                    // The cast assumes this config id always arrives with the dialog_comm layout;
                    // the button and message texts are replaced with fixed strings here.
                    commBinding.cancel.setText("取消");
                    commBinding.confirm.setText("确认注销");
                    commBinding.message.setText("注销后需要重新注册该账号才能使用(该功能专用于测试人员进行账号相关测试时使用),确认注销账号吗?");
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show transactions do not call onResume, so the same refresh runs here when the
        // fragment becomes visible again, except for the nickname.
        if(!hidden) {
            setExpiredUI();
            if(BreezeClient.get().isReady()) {
                viewModel.qryBattery();
            }
            viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
        }
        super.onHiddenChanged(hidden);
    }
}
