// Stand-in for the OpenAccount SDK's captcha check request (web verification page).
package com.alibaba.sdk.android.openaccount.model;

public class CheckCodeResult {

    public String checkCodeId;

    public String checkCodeUrl;

    public String clientVerifyData;
}
