package com.aliyun.cloudpin.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The share screen: the share card is filled from the home page; a platform whose app is missing is named in a
 * toast, an installed one gets the card (Twitter after its authorisation).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void fillsTheCardAndSharesToAnInstalledApp() throws Exception {
        // the platform creates the manifest's providers at the start of the process (Robolectric
        // only when one is used): the Facebook SDK's initialises the SDK
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        HomeSteps.signUpBound();
        HomeSteps.meetFriends(7);
        HomeSteps.reportSteps(1234567);
        HomeActivity home = HomeSteps.openHome();
        home.findViewById(R.id.mypinShareTxt).performClick();
        ShareActivity screen = AccountSteps.next(home, ShareActivity.class);
        AccountSteps.waitFor(() -> ((TextView) screen.findViewById(R.id.friends)).getText().toString().equals("7"));
        assertEquals("4", ((TextView) screen.findViewById(R.id.pins)).getText().toString());
        assertEquals("999,999", ((TextView) screen.findViewById(R.id.steps)).getText().toString());

        View instagram = button(screen, R.string.social_instagram);
        instagram.performClick();
        AccountSteps.waitFor(() -> "Instagram is not installed.".equals(ShadowToast.getTextOfLatestToast()));
        install(screen, "com.instagram.android");
        instagram.performClick();
        AccountSteps.waitFor(() -> screen.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));

        // Twitter is authorised with the app key the application's start-up configured, then shared to
        View twitter = button(screen, R.string.social_twitter);
        twitter.performClick();
        AccountSteps.waitFor(() -> "Twitter is not installed.".equals(ShadowToast.getTextOfLatestToast()));
        install(screen, "com.twitter.android");
        ShadowToast.reset();
        twitter.performClick();
        AccountSteps.waitFor(() -> screen.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));

        install(screen, "com.facebook.katana");
        ShadowToast.reset();
        button(screen, R.string.social_facebook).performClick();
        // the share dialog's screen: the Facebook app here is a bare package that takes no share
        ShadowActivity.IntentForResult dialog = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), dialog.intent.getComponent().getClassName());
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, dialog.intent).setup().get();
        shadowOf(screen).receiveResult(dialog.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertEquals(screen.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    private static View button(ShareActivity screen, int descriptionId) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(descriptionId),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static void install(ShareActivity screen, String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(screen.getPackageManager()).installPackage(app);
    }
}
