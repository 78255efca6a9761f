package com.aliyun.cloudpin.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.linkdev.PinNearby;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Breeze channel test screen from its own start with the MAC of a pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BreezeChannelTestPinTest {
    private final PinNearby near = new PinNearby();

    @After
    public void tearDown() {
        near.pin.powerOff();
    }

    /**
     * A screen closed during a pin-face run doesn't crash on the run's late callbacks; on a new
     * screen, a pin face goes over the OTA channel and the pin stores it; a command sent with
     * response is echoed and one sent without response is carried out; a firmware image goes over the
     * OTA channel and the pin runs it; the log is exported to external storage.
     */
    @Test
    public void sendsPinfaceCommandsAndFirmwareThenExportsTheLog() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BreezeChannelTestActivity.start(host, near.pin.getAddress());
        ActivityController<BreezeChannelTestActivity> closed = Robolectric.buildActivity(
                BreezeChannelTestActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PinNearby.waitFor(() -> lines(closed.get()).contains("2 CONNECTED"));
        start(closed.get(), 0, "PC01");
        PinNearby.waitFor(() -> lines(closed.get()).stream().anyMatch(line -> line.startsWith("transf:")));
        closed.destroy();
        PinNearby.waitFor(() -> !near.pin.isConnected());

        BreezeChannelTestActivity.start(host, near.pin.getAddress());
        BreezeChannelTestActivity screen = Robolectric.buildActivity(BreezeChannelTestActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PinNearby.waitFor(() -> lines(screen).contains("2 CONNECTED"));

        run(screen, 0, "PC01");
        assertTrue(near.pin.storedPinfaces().contains(1));
        assertTrue(lines(screen).toString(), lines(screen).contains("checksum success"));

        run(screen, 2, "0x4301");
        assertEquals(1, near.pin.displayMode());
        run(screen, 3, "0x4302");
        assertEquals(2, near.pin.displayMode());
        run(screen, 1, "1.0.2");
        assertEquals("1.0.2", near.pin.firmwareVersion());
        assertTrue(lines(screen).toString(), lines(screen).contains("upgrade success"));

        screen.findViewById(R.id.export_log).performClick();
        PinNearby.waitFor(() -> "日志文件已导出".equals(ShadowToast.getTextOfLatestToast()));
        // the disconnect at the pin's reboot is an error row: error rows get a file of their own
        File[] logs = new File(screen.createAndGetLogDir()).listFiles((dir, name) -> !name.startsWith("log_err_"));
        File[] errors = new File(screen.createAndGetLogDir()).listFiles((dir, name) -> name.startsWith("log_err_"));
        assertEquals(1, logs.length);
        assertEquals(1, errors.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("op #1 test : run #1 test success"));
        assertTrue(log, log.contains("op : start firmware ota test"));
        String error = new String(Files.readAllBytes(errors[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(error, error.contains("op #1 test : 0 DISCONNECTED"));
    }

    /** Picks the test type, sets the data, one run 100 ms apart, starts it and waits for its end. */
    private static void run(BreezeChannelTestActivity screen, int type, String data) {
        start(screen, type, data);
        PinNearby.waitFor(() -> lines(screen).contains("run #1 test success") && screen.mTestHasFinished);
    }

    /** Picks the test type, sets the data, one run 100 ms apart, and starts it. */
    private static void start(BreezeChannelTestActivity screen, int type, String data) {
        ((Spinner) screen.findViewById(R.id.test_type)).setSelection(type);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.data)).setText(data);
        ((EditText) screen.findViewById(R.id.repeat_count)).setText("1");
        ((EditText) screen.findViewById(R.id.repeat_peroid)).setText("100");
        shadowOf(screen).clickMenuItem(R.id.action_run);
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
