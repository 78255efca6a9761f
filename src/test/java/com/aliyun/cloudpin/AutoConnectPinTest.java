package com.aliyun.cloudpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceActionListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.IotLoginVerifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AutoConnectPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Auto-connect: after the login of a user with a bound pin the app connects to the pin, binds it in the
     * IoT cloud (online through the gateway) and reports its firmware version; when the pin drops
     * away the app reports it offline and says so, and connects and binds again once it is back.
     */
    @Test
    public void connectsAfterLoginReportsOfflineOnADropAndReconnects() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        nearby.record.firmwareVersion = "0.9.0";
        AccountSteps.signUp();
        AccountSteps.saveProfile("Kim");
        AccountSteps.bindDevice(nearby.name());
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginVerifier.verify(login, false, false);
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextIntent(login).getComponent().getClassName());

        PinNearby.waitFor(() -> nearby.pin.isConnected() && "1.0.0".equals(nearby.record.firmwareVersion));
        assertEquals(nearby.record.iotId, AppUserStatus.getIotId());
        assertEquals("1.0.0", AppUserStatus.getVersion());
        ISubDeviceChannel first = AppUserStatus.getSubDevice();
        assertTrue(online(first));

        nearby.pin.powerOff();
        PinNearby.waitFor(() -> !online(first));
        assertTrue(ShadowToast.showedToast(login.getString(R.string.toast_bluetooth_connection_error)));
        assertFalse(CloudPinApplication.instance().upgradeDevLiveEvent.getValue());

        nearby.pin.powerOn();
        PinNearby.waitFor(() -> nearby.pin.isConnected() && AppUserStatus.getSubDevice() != first
                && online(AppUserStatus.getSubDevice()));
        assertNotSame(first, AppUserStatus.getSubDevice());
        assertEquals(nearby.record.iotId, AppUserStatus.getIotId());
    }

    /** Whether the gateway takes an upload of the pin's own topic, which it does only while the pin is online. */
    private boolean online(ISubDeviceChannel channel) {
        BlockingQueue<Boolean> answer = new LinkedBlockingQueue<>();
        channel.uploadData("/sys/" + nearby.record.productKey + "/" + nearby.record.deviceName + "/thing/event/property/post",
                "{}", new ISubDeviceActionListener() {
                    @Override
                    public void onSuccess() {
                        answer.add(true);
                    }

                    @Override
                    public void onFailed(AError error) {
                        answer.add(false);
                    }
                });
        try {
            return Boolean.TRUE.equals(answer.poll(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
