/*
 * Runs the app's ApiService against a local server and checks the server's rules through real
 * calls: profile setup and credentials, one-to-one device binding, step history and home totals,
 * and friend meetings that unlock pin faces, raise the achievement and post notifications.
 * ApiFactory.getApi builds the client from the value ApiServer.start returns. Each test makes
 * fresh random users and device names, so tests can share one server without clashing over ids.
 * Failures come back as ApiEntity codes rather than exceptions, and the asserts read them with
 * getCode or isSuccess.
 */
package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.util.ArrayMap;

import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiService;
import com.aliyun.cloudpin.entity.DeviceInfo;
import com.aliyun.cloudpin.entity.ExchangeFriendInfo;
import com.aliyun.cloudpin.entity.FriendInfo;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.Notification;
import com.aliyun.cloudpin.entity.PersonalInfo;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.entity.SocialInfo;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.entity.StepList;
import com.aliyun.cloudpin.entity.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The API stand-in answers the app's own ApiFactory/ApiService from the state its requests build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServerTest {
    private static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test and stopped after the last, so server state
        // accumulates across the tests of this class.
        api = ApiFactory.getApi(ApiServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Builds one user's params: identityId, an iotToken derived from it, then the extras read as
     * key, value pairs. For example as("u", "pageNo", 1) gives identityId=u, iotToken=token-u and
     * pageNo=1. Extras must come in pairs with String keys, or the index or the cast fails.
     */
    private static ArrayMap<String, Object> as(String identityId, Object... extra) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("identityId", identityId);
        params.put("iotToken", "token-" + identityId);
        for (int i = 0; i < extra.length; i += 2) {
            params.put((String) extra[i], extra[i + 1]);
        }
        return params;
    }

    private static String newUser() {
        return UUID.randomUUID().toString();
    }

    private static String newDevice() {
        // The name is "CP" plus the first 12 hex digits of a random UUID in upper case, 14
        // characters in all.
        return "CP" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
    }

    @Test
    public void profileIsMissingUntilSetAndEveryCallNeedsACredential() {
        String user = newUser();
        // A fresh user has no profile yet, so user answers 10012, and userSetting sent without a
        // userInfo answers 10000.
        assertEquals(10012, api.user(as(user)).blockingFirst().getCode());
        assertEquals(10000, api.userSetting(as(user)).blockingFirst().getCode());

        PersonalInfo personal = new PersonalInfo();
        personal.setFirstname("Aki");
        personal.setNationality("JPN");
        SocialInfo social = new SocialInfo();
        social.setTwitter("@aki");
        // Personal and social fields are saved by separate calls, yet both show up in the one
        // UserInfo that user returns.
        assertTrue(api.userSetting(as(user, "userInfo", personal)).blockingFirst().isSuccess());
        assertTrue(api.userSocialSetting(as(user, "userInfo", social)).blockingFirst().isSuccess());

        UserInfo info = api.user(as(user)).blockingFirst().getData();
        assertEquals("Aki", info.getFirstname());
        assertEquals("@aki", info.getTwitter());
        // Saving the profile does not clear isNewUser.
        assertTrue(info.isNewUser());

        // Dropping only the iotToken, or sending no params at all, gives 10011 even for a user
        // whose profile exists.
        ArrayMap<String, Object> noToken = as(user);
        noToken.remove("iotToken");
        assertEquals(10011, api.user(noToken).blockingFirst().getCode());
        assertEquals(10011, api.homepage(new ArrayMap()).blockingFirst().getCode());
    }

    @Test
    public void aDeviceBelongsToOneUserAndAUserToOneDevice() {
        String a = newUser();
        String b = newUser();
        String pin = newDevice();

        // A binding the pin marks a as new. B binding the same pin gets 10025 before a's report
        // and 10020 after it, so a pending bind is told apart from a reported one. A binding a
        // second pin gets 10021, and b unbinding a's pin gets 10022.
        ApiEntity<DeviceInfo> first = api.deviceBind(as(a, "deviceName", pin)).blockingFirst();
        assertTrue(first.getData().isNewUser());
        assertEquals(10025, api.deviceBind(as(b, "deviceName", pin)).blockingFirst().getCode());
        assertTrue(api.deviceBindReport(as(a, "deviceName", pin)).blockingFirst().isSuccess());
        assertEquals(10020, api.deviceBind(as(b, "deviceName", pin)).blockingFirst().getCode());
        assertEquals(10021, api.deviceBind(as(a, "deviceName", newDevice())).blockingFirst().getCode());
        assertEquals(10022, api.deviceUnbind(as(b, "deviceName", pin)).blockingFirst().getCode());

        // The unbind carries the deviceId that bind returned. Once a has no device, a's config
        // update answers 10022 and b may bind the freed pin.
        assertTrue(api.deviceUnbind(as(a, "deviceName", pin, "deviceId", first.getData().getDeviceId()))
                .blockingFirst().isSuccess());
        assertEquals(10022, api.deviceConfigsUpdate(as(a, "displayMode", 1)).blockingFirst().getCode());
        assertTrue(api.deviceBind(as(b, "deviceName", pin)).blockingFirst().isSuccess());

        // Pairing again, a returning user keeps the pin id and is told the device it had.
        DeviceInfo again = api.deviceBind(as(a, "deviceName", newDevice())).blockingFirst().getData();
        assertFalse(again.isNewUser());
        assertEquals(first.getData().getDeviceId(), again.getDeviceId());
        assertEquals(pin, again.getPreviousDeviceName());
    }

    @Test
    public void uploadedStepsComeBackInTheHistoryAndOnTheHomePage() {
        String user = newUser();
        // Two days of 1200 and 800 steps are uploaded in one call.
        List<StepInfo> days = new ArrayList<>();
        for (String[] day : new String[][]{{"2021-07-01", "1200"}, {"2021-07-02", "800"}}) {
            StepInfo info = new StepInfo();
            info.setDate(day[0]);
            info.setSteps(Integer.parseInt(day[1]));
            days.add(info);
        }
        assertTrue(api.dataSteps(as(user, "stepsHistory", days)).blockingFirst().isSuccess());

        // With pageSize 1 the only entry is the later date while totalNum still counts both days,
        // so history comes newest first and is counted before paging.
        StepList latest = api.stepsHistory(as(user, "pageNo", 1, "pageSize", 1)).blockingFirst().getData();
        assertEquals(2, latest.getTotalNum());
        assertEquals("2021-07-02", latest.getStepsHistory().get(0).getDate());
        // The home page sums every uploaded day: 1200 + 800 = 2000.
        assertEquals(2000, api.homepage(as(user)).blockingFirst().getData().getSteps());

        // A date without zero padding makes the whole upload fail with 10000.
        days.get(0).setDate("2021-7-1");
        assertEquals(10000, api.dataSteps(as(user, "stepsHistory", days)).blockingFirst().getCode());
    }

    @Test
    public void friendsUnlockPinFacesRaiseTheLevelAndNotify() throws Exception {
        // The friend has a first name and a bound pin whose deviceId is what other users record
        // when they meet it.
        String friend = newUser();
        PersonalInfo personal = new PersonalInfo();
        personal.setFirstname("Ken");
        api.userSetting(as(friend, "userInfo", personal)).blockingFirst();
        int friendPin = api.deviceBind(as(friend, "deviceName", newDevice())).blockingFirst().getData().getDeviceId();

        String user = newUser();
        // Choosing pin face 4 before any meeting is refused with 10041.
        assertEquals(10041, api.userPinfaceSetting(as(user, "pinfaceId", 4)).blockingFirst().getCode());
        List<ExchangeFriendInfo> met = new ArrayList<>();
        // 51 meetings: the friend's pin at timestamp 600 and ids 60001 to 60050 at 500, so the
        // friend is the latest one met.
        for (int i = 0; i < 51; i++) {
            ExchangeFriendInfo info = new ExchangeFriendInfo();
            info.setDeviceId(i == 0 ? friendPin : 60000 + i);
            info.setTimestamp(i == 0 ? 600 : 500);
            met.add(info);
        }
        assertEquals(51, api.dataFriends(as(user, "friendsArray", met)).blockingFirst().getData().getCount());

        // 51 friends give the Bronze achievement and 13 unlocked pin faces.
        HomePageInfo home = api.homepage(as(user)).blockingFirst().getData();
        assertEquals(51, home.getFriends());
        assertEquals("Bronze", home.getAchievement());
        assertEquals(13, home.getUnlockedpinfaces());
        // Page 2 of size 10 holds a single notification of type 1, so 11 were posted in all, and
        // the newest, on page 1 of size 1, names Bronze.
        List<Notification> notes = api.notification(as(user, "pageNo", 2, "pageSize", 10))
                .blockingFirst().getData().getNotifications();
        assertEquals(1, notes.size());
        assertEquals(1, notes.get(0).getType());
        assertTrue(api.notification(as(user, "pageNo", 1, "pageSize", 1)).blockingFirst().getData()
                .getNotifications().get(0).getTitle().contains("Bronze"));

        // With order 0 the first friend listed is Ken, the one met last, at timestamp 600.
        FriendInfo newest = api.friends(as(user, "order", 0, "timestamp", 0, "pageNo", 1, "pageSize", 10))
                .blockingFirst().getData().getFriendsArray().get(0);
        assertEquals("Ken", newest.getFirstname());

        // Asking for faces 13 and 14 returns one URL, so only unlocked ids are answered, and the
        // encoded URL carries an Expires query parameter.
        List<PinFaceInfo> urls = api.pinfaceUnlockedUrl(as(user, "unlockedpinfaceids", Arrays.asList(13, 14)))
                .blockingFirst().getData().getUnlockedpinfaces();
        assertEquals(1, urls.size());
        assertNotNull(Uri.parse(urls.get(0).getEncodedUrl()).getQueryParameter("Expires"));
        // The image is fetched over HTTP; PNG data begins with the byte 0x89, and the content type
        // must be image/png.
        HttpURLConnection image = (HttpURLConnection) new URL(urls.get(0).getPinfaceUrl()).openConnection();
        try (InputStream in = image.getInputStream()) {
            assertEquals("image/png", image.getContentType());
            assertEquals((byte) 0x89, in.readAllBytes()[0]);
        }
        // Choosing unlocked face 13 succeeds, after which userPinface reports no default face URL.
        assertTrue(api.userPinfaceSetting(as(user, "pinfaceId", 13)).blockingFirst().isSuccess());
        assertNull(api.userPinface(as(user)).blockingFirst().getData().getDefaultPinfaceUrl());
    }
}
