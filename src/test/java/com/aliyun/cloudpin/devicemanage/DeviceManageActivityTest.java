/*
 * Walks device management for a bound user whose pin is never brought near. The screen is opened
 * from the Settings row, and reset is refused with a toast while the server binding stays 1. A
 * confirmed unbind clears the binding on the server and locally and swaps the unbind control for a
 * pair entry, which starts PairDevActivity with isStartNext false. Last, the local bind status is
 * set back to 1 and the screen is paused and resumed, checking that the bound views come back from
 * the local status.
 */
package com.aliyun.cloudpin.devicemanage;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {

    /**
     * Device management from Settings with the pin out of reach: reset asks to bring the pin close and keeps the
     * binding; confirmed unbind frees the pin on the server and the screen offers pairing, which
     * opens the pairing intro outside onboarding; back from it bound again, the face and level
     * images show again.
     */
    @Test
    public void unbindFreesThePinAndOffersPairing() throws Exception {
        AccountSteps.freshStart();
        // No PinNearby is created here, so the named device is absent for the whole test.
        SettingsFragment settings = AccountSteps.settingsTab(AccountSteps.newDeviceName());
        clickRow(settings.getView(), R.string.settings_device_manage);
        Intent open = AccountSteps.nextIntent(settings.getActivity());
        assertEquals(DeviceManageActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept, not just the activity, so the lifecycle can be driven again at
        // the end.
        ActivityController<DeviceManageActivity> screen = Robolectric.buildActivity(DeviceManageActivity.class, open).setup();
        DeviceManageActivity manage = screen.get();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.unBindDevice).getVisibility());

        manage.findViewById(R.id.resetDevice).performClick();
        // Reset is confirmed, but with the pin out of reach only the toast follows, and a bind
        // status of 1 shows the server record was left alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(ShadowToast.showedToast(manage.getString(R.string.toast_keep_device_close)));
        assertEquals(1, AccountSteps.serverUser().getData().getBindStatus());

        manage.findViewById(R.id.unBindDevice).performClick();
        // Reset and unbind use dialogs with the same title and confirm ids, so the title shows the
        // latest dialog is the unbind one and not the earlier reset one.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(manage.getString(R.string.unpair_cloud_pin), title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The unbind reaches the server before the view changes, so visibility is polled rather
        // than checked at once.
        AccountSteps.waitFor(() -> manage.findViewById(R.id.pairDev).getVisibility() == View.VISIBLE);
        UserInfo server = AccountSteps.serverUser().getData();
        assertEquals(0, server.getBindStatus());
        assertTrue(AppUserStatus.isUnBindStatus());
        assertEquals(View.GONE, manage.findViewById(R.id.unBindDevice).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.pinfaceImageView).getVisibility());

        manage.findViewById(R.id.pairDev).performClick();
        Intent pair = AccountSteps.nextIntent(manage);
        assertEquals(PairDevActivity.class.getName(), pair.getComponent().getClassName());
        // The default of true makes a missing extra fail, so the extra must be present and false.
        assertFalse(pair.getBooleanExtra("isStartNext", true));

        AppUserStatus.setBindStatus(1); // as LinkDev stores a finished pairing
        // Pause and resume run onResume again; the server is not updated, so the restored views
        // can only come from the local status set above.
        screen.pause().resume();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.unBindDevice).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.pinfaceImageView).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.achieveLevelImage).getVisibility());
    }
}
