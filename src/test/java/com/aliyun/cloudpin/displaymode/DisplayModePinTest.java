package com.aliyun.cloudpin.displaymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.home.settings.SettingsPinTest;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

/** The display mode screen from Home's Settings tab, with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class DisplayModePinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Turning display mode on sets it on the pin and the server and sends the pin the faces the
     * user has unlocked (1-3) and it lacks, with progress; cancelled after the first, the rest go
     * by the manual transfer once confirmed. Turning it off sets it off on both.
     */
    @Test
    public void displayModeSendsTheUnlockedFacesThePinLacks() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        PinNearby.waitFor(() -> nearby.pin.isConnected());
        AccountSteps.clickRow(settings.getView(), R.string.settings_display_mode);
        DisplayModeActivity screen = AccountSteps.next(settings.getActivity(), DisplayModeActivity.class);
        View toggle = screen.findViewById(R.id.displayMode);
        View manual = screen.findViewById(R.id.manualText);
        assertFalse(toggle.isSelected());

        toggle.performClick();
        Dialog progress = HomeSteps.dialogWith(R.id.progressText);
        PinNearby.waitFor(() -> nearby.pin.storedPinfaces().size() == 1
                && "2/3".contentEquals(((TextView) progress.findViewById(R.id.progressText)).getText()));
        assertEquals(1, nearby.pin.displayMode());
        assertTrue(toggle.isSelected());
        assertEquals(View.VISIBLE, manual.getVisibility());
        progress.findViewById(R.id.cancel).performClick();
        assertFalse(progress.isShowing());

        manual.performClick();
        HomeSteps.dialogWith(R.id.confirm).findViewById(R.id.confirm).performClick();
        PinNearby.waitFor(() -> manual.getVisibility() == View.INVISIBLE);
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3)), nearby.pin.storedPinfaces());
        assertTrue(SettingsPinTest.serverConfig().contains("\"displayMode\":1"));

        toggle.performClick();
        PinNearby.waitFor(() -> !toggle.isSelected() && SettingsPinTest.serverConfig().contains("\"displayMode\":0"));
        assertEquals(0, nearby.pin.displayMode());
    }
}
