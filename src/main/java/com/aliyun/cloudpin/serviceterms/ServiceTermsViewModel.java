/*
 * Drives the terms screen: it picks the terms page for the current locale, then waits for the user
 * to agree, which opens PrivacyActivity, or refuse, which ends the process. Each resume calls the
 * application's getServerExpired.
 */
package com.aliyun.cloudpin.serviceterms;

import android.app.Application;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.privacy.PrivacyActivity;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import java.util.Locale;

public class ServiceTermsViewModel extends VerifyTokenViewModel {
    public static final String TAG = "ServiceTermsViewModel";
    /**
     * Stays null when LocaleChanger reports no locale; exact zh_CN and ja_JP get their own pages,
     * and every other locale gets the default one.
     */
    public String renderUrl;
    public BindingCommand agreeClick = new BindingCommand(() -> {
        startActivity(PrivacyActivity.class);
        // Finishing after starting PrivacyActivity removes this screen from the back stack, so
        // back does not return to the terms.
        finish();
    });
    public BindingCommand refuseClick = new BindingCommand(() -> {
        finish();
        // System.exit(0) ends the whole process right after this screen finishes.
        System.exit(0);
    });

    public ServiceTermsViewModel(Application application) {
        super(application);

        Locale locale = LocaleChanger.getLocale();
        if (locale != null) {
            String language = locale.toString();
            if (language.equals("zh_CN")) {
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104211154_51941.html";
            } else if (language.equals("ja_JP")) {
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202107091827_62474.html";
            } else {
                renderUrl = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104080958_26438.html";
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
