/*
 * Drives the device-pairing scanner without a real camera. Each test writes a QR code into a
 * temporary PNG whose path is set in a system property before the scanner is built, then advances
 * the main looper so the screen reads the image. The first test shows a code that is not a pin's
 * and then a pin's code. It checks the toast, the stored device name and MAC, and the link screen
 * that opens. The second test answers the screen's permission requests itself and follows a
 * refusal to the closing dialog.
 */
package com.aliyun.cloudpin.scandev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.linkdev.LinkDevActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import me.devilsen.czxing.view.ScanView;

@RunWith(RobolectricTestRunner.class)
public class ScanDevActivityTest {

    /**
     * Single image file for all of a test's codes: show() overwrites it, so the scanner always
     * reads the most recent code written.
     */
    private File camera;

    @Before
    public void setUp() throws Exception {
        // Created before the activity is built and named in ScanView.CAMERA_IMAGE_PROPERTY, so the
        // scanner takes its frames from this path.
        camera = File.createTempFile("camera", ".png");
        System.setProperty(ScanView.CAMERA_IMAGE_PROPERTY, camera.getPath());
    }

    @After
    public void tearDown() {
        // Property cleared and file deleted after each test, so no later test inherits a stale
        // path or image.
        System.clearProperty(ScanView.CAMERA_IMAGE_PROPERTY);
        camera.delete();
    }

    /**
     * The pairing scanner: a code that is not a pin's toasts and the scanner reads again; the pin's code (two
     * characters and its 12-hex MAC) stores the device and opens the link screen.
     */
    @Test
    public void pinCodeStoresTheDeviceAndOpensLinkOtherCodeToastsAndRescans() throws Exception {
        // Camera and both location permissions are granted up front, so the screen scans at once
        // instead of making the requests the second test answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Written before the activity exists, so the first frame read holds the code that is not a
        // pin's.
        show("https://example.com/not-a-pin");
        ScanDevActivity scan = Robolectric.buildActivity(ScanDevActivity.class,
                new Intent().putExtra("isStartNext", false)).setup().get();
        nextFrame();
        assertTrue(ShadowToast.showedToast(scan.getString(R.string.toast_not_device_qrcode)));
        // Null means the rejected code started no screen; the scanner simply keeps reading.
        assertNull(shadowOf(scan).getNextStartedActivity());

        // Same file, new code: the prefix CP plus the twelve hex characters a1b2c3d4e5f6 should
        // give the device name A1B2C3D4E5F6 (upper-cased) and the MAC A1:B2:C3:D4:E5:F6 (a colon
        // after every two characters).
        show("CPa1b2c3d4e5f6");
        nextFrame();
        Intent link = shadowOf(scan).getNextStartedActivity();
        assertEquals(LinkDevActivity.class.getName(), link.getComponent().getClassName());
        // The default here is true, so the assert passes only if the false given to the scanner
        // reaches the link screen.
        assertFalse(link.getBooleanExtra("isStartNext", true));
        assertEquals("A1B2C3D4E5F6", AppUserStatus.getDeviceName());
        assertEquals("A1:B2:C3:D4:E5:F6", AppUserStatus.getBindDevMac());
    }

    /** The pairing scanner: camera allowed, then location refused: the dialog says why and its button closes the scanner. */
    @Test
    public void refusedLocationEndsInTheDialog() {
        ScanDevActivity scan = Robolectric.buildActivity(ScanDevActivity.class).setup().get();
        // Order matters: the first pending request (camera) is answered as granted, the next
        // (location) as refused.
        answer(scan, PackageManager.PERMISSION_GRANTED);
        answer(scan, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(scan.getString(R.string.toast_bluetooth_no_permission), shadowOf(dialog).getMessage());
        assertFalse(scan.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's effect is posted to the main looper; idle runs it before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
    }

    /** The user's answer to the permission request the screen has pending. */
    private static void answer(Activity activity, int result) {
        // Runs posted work first so the permission request the screen made is recorded as a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One result per asked name, all equal, so a request naming several permissions is granted
        // or refused as a whole.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Lets the screen react (its next request or the dialog) before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a QR code of the text in front of the camera. */
    private void show(String text) throws Exception {
        // 240 by 240 pixels: each set module becomes black (0x000000) and each unset one white
        // (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", camera);
    }

    /**
     * Moves the main looper's clock on by 200 ms, so scanner work posted with a delay up to that
     * span runs.
     */
    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
