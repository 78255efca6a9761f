package com.aliyun.cloudpin.home.settings;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.iotlogin.LoginActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logout and unregistering from Home's Settings tab of a signed-in user with a bound pin. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    @Before
    public void setUp() throws Exception {
        AccountSteps.freshStart();
    }

    /** Logout: confirming the logout dialog ends the session, clears the user and opens the login screen. */
    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        SettingsFragment settings = AccountSteps.settingsTab(AccountSteps.newDeviceName());
        Activity home = settings.getActivity();

        clickRow(settings.getView(), R.string.settings_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        next(home, LoginActivity.class);
        assertFalse(LoginBusiness.isLogin());
        assertNull(AppUserStatus.getUserInfo().getFirstname());
        assertFalse(PrefsUtils.get(home, "keyUserInfo", "").contains("Ann"));
        assertTrue(home.isFinishing());
    }

    /**
     * Unregistering (its row is hidden): confirming unbinds the pin on the server, unregisters the account on the
     * IoT cloud and logs out; the account can no longer sign in and the pin is free for another user.
     */
    @Test
    public void unregisterUnbindsThePinAndDeletesTheAccount() {
        String deviceName = AccountSteps.newDeviceName();
        SettingsFragment settings = AccountSteps.settingsTab(deviceName);
        Activity home = settings.getActivity();
        String email = LocalAccountStore.getSession().email;

        View cancelUser = settings.getView().findViewById(R.id.cancelUser);
        assertEquals(View.GONE, cancelUser.getVisibility());
        cancelUser.performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
        assertEquals("确认注销", confirm.getText().toString());
        confirm.performClick();

        next(home, LoginActivity.class);
        assertFalse(LoginBusiness.isLogin());
        assertEquals(LocalAccountStore.CODE_WRONG_LOGIN, LocalAccountStore.login(email, AccountSteps.PASSWORD).code);
        AccountSteps.signUp();
        AccountSteps.bindDevice(deviceName);
    }
}
