/*
 * Drives the whole client path against a PinDevice and the ApiServer. setUp powers on a freshly
 * registered pin and signs in. The test then scans, opens, syncs the time, waits for the uploaded
 * step count, queries the total and sends a pin face, and each step waits on a condition before
 * the next one starts. tearDown powers the pin off.
 */
package com.aliyun.cloudpin.ble;

import static org.junit.Assert.assertArrayEquals;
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
import android.util.ArrayMap;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.model.SessionData;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.entity.SendMessage;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.steps.StepsViewModel;
import com.aliyun.cloudpin.util.Utils;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.IBreeze;

import org.apache.commons.lang3.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import pinstub.PinDevice;

/**
 * The app's Bluetooth client with a pin nearby (the pin stand-in): it finds the pin, connects and
 * authenticates, syncs the pin's clock (as on every connect), upon which the step sync uploads
 * the pin's steps of today, reads its step total, and sends it a pin face that the pin then
 * reports as stored.
 */
@RunWith(RobolectricTestRunner.class)
public class BreezeClientPinTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created and powered on for each test in setUp, and powered off in tearDown.
     */
    private PinDevice pin;

    @Before
    public void setUp() throws Exception {
        // a phone with BLE, Bluetooth and location on, and the permissions Breeze checks
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // A random product number gives each run its own product key and device record in
        // IoTCloud.
        int product = new Random().nextInt(0x7fffffff);
        DeviceRecord record = new DeviceRecord("pk" + product, "pin" + UUID.randomUUID(), "device-secret",
                "product-secret", product, "1.0.0");
        IoTCloud.register(record);
        pin = new PinDevice(record);
        pin.powerOn();
        // The owner's identity carries the device name, so the accounts differ between runs.
        signIn("owner@" + record.deviceName);
    }

    /** A signed-in user (the IoT credential the app's API requests carry), with the API stand-in up. */
    private void signIn(String identityId) throws Exception {
        ApiServer.start();
        SessionData session = new SessionData();
        session.sid = UUID.randomUUID().toString();
        session.identityId = identityId;
        // The saved session, with a random sid and the given identity, is in place before the
        // credential refresh starts.
        LocalAccountStore.saveSession(session);
        AtomicReference<Object> refreshed = new AtomicReference<>();
        IoTCredentialManageImpl.getInstance(app).asyncRefreshIoTCredential(new IotCredentialManager.IoTCredentialListener() {
            @Override
            public void onRefreshIoTCredentialSuccess(IoTCredentialData data) {
                refreshed.set(data);
            }

            @Override
            public void onRefreshIoTCredentialFailed(IotCredentialManager.IoTCredentialManageError error) {
                refreshed.set(error);
            }
        });
        // The listener sets the reference on success or on failure, so the wait ends either way
        // and the next line tells the two apart.
        PinNearby.waitFor(() -> refreshed.get() != null);
        assertTrue(refreshed.get() instanceof IoTCredentialData);
    }

    @After
    public void tearDown() {
        pin.powerOff();
    }

    @Test
    public void findsConnectsSyncsReadsStepsAndStoresAPinface() throws Exception {
        BreezeClient client = BreezeClient.get();
        AtomicReference<BreezeDeviceDescriptor> found = new AtomicReference<>();
        // Only the device whose scanned MAC equals the pin's address is kept; other advertisers
        // are ignored.
        IBreeze.LeScanCallBack scan = (device, rssi, record) -> {
            if (pin.getAddress().equals(device.getBreezeScanRecord().getMacWithColon())) {
                found.set(device);
            }
        };
        // a scan refused while Bluetooth is off doesn't keep the next one from starting
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(client.startScan(scan));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(client.startScan(scan));
        PinNearby.waitFor(() -> found.get() != null);
        // The scan is stopped with the same callback it was started with, before connecting.
        client.stopScan(scan);

        client.open(false, found.get(), (device, state, status) -> {
        });
        // isReady is polled until connecting and authenticating finish, and the pin itself must
        // then report a connection.
        PinNearby.waitFor(client::isReady);
        assertTrue(pin.isConnected());

        CloudPinApplication.instance().syncTime();
        // The pin's clock must land within 5 seconds of the phone's epoch seconds.
        PinNearby.waitFor(() -> Math.abs(pin.clock() - System.currentTimeMillis() / 1000) < 5);
        // the wearer walks before the step sync that the time sync starts reads the pin's hours
        pin.walk(1234);
        // The wait ends only when the first uploaded day is today with exactly 1234 steps.
        PinNearby.waitFor(() -> uploadedStepsOfToday() == 1234);

        StepsViewModel steps = new StepsViewModel(app);
        steps.stepTotalQry(5000);
        PinNearby.waitFor(() -> steps.stepTotalLiveEvent.getValue() != null);
        // The total read back must equal the steps walked.
        assertEquals(1234, (int) steps.stepTotalLiveEvent.getValue());

        // 700 random bytes make the image, and its content is compared byte for byte at the end.
        byte[] image = new byte[700];
        new Random().nextBytes(image);
        File face = File.createTempFile("pinface", ".png");
        Files.write(face.toPath(), image);
        List<SendMessage> reports = new CopyOnWriteArrayList<>();
        // The report consumer is set first and the queue is cleared, so only this one message is
        // sent.
        SendClient.get().init(reports::add);
        SendClient.get().clearMessages();
        SendClient.get().addMessage(new SendMessage(face.getPath(), "PC05"));
        SendClient.get().send();
        // The wait also ends on a report with code -1, so a failed transfer stops the wait and the
        // assertion prints that report.
        PinNearby.waitFor(() -> !reports.isEmpty() && (reports.get(reports.size() - 1).isSendFinish()
                || reports.get(reports.size() - 1).getCode() == -1));
        assertTrue(reports.get(reports.size() - 1).toString(), reports.get(reports.size() - 1).isSendFinish());

        AtomicReference<byte[]> stored = new AtomicReference<>();
        BleApi.pinfaceIdsStoredQry((code, data) -> stored.set(data));
        PinNearby.waitFor(() -> stored.get() != null);
        // Bytes 1 to 8 of the reply are read as one little-endian long, a 64-bit map of the stored
        // face ids.
        long bits = ByteBuffer.wrap(Arrays.copyOfRange(stored.get(), 1, 9)).order(ByteOrder.LITTLE_ENDIAN).getLong();
        // Left-padding the binary string to 64 characters keeps each bit at a fixed position; only
        // id 5, the face sent as PC05, may be set.
        assertEquals(Arrays.asList(5), Utils.bitMapToList(StringUtils.leftPad(Long.toBinaryString(bits), 64, "0")));
        // The pin must hold exactly the bytes that were written to the file.
        assertArrayEquals(image, pin.pinfaceImage(5));
    }

    /** The steps of today in the step history of the signed-in user at the API stand-in. */
    private static int uploadedStepsOfToday() {
        // Page 1 with a page size of 1 fetches only the first day of the history.
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        List<StepInfo> days = ApiFactory.getApi().stepsHistory(params).blockingFirst().getData().getStepsHistory();
        String today = SyncStepHistTimerTask.getDateFormat().format(new Date());
        // That day counts only when its date, formatted the way the step sync formats dates, is
        // today; otherwise the result is 0.
        return days.isEmpty() || !today.equals(days.get(0).getDate()) ? 0 : days.get(0).getSteps();
    }
}
