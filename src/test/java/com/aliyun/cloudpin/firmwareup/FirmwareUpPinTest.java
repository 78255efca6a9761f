package com.aliyun.cloudpin.firmwareup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/** The firmware update screen from the Settings firmware row, with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * The screen shows the firmware the IoT cloud offers the pin; "update" sends it to the pin with
     * progress, the pin reboots into it, the app connects again and the cloud hears the new version.
     */
    @Test
    public void updateSendsTheOfferedFirmwareAndReconnects() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        byte[] image = new byte[2000];
        new Random().nextBytes(image);
        nearby.record.availableFirmware = new DeviceRecord.Firmware("1.1.0", image, "Brighter faces");
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        PinNearby.waitFor(() -> settings.getView().findViewById(R.id.firmwareUpgradeSpot).getVisibility() == View.VISIBLE);
        AccountSteps.clickRow(settings.getView(), R.string.settings_firmware);
        FirmwareUpActivity screen = AccountSteps.next(settings.getActivity(), FirmwareUpActivity.class);
        TextView version = screen.findViewById(R.id.version);
        PinNearby.waitFor(() -> "1.1.0".contentEquals(version.getText()));
        assertEquals("Brighter faces", ((TextView) screen.findViewById(R.id.feature)).getText().toString());

        screen.findViewById(R.id.firmwareOta).performClick();
        Dialog progress = HomeSteps.dialogWith(R.id.progressText);
        TextView percent = progress.findViewById(R.id.progressText);
        PinNearby.waitFor(() -> screen.findViewById(R.id.latestVersion).getVisibility() == View.VISIBLE
                && BreezeClient.get().isReady() && "1.1.0".equals(nearby.record.firmwareVersion));
        assertEquals("1.1.0", nearby.pin.firmwareVersion());
        assertEquals(View.GONE, screen.findViewById(R.id.firmwareOta).getVisibility());
        assertFalse(progress.isShowing());
        assertEquals("100%", percent.getText().toString());
    }
}
