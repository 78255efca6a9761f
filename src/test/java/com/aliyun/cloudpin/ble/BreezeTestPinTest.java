package com.aliyun.cloudpin.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.linkdev.PinNearby;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Breeze test screen from the scan demo's menu, with a pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BreezeTestPinTest {
    private final PinNearby near = new PinNearby();

    @After
    public void tearDown() {
        near.pin.powerOff();
    }

    /**
     * With the pin's MAC, two times and a 100 ms interval set, a run finds, connects, reads the
     * device info and closes twice, logging the counts after each and waiting once between them.
     * An empty count is ignored.
     */
    @Test
    public void repeatsConnectDeviceInfoAndCloseWithCounts() {
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        shadowOf(scan.get()).clickMenuItem(R.id.action_breeze_test);
        scan.pause().stop();
        BreezeTestActivity test = Robolectric.buildActivity(BreezeTestActivity.class,
                shadowOf(scan.get()).getNextStartedActivity()).setup().get();
        EditText value = test.findViewById(R.id.value);
        value.setText(near.pin.getAddress().toLowerCase());
        tap(test, R.id.set_mac);
        value.setText("2");
        tap(test, R.id.set_times);
        value.setText("");
        tap(test, R.id.set_times);
        assertEquals(2, test.getSharedPreferences("BreezeTestActivity", Context.MODE_PRIVATE).getInt("times", 0));
        value.setText("100");
        tap(test, R.id.set_interval);
        assertEquals("", value.getText().toString());
        assertEquals(100, test.getSharedPreferences("BreezeTestActivity", Context.MODE_PRIVATE).getInt("interval", 0));

        tap(test, R.id.start);
        RecyclerView logs = test.findViewById(R.id.logs);
        PinNearby.waitFor(() -> lines(logs).contains("完成次数:2 成功次数:2 成功率:1.0") && !near.pin.isConnected());
        shadowOf(Looper.getMainLooper()).idle();

        List<String> lines = lines(logs);
        assertTrue(lines.toString(), lines.contains("完成次数:1 成功次数:1 成功率:1.0"));
        assertEquals(lines.toString(), 1, Collections.frequency(lines, "等待 100毫秒"));
        assertTrue(lines.toString(), lines.contains("第1次"));
        assertFalse(lines.toString(), lines.contains("连接失败"));
        assertEquals(2, Collections.frequency(lines, "扫描到设备 " + near.pin.getAddress()));
    }

    /** A tap on the button, then the main looper runs (the buttons take one tap a frame). */
    private static void tap(BreezeTestActivity test, int id) {
        test.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log lines the list holds (its adapter's items, drawn or not). */
    private static List<String> lines(RecyclerView logs) {
        List<String> lines = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = logs.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(logs, 0);
            ((RecyclerView.Adapter) adapter).bindViewHolder(holder, i);
            lines.add(((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
        }
        return lines;
    }
}
