// Stand-in for the OpenAccount SDK's result of a password login.
package com.alibaba.sdk.android.openaccount.model;

public class LoginResult {

    public LoginSuccessResult loginSuccessResult;
}
