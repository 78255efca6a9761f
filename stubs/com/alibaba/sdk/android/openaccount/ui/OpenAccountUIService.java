// Stand-in for the OpenAccount UI SDK's service that opens its screens.
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailResetPasswordCallback;

public interface OpenAccountUIService {

    /** Opens the email registration screen (an EmailRegisterActivity); the callback hears how it ends. */
    void showEmailRegister(Context context, Class<?> activityClass, EmailRegisterCallback callback);

    /** Opens the reset-password screen (an EmailResetPasswordActivity); the callback hears how it ends. */
    void showEmailResetPassword(Context context, Class<?> activityClass, EmailResetPasswordCallback callback);
}
