/*
 * Runs the onboarding social-handles screen for a user who has a profile but no pin. It opens the
 * guide dialog and checks that its card image matches the Japanese resources. It types three
 * handles and taps Done. It then checks that the next screen is pairing, that the server stored
 * the handles and that the local user cache was updated. The locale qualifier and the saved
 * default locale keep the language choice from leaking into other tests.
 */
package com.aliyun.cloudpin.socialcontact;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear;
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The social handles screen on the onboarding path, as the profile screen opens it after its Done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class SocialContactActivityTest {
    /**
     * The JVM default locale before the test, restored afterwards.
     */
    private final Locale savedDefault = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        // Starts the API server and clears static user and login state from any earlier test.
        AccountSteps.freshStart();
    }

    @After
    public void restoreDefault() {
        Locale.setDefault(savedDefault);
    }

    /**
     * The guide shows the cards of the app's language; Done stores the handles with
     * api/user/social/setting, then fetches the user (api/user) and routes a user without a pin to
     * pairing.
     */
    @Test
    public void handlesAreStoredAndOnboardingGoesOnToPairing() {
        AccountSteps.signUp();
        // A profile exists on the server but no pin is bound, which is what makes the route end in
        // pairing.
        AccountSteps.saveProfile("Ann");
        // isStartNext true puts the screen in the onboarding flow, where Done goes on to the next
        // step.
        SocialContactActivity social = Robolectric.buildActivity(SocialContactActivity.class,
                new Intent().putExtra("isStartNext", true)).setup().get();

        clickRow(social.getWindow().getDecorView(), R.string.social_guide);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ImageView twitterCard = guide.findViewById(R.id.twitterCard);
        // The resource id the drawable was made from: the ja-rJP qualifier selects the Japanese
        // card.
        assertEquals(R.drawable.card_twitter_jp, shadowOf(twitterCard.getDrawable()).getCreatedFromResId());
        // Dismissed so the following input reaches the screen, not the dialog.
        guide.dismiss();

        type(social, R.id.twitter, "ann_tw");
        type(social, R.id.instagram, "ann_ig");
        type(social, R.id.facebook, "ann.fb");
        social.findViewById(R.id.done).performClick();

        // Waits for the background save and fetch to start the next screen.
        Intent next = AccountSteps.nextIntent(social);
        assertEquals(PairDevActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(social.isFinishing());
        UserInfo stored = AccountSteps.serverUser().getData();
        // The three stored handles joined with spaces, so one assert covers all of them.
        assertEquals("ann_tw ann_ig ann.fb", stored.getTwitter() + " " + stored.getInstagram() + " " + stored.getFacebook());
        // The user cache must be refreshed from the server too, not only the server's copy.
        assertEquals("ann_tw", AppUserStatus.getUserInfo().getTwitter());
    }

    /**
     * Text goes into the input box's inner EditText, the field the screen reads from.
     */
    private static void type(SocialContactActivity social, int box, String text) {
        ((InputBoxWithClear) social.findViewById(box)).getEditText().setText(text);
    }
}
