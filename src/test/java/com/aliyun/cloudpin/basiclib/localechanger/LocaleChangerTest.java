package com.aliyun.cloudpin.basiclib.localechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.aliyun.cloudpin.constant.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleChangerTest {
    private final Locale savedDefault = Locale.getDefault();

    @After
    public void restoreDefault() {
        Locale.setDefault(savedDefault);
    }

    private static Locale appLocale() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Without a choice the app follows the system: a Japanese phone gets Japanese, applied to the
     * default locale and to the app's resources.
     */
    @Test
    @Config(qualifiers = "ja-rJP")
    public void followsAMatchingSystemLocale() {
        LocaleChanger.initialize(RuntimeEnvironment.getApplication(), AppConstants.SUPPORTED_LOCALES);
        assertEquals(Locale.JAPAN, LocaleChanger.getLocale());
        assertEquals(Locale.JAPAN, Locale.getDefault());
        assertEquals(Locale.JAPAN, appLocale());
    }

    /**
     * A system language with another country still matches by language; an unsupported one gets
     * the first supported locale.
     */
    @Test
    @Config(qualifiers = "en-rGB")
    public void matchesByLanguageAndFallsBackToTheFirst() {
        LocaleChanger.initialize(RuntimeEnvironment.getApplication(), AppConstants.SUPPORTED_LOCALES);
        assertEquals(Locale.US, LocaleChanger.getLocale());

        LocaleChanger.initialize(RuntimeEnvironment.getApplication(),
                java.util.Arrays.asList(Locale.CHINA, Locale.JAPAN));
        assertEquals(Locale.CHINA, LocaleChanger.getLocale());
    }

    /**
     * A chosen locale is applied, survives a new start, and an unsupported one is refused.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void keepsTheChosenLocale() {
        LocaleChanger.initialize(RuntimeEnvironment.getApplication(), AppConstants.SUPPORTED_LOCALES);
        LocaleChanger.setLocale(Locale.CHINA);
        assertEquals(Locale.CHINA, LocaleChanger.getLocale());
        assertEquals(Locale.CHINA, appLocale());

        LocaleChanger.initialize(RuntimeEnvironment.getApplication(), AppConstants.SUPPORTED_LOCALES);
        assertEquals(Locale.CHINA, LocaleChanger.getLocale());

        try {
            LocaleChanger.setLocale(Locale.FRANCE);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(Locale.CHINA, LocaleChanger.getLocale());
        }
    }
}
