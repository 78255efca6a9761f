/*
 * Resets the account state and creates a nearby pin, then opens Settings under that pin's name. It
 * waits until the pin is connected and an iotId is stored, walks 321 steps on the pin and opens
 * device management. A confirmed reset must leave the server binding at 0, the pin's step total at
 * 0 and the local status unbound, with reset hidden and pairing offered.
 */
package com.aliyun.cloudpin.devicemanage;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceManageResetPinTest {
    /**
     * Set inside the test after freshStart; tearDown reads it to power the pin off.
     */
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Device management with the bound pin connected: confirmed reset unbinds the pin on the server, wipes the pin
     * (the steps it counted are gone) and the screen shows no pin.
     */
    @Test
    public void resetUnbindsAndWipesThePin() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        // Both the connection and a stored iotId are awaited, so the steps and the reset reach a
        // pin that is connected and registered.
        PinNearby.waitFor(() -> nearby.pin.isConnected() && AppUserStatus.getIotId() != null);
        // A nonzero count makes the later stepTotal of 0 show a wipe, not a pin that never
        // counted.
        nearby.pin.walk(321);
        clickRow(settings.getView(), R.string.settings_device_manage);
        DeviceManageActivity manage = AccountSteps.next(settings.getActivity(), DeviceManageActivity.class);

        manage.findViewById(R.id.resetDevice).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(manage.getString(R.string.reset_cloud_pin), title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The reset finishes asynchronously, so the pair entry is polled before the state checks.
        PinNearby.waitFor(() -> manage.findViewById(R.id.pairDev).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manage.findViewById(R.id.resetDevice).getVisibility());
        assertEquals(0, AccountSteps.serverUser().getData().getBindStatus());
        assertEquals(0, nearby.pin.stepTotal());
        assertTrue(AppUserStatus.isUnBindStatus());
    }
}
