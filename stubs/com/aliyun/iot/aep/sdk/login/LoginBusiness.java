// Stand-in for the IoT SDK's login business on top of OpenAccount: login state, login screen, logout.
package com.aliyun.iot.aep.sdk.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;

public class LoginBusiness {

    private static final OALoginAdapter LOGIN_ADAPTER = new OALoginAdapter();

    public static OALoginAdapter getLoginAdapter() {
        return LOGIN_ADAPTER;
    }

    public static boolean isLogin() {
        return LocalAccountStore.isLogin();
    }

    /**
     * Signed in: onLoginSuccess at once. Else the adapter's default login screen opens (in a new task) and the
     * callback hears how the login ends.
     */
    public static void login(ILoginCallback callback) {
        if (isLogin()) {
            callback.onLoginSuccess();
            return;
        }
        OpenAccountUIServiceImpl._loginCallback = LOGIN_ADAPTER.new OALoginCallback(callback);
        Context context = OpenAccountSDK.getAndroidContext();
        Intent intent = new Intent(context, LOGIN_ADAPTER.getDefaultLoginClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Ends the session; the callback hears onLogoutSuccess on the main thread. */
    public static void logout(final ILogoutCallback callback) {
        LocalAccountStore.clearSession();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onLogoutSuccess);
        }
    }
}
