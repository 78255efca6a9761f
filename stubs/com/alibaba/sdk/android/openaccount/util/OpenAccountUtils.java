// Stand-in for the OpenAccount SDK's helpers that turn the service's sign-in answer into session data.
package com.alibaba.sdk.android.openaccount.util;

import com.alibaba.sdk.android.openaccount.model.LoginSuccessResult;
import com.alibaba.sdk.android.openaccount.model.SessionData;

import org.json.JSONObject;

public class OpenAccountUtils {

    /** Reads "loginSuccessResult" of the service's data; null when it is missing. */
    public static LoginSuccessResult parseLoginSuccessResult(JSONObject data) {
        JSONObject o = data.optJSONObject("loginSuccessResult");
        if (o == null) {
            return null;
        }
        LoginSuccessResult result = new LoginSuccessResult();
        result.sid = o.optString("sid");
        result.userId = o.optString("userId");
        result.identityId = o.optString("identityId");
        result.nick = o.optString("nick");
        result.email = o.optString("email");
        result.scenario = o.has("scenario") ? o.optInt("scenario") : null;
        return result;
    }

    public static SessionData createSessionDataFromLoginSuccessResult(LoginSuccessResult result) {
        SessionData data = new SessionData();
        data.sid = result.sid;
        data.userId = result.userId;
        data.identityId = result.identityId;
        data.nick = result.nick;
        data.email = result.email;
        data.scenario = result.scenario;
        return data;
    }
}
