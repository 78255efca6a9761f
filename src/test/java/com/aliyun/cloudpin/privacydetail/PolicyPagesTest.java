/*
 * Opens the account screen under ja-rJP. It checks that the privacy and service buttons each open
 * a page whose web view loads the expected Japanese policy URL. The JVM's default Locale is shared
 * static state, so it is saved when the test object is made and put back after the test.
 */
package com.aliyun.cloudpin.privacydetail;

import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.account.AccountActivity;
import com.aliyun.cloudpin.servicedetail.ServiceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The policy pages from the account screen: each page shows the text of the app's language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class PolicyPagesTest {
    /**
     * Captured when the test instance is constructed, before the test body runs.
     */
    private final Locale savedDefault = Locale.getDefault();

    @After
    public void restoreDefault() {
        Locale.setDefault(savedDefault);
    }

    @Test
    public void pagesLoadTheJapaneseTexts() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        account.findViewById(R.id.privacyBtn).performClick();
        // next returns the privacy page that the click started.
        assertEquals("https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202104211556_41852.html",
                loadedUrl(next(account, PrivacyDetailActivity.class)));
        account.findViewById(R.id.serviceBtn).performClick();
        assertEquals("https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202107091827_62474.html",
                loadedUrl(next(account, ServiceDetailActivity.class)));
    }

    /**
     * Reads the URL last loaded into the page's webView, through Robolectric's WebView shadow.
     */
    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
