package com.aliyun.cloudpin.linkdev;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Random;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import pinstub.PinDevice;

/**
 * A phone with Bluetooth and location on and the permissions the app asks for, and a pin switched
 * on beside it that the IoT cloud knows (as made at the factory). Shared by the pairing and device
 * job tests.
 */
public final class PinNearby {
    public final DeviceRecord record;
    public final PinDevice pin;

    public PinNearby() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        int product = new Random().nextInt(0x7fffffff);
        record = new DeviceRecord("pk" + product, "pin" + UUID.randomUUID(), "device-secret", "product-secret",
                product, "1.0.0");
        IoTCloud.register(record);
        pin = new PinDevice(record);
        pin.powerOn();
    }

    /** The text of the QR code printed on the pin: two letters and its MAC. */
    public String qrCode() {
        return "CP" + name();
    }

    /** The pin's name at the API server: its MAC without colons. */
    public String name() {
        return pin.getAddress().replace(":", "");
    }

    /**
     * Runs the main looper in 10 ms steps of its clock, no faster than real time, until the
     * condition holds, for at most a minute of that clock: a pin lost while linking fails only after
     * three reconnect rounds of 1.5 s and a 10 s scan each.
     */
    public static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 6000 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
