// Stand-in for the OpenAccount SDK's sign-in answer of the service.
package com.alibaba.sdk.android.openaccount.model;

public class LoginSuccessResult {

    public String sid;

    public String userId;

    public String identityId;

    public String nick;

    public String email;

    public Integer scenario;
}
