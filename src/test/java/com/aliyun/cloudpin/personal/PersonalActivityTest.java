/*
 * Tests the profile screen in Robolectric under en-rUS, so the labels are checked in English.
 * AccountSteps.freshStart runs before each test. The first test signs up, fills in the onboarding
 * profile and follows it to the social screen. The second opens the screen from Settings, where it
 * shows the stored profile, edits the first name and saves. Two helpers type into the screen's
 * InputBoxWithClear fields and look up a view by its type.
 */
package com.aliyun.cloudpin.personal;

import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear;
import com.aliyun.cloudpin.socialcontact.SocialContactActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The profile screen on both of its paths: onboarding after a login without a profile, and Settings' personal row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class PersonalActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one starts from AccountSteps' fresh state and not from
        // what the other test left.
        AccountSteps.freshStart();
    }

    /**
     * Onboarding (api/user answered 10012): nationality is set to Japan, Done waits for the names, and
     * the profile with the overlap flag goes to api/user/setting before the social screen opens.
     */
    @Test
    public void onboardingStoresTheProfileAndGoesOnToSocial() {
        AccountSteps.signUp();
        // On the onboarding path the screen is started with isStartNext true and shows Japan as
        // the preset nationality.
        PersonalActivity personal = AccountSteps.route(PersonalActivity.class);
        assertTrue(personal.getIntent().getBooleanExtra("isStartNext", false));
        assertEquals("Japan", ((TextView) personal.findViewById(R.id.nationality)).getText().toString());
        // Done is disabled until the names are entered.
        assertFalse(personal.findViewById(R.id.done).isEnabled());

        type(personal, R.id.firstName, "Ann");
        type(personal, R.id.lastName, "Lee");
        // The overlap box has no id, so it is looked up by its type in the window.
        CheckBox overlap = find(personal, CheckBox.class);
        assertEquals("Don't show my name on the pin", overlap.getText().toString());
        assertFalse(overlap.isChecked());
        overlap.performClick();
        assertTrue(personal.findViewById(R.id.done).isEnabled());
        personal.findViewById(R.id.done).performClick();

        Intent social = AccountSteps.nextIntent(personal);
        assertEquals(SocialContactActivity.class.getName(), social.getComponent().getClassName());
        assertTrue(social.getBooleanExtra("isStartNext", false));
        assertTrue(personal.isFinishing());
        UserInfo stored = AccountSteps.serverUser().getData();
        // The four stored fields are joined into one string, so a single failure shows all of
        // them. The checked overlap box is stored as 0, and Japan as JPN.
        assertEquals("Ann Lee JPN 0", stored.getFirstname() + " " + stored.getLastname() + " "
                + stored.getNationality() + " " + stored.getEnableOverlap());
        // The profile is also kept locally, not only at the server.
        assertEquals("Ann", AppUserStatus.getPersonalInfo().getFirstname());
    }

    /** Settings' personal row: the stored profile is shown, and Save sends the change and closes. */
    @Test
    public void settingsRowEditsTheStoredProfile() {
        SettingsFragment settings = AccountSteps.settingsTab(AccountSteps.newDeviceName());
        settings.getView().findViewById(R.id.updPersonalInfoLiner).performClick();
        PersonalActivity personal = next(settings.getActivity(), PersonalActivity.class);
        // Opened from Settings, Done reads Save, and the name box is filled from the stored
        // profile.
        assertEquals(personal.getString(R.string.save), ((TextView) personal.findViewById(R.id.done)).getText());
        assertEquals("Ann", ((InputBoxWithClear) personal.findViewById(R.id.firstName)).getEditText().getText().toString());

        type(personal, R.id.firstName, "Bea");
        personal.findViewById(R.id.done).performClick();

        // Save finishes the screen only after its request completes, so the test waits for that.
        // Unlike onboarding, no next screen is started.
        AccountSteps.waitFor(personal::isFinishing);
        assertNull(shadowOf(personal).getNextStartedActivity());
        assertEquals("Bea", AccountSteps.serverUser().getData().getFirstname());
        assertEquals("Bea", AppUserStatus.getName());
    }

    /**
     * Sets the text in the custom box's EditText, then idles the main looper. Any work the change
     * posts to the main thread, such as enabling Done, then runs before the next assertion.
     */
    private static void type(PersonalActivity personal, int box, String text) {
        ((InputBoxWithClear) personal.findViewById(box)).getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(PersonalActivity personal, Class<T> type) {
        // Searches the whole decor view, so views without an id can still be found.
        return AccountSteps.findView(personal.getWindow().getDecorView(), type);
    }
}
