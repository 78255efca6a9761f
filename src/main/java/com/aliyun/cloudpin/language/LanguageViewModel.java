package com.aliyun.cloudpin.language;

import android.app.Application;

import com.alibaba.sdk.android.openaccount.OpenAccountConfigs;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.IoTSmart;

import java.util.Locale;

/**
 * 切换语言
 * The three rows pick one of AppConstants.SUPPORTED_LOCALES. Picking the language already in use
 * does nothing; any other one is saved and applied, and changedLiveEvent asks the screen to
 * restart the app in it.
 */
public class LanguageViewModel extends VerifyTokenViewModel {
    public static final String TAG = "LanguageViewModel";

    /**
     * Language in use, in the numbering of R.integer.useLanguage (AppConstants.LANGUAGE_*).
     */
    public int language;

    public SingleLiveEvent<Locale> changedLiveEvent = new SingleLiveEvent<>();

    public BindingCommand chinaClick = new BindingCommand(() -> changeLanguage(AppConstants.LANGUAGE_CHINA));

    public BindingCommand englishClick = new BindingCommand(() -> changeLanguage(AppConstants.LANGUAGE_ENGLISH));

    public BindingCommand japanClick = new BindingCommand(() -> changeLanguage(AppConstants.LANGUAGE_JPAN));

    public LanguageViewModel(Application application) {
        super(application);
        language = application.getResources().getInteger(R.integer.useLanguage);
    }

    public void changeLanguage(int newLanguage) {
        if (newLanguage == language) {
            return;
        }
        Locale locale = newLanguage == AppConstants.LANGUAGE_CHINA ? Locale.CHINA
                : newLanguage == AppConstants.LANGUAGE_JPAN ? Locale.JAPAN : Locale.US;
        LocaleChanger.setLocale(locale);
        // The same settings CloudPinApplication makes from the saved locale at start.
        OpenAccountConfigs.clientLocal = locale.toString();
        IoTSmart.setLanguage(OpenAccountConfigs.clientLocal);
        language = newLanguage;
        changedLiveEvent.setValue(locale);
    }
}
