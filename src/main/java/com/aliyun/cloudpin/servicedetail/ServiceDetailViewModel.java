/*
 * Chooses, once at construction, which terms page renderUrl points to, based on the locale that
 * LocaleChanger reports.
 */
package com.aliyun.cloudpin.servicedetail;

import android.app.Application;

import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import java.util.Locale;

public class ServiceDetailViewModel extends VerifyTokenViewModel {
    /**
     * Keeps this value only when LocaleChanger reports no locale; otherwise the constructor
     * overwrites it.
     */
    public String renderUrl = "http://privacy-host.example/privacy";

    public ServiceDetailViewModel(Application application) {
        super(application);
        Locale locale = LocaleChanger.getLocale();
        if (locale != null) {
            // Locale.toString joins language and country with an underscore, so only exact zh_CN
            // and ja_JP match; zh_TW or a bare en falls to the last branch.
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
}
