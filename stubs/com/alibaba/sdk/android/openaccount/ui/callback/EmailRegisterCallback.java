// Stand-in for the OpenAccount UI SDK's email registration callback.
package com.alibaba.sdk.android.openaccount.ui.callback;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface EmailRegisterCallback extends LoginCallback {

    void onEmailSent(String email);
}
