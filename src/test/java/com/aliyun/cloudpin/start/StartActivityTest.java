/*
 * Covers the launcher's routing. Each launch first asks for the four permissions not yet granted,
 * and refusing them does not stop the start. The route then goes to the intro once, to the terms
 * until privacy is agreed, and to login while signed out. For a signed-in user it goes wherever
 * the api/user answer leads: the profile screen without a profile, pairing with a profile but no
 * pin. Preferences set between launches select the branch, and nextScreen polls for each started
 * screen because the signed-in branches wait on the API server.
 */
package com.aliyun.cloudpin.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.ArrayMap;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.SessionManagerService;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.brief.BriefActivity;
import com.aliyun.cloudpin.iotlogin.LoginActivity;
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.serviceterms.ServiceTermsActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import apiserver.ApiServer;

/**
 * The app's start: the launcher asks for its permissions, then routes by what is stored: intro once, terms
 * until privacy is agreed, login when signed out, and for a signed-in user what api/user answers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The four permissions the launcher asks for; granting all of them removes the request from
     * later launches.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Server started and login flag and user cache cleared, so each test starts signed out with
     * nothing cached.
     */
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        IotLoginBusiness.isLogining = false;
        AppUserStatus.clearUserInfo();
    }

    @Test
    public void asksPermissionsThenShowsTheIntroOnceAndTheTermsUntilAgreed() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent ask = shadowOf(start).getNextStartedActivity();
        // The first thing started is the permission request, not a screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(PERMISSIONS.length, asked.length);
        // Every asked permission refused, one result per name.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(start).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, denied));
        // Refused permissions do not stop the start.
        assertEquals(BriefActivity.class.getName(), nextScreen(start).getComponent().getClassName());
        // Showing the intro sets isNewInstall to false, so the next launch skips it.
        assertFalse(PrefsUtils.get(app, "isNewInstall", true));

        // With all four granted, the next launch makes no request, so its first started intent is
        // the route itself.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // isAgreePrivacy is still unset, so the terms come before anything else.
        assertEquals(ServiceTermsActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());

        PrefsUtils.put(app, "isAgreePrivacy", true);
        // Privacy agreed and no session, so the route ends at login.
        assertEquals(LoginActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesWhereApiUserLeads() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        PrefsUtils.put(app, "isNewInstall", false);
        PrefsUtils.put(app, "isAgreePrivacy", true);
        // A session is needed for the signed-in branch; the two preferences above skip the intro
        // and the terms.
        signInNewAccount();

        // No profile on the server yet (10012): onboarding starts with the profile.
        Intent personal = nextScreen(launch());
        assertEquals(PersonalActivity.class.getName(), personal.getComponent().getClassName());
        // The profile screen is opened in onboarding mode.
        assertTrue(personal.getBooleanExtra("isStartNext", false));

        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("userInfo", Collections.singletonMap("firstname", "Ann"));
        // Stores a first name, which gives the user a profile for the next launch.
        assertEquals(200, ApiFactory.getApi().userSetting(params).blockingFirst().getCode());
        // With a profile and no pin bound: pairing, through IotLoginVerifier.
        Intent pair = nextScreen(launch());
        assertEquals(PairDevActivity.class.getName(), pair.getComponent().getClassName());
        // The route also cached the user from api/user, including the new first name.
        assertEquals("Ann", AppUserStatus.getUserInfo().getFirstname());
    }

    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** The next screen the activity starts, once its background work has answered. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Up to 10 seconds: each pass runs the main looper, checks for a started screen, then
        // sleeps 10 ms so background threads can answer.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        // Fails with a message rather than returning null after the deadline.
        assertNotNull("no screen started", next);
        return next;
    }

    /** Registers a new account with the code it is mailed (the log) and keeps its session, as the sign-in screens do. */
    private static void signInNewAccount() {
        // A random address for each call, so repeated runs never register an email that already
        // exists.
        String email = "start-" + UUID.randomUUID() + "@example.com";
        LocalAccountStore.sendEmailToken(email, LocalAccountStore.ACTION_REGISTER);
        List<ShadowLog.LogItem> mail = ShadowLog.getLogsForTag(LocalAccountStore.MAIL_TAG);
        // The greedy .* leaves exactly the six trailing digits: a log message ending in 123456
        // yields 123456; without such an ending the message is left unchanged.
        String code = mail.get(mail.size() - 1).msg.replaceAll(".*(\\d{6})$", "$1");
        // The register result is turned into session data and stored, as the sign-in screens do
        // after registering.
        new SessionManagerService().updateSession(OpenAccountUtils.createSessionDataFromLoginSuccessResult(
                OpenAccountUtils.parseLoginSuccessResult(LocalAccountStore.checkEmailToken(
                        email, LocalAccountStore.ACTION_REGISTER, code, "secret").data)));
    }
}
