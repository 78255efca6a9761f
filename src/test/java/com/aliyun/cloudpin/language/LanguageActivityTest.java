/*
 * Walks the language screen reached from Settings through three switches. Re-tapping English,
 * already checked, starts nothing; picking another language sets LocaleChanger and starts
 * HomeActivity with a cleared task, which the test builds from that intent and checks by text on
 * screen. choose repeats the row tap, pick and restart from a given Home and returns the new Home,
 * so each switch builds on the one before. shows searches an activity's whole view tree for a
 * text. The JVM default Locale is saved when the test object is built and put back after the test.
 */
package com.aliyun.cloudpin.language;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.sdk.android.openaccount.OpenAccountConfigs;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Locale;

/** The language screen from Settings' language row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class LanguageActivityTest {
    private final Locale savedDefault = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        AccountSteps.freshStart();
    }

    @After
    public void restoreDefault() {
        // The default Locale is JVM-wide, so restoring it keeps a changed value from carrying into
        // later tests.
        Locale.setDefault(savedDefault);
    }

    /**
     * The row of the language in use is checked and picking it again changes nothing; picking
     * Japanese switches LocaleChanger, the sign-in language and the app's resources, and the app
     * starts over from home, on the Settings tab, in Japanese resources. Chinese and English
     * follow from that home's Settings tab, each shown on Home and on the language screen.
     */
    @Test
    public void choosingJapaneseRestartsHomeInJapanese() {
        SettingsFragment settings = AccountSteps.settingsTab(AccountSteps.newDeviceName());
        clickRow(settings.getView(), R.string.settings_language);
        LanguageActivity activity = next(settings.getActivity(), LanguageActivity.class);
        // The en-rUS qualifier in @Config makes English the language in use, so its row starts
        // checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.languageEnglish)).isChecked());
        activity.findViewById(R.id.languageEnglish).performClick();
        // Re-picking the current language must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.languageJapanese).performClick();
        // Idling runs the work the click posted before the locale and restart are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Locale.JAPAN, LocaleChanger.getLocale());
        assertEquals("ja_JP", OpenAccountConfigs.clientLocal);
        assertEquals(AppConstants.LANGUAGE_JPAN, activity.getApplication().getResources().getInteger(R.integer.useLanguage));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart drop the old screens instead of stacking a
        // second Home.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());

        // Built from the restart intent itself, so any extras it carries reach the new Home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.LANGUAGE_JPAN, home.getResources().getInteger(R.integer.useLanguage));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENTTAG_SETTINGS));
        assertTrue(shows(home, "マイピン"));

        // The title passed is in the language in use before the switch, since the language screen
        // still shows that one.
        home = choose(home, "言語", R.id.languageChinese);
        assertEquals(Locale.CHINA, LocaleChanger.getLocale());
        assertTrue(shows(home, "我的徽章"));
        home = choose(home, "语言", R.id.languageEnglish);
        assertEquals(Locale.US, LocaleChanger.getLocale());
        assertTrue(shows(home, "My Pin"));
    }

    /** From home's Settings tab, the language screen (its title checked), the language picked, and the home it restarts. */
    private static HomeActivity choose(HomeActivity home, String title, int language) {
        // Found by tag, so the Home passed in must have added Settings under FRAGMENTTAG_SETTINGS.
        SettingsFragment settings = (SettingsFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeActivity.FRAGMENTTAG_SETTINGS);
        clickRow(settings.getView(), R.string.settings_language);
        LanguageActivity activity = next(home, LanguageActivity.class);
        assertTrue(shows(activity, title));
        activity.findViewById(language).performClick();
        HomeActivity restarted = next(activity, HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return restarted;
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the string,
     * ignoring case, anywhere under the decor view.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
