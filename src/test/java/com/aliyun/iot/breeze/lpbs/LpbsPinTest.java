/*
 * Runs the LPBS plugin end to end under Robolectric with a powered-on PinDevice nearby. The phone
 * gets BLE, permissions, an enabled adapter and location on, and a device record is registered
 * with IoTCloud. The plugin is started, its bridge initialised and an AuthProvider set. Discovery
 * runs until the pin's address is reported. The connection then starts, and its callback must
 * carry code 0 and a map with the registered device name and version. The pin is powered off in
 * finally, whether or not the assertions pass.
 */
package com.aliyun.iot.breeze.lpbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalBridge;
import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalConnect;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalConnectParams;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalInitData;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDiscoveryListener;
import com.aliyun.alink.linksdk.alcs.lpbs.plugin.PluginConfig;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import pinstub.PinDevice;

/**
 * The Breeze LPBS plugin with a pin nearby (the pin stand-in): the plugin discovers it, connects with the session key
 * its auth provider gets from the IoT cloud, and reads the pin's identity. (A class of its own:
 * the Breeze SDK keeps the Bluetooth adapter of the test that first scans, and Robolectric gives
 * every test a new one, so one scanning test per JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LpbsPinTest {

    @Test
    public void connectingToADiscoveredPinReadsItsIdentity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Each of these four settings, the BLE feature, the permissions, the enabled adapter and
        // location on, is made before the plugin starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // A random UUID in the device name gives each run a distinct record; the version "1.0.3"
        // is what the connection answer must report.
        DeviceRecord record = new DeviceRecord("pkLpbsPin", "pin" + UUID.randomUUID(), "deviceSecret",
                "productSecret", 0x3456, "1.0.3");
        IoTCloud.register(record);
        // The pin is built from the same record that was registered with the cloud, and powered on
        // before the plugin starts.
        PinDevice pin = new PinDevice(record);
        pin.powerOn();
        try {
            Plugin plugin = new Plugin();
            PluginConfig config = new PluginConfig();
            config.context = app;
            // startPlugin must succeed for Plugin.ID before getPalBridge is called, and initBridge
            // runs before any of the bridge's parts are used.
            assertTrue(plugin.startPlugin(Plugin.ID, config));
            IPalBridge bridge = plugin.getPalBridge();
            bridge.initBridge(new PalInitData());
            // The auth provider is in place before discovery and connection begin.
            assertTrue(bridge.getPalAuthRegister().setAuthProvider(new AuthProvider()));

            AtomicReference<PalDiscoveryDeviceInfo> found = new AtomicReference<>();
            bridge.getPalDiscovery().startDiscovery(10000, new PalDiscoveryListener() {
                @Override
                public void onDiscoveryDevice(PalDiscoveryDeviceInfo deviceInfo) {
                    // Discovery may report other devices; only the one whose deviceId equals the
                    // pin's address is kept.
                    if (pin.getAddress().equals(deviceInfo.deviceInfo.deviceId)) {
                        found.set(deviceInfo);
                    }
                }
            });
            // Discovery is stopped once the pin is found and before the connection is made.
            PinNearby.waitFor(() -> found.get() != null);
            bridge.getPalDiscovery().stopDiscovery();

            // a state listener can't be registered before the connection is made
            IPalConnect connect = bridge.getPalConnect(found.get().deviceInfo);
            // The listener is an empty lambda; only the false return is checked.
            assertFalse(connect.regDeviceStateListener(found.get().deviceInfo, (deviceInfo, state) -> { }));

            AtomicReference<Object[]> loaded = new AtomicReference<>();
            // Code and data are stored together as one array, so a single atomic set carries both
            // and waitFor has one condition to poll.
            connect.startConnect(new PalConnectParams(),
                    (code, data, deviceInfo) -> loaded.set(new Object[]{code, data}));
            PinNearby.waitFor(() -> loaded.get() != null);

            // Code 0 marks a successful load, and the data is a map of the pin's identity fields.
            assertEquals(0, loaded.get()[0]);
            Map<?, ?> identity = (Map<?, ?>) loaded.get()[1];
            assertEquals(record.deviceName, identity.get("deviceName"));
            assertEquals("1.0.3", identity.get("version"));
        } finally {
            // Powering off in finally also runs when an assertion or a wait fails.
            pin.powerOff();
        }
    }
}
