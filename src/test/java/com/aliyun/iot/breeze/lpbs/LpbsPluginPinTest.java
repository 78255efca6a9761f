/*
 * Tests the LPBS plugin's discovery and session-key paths without making a connection. setUp
 * prepares a Robolectric phone with BLE, permissions, an enabled adapter and location on, then
 * starts the plugin by Plugin.ID and initialises the bridge that both tests use. advertise drives
 * discovery by building a ScanResult from the advertisement bytes and handing it to every scan
 * callback on the LE scanner's shadow. The session-key test registers a device record with
 * IoTCloud and asks the auth register for keys through deviceKey, which polls for the asynchronous
 * answer.
 */
package com.aliyun.iot.breeze.lpbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalBridge;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDiscoveryDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalInitData;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalDiscoveryListener;
import com.aliyun.alink.linksdk.alcs.lpbs.plugin.PluginConfig;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.breeze.api.IAuthCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The plugin the ALCS SDK starts by id discovers Breeze devices and gets their session keys
 * from the IoT cloud. (Connecting needs the pin stand-in, which answers the connection.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LpbsPluginPinTest {
    /** Advertisement of a protocol 5 Breeze device: model 0x1234, mac 11:22:33:44:55:66. */
    private static final byte[] ADVERTISEMENT = {
            2, 0x01, 0x06,
            15, (byte) 0xFF, (byte) 0xA8, 0x01, 0x05, 0x0C, 0x34, 0x12, 0x00, 0x00, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11};

    /**
     * The field initialiser runs for each test instance, so each test gets the Robolectric
     * application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in setUp after initBridge, and only used after that.
     */
    private IPalBridge bridge;

    @Before
    public void setUp() {
        // a phone with BLE, Bluetooth and location on, and the permissions Breeze checks
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Plugin plugin = new Plugin();
        PluginConfig config = new PluginConfig();
        config.context = app;
        // startPlugin must succeed, since the rest of setUp and both tests use the bridge it
        // provides.
        assertTrue(plugin.startPlugin(Plugin.ID, config));
        bridge = plugin.getPalBridge();
        bridge.initBridge(new PalInitData());
    }

    @Test
    public void discoveryReportsEachBreezeDeviceOnceUntilStopped() {
        final List<PalDiscoveryDeviceInfo> found = new ArrayList<>();
        // advertise only reaches scan callbacks present on the LE scanner, so it has an effect
        // once this discovery has started.
        assertTrue(bridge.getPalDiscovery().startDiscovery(10000, new PalDiscoveryListener() {
            @Override
            public void onDiscoveryDevice(PalDiscoveryDeviceInfo deviceInfo) {
                found.add(deviceInfo);
            }
        }));

        advertise();
        // The same advertisement sent twice gives a single report.
        advertise();

        assertEquals(1, found.size());
        assertEquals(Plugin.ID, found.get(0).pluginId);
        // productModel holds the model id as a decimal string: 0x1234 is 4660.
        assertEquals("4660", found.get(0).deviceInfo.productModel);
        assertEquals("11:22:33:44:55:66", found.get(0).deviceInfo.deviceId);
        bridge.getPalDiscovery().stopDiscovery();
        // After stopDiscovery, another advertisement adds nothing to found.
        advertise();
        assertEquals(1, found.size());
    }

    @Test
    public void sessionKeysComeFromTheCloudForKnownProductsOnly() {
        DeviceRecord pin = new DeviceRecord("pkLpbs", "pinLpbs", "deviceSecret", "productSecret", 0x2345, "1.0.0");
        IoTCloud.register(pin);
        // The auth provider must be accepted before the register is cast and asked for keys.
        assertTrue(bridge.getPalAuthRegister().setAuthProvider(new AuthProvider()));
        AuthRegister register = (AuthRegister) bridge.getPalAuthRegister();

        Map<String, String> params = new HashMap<>();
        params.put("productId", "2345");
        params.put("cipherType", "3");
        // "0a0b0c0d" is the bytes 10, 11, 12 and 13 in hex, the same bytes the expected key below
        // is derived from.
        params.put("random", "0a0b0c0d");
        params.put("deviceName", "pinLpbs");
        // The expected answer is "true " followed by the lowercase hex of the record's session key
        // for that random.
        assertEquals("true " + hex(pin.deviceSessionKey(new byte[]{10, 11, 12, 13})), deviceKey(register, params));

        params.put("productId", "5432");
        // With a product id the cloud does not match, success is false and nothing follows the
        // space.
        assertEquals("false ", deviceKey(register, params));
    }

    /**
     * Joins the success flag and the key with a space, so one string comparison checks both.
     */
    private static String deviceKey(AuthRegister register, Map<String, String> params) {
        final AtomicReference<String> answer = new AtomicReference<>();
        register.requestDeviceSessionKey(params, new IAuthCallback.IAuthResultHandler() {
            @Override
            public void onResultComplete(boolean success, String sessionKey) {
                answer.set(success + " " + sessionKey);
            }
        });
        // Up to 250 sleeps of 20 ms, about 5 seconds, without idling the main looper.
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // No answer in that time fails the test here instead of returning null.
        assertNotNull(answer.get());
        return answer.get();
    }

    private void advertise() {
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        ScanResult result = new ScanResult(manager.getAdapter().getRemoteDevice("11:22:33:44:55:66"),
                ScanRecord.parseFromBytes(ADVERTISEMENT), -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            // Each callback the scanner holds gets the result as an all-matches report.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        // Idling the main looper runs whatever the callbacks posted, so found is up to date when
        // the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps a negative byte to two digits: -1 gives "ff", not
            // "ffffffff"; Locale.US fixes the formatting.
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
