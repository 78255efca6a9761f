/*
 * Holds the URL of the privacy detail page, chosen once at construction from the current app
 * locale by the same rules as PrivacyViewModel.
 */
package com.aliyun.cloudpin.privacydetail;

import android.app.Application;

import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import java.util.Locale;

public class PrivacyDetailViewModel extends VerifyTokenViewModel {

    public String renderUrl;

    public PrivacyDetailViewModel(Application application) {
        super(application);
        // Only an exact zh_CN or ja_JP locale string gets its own page. Every other locale falls
        // to the default, and a null locale leaves renderUrl null.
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
}
