/*
 * Opens the country picker from a fresh user's profile screen and checks its content and
 * behaviour. It checks the list size, the ticked country and the letter index. It then taps the
 * side letter bar to jump to a section, taps a row to tick it and confirms. Finally it checks that
 * the choice reaches the profile screen, both as a name and as an ISO code.
 */
package com.aliyun.cloudpin.selcountry;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.widget.AliFontSiderBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The country picker from the profile screen's nationality field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class SelCountryActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the API server and clears static user and login state, so nothing from an earlier
        // test steers the routing.
        AccountSteps.freshStart();
    }

    /**
     * The list comes from the countries asset in A-Z order with the current country ticked; a letter of
     * the bar scrolls to its first country; the tapped country goes back to the profile screen.
     */
    @Test
    public void pickedCountryGoesBackToTheProfile() {
        AccountSteps.signUp();
        // A just-registered user has no profile yet, so the login route lands on the profile
        // screen.
        PersonalActivity personal = AccountSteps.route(PersonalActivity.class);
        personal.findViewById(R.id.nationality).performClick();
        SelCountryActivity countries = next(personal, SelCountryActivity.class);
        // The picker gets the profile's current nationality as an ISO code in the isocode extra.
        assertEquals("JPN", countries.getIntent().getStringExtra("isocode"));

        RecyclerView list = countries.findViewById(R.id.countryList);
        SelCountryAdapter adapter = (SelCountryAdapter) list.getAdapter();
        // 25 entries, all read from the countries asset.
        assertEquals(25, adapter.getItemCount());
        assertEquals("Japan", adapter.getSelectCountry().getAreaName());
        // Sixteen letters, one per initial present among the 25 countries; the letters below are
        // indexed 0 to 15.
        assertEquals("[A, B, C, F, G, I, J, K, M, N, P, R, S, T, U, V]",
                Arrays.toString(countries.getViewModel().getIndexList().toArray()));

        AliFontSiderBar bar = countries.findViewById(R.id.countryLetterBar);
        // The bar is split into 16 equal slots; S is slot 12 (A0 B1 C2 F3 G4 I5 J6 K7 M8 N9 P10
        // R11 S12), and the extra 0.5 aims at its centre.
        touch(bar, bar.getHeight() * (12 + 0.5f) / 16);
        View first = list.getChildAt(0);
        assertEquals("Singapore", ((TextView) ((ViewGroup) first).getChildAt(0)).getText().toString());
        // Position 17: seventeen countries sort before Singapore, the first S country.
        assertEquals(17, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // A tap at the middle of the top visible row selects it; its tick is checked next.
        touch(list, first.getTop() + first.getHeight() / 2f);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.selectCountry).getVisibility());
        clickRow(countries.getWindow().getDecorView(), R.string.confirm);

        assertTrue(countries.isFinishing());
        // Runs posted main-thread work, so the profile screen has handled the pick before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Singapore", ((TextView) personal.findViewById(R.id.nationality)).getText().toString());
        // The name is shown, but the ISO code SGP is what the profile will save.
        assertEquals("SGP", personal.getViewModel().personalInfo.getNationality());
    }

    /** A tap (down and up) at the height y of the view. */
    private static void touch(View view, float y) {
        // Down and up share one start time and are 50 ms apart at the view's horizontal centre, so
        // they form a single short tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
        // Runs what the touch posted (scroll, click) before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
