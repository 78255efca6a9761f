// Stand-in for the OpenAccount UI SDK's email reset-password callback.
package com.alibaba.sdk.android.openaccount.ui.callback;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface EmailResetPasswordCallback extends LoginCallback {

    void onEmailSent(String email);
}
