/*
 * Runs BreezeHelper's bind and unbind against IoTCloud with one registered device record, and
 * switches the signed-in account between calls to check ownership. Each helper call reports
 * through a callback. await pumps the main looper until that callback has filled an
 * AtomicReference, and fails after ten seconds.
 */
package com.aliyun.cloudpin.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.model.SessionData;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.breeze.BreezeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The pin's cloud binding as the app's BreezeHelper does it (on pairing and on reconnecting), with the device info the pin
 * answers over TLV: online through the gateway, then the time-window bind and the unbind of the IoT
 * cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BreezeHelperCloudTest {
    /** Advertisement of a protocol 5 pin, model 0x1234. */
    private static final byte[] ADVERTISEMENT = {
            2, 0x01, 0x06,
            15, (byte) 0xFF, (byte) 0xA8, 0x01, 0x05, 0x0C, 0x34, 0x12, 0x00, 0x00, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11};

    /**
     * A fresh record for each test; its random device name keeps the bindings of earlier tests
     * apart.
     */
    private DeviceRecord pin;

    @Before
    public void setUp() {
        // IoTSmart is initialised before each test, ahead of any credential or bind call.
        IoTSmart.init(RuntimeEnvironment.getApplication(), new IoTSmart.InitConfig());
        pin = new DeviceRecord("a1PinProduct", "pin" + UUID.randomUUID(), "device-secret", "product-secret",
                0x1234, "1.0.0");
        IoTCloud.register(pin);
    }

    @Test
    public void bindGivesTheIotIdOnlyToTheFirstAccount() {
        signIn("owner");
        Object[] bound = bind(deviceInfo(pin.deviceName));
        // The callback's result comes at index 0 and the error code at index 1.
        assertEquals(BreezeHelper.NO_ERROR, bound[1]);
        BreezeHelper.BindResult result = (BreezeHelper.BindResult) bound[0];
        // The iot id must equal the one IoTCloud gave the registered record.
        assertEquals(pin.iotId, result.iotId);
        assertNotNull(result.subDeviceChannel);

        signIn("someone else");
        Object[] refused = bind(deviceInfo(pin.deviceName));
        // A second account gets no result and the HTTP error code, and the pin stays bound to the
        // first account.
        assertNull(refused[0]);
        assertEquals(BreezeHelper.ERROR_HTTP_EXCEPTION, refused[1]);
    }

    @Test
    public void pinUnknownToTheCloudDoesNotComeOnline() {
        signIn("owner");
        Object[] refused = bind(deviceInfo("not-registered"));
        assertNull(refused[0]);
        // A device name absent from IoTCloud fails with the MQTT error code, not the HTTP one.
        assertEquals(BreezeHelper.ERROR_MQTT_EXCEPTION, refused[1]);
    }

    @Test
    public void onlyTheOwnerUnbindsAndThenThePinIsFree() {
        signIn("owner");
        assertEquals(BreezeHelper.NO_ERROR, bind(deviceInfo(pin.deviceName))[1]);
        signIn("someone else");
        // The unbind outcome is joined as the success flag, a space, then the error code.
        assertEquals("false " + BreezeHelper.ERROR_HTTP_EXCEPTION, unbind(deviceInfo(pin.deviceName)));

        signIn("owner");
        assertEquals("true " + BreezeHelper.NO_ERROR, unbind(deviceInfo(pin.deviceName)));
        // After the owner unbinds, a different account can bind and gets the same iot id.
        signIn("someone else");
        Object[] bound = bind(deviceInfo(pin.deviceName));
        assertEquals(BreezeHelper.NO_ERROR, bound[1]);
        assertEquals(pin.iotId, ((BreezeHelper.BindResult) bound[0]).iotId);
    }

    /** What BreezeHelper.getDeviceInfo reads from the pin: keys, random and the pin's sign. */
    private BreezeHelper.DeviceInfo deviceInfo(String deviceName) {
        // The first 16 characters of a random UUID string serve as the random bytes, and the
        // record signs exactly those bytes.
        byte[] random = UUID.randomUUID().toString().substring(0, 16).getBytes();
        BreezeHelper.DeviceInfo info = new BreezeHelper.DeviceInfo();
        info.productKey = pin.productKey;
        info.deviceName = deviceName;
        // Both the random bytes and the sign go in as lowercase hex strings.
        info.random = hex(random);
        info.sign = hex(pin.sign(random));
        info.scanRecord = BreezeScanner.fromScanRecord(ADVERTISEMENT);
        return info;
    }

    /** The account (of this test's pin) signs in, and its IoT credential is refreshed as IotLoginVerifier does. */
    private void signIn(String account) {
        SessionData session = new SessionData();
        session.sid = UUID.randomUUID().toString();
        // The identity ends with the device name, so the same account name differs between tests.
        session.identityId = account + "@" + pin.deviceName;
        LocalAccountStore.saveSession(session);
        AtomicReference<Object> refreshed = new AtomicReference<>();
        IoTCredentialManageImpl.getInstance(RuntimeEnvironment.getApplication())
                .asyncRefreshIoTCredential(new IotCredentialManager.IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(IoTCredentialData data) {
                        refreshed.set(data);
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IotCredentialManager.IoTCredentialManageError error) {
                        refreshed.set(error);
                    }
                });
        // await fails the test if neither listener method answers within ten seconds.
        assertTrue(await(refreshed) instanceof IoTCredentialData);
    }

    private static Object[] bind(BreezeHelper.DeviceInfo info) {
        AtomicReference<Object[]> outcome = new AtomicReference<>();
        // The first argument is null; the callback packs the result and the error into one array
        // for await.
        BreezeHelper.bindBreezeDevice(null, info, (result, error) -> outcome.set(new Object[]{result, error}));
        return await(outcome);
    }

    private static String unbind(BreezeHelper.DeviceInfo info) {
        AtomicReference<String> outcome = new AtomicReference<>();
        BreezeHelper.unBindBreezeDevice(null, info, (success, error) -> outcome.set(success + " " + error));
        return await(outcome);
    }

    /** Runs the main looper (the helper posts there) until a background callback has answered. */
    private static <T> T await(AtomicReference<T> outcome) {
        // The deadline is ten seconds of real time, checked before each pump.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 100 ms and runs what is due there,
            // then yields to background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
        assertNotNull("no answer", outcome.get());
        return outcome.get();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives a value from 0 to 255, so each byte is exactly two lowercase hex
            // digits: -1 becomes ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
