// Stand-in for the OpenAccount UI SDK's activity request codes.
package com.alibaba.sdk.android.openaccount.ui;

public class RequestCode {

    public static final int NO_CAPTCHA_REQUEST_CODE = 1001;

    public static final int RESET_PASSWORD_REQUEST_CODE = 1002;
}
