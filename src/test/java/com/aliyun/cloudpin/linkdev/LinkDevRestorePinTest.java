package com.aliyun.cloudpin.linkdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.ArrayMap;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.resultdev.ResultDevActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LinkDevRestorePinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Linking the pin from the scanner: a user who had paired this pin before (and chose pin face 2) links
     * it again. The pin comes up over Breeze and is bound in the IoT cloud; api/device/bind gives
     * the pin id; the pin's id is read and its clock set; the user's pin face and configuration go
     * to it as files and the pin face is shown; the pin id is written, the binding reported, and
     * the success result opens, which tells the pin it is bound and finishes to Home.
     */
    @Test
    public void linkRestoresTheUsersPinAndReportsTheBinding() throws Exception {
        ApiServer.start();
        nearby = new PinNearby();
        AccountSteps.signUp();
        AccountSteps.saveProfile("Ann");
        AccountSteps.bindDevice(nearby.name());
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("pinfaceId", 2);
        assertTrue(ApiFactory.getApi().userPinfaceSetting(params).blockingFirst().isSuccess());
        params = ApiParams.getCommonParams();
        params.put("deviceName", nearby.name());
        assertTrue(ApiFactory.getApi().deviceUnbind(params).blockingFirst().isSuccess());
        AppUserStatus.setUserInfo(AccountSteps.serverUser().getData());
        AppUserStatus.setScanName(nearby.qrCode());

        LinkDevActivity link = Robolectric.buildActivity(LinkDevActivity.class,
                new Intent().putExtra("isStartNext", true)).setup().get();
        Intent[] result = new Intent[1];
        PinNearby.waitFor(() -> (result[0] = shadowOf(link).getNextStartedActivity()) != null);
        assertEquals(ResultDevActivity.class.getName(), result[0].getComponent().getClassName());
        assertTrue(result[0].getBooleanExtra("linkResult", false));

        UserInfo server = AccountSteps.serverUser().getData();
        assertEquals(1, server.getBindStatus());
        assertEquals(nearby.name(), server.getDeviceName());
        assertTrue(AppUserStatus.isBindedStatus());
        assertEquals(nearby.record.iotId, AppUserStatus.getIotId());
        assertEquals(server.getDeviceId(), nearby.pin.pinId());
        assertTrue(Math.abs(nearby.pin.clock() - System.currentTimeMillis() / 1000) < 5);
        assertEquals(Collections.singleton(2), nearby.pin.storedPinfaces());
        assertEquals(2, nearby.pin.pinface());
        assertNotNull(nearby.pin.config());

        // the pairing result: on success it tells the pin it is bound; "finish" closes the pairing screens and opens Home
        ResultDevActivity done = Robolectric.buildActivity(ResultDevActivity.class, result[0]).setup().get();
        PinNearby.waitFor(nearby.pin::isBound);
        done.findViewById(R.id.finishPair).performClick();
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextIntent(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
        assertTrue(link.isFinishing());
    }
}
