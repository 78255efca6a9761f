/*
 * Drives BoneHotspotHelper and BoneLocalDeviceMgr directly under Robolectric. A callback logs each
 * answer as "success <json>" or "failed <code>", a bridge logs each emitted event as "<channel>
 * <json>", and the tests compare those lists in order. JUnit makes a new instance for each test,
 * so each test starts with empty lists and its own helper.
 */
package com.aliyun.alink.business.devicecenter.extbone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.aliyun.alink.sdk.jsbridge.BoneCallback;
import com.aliyun.alink.sdk.jsbridge.IJSBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Bone helpers answer each exported method through its callback, and report later
 * outcomes as events on their channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoneHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Only the code of a failure is kept, so the asserts compare codes and never messages.
     */
    private final BoneCallback callback = new BoneCallback() {
        @Override
        public void success(JSONObject result) {
            answers.add("success " + result);
        }

        @Override
        public void failed(String code, String message) {
            answers.add("failed " + code);
        }
    };
    /**
     * The channel name comes first, so the event test strips it before parsing the JSON.
     */
    private final IJSBridge js = new IJSBridge() {
        @Override
        public void emit(String apiName, JSONObject data) {
            events.add(apiName + " " + data);
        }
    };

    @Test
    public void hotspotHelperChecksTheAccessPointParamsBeforeItSwitches() throws Exception {
        BoneHotspotHelper helper = new BoneHotspotHelper();
        helper.onInitialize(app, js);
        JSONObject wifi = new JSONObject("{\"ssid\":\"home\",\"password\":\"secret\"}");
        // The device params are productKey, random, cipherType and ip. The first switch lacks
        // random and cipherType, the second adds awssVer, and both are answered PARAMS_ERROR; the
        // set without awssVer is accepted.
        String device = "\"productKey\":\"pk1\",\"random\":\"0a0b\",\"cipherType\":\"3\",\"ip\":\"192.0.2.7\"";

        helper.isSupportedHotspot(callback);
        helper.switchToAccessPoint(new JSONObject("{\"productKey\":\"pk1\",\"ip\":\"192.0.2.7\"}"), wifi, callback);
        helper.switchToAccessPoint(new JSONObject("{" + device + ",\"awssVer\":\"2.0\"}"), wifi, callback);
        helper.switchToAccessPoint(new JSONObject("{" + device + "}"), wifi, callback);

        assertEquals("success {\"result\":\"success\"}", answers.get(0));
        assertEquals("failed PARAMS_ERROR", answers.get(1));
        assertEquals("failed PARAMS_ERROR", answers.get(2));
        // An accepted switch is answered with success at once, and its outcome arrives later as an
        // event whose method is switchToAccessPointResult.
        assertEquals("success {\"result\":\"success\"}", answers.get(3));
        // the hotspot stand-in has no device to switch, so the outcome is an error event
        assertEquals(1, events.size());
        // The event arrives on the channel named BoneHotspotHelper, and its JSON follows that name
        // and one space.
        JSONObject event = new JSONObject(events.get(0).substring("BoneHotspotHelper ".length()));
        assertEquals("switchToAccessPointResult", event.getString("method"));
        assertEquals("device pk1 is not on the hotspot", event.getJSONObject("error").getString("msg"));
    }

    /** An empty ssid is answered with PARAMS_ERROR instead of leaving the call pending. */
    @Test
    public void hotspotHelperAnswersAnEmptySsidWithParamsError() throws Exception {
        BoneHotspotHelper helper = new BoneHotspotHelper();
        helper.onInitialize(app, js);

        helper.switchToAccessPoint(new JSONObject("{\"productKey\":\"pk1\",\"random\":\"0a0b\",\"cipherType\":\"3\",\"ip\":\"192.0.2.7\"}"),
                new JSONObject("{\"ssid\":\"\",\"password\":\"secret\"}"), callback);

        assertEquals(Collections.singletonList("failed PARAMS_ERROR"), answers);
    }

    @Test
    public void localDeviceMgrTakesOnlyKnownDiscoveryTypesGivenAsStrings() throws Exception {
        BoneLocalDeviceMgr mgr = new BoneLocalDeviceMgr();
        mgr.onInitialize(app, js);

        // A number in discoverType is answered PARAM_ERROR, with no S unlike the hotspot helper's
        // code. So is a list that repeats "1", while ["2"] alone with a filter object succeeds
        // with a null result. getLANDevices then answers an empty devices array.
        mgr.startDiscoveryWithType(new JSONObject("{\"discoverType\":[1]}"), null, callback);
        mgr.startDiscoveryWithType(new JSONObject("{\"discoverType\":[\"1\",\"2\",\"1\"]}"), null, callback);
        mgr.startDiscoveryWithType(new JSONObject("{\"discoverType\":[\"2\"]}"),
                new JSONObject("{\"productKey\":\"pk1\",\"tags\":[\"a\"]}"), callback);
        mgr.getLANDevices(callback);

        assertEquals("failed PARAM_ERROR", answers.get(0));
        assertEquals("failed PARAM_ERROR", answers.get(1));
        assertEquals("success null", answers.get(2));
        assertEquals("success {\"devices\":[]}", answers.get(3));
    }
}
