/*
 * Runs the OTA press test against a pin from PinNearby whose cloud record offers firmware newer
 * than the pin's 1.0.0. It then reads the screen's text log to check two rounds: the first
 * upgrades the pin, and the second, after the reconnect, finds nothing newer.
 */
package com.aliyun.cloudpin.presstestota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTA press test from Home's Settings tab, with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PressTestOtaPinTest {
    /**
     * Set by the test so that tearDown can power off the pin it created.
     */
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * The first round reports the pin's version, finds the cloud's newer firmware and upgrades the
     * pin; after reconnecting, the next round finds nothing newer.
     */
    @Test
    public void firstRoundUpgradesThePinAndTheNextFindsItCurrent() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        // The offer goes on the record before the app connects. Because 1.0.1 is newer than the
        // pin's 1.0.0, the first round upgrades the pin with this 300-byte image.
        nearby.record.availableFirmware = new DeviceRecord.Firmware("1.0.1", new byte[300], "faster");
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        // The press test talks to the pin, so it starts only once the app has connected.
        PinNearby.waitFor(() -> nearby.pin.isConnected());
        AccountSteps.clickRow(settings.getView(), R.string.settings_press_test_ota);
        PressTestOtaActivity screen = AccountSteps.next(settings.getActivity(), PressTestOtaActivity.class);
        TextView log = screen.findViewById(R.id.textview);

        AccountSteps.findView(screen.findViewById(android.R.id.content), Button.class).performClick();
        // Only the second round logs needUpgrade:false, so that line marks the end of the run.
        PinNearby.waitFor(() -> log.getText().toString().contains("needUpgrade:false"));

        String text = log.getText().toString();
        // Each fragment pins down the order of consecutive log lines: version report, inquiry,
        // then upgrade; reboot and finish, then a new version read; and finally a new inquiry that
        // finds nothing to do.
        assertTrue(text, text.contains("report device version：1.0.0\ninquiry new version\nstart upgrade"));
        assertTrue(text, text.contains("REBOOT - NO_ERROR\nFINISH - NO_ERROR\nget device version"));
        assertTrue(text, text.contains("inquiry new version\ninquiry new version needUpgrade:false"));
        // The pin itself now reports the offered version.
        assertEquals("1.0.1", nearby.pin.firmwareVersion());
    }
}
