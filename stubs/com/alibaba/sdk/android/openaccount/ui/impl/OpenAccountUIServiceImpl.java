// Stand-in for the OpenAccount UI SDK's service: opens the configured screens and holds their callbacks.
package com.alibaba.sdk.android.openaccount.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailResetPasswordCallback;

/**
 * The callbacks are static: the login screen reads _loginCallback, the registration screen _emailRegisterCallback and
 * the two reset-password screens _emailResetPasswordCallback.
 */
public class OpenAccountUIServiceImpl implements OpenAccountUIService {

    public static LoginCallback _loginCallback;

    public static EmailRegisterCallback _emailRegisterCallback;

    public static EmailResetPasswordCallback _emailResetPasswordCallback;

    @Override
    public void showEmailRegister(Context context, Class<?> activityClass, EmailRegisterCallback callback) {
        _emailRegisterCallback = callback;
        start(context, activityClass);
    }

    @Override
    public void showEmailResetPassword(Context context, Class<?> activityClass, EmailResetPasswordCallback callback) {
        _emailResetPasswordCallback = callback;
        start(context, activityClass);
    }

    private static void start(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
