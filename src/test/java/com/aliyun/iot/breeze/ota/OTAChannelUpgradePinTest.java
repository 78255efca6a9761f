package com.aliyun.iot.breeze.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import pinstub.PinDevice;

/**
 * The OTA upgrade with a pin nearby (the pin stand-in): asked to check before any image was sent, the pin
 * rejects the upgrade, which ends with -2 alone; then the OTA channel sends a firmware image, asks
 * the pin to check it, and after the pin's reboot finds it again and hears that it runs the new
 * firmware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTAChannelUpgradePinTest {

    @Test
    public void upgradedPinRunsTheNewFirmware() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        int product = new Random().nextInt(0x7fffffff);
        DeviceRecord record = new DeviceRecord("pk" + product, "pin" + UUID.randomUUID(), "device-secret",
                "product-secret", product, "1.0.0");
        IoTCloud.register(record);
        PinDevice pin = new PinDevice(record);
        pin.powerOn();
        try {
            AtomicReference<IBreezeDevice> connected = new AtomicReference<>();
            Breeze.getInstance(app).open(false, pin.getAddress(), (device, state, status) -> {
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    connected.set(device);
                }
            });
            PinNearby.waitFor(() -> connected.get() != null);

            File firmware = File.createTempFile("firmware", ".bin");
            byte[] image = new byte[1000];
            new Random().nextBytes(image);
            Files.write(firmware.toPath(), image);
            OTAChannel channel = new OTAChannel(connected.get());
            // asked to check before any image was sent, the pin rejects it: -2 alone, and the upgrade ends
            List<Integer> rejected = new CopyOnWriteArrayList<>();
            Thread check = new Thread(() -> channel.startUpgrade((code, text) -> rejected.add(code)));
            check.start();
            PinNearby.waitFor(() -> !check.isAlive());
            assertEquals(Arrays.asList(-2), rejected);

            AtomicReference<String> result = new AtomicReference<>();
            // the channel's steps wait for the pin, so they run off the main thread
            new Thread(() -> channel.startTransmitPackage(firmware.getPath(), "1.0.1",
                    new IOTAChannel.ITransmitPackCallback() {
                        @Override
                        public void onTransmitProgress(int progress) {
                        }

                        @Override
                        public void onTransmitRes(int code, String message) {
                            if (code == 0) {
                                channel.startUpgrade((upgrade, text) -> result.set("upgrade " + upgrade));
                            } else {
                                result.set("transmit " + code);
                            }
                        }
                    })).start();
            PinNearby.waitFor(() -> result.get() != null);

            assertEquals("upgrade 0", result.get());
            assertEquals("1.0.1", pin.firmwareVersion());
        } finally {
            pin.powerOff();
        }
    }
}
