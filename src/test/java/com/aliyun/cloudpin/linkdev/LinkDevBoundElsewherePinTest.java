/*
 * Binds a PinNearby pin to one account, then signs up a second one and runs LinkDevActivity for it
 * with the pin's QR code as the scan name. The API server refuses that bind, so the test waits for
 * the result screen, then checks the failure flag, the already-paired toast, that the second
 * user's server record stays unbound and that the pin's id is still 0.
 */
package com.aliyun.cloudpin.linkdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.resultdev.ResultDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LinkDevBoundElsewherePinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /** Linking the pin: the API server refuses a pin another user has bound: its toast, and the failure result. */
    @Test
    public void pinBoundToAnotherUserFailsWithItsToast() throws Exception {
        ApiServer.start();
        nearby = new PinNearby();
        AccountSteps.signUp();
        AccountSteps.saveProfile("Bob");
        AccountSteps.bindDevice(nearby.name());
        // The second signUp makes Ann the current account, so the link below runs as her while Bob
        // holds the pin.
        AccountSteps.signUp();
        AccountSteps.saveProfile("Ann");
        // The link screen starts from the server's record of Ann and the pin's QR code.
        AppUserStatus.setUserInfo(AccountSteps.serverUser().getData());
        AppUserStatus.setScanName(nearby.qrCode());

        LinkDevActivity link = Robolectric.buildActivity(LinkDevActivity.class,
                new Intent().putExtra("isStartNext", true)).setup().get();
        Intent[] result = new Intent[1];
        // The one-slot array lets the lambda hand the started intent out of the wait.
        PinNearby.waitFor(() -> (result[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(ResultDevActivity.class.getName(), result[0].getComponent().getClassName());
        assertFalse(result[0].getBooleanExtra("linkResult", true));
        assertTrue(ShadowToast.showedToast(link.getString(R.string.toast_pin_already_paired)));
        assertEquals(0, AccountSteps.serverUser().getData().getBindStatus());
        assertEquals(0, nearby.pin.pinId());
    }
}
