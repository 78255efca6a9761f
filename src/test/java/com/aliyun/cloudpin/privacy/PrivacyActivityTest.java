/*
 * Tests the privacy screen under SystemExitRunner. Under that runner, a System.exit call made
 * during the test surfaces as an IllegalStateException with the message "System.exit(0)". The
 * first test agrees, checks the stored isAgreePrivacy flag and waits for the login screen. The
 * second refuses and expects the exit, with the flag left false. Both build the screen fresh and
 * find its buttons by their text.
 */
package com.aliyun.cloudpin.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.SystemExitRunner;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.iotlogin.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The privacy policy of the app's language; agree is stored and opens the login screen,
 * refuse ends the app.
 */
@RunWith(SystemExitRunner.class)
@Config(instrumentedPackages = "com.aliyun.cloudpin.privacy")
public class PrivacyActivityTest {

    @Before
    public void setUp() {
        // The flag is static, so it would otherwise carry a value from an earlier test into this
        // one.
        IotLoginBusiness.isLogining = false;
    }

    @Test
    public void agreeIsStoredAndOpensLogin() throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String url = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the file name at the end of the loaded URL is checked.
        assertTrue(url, url.endsWith("suit_bu1_ali_cloud202104091053_52968.html"));
        assertFalse(PrefsUtils.get(privacy, "isAgreePrivacy", false));

        button(privacy, R.string.service_terms_agree).performClick();
        assertTrue(PrefsUtils.get(privacy, "isAgreePrivacy", false));
        // The login screen is started only after work that runs later, so this polls for up to 10
        // s of real time. Each pass idles the main looper, checks for a started activity and then
        // sleeps 10 ms.
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(privacy).getNextStartedActivity();
            Thread.sleep(10);
        }
        // Fails with a clear message, instead of a null pointer on next below.
        if (next == null) {
            fail("login screen not opened");
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void refuseClosesTheScreenAndEndsTheProcess() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        // The exit happens inside the click, so assertThrows wraps the click itself.
        IllegalStateException exit = assertThrows(IllegalStateException.class,
                () -> button(privacy, R.string.service_terms_refuse).performClick());
        assertEquals("System.exit(0)", exit.getMessage());
        assertTrue(privacy.isFinishing());
        assertFalse(PrefsUtils.get(privacy, "isAgreePrivacy", false));
    }

    /** The view showing this text (the buttons have no id). */
    private static View button(Activity activity, int textId) {
        // Collects every view whose text matches the string and returns the first one. If nothing
        // matches, get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
