package com.aliyun.cloudpin.pairdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.finddev.FindDevActivity;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.scandev.ScanDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.IotLoginVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PairDevActivityTest {

    /**
     * The pairing intro (and the way into the nearby list): a user with no pin is sent to the pairing intro; "start pairing"
     * opens the scanner once until the intro is back, "find device" opens the nearby list, "not
     * now" goes home and closes the intro. The onboarding flag goes along.
     */
    @Test
    public void introLeadsToScannerNearbyListOrHome() {
        AppUserStatus.clearUserInfo();
        Activity verified = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginVerifier.verifyUserInfoResult(verified);
        PairDevActivity pair = AccountSteps.next(verified, PairDevActivity.class);

        pair.findViewById(R.id.startPair).performClick();
        Intent scan = started(pair);
        assertEquals(ScanDevActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("isStartNext", false));
        pair.findViewById(R.id.startPair).performClick();
        assertNull(started(pair));

        ArrayList<View> found = new ArrayList<>();
        pair.getWindow().getDecorView().findViewsWithText(found, pair.getString(R.string.pair_find_dev),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent nearby = started(pair);
        assertEquals(FindDevActivity.class.getName(), nearby.getComponent().getClassName());
        assertTrue(nearby.getBooleanExtra("isStartNext", false));

        pair.findViewById(R.id.goBack).performClick();
        assertEquals(HomeActivity.class.getName(), started(pair).getComponent().getClassName());
        assertTrue(pair.isFinishing());
    }

    private static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
