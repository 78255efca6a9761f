package com.aliyun.cloudpin.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.SessionManagerService;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.PersonalInfo;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import apiserver.ApiServer;

/**
 * The state the earlier account jobs leave, made through the sign-in stand-in and the API stand-in
 * server as those jobs make it, and the waits the job tests share.
 */
public final class AccountSteps {
    public static final String PASSWORD = "pin-pass-1";

    private AccountSteps() {
    }

    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** A new email each call: the API server keeps its users for the whole JVM. */
    private static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /**
     * Registers a new account by the emailed code and signs it in (as registration leaves it), then refreshes
     * its IoT credential as IotLoginVerifier.verify does. Returns the email.
     */
    public static String signUp() {
        String email = newEmail();
        ShadowLog.clear();
        assertEquals(LocalAccountStore.CODE_SUCCESS,
                LocalAccountStore.sendEmailToken(email, LocalAccountStore.ACTION_REGISTER).code);
        List<ShadowLog.LogItem> mail = ShadowLog.getLogsForTag(LocalAccountStore.MAIL_TAG);
        String text = mail.get(mail.size() - 1).msg;
        Result<JSONObject> made = LocalAccountStore.checkEmailToken(email, LocalAccountStore.ACTION_REGISTER,
                text.substring(text.length() - 6), PASSWORD);
        new SessionManagerService().updateSession(OpenAccountUtils.createSessionDataFromLoginSuccessResult(
                OpenAccountUtils.parseLoginSuccessResult(made.data)));
        refreshCredential();
        return email;
    }

    private static void refreshCredential() {
        CountDownLatch done = new CountDownLatch(1);
        IoTCredentialManageImpl.getInstance(CloudPinApplication.instance()).asyncRefreshIoTCredential(
                new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(IoTCredentialData data) {
                        done.countDown();
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                    }
                });
        try {
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The profile screen's profile stored on the server (api/user/setting). */
    public static void saveProfile(String firstname) {
        PersonalInfo info = new PersonalInfo();
        info.setFirstname(firstname);
        info.setLastname("Tester");
        info.setNationality("JPN");
        info.setEnableOverlap(1);
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("userInfo", info);
        assertTrue(ApiFactory.getApi().userSetting(params).blockingFirst().isSuccess());
    }

    /** The pin bound as LinkDev binds it: api/device/bind, then api/device/bind/report. */
    public static void bindDevice(String deviceName) {
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("deviceName", deviceName);
        assertTrue(ApiFactory.getApi().deviceBind(params).blockingFirst().isSuccess());
        assertTrue(ApiFactory.getApi().deviceBindReport(params).blockingFirst().isSuccess());
    }

    /** What the server holds for the signed-in user (api/user). */
    public static ApiEntity<UserInfo> serverUser() {
        return ApiFactory.getApi().user(ApiParams.getCommonParams()).blockingFirst();
    }

    /**
     * Leaves nothing of an earlier test in the app's static state (a new Application each test,
     * the same process), as a fresh start of the app has it.
     */
    public static void freshStart() throws Exception {
        startServer();
        AppUserStatus.clearUserInfo();
        AppUserStatus.setUserPinFaceInfo(null);
        AppConstants.currentFragmentTag = "";
        IotLoginBusiness.isLogining = false;
    }

    /** The route after a login (IotLoginVerifier.verify from the screen on top): api/user, then the screen it picks. */
    public static <A extends Activity> A route(Class<A> screen) {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginVerifier.verify(top, true, false);
        return next(top, screen);
    }

    /** A signed-in user with a profile and a bound pin, on Home's Settings tab. */
    public static SettingsFragment settingsTab(String deviceName) {
        signUp();
        saveProfile("Ann");
        bindDevice(deviceName);
        HomeActivity home = route(HomeActivity.class);
        home.findViewById(R.id.homeTabSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENTTAG_SETTINGS);
    }

    public static String newDeviceName() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
    }

    /** The first view of the type under root. */
    public static <T> T findView(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    public static void clickRow(View root, int textId) {
        String text = root.getContext().getString(textId);
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the screen `from` starts next, checks it is `screen`, and creates it. */
    public static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = nextIntent(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the background work has posted what the condition waits for. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
