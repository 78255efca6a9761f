/*
 * Drives LinkDevActivity through app-wide signals rather than a live bind. start builds the screen
 * with isStartNext false and a chosen isBindingContinue, then idles the main looper. The test
 * posts a bind error to the application's bindResultLiveEvent and then sends a Messenger message;
 * the order matters, since the result screen must start while the link screen is still open for
 * the message to close.
 */
package com.aliyun.cloudpin.linkdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.ble.BreezeHelper;
import com.aliyun.cloudpin.resultdev.ResultDevActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkDevActivityTest {

    private static LinkDevActivity start(boolean isBindingContinue) {
        Intent intent = new Intent().putExtra("isStartNext", false).putExtra("isBindingContinue", isBindingContinue);
        LinkDevActivity activity = Robolectric.buildActivity(LinkDevActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the caller looks at views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Linking the pin, around the view model: only a binding left unfinished offers "unbind"; a failed
     * Bluetooth bind ends on the failure result screen, which carries isStartNext; the result
     * screen's message closes the link screen.
     */
    @Test
    public void failedBindShowsTheFailureResult() {
        LinkDevActivity fresh = start(false);
        assertEquals(View.GONE, fresh.findViewById(R.id.unBindDevice).getVisibility());
        // A link screen with no binding left unfinished simply finishes on back.
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());

        LinkDevActivity activity = start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unBindDevice).getVisibility());
        // ERROR_MQTT_EXCEPTION stands for the failed bind; idling the looper delivers it to the
        // screen's observer.
        CloudPinApplication.instance().bindResultLiveEvent.setValue(BreezeHelper.ERROR_MQTT_EXCEPTION);
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultDevActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("linkResult", true));
        assertFalse(result.getBooleanExtra("isStartNext", true));
        // Opening the result screen leaves the link screen open until the message below.
        assertFalse(activity.isFinishing());

        // No idle follows, so the message with code 2 and this token must close the screen at
        // once.
        Messenger.getDefault().send(2, "token_logic_pairdev");
        assertTrue(activity.isFinishing());
    }
}
