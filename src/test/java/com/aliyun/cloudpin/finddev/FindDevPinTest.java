/*
 * Starts the API server, a nearby pin and a signed-up user with a saved profile, then opens the
 * nearby list with isStartNext false. tapThePin taps the first listed device and builds the link
 * screen from the intent it starts. result waits for that screen to start ResultDevActivity and
 * checks the linkResult extra. The pin is switched off mid-link for a failure, then switched on
 * again for a successful pairing that binds the user on the server.
 */
package com.aliyun.cloudpin.finddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.linkdev.LinkDevActivity;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.resultdev.ResultDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FindDevPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Pairing from the nearby list: the list shows the pin and a tap links it; the pin switched off while
     * linking ends on the failure result, whose "pair again" returns to the list; with the pin back
     * on it pairs, and "done" closes the list with the pairing screens.
     */
    @Test
    public void pinLostWhileLinkingFailsThenPairsAgainAndTheListCloses() throws Exception {
        // The server is started first, since the sign-up and profile steps after it call it.
        ApiServer.start();
        nearby = new PinNearby();
        AccountSteps.signUp();
        AccountSteps.saveProfile("Ann");
        // The server's user record is copied into local status so the pairing screens work with
        // the signed-up profile.
        AppUserStatus.setUserInfo(AccountSteps.serverUser().getData());
        ActivityController<FindDevActivity> list = Robolectric.buildActivity(FindDevActivity.class,
                new Intent().putExtra("isStartNext", false)).setup();

        LinkDevActivity link = tapThePin(list);
        PinNearby.waitFor(nearby.pin::isConnected);
        // Power is cut only after the link has connected, so the failure comes during linking, not
        // from a pin that was never found.
        nearby.pin.powerOff();
        ResultDevActivity failed = result(link, false);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.againPair).getVisibility());
        failed.findViewById(R.id.againPair).performClick();
        // "Pair again" closes the link screen but keeps the list open for another try.
        assertTrue(link.isFinishing());
        assertFalse(list.get().isFinishing());

        nearby.pin.powerOn();
        // Pause and resume let the list find the powered-on pin again before tapping it.
        list.pause().resume();
        ResultDevActivity done = result(tapThePin(list), true);
        assertEquals(1, AccountSteps.serverUser().getData().getBindStatus());
        done.findViewById(R.id.finishPair).performClick();
        assertTrue(list.get().isFinishing());
    }

    /**
     * Taps the first row, so the pin must be the first device listed; the tap must already have
     * stored its MAC as the bound device MAC before linking starts.
     */
    private LinkDevActivity tapThePin(ActivityController<FindDevActivity> list) {
        RecyclerView found = list.get().findViewById(R.id.findDevList);
        PinNearby.waitFor(() -> found.getChildCount() > 0);
        found.getChildAt(0).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(nearby.pin.getAddress(), AppUserStatus.getBindDevMac());
        return Robolectric.buildActivity(LinkDevActivity.class, intent).setup().get();
    }

    /**
     * A one-element array lets the lambda keep the intent it polled; the default of !linkResult
     * makes a missing extra fail.
     */
    private static ResultDevActivity result(LinkDevActivity link, boolean linkResult) {
        Intent[] result = new Intent[1];
        PinNearby.waitFor(() -> (result[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(ResultDevActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(linkResult, result[0].getBooleanExtra("linkResult", !linkResult));
        return Robolectric.buildActivity(ResultDevActivity.class, result[0]).setup().get();
    }
}
