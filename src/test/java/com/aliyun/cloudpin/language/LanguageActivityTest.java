package com.aliyun.cloudpin.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class LanguageActivityTest {
    private final Locale savedDefault = Locale.getDefault();

    @After
    public void restoreDefault() {
        Locale.setDefault(savedDefault);
    }

    /**
     * J21: the row of the language in use is checked and picking it again changes nothing;
     * picking Japanese switches the app's resources, and the app starts over from home, where a
     * new screen reads Japanese resources.
     */
    @Test
    public void choosingJapaneseRestartsInJapanese() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.languageEnglish)).isChecked());
        activity.findViewById(R.id.languageEnglish).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.languageJapanese).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Locale.JAPAN, LocaleChanger.getLocale());
        assertEquals(AppConstants.LANGUAGE_JPAN, activity.getApplication().getResources().getInteger(R.integer.useLanguage));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());

        LanguageActivity next = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.LANGUAGE_JPAN, next.getResources().getInteger(R.integer.useLanguage));
        assertTrue(((RadioButton) next.findViewById(R.id.languageJapanese)).isChecked());
    }
}
