// Stand-in for the OpenAccount UI SDK's result of an email code check.
package com.alibaba.sdk.android.openaccount.ui.model;

import com.alibaba.sdk.android.openaccount.model.LoginSuccessResult;

public class EmailRegisterResult {

    public LoginSuccessResult loginSuccessResult;
}
