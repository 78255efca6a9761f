package com.aliyun.cloudpin.iotlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.iotlogin.callback.DefaultLoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J05-J07 through the app's screens: IotLoginBusiness opens LoginActivity, which opens RegisterActivity and
 * ResetPasswordActivity (then ResetPasswordNextActivity). The emailed code is read from the log, where the sign-in
 * stand-in "mails" it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String EMAIL = "owner@example.com";

    private final List<String> loginEvents = new ArrayList<>();

    @Before
    public void setUp() {
        IotLoginBusiness.isLogining = false;
    }

    @Test
    public void registerSignsInTheNewAccount() {
        LoginActivity login = openLoginScreen();
        register(login, "first-pass");

        assertTrue(LoginBusiness.isLogin());
        assertEquals("[success]", loginEvents.toString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        register(openLoginScreen(), "first-pass");
        LoginBusiness.logout(null);
        loginEvents.clear();

        LoginActivity login = openLoginScreen();
        submitLogin(login, "wrong-pass");
        waitFor(() -> ShadowToast.showedToast("Wrong email or password"));
        assertFalse(LoginBusiness.isLogin());

        submitLogin(login, "first-pass");
        waitFor(LoginBusiness::isLogin);
        assertEquals("[success]", loginEvents.toString());
    }

    @Test
    public void resetPasswordByEmailCodeSetsTheNewPassword() {
        register(openLoginScreen(), "first-pass");
        LoginBusiness.logout(null);

        LoginActivity login = openLoginScreen();
        ResetPasswordActivity reset = start(login, view(login, "forgetPassword"), ResetPasswordActivity.class);
        type(reset, "email", EMAIL);
        String code = sendCode(reset, "checkCode");
        type(reset, "checkCode", code);
        view(reset, "next").performClick();
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetPasswordNextActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordNextActivity fill = Robolectric.buildActivity(ResetPasswordNextActivity.class, next).setup().get();
        type(fill, "password", "second-pass");
        view(fill, "next").performClick();
        waitFor(LoginBusiness::isLogin);

        LoginBusiness.logout(null);
        login = openLoginScreen();
        submitLogin(login, "first-pass");
        waitFor(() -> ShadowToast.showedToast("Wrong email or password"));
        submitLogin(login, "second-pass");
        waitFor(LoginBusiness::isLogin);
    }

    /** As the app does after logout: IotLoginBusiness starts the login screen from the current one. */
    private LoginActivity openLoginScreen() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginBusiness.login(current, new DefaultLoginCallback(false) {
            @Override
            public void onLoginSuccess() {
                loginEvents.add("success");
            }
        });
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(current).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
    }

    private void register(LoginActivity login, String password) {
        RegisterActivity register = start(login, login.findViewById(R.id.register), RegisterActivity.class);
        type(register, "email", EMAIL);
        String code = sendCode(register, "emailCode");
        type(register, "emailCode", code);
        type(register, "password", password);
        view(register, "next").performClick();
        waitFor(LoginBusiness::isLogin);
    }

    /** Types email and password (taking the time a user takes, so the tap is not dropped as a double tap). */
    private void submitLogin(LoginActivity login, String password) {
        type(login, "loginId", EMAIL);
        type(login, "password", password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowToast.reset();
        view(login, "next").performClick();
    }

    /** Taps the code box's send button and reads the code from the mail (the log). */
    private String sendCode(Activity activity, String codeBox) {
        ShadowLog.clear();
        View send = view(activity, codeBox).findViewById(ResourceUtils.getViewId(activity, "send"));
        send.performClick();
        waitFor(() -> !send.isEnabled());
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LocalAccountStore.MAIL_TAG)) {
            Matcher m = Pattern.compile("To: " + Pattern.quote(EMAIL) + " .* (\\d{6})$").matcher(item.msg);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull(code);
        return code;
    }

    private static <A extends Activity> A start(Activity from, View click, Class<A> screen) {
        click.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View view(Activity activity, String name) {
        return activity.findViewById(ResourceUtils.getViewId(activity, name));
    }

    private static void type(Activity activity, String box, String text) {
        EditText edit = view(activity, box).findViewById(ResourceUtils.getViewId(activity, "input"));
        edit.setText(text);
    }

    /** Runs the main looper until the background tasks have posted what the condition waits for. */
    private static void waitFor(BooleanSupplier condition) {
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
