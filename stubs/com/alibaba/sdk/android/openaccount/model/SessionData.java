// Stand-in for the OpenAccount SDK's session data.
package com.alibaba.sdk.android.openaccount.model;

public class SessionData {

    public String sid;

    public String userId;

    public String identityId;

    public String nick;

    public String email;

    /** How the session began: LocalAccountStore.SCENARIO_LOGIN, SCENARIO_REGISTER or SCENARIO_RESET_PASSWORD. */
    public Integer scenario;
}
