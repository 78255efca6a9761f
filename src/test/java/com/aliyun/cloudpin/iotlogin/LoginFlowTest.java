package com.aliyun.cloudpin.iotlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.aliyun.cloudpin.verify.AccountSteps.waitFor;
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
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login, registration and password reset through the app's screens: IotLoginBusiness opens LoginActivity as the app does after the privacy
 * screen or a logout, and it opens RegisterActivity and ResetPasswordActivity (then ResetPasswordNextActivity).
 * The emailed code is read from the log, where the sign-in stand-in "mails" it. Each ends in IotLoginVerifier:
 * IoT credential, api/user on the API stand-in server, and the route it takes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String EMAIL = "owner@example.com";

    private final List<String> loginEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AccountSteps.freshStart();
    }

    /** Registration: the new account is signed in, and having no profile yet (10012) it goes on to the profile screen. */
    @Test
    public void registerSignsInAndGoesOnToTheProfile() {
        LoginActivity login = openLoginScreen();
        RegisterActivity register = register(login, "first-pass");

        assertTrue(LoginBusiness.isLogin());
        assertEquals("[success]", loginEvents.toString());
        assertTrue(login.isFinishing());
        Intent next = AccountSteps.nextIntent(register);
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartNext", false));
        assertTrue(register.isFinishing());
    }

    /** Registration with an email already registered: sending the code shows its error once. */
    @Test
    public void registerWithARegisteredEmailShowsTheErrorOnce() {
        String email = AccountSteps.signUp();
        LoginBusiness.logout(null);

        LoginActivity login = openLoginScreen();
        RegisterActivity register = start(login, login.findViewById(R.id.register), RegisterActivity.class);
        type(register, "email", email);
        assertEquals(1, sendCodeToasts(register, "emailCode", "This email is already registered"));
    }

    /** Login: empty fields and a wrong password are refused; the right one signs in, fetches the user and routes. */
    @Test
    public void loginRefusesEmptyAndWrongInputAndRoutesTheUser() {
        String email = AccountSteps.signUp();
        AccountSteps.saveProfile("Ann");
        LoginBusiness.logout(null);

        LoginActivity login = openLoginScreen();
        submitLogin(login, "", "");
        waitFor(() -> ShadowToast.showedToast("Please enter your email and password"));
        submitLogin(login, email, "wrong-pass");
        waitFor(() -> ShadowToast.showedToast("Wrong email or password"));
        assertFalse(LoginBusiness.isLogin());

        submitLogin(login, email, AccountSteps.PASSWORD);
        Intent next = AccountSteps.nextIntent(login);
        assertEquals(PairDevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("[success]", loginEvents.toString());
        assertEquals("Ann", AppUserStatus.getUserInfo().getFirstname());
        assertTrue(login.isFinishing());
    }

    /** Password reset: an unknown email is refused (one toast); the emailed code lets the user set a new password, which signs in and routes; the old one is refused. */
    @Test
    public void resetPasswordByEmailCodeSetsTheNewPassword() {
        String email = AccountSteps.signUp();
        LoginBusiness.logout(null);

        LoginActivity login = openLoginScreen();
        ResetPasswordActivity reset = start(login, view(login, "forgetPassword"), ResetPasswordActivity.class);
        type(reset, "email", "nobody@example.com");
        assertEquals(1, sendCodeToasts(reset, "checkCode", "No account is registered with this email"));
        type(reset, "email", email);
        String code = sendCode(reset, "checkCode", email);
        type(reset, "checkCode", code);
        view(reset, "next").performClick();
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetPasswordNextActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordNextActivity fill = Robolectric.buildActivity(ResetPasswordNextActivity.class, next).setup().get();
        type(fill, "password", "second-pass");
        view(fill, "next").performClick();
        assertEquals(PersonalActivity.class.getName(), AccountSteps.nextIntent(fill).getComponent().getClassName());
        assertTrue(LoginBusiness.isLogin());

        assertEquals(LocalAccountStore.CODE_WRONG_LOGIN, LocalAccountStore.login(email, AccountSteps.PASSWORD).code);
        assertEquals(LocalAccountStore.CODE_SUCCESS, LocalAccountStore.login(email, "second-pass").code);
    }

    /** As the app does after logout: IotLoginBusiness starts the login screen from the current one. */
    private LoginActivity openLoginScreen() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginBusiness.login(current, new DefaultLoginCallback(true) {
            @Override
            public void onLoginSuccess() {
                loginEvents.add("success");
            }
        });
        return AccountSteps.next(current, LoginActivity.class);
    }

    private RegisterActivity register(LoginActivity login, String password) {
        RegisterActivity register = start(login, login.findViewById(R.id.register), RegisterActivity.class);
        type(register, "email", EMAIL);
        String code = sendCode(register, "emailCode", EMAIL);
        type(register, "emailCode", code);
        type(register, "password", password);
        view(register, "next").performClick();
        waitFor(LoginBusiness::isLogin);
        return register;
    }

    /** Types email and password (taking the time a user takes, so the tap is not dropped as a double tap). */
    private void submitLogin(LoginActivity login, String email, String password) {
        type(login, "loginId", email);
        type(login, "password", password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowToast.reset();
        view(login, "next").performClick();
    }

    /** Taps the code box's send button and reads the code from the mail (the log). */
    private String sendCode(Activity activity, String codeBox, String email) {
        ShadowLog.clear();
        View send = view(activity, codeBox).findViewById(ResourceUtils.getViewId(activity, "send"));
        send.performClick();
        waitFor(() -> !send.isEnabled());
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LocalAccountStore.MAIL_TAG)) {
            Matcher m = Pattern.compile("To: " + Pattern.quote(email) + " .* (\\d{6})$").matcher(item.msg);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull(code);
        return code;
    }

    /** Taps the code box's send button when the send is refused and counts the toasts of the error. */
    private int sendCodeToasts(Activity activity, String codeBox, String error) {
        ShadowToast.reset();
        view(activity, codeBox).findViewById(ResourceUtils.getViewId(activity, "send")).performClick();
        waitFor(() -> ShadowToast.showedToast(error));
        return ShadowToast.shownToastCount();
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
}
