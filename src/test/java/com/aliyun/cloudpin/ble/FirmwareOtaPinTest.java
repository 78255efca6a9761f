package com.aliyun.cloudpin.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The firmware OTA screen from its own start with the MAC of a signed-in user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class FirmwareOtaPinTest {
    private PinNearby near;

    @After
    public void tearDown() {
        near.pin.powerOff();
    }

    /**
     * Prepare reads the pin's version, binds it and reports the version to the IoT cloud; the
     * cloud's newer firmware is then found and the pin upgraded to it.
     */
    @Test
    public void preparesFindsTheCloudVersionAndUpgradesThePin() throws Exception {
        AccountSteps.freshStart();
        AccountSteps.signUp();
        near = new PinNearby();
        near.record.availableFirmware = new DeviceRecord.Firmware("1.0.1", new byte[300], "faster");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FirmwareOtaActivity.start(host, near.pin.getAddress());
        FirmwareOtaActivity screen = Robolectric.buildActivity(FirmwareOtaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PinNearby.waitFor(() -> lines(screen).contains("2 CONNECTED"));

        shadowOf(screen).clickMenuItem(R.id.action_prepare_ota);
        PinNearby.waitFor(() -> lines(screen).contains("debug:OTA:上报版本 成功:1.0.0"));
        assertTrue(lines(screen).contains("debug:OTA:deviceName:" + near.record.deviceName));

        shadowOf(screen).clickMenuItem(R.id.action_get_version_from_cloud);
        PinNearby.waitFor(() -> lines(screen).contains("OTA success"));
        assertTrue(lines(screen).toString(), lines(screen).contains("debug:OTA:Transmit:complete"));
        assertEquals("1.0.1", near.pin.firmwareVersion());
    }

    /** The texts of the screen's log rows, newest first. */
    private static List<String> lines(BreezeChannelTestActivity screen) {
        List<String> lines = new ArrayList<>();
        for (BreezeChannelTestActivity.DataInfo info : screen.mAdapter.getDatas()) {
            lines.add(info.payloadStr);
        }
        return lines;
    }
}
