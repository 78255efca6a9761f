/*
 * Backs the privacy agreement screen: it picks the agreement page for the current app locale, and
 * its two commands either record consent and start login or close the app.
 */
package com.aliyun.cloudpin.privacy;

import android.app.Application;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.iotlogin.callback.DefaultLoginCallback;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import java.util.Locale;

public class PrivacyViewModel extends VerifyTokenViewModel {

    public String renderUrl;
    public static final String TAG = "PrivacyViewModel";

    public PrivacyViewModel(Application application) {
        super(application);
        // The locale's toString must match exactly. zh_CN and ja_JP each get their own page, while
        // any other value, such as plain zh or en_US, gets the default one. If LocaleChanger
        // returns null, renderUrl stays null.
        Locale locale = LocaleChanger.getLocale();
        if(locale != null){
            String localeStr = locale.toString();
            if (localeStr.equals("zh_CN")) {
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104211556_69488.html";
            } else if(localeStr.equals("ja_JP")){
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104211556_41852.html";
            } else {
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104091053_52968.html";
            }
        }
    }

    /**
     * The consent flag is written before login is started, so it is already stored whatever the
     * login outcome.
     */
    public BindingCommand agreeClick = new BindingCommand<>( () -> {
        //记录隐私弹框已点击同意
        PrefsUtils.put(getApplication(), AppConstants.SETKEY_AGREEPRIVACY, true);
        loginActivity(new DefaultLoginCallback(true));
    });

    public BindingCommand refuseClick = new BindingCommand<>(() -> {
        // finish closes this screen, and System.exit(0) then ends the whole process.
        finish();
        System.exit(0);
    });

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
