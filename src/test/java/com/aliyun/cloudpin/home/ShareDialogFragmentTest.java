/*
 * Signs up a bound user who met 51 pins and reported 4321 steps, calls getPromotion on the My Pin
 * fragment's view model, then waits for the share dialog and checks its four figures against that
 * data before closing it.
 */
package com.aliyun.cloudpin.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.mypin.MyPinViewModel;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share summary, from its own call (MyPinViewModel.getPromotion, which nothing in the app
 * calls): GetShareContentTask fetches the home page and the promotion, My Pin shows the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @Test
    public void getPromotionShowsTheSummaryOfTheHomePage() throws Exception {
        HomeSteps.signUpBound();
        HomeSteps.meetFriends(51);
        HomeSteps.reportSteps(4321);
        HomeActivity home = HomeSteps.openHome();
        Fragment myPin = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENTTAG_MYPIN);
        // Scoping the provider to the My Pin fragment returns the view model that fragment holds
        // rather than a new one.
        new ViewModelProvider(myPin).get(MyPinViewModel.class).getPromotion();

        // A one-slot array lets the polling lambda record the dialog, since a lambda can only
        // capture effectively final locals.
        Dialog[] shown = new Dialog[1];
        AccountSteps.waitFor(() -> {
            // The dialog fragment appears only after the fetch finishes, so each poll rescans the
            // fragments for one whose dialog exists and is showing.
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && ((ShareDialogFragment) fragment).getDialog() != null) {
                    shown[0] = ((ShareDialogFragment) fragment).getDialog();
                }
            }
            return shown[0] != null && shown[0].isShowing();
        });
        // 51 friends place the user at Bronze, and the steps text shows 4321 with no digit
        // grouping.
        assertEquals("Bronze", text(shown[0], R.id.achievement_level_text));
        assertEquals("51", text(shown[0], R.id.friends_count_text));
        assertEquals("13", text(shown[0], R.id.pin_count_text));
        assertEquals("4321", text(shown[0], R.id.steps_text));
        shown[0].findViewById(R.id.close_btn).performClick();
        // Waiting lets the dismissal finish before the test ends.
        AccountSteps.waitFor(() -> !shown[0].isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
