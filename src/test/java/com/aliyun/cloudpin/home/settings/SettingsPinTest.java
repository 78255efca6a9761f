/*
 * Drives Home's Settings tab against a PinNearby pin bound to a freshly signed-in user. The test
 * waits until connection, charge, auto brightness and the firmware spot all show, then taps each
 * brightness button, opens every settings row and finally powers the pin off to see the
 * disconnected state. serverConfig reads the pin's configuration file back from the API server
 * over HTTP, so each brightness step is checked on the pin and in the stored file alike. tearDown
 * switches the pin off after each test.
 */
package com.aliyun.cloudpin.home.settings;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static com.aliyun.cloudpin.verify.AccountSteps.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.account.AccountActivity;
import com.aliyun.cloudpin.devicemanage.DeviceManageActivity;
import com.aliyun.cloudpin.displaymode.DisplayModeActivity;
import com.aliyun.cloudpin.firmwareup.FirmwareUpActivity;
import com.aliyun.cloudpin.language.LanguageActivity;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.presstest.PressTestActivity;
import com.aliyun.cloudpin.presstestota.PressTestOtaActivity;
import com.aliyun.cloudpin.socialcontact.SocialContactActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** Home's Settings tab with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPinTest {
    /**
     * Created inside the test; tearDown reads it afterwards to switch the pin off.
     */
    private PinNearby nearby;

    @After
    public void tearDown() {
        // Runs even when the test fails before its own powerOff near the end.
        nearby.pin.powerOff();
    }

    /**
     * The tab connects to the bound pin and shows it connected, its charge, its brightness and the
     * firmware the cloud offers; each brightness button sets the pin and then the server's device
     * configuration; each row opens its screen. A pin switched off shows as disconnected.
     */
    @Test
    public void showsThePinSetsItsBrightnessAndOpensEveryScreen() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        // Checked below as the text "73%" in the battery field.
        nearby.pin.setBattery(73);
        // With a firmware offered on the pin's record, the wait below expects the upgrade spot to
        // become visible.
        nearby.record.availableFirmware = new DeviceRecord.Firmware("1.0.1", new byte[300], "faster");
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        Activity home = settings.getActivity();
        View root = settings.getView();
        // The four conditions are polled together, so the wait ends only once every one of them
        // shows at the same time.
        PinNearby.waitFor(() -> home.getString(R.string.pin_connected).contentEquals(text(root, R.id.connectStatus))
                && "73%".contentEquals(text(root, R.id.pinBatteryText))
                && root.findViewById(R.id.brightnessAuto).isSelected()
                && root.findViewById(R.id.firmwareUpgradeSpot).getVisibility() == View.VISIBLE);

        int[] buttons = {R.id.brightnessMin, R.id.brightnessMiddle, R.id.brightnessMax, R.id.brightnessOff};
        for (int i = 0; i < buttons.length; i++) {
            View button = root.findViewById(buttons[i]);
            // Index to level, traced: Min (0) gives 2, Middle (1) gives 3, Max (2) gives 4, and
            // Off (3) gives 1; that level is expected on the pin and as "brightness" in the server
            // file.
            int level = i < 3 ? i + 2 : 1;
            button.performClick();
            // button and level are fresh locals each pass, which lets the lambda capture them.
            PinNearby.waitFor(() -> button.isSelected() && serverConfig().contains("\"brightness\":" + level));
            assertEquals(level, nearby.pin.brightness());
            assertFalse(nearby.pin.isAutoBrightness());
            // Any fixed level, Off included, must leave auto backlight at 0 in the stored
            // configuration.
            assertTrue(serverConfig().contains("\"autoBacklight\":0"));
            // The earlier selection must be cleared: for Min that is Auto, selected at start; for
            // Max (i = 2) it is Middle.
            assertFalse(root.findViewById(i > 0 ? buttons[i - 1] : R.id.brightnessAuto).isSelected());
        }
        // Auto is picked last, after Off, so Off is the selection it must clear.
        root.findViewById(R.id.brightnessAuto).performClick();
        PinNearby.waitFor(() -> root.findViewById(R.id.brightnessAuto).isSelected() && serverConfig().contains("\"autoBacklight\":1"));
        assertTrue(nearby.pin.isAutoBrightness());
        assertFalse(root.findViewById(R.id.brightnessOff).isSelected());

        // rows and screens are parallel arrays: the row at index i must open the activity at the
        // same index, so both change together.
        int[] rows = {R.string.settings_language, R.string.settings_personal, R.string.settings_social,
                R.string.settings_account, R.string.settings_device_manage, R.string.settings_display_mode,
                R.string.settings_firmware, R.string.settings_press_test, R.string.settings_press_test_ota};
        Class<?>[] screens = {LanguageActivity.class, PersonalActivity.class, SocialContactActivity.class,
                AccountActivity.class, DeviceManageActivity.class, DisplayModeActivity.class,
                FirmwareUpActivity.class, PressTestActivity.class, PressTestOtaActivity.class};
        for (int i = 0; i < rows.length; i++) {
            clickRow(root, rows[i]);
            assertEquals(screens[i].getName(), nextIntent(home).getComponent().getClassName());
        }

        // Powering off mid-test checks how the tab shows a lost pin.
        nearby.pin.powerOff();
        // The charge text must go empty rather than keep the last "73%".
        PinNearby.waitFor(() -> home.getString(R.string.pin_disconnected).contentEquals(text(root, R.id.connectStatus))
                && text(root, R.id.pinBatteryText).length() == 0);
        assertFalse(root.findViewById(R.id.brightnessAuto).isSelected());
    }

    /**
     * Casts to TextView, so an id of another view type throws ClassCastException.
     */
    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /** The device configuration the server holds for the user's pin (the CFG file it serves for the pin id). */
    public static String serverConfig() {
        // The URL joins the server base returned by ApiServer.start(), file/cfg/ with the server
        // user's device id and .bin, and an Expires of the current time in seconds plus 60; a
        // clock of 1000 s gives Expires=1060.
        try (InputStream in = new URL(ApiServer.start() + "file/cfg/" + AccountSteps.serverUser().getData().getDeviceId()
                + ".bin?Expires=" + (System.currentTimeMillis() / 1000 + 60)).openStream()) {
            // Parsing and re-serializing through JSONObject yields compact JSON, so the contains
            // checks match "brightness":2 with no spaces.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).toString();
        } catch (Exception e) {
            // Any I/O or parse failure becomes an AssertionError, so callers need no checked
            // exceptions, lambdas included.
            throw new AssertionError(e);
        }
    }
}
