/*
 * Builds a scanner screen, then two result screens from intents that mark a failed link. It checks
 * that "again" finishes only the result, while "cancel" finishes the scanner as well. Each click
 * is followed by idling the main looper, so any finishing work it posts runs before the
 * assertions.
 */
package com.aliyun.cloudpin.resultdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.scandev.ScanDevActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultDevActivityTest {

    /**
     * The pairing result after a failed link (the result LinkDev opens): "again" closes the result and leaves the
     * scanner open to scan again; "cancel" closes the scanner too.
     */
    @Test
    public void failureOffersRetryThatKeepsTheScannerAndCancelThatClosesIt() {
        // Camera and location are granted before the scanner is built. The scanner is the activity
        // that "cancel" must later finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ScanDevActivity scan = Robolectric.buildActivity(ScanDevActivity.class).setup().get();

        ResultDevActivity failed = failedResult();
        // A failed link hides Finish and shows Cancel.
        assertEquals(View.GONE, failed.findViewById(R.id.finishPair).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.cancelPair).getVisibility());
        failed.findViewById(R.id.againPair).performClick();
        // Idles the main looper so work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isFinishing());
        // After "again", the scanner stays open so the user can scan again.
        assertFalse(scan.isFinishing());

        ResultDevActivity again = failedResult();
        again.findViewById(R.id.cancelPair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // "cancel" finishes the scanner as well, with no reference to it passed in.
        assertTrue(scan.isFinishing());
    }

    private static ResultDevActivity failedResult() {
        // linkResult false marks the failure. The status is passed as a string, and isStartNext
        // puts the screen on the pairing path.
        Intent intent = new Intent().putExtra("linkResult", false).putExtra("statusContent", "3")
                .putExtra("isStartNext", true);
        return Robolectric.buildActivity(ResultDevActivity.class, intent).setup().get();
    }
}
