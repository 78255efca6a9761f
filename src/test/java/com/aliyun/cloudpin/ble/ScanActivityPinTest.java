/*
 * A Robolectric test drives the BLE scan demo with a PinNearby pin. It waits for the pin's row,
 * flips the scan menu item twice, and checks the filter input, the multi-scan panel and the Breeze
 * test launch. Then it taps the row and checks that the pin connects, the screen finishes and the
 * pin's clock lands near wall-clock seconds. rowOf finds a row by MAC among attached children,
 * menu clicks an item and idles the looper, and tearDown powers off the pin each test instance
 * builds.
 */
package com.aliyun.cloudpin.ble;

import static com.aliyun.cloudpin.linkdev.PinNearby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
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

/**
 * The BLE scan demo from its own start lists the pin, its menu stops and starts the scan,
 * shows the filter input (the stored MAC), the multi-scan panel and opens the Breeze test; a tap
 * on the pin's row connects it, syncs its clock and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityPinTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own pin, which tearDown
     * powers off.
     */
    private final PinNearby near = new PinNearby();

    @After
    public void tearDown() {
        near.pin.powerOff();
    }

    @Test
    public void listsThePinAndATapConnectsAndSyncsItsClock() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        RecyclerView list = scan.findViewById(R.id.recyclerview);
        // No menu tap comes before this, so the scan is already running once setup finishes;
        // waitFor polls until the row is attached.
        waitFor(() -> rowOf(list, near.pin.getAddress()) != null);

        // The first click stops the running scan, so the title offers "start scan"; the second
        // starts it again, and the pin must then be listed again.
        menu(scan, R.id.action_scan);
        assertEquals("start scan", menuTitle(scan, R.id.action_scan));
        menu(scan, R.id.action_scan);
        assertEquals("stop scan", menuTitle(scan, R.id.action_scan));
        waitFor(() -> rowOf(list, near.pin.getAddress()) != null);

        // The MAC is stored with commit, which writes before returning, so the filter input opened
        // next shows it; the file and key names must match what ScanActivity reads.
        scan.getSharedPreferences("pref_breeze_sample", Context.MODE_PRIVATE).edit()
                .putString("pref_key_mac", near.pin.getAddress()).commit();
        menu(scan, R.id.action_toggle);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.input_container).getVisibility());
        assertEquals(near.pin.getAddress(), ((EditText) scan.findViewById(R.id.input)).getText().toString());
        menu(scan, R.id.action_mulit_scan);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.multi_scan).getVisibility());
        // The started intent is only inspected; no Breeze test screen is built here.
        menu(scan, R.id.action_breeze_test);
        assertEquals(BreezeTestActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        // The clock is read before the tap; the last assert requires it to be over 60 s off, so
        // the later match within 5 s shows the tap set it.
        long before = near.pin.clock();
        rowOf(list, near.pin.getAddress()).performClick();
        waitFor(() -> near.pin.isConnected() && scan.isFinishing());
        // clock() is compared with currentTimeMillis()/1000, so it counts seconds: a wall time of
        // 1000 s and a pin clock of 998 gives 2, which passes.
        waitFor(() -> Math.abs(near.pin.clock() - System.currentTimeMillis() / 1000) < 5);
        assertTrue(Math.abs(before - System.currentTimeMillis() / 1000) > 60);
    }

    /**
     * Only attached children are searched, so a row not yet laid out or scrolled away counts as
     * missing and null is returned.
     */
    private static View rowOf(RecyclerView list, String mac) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.mac);
            if (mac.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the toolbar's menu item, then lets the menu redraw. */
    private static void menu(ScanActivity scan, int id) {
        shadowOf(scan).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The title comes from the toolbar's menu; findItem gives null for an id the menu lacks, and
     * getTitle would then throw.
     */
    private static String menuTitle(ScanActivity scan, int id) {
        return ((androidx.appcompat.widget.Toolbar) scan.findViewById(R.id.toolbar)).getMenu().findItem(id)
                .getTitle().toString();
    }
}
