/*
 * Checks the terms screen shown before the privacy policy. With the app's locale set to Japanese,
 * the web view loads that language's terms page; agreeing starts the privacy screen and closes
 * this one. Refusing closes the screen and exits the process. The runner turns that exit into an
 * IllegalStateException, so the test can assert it instead of ending the JVM.
 */
package com.aliyun.cloudpin.serviceterms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.SystemExitRunner;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.privacy.PrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The terms page of the app's language; agree opens the privacy policy, refuse ends the app.
 */
@RunWith(SystemExitRunner.class)
@Config(instrumentedPackages = "com.aliyun.cloudpin.serviceterms")
public class ServiceTermsActivityTest {

    /**
     * Captured so the JVM default locale can be put back after each test, since
     * LocaleChanger.setLocale is given a new locale.
     */
    private final Locale savedDefault = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(savedDefault);
    }

    @Test
    public void showsTheTermsOfTheLanguageAndAgreeOpensPrivacy() {
        // Set before the activity is built, so the screen picks its page by this locale.
        LocaleChanger.setLocale(Locale.JAPAN);
        ServiceTermsActivity terms = Robolectric.buildActivity(ServiceTermsActivity.class).setup().get();

        String url = shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl();
        // The file name identifies the Japanese page; the URL is given as the assert message to
        // show what loaded instead.
        assertTrue(url, url.endsWith("suit_bu1_ali_cloud202107091827_62474.html"));

        button(terms, R.string.service_terms_agree).performClick();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The terms screen closes itself once the privacy screen is started.
        assertTrue(terms.isFinishing());
    }

    @Test
    public void refuseClosesTheScreenAndEndsTheProcess() {
        ServiceTermsActivity terms = Robolectric.buildActivity(ServiceTermsActivity.class).setup().get();

        // The exit happens inside performClick, so the click itself must throw.
        IllegalStateException exit = assertThrows(IllegalStateException.class,
                () -> button(terms, R.string.service_terms_refuse).performClick());
        assertEquals("System.exit(0)", exit.getMessage());
        // finish() ran before the exit, since the screen is already finishing.
        assertTrue(terms.isFinishing());
    }

    /** The view showing this text (the buttons have no id). */
    private static View button(Activity activity, int textId) {
        // Matches visible text, not ids; found.get(0) throws if no view shows the text.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
