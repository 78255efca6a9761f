// Stand-in for the OpenAccount SDK's RPC to its cloud: the calls are answered on this device by LocalAccountStore.
package com.alibaba.sdk.android.openaccount.util;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.util.safe.Rsa;

import org.json.JSONObject;

import java.util.Map;

/**
 * Targets: "sendEmailTokenRequest" (email, actionType), "checkEmailTokenRequest" (email, actionType, emailToken,
 * password RSA-encrypted with RSAKey) and "loginRequest" (loginId, password RSA-encrypted). There is no risk control
 * on this device, so the risk-control action name and the captcha values are not used.
 */
public class RpcUtils {

    public static Result<JSONObject> invokeWithRiskControlInfo(String target, Map<String, Object> params,
                                                               String riskControlAction) {
        switch (target) {
            case "sendEmailTokenRequest":
                return LocalAccountStore.sendEmailToken(string(params, "email"), string(params, "actionType"));
            case "checkEmailTokenRequest":
                return LocalAccountStore.checkEmailToken(string(params, "email"), string(params, "actionType"),
                        string(params, "emailToken"), decrypt(string(params, "password")));
            case "loginRequest":
                return LocalAccountStore.login(string(params, "loginId"), decrypt(string(params, "password")));
            default:
                return Result.result(LocalAccountStore.CODE_BAD_REQUEST, "Unknown request " + target);
        }
    }

    private static String string(Map<String, Object> params, String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    /** The plain password, or null when there is none or it can't be decrypted. */
    private static String decrypt(String password) {
        try {
            return password == null ? null : Rsa.decrypt(password);
        } catch (Exception e) {
            return null;
        }
    }
}
