// Stand-in for the OpenAccount cloud service: accounts, emailed codes and the sign-in session, kept on this device.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.model.SessionData;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The accounts behind the OpenAccount stand-in, kept in the app's SharedPreferences (file "openaccount_accounts").
 * An account is an email with a salted password hash, a user id, an identity id and a nick (the part of the email
 * before '@'). The signed-in session is kept there too, so a user stays signed in until logout.
 * <p>
 * Mail: a verification code is "sent" by writing it to the log (android.util.Log, tag {@value #MAIL_TAG}); the user of
 * this machine reads it there as they would read their mail. A code is good for one successful check.
 * <p>
 * API for the other stand-ins:
 * <ul>
 * <li>{@link #currentIdentityId()}: identity id of the signed-in account, null when nobody is signed in (IoT credential).</li>
 * <li>{@link #currentSessionId()}: id of the current sign-in, new at every sign-in, null when signed out.</li>
 * <li>{@link #removeAccount(String)}: deletes the account with this identity id and ends its session (IoT cloud,
 * account/unregister).</li>
 * </ul>
 * Result codes: {@link #CODE_SUCCESS} and the CODE_* errors below (none of them is one the app gives a follow-up flow).
 */
public final class LocalAccountStore {

    public static final String MAIL_TAG = "OpenAccountMail";

    public static final String ACTION_REGISTER = "sdk_email_activation";
    public static final String ACTION_RESET_PASSWORD = "sdk_email_reset_password";

    public static final int SCENARIO_LOGIN = 0;
    public static final int SCENARIO_REGISTER = 1;
    public static final int SCENARIO_RESET_PASSWORD = 2;

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_BAD_EMAIL = 10;
    public static final int CODE_ACCOUNT_EXISTS = 11;
    public static final int CODE_NO_ACCOUNT = 12;
    public static final int CODE_WRONG_EMAIL_CODE = 13;
    public static final int CODE_WRONG_LOGIN = 14;
    public static final int CODE_EMPTY_PASSWORD = 15;
    public static final int CODE_BAD_REQUEST = 16;

    private static final String PREFS = "openaccount_accounts";
    private static final String ACCOUNT = "account.";
    private static final String EMAIL_CODE = "code.";
    private static final String SESSION = "session";

    private static final SecureRandom RANDOM = new SecureRandom();

    private LocalAccountStore() {
    }

    /** Makes a 6-digit code for the email and action, and mails it (writes it to the log). */
    public static synchronized Result<JSONObject> sendEmailToken(String email, String actionType) {
        email = normalize(email);
        if (!isEmail(email)) {
            return Result.result(CODE_BAD_EMAIL, "Please enter a valid email address");
        }
        boolean exists = account(email) != null;
        if (ACTION_REGISTER.equals(actionType) && exists) {
            return Result.result(CODE_ACCOUNT_EXISTS, "This email is already registered");
        }
        if (ACTION_RESET_PASSWORD.equals(actionType) && !exists) {
            return Result.result(CODE_NO_ACCOUNT, "No account is registered with this email");
        }
        if (!ACTION_REGISTER.equals(actionType) && !ACTION_RESET_PASSWORD.equals(actionType)) {
            return Result.result(CODE_BAD_REQUEST, "Unknown action " + actionType);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        prefs().edit().putString(EMAIL_CODE + actionType + "." + email, code).apply();
        Log.i(MAIL_TAG, "To: " + email + " - your verification code is " + code);
        JSONObject data = new JSONObject();
        put(data, "email", email);
        return Result.result(CODE_SUCCESS, null, data);
    }

    /**
     * Checks the emailed code; then registers the account (activation) or sets its new password (reset), and signs
     * it in: the data holds "loginSuccessResult".
     */
    public static synchronized Result<JSONObject> checkEmailToken(String email, String actionType, String code,
                                                                  String password) {
        email = normalize(email);
        String key = EMAIL_CODE + actionType + "." + email;
        String sent = prefs().getString(key, null);
        if (sent == null || !sent.equals(code == null ? null : code.trim())) {
            return Result.result(CODE_WRONG_EMAIL_CODE, "The verification code is wrong");
        }
        if (TextUtils.isEmpty(password)) {
            return Result.result(CODE_EMPTY_PASSWORD, "Please enter a password");
        }
        JSONObject account = account(email);
        int scenario;
        if (ACTION_REGISTER.equals(actionType)) {
            if (account != null) {
                return Result.result(CODE_ACCOUNT_EXISTS, "This email is already registered");
            }
            account = new JSONObject();
            put(account, "email", email);
            put(account, "userId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            put(account, "identityId", UUID.randomUUID().toString().replace("-", ""));
            put(account, "nick", email.substring(0, email.indexOf('@')));
            scenario = SCENARIO_REGISTER;
        } else {
            if (account == null) {
                return Result.result(CODE_NO_ACCOUNT, "No account is registered with this email");
            }
            scenario = SCENARIO_RESET_PASSWORD;
        }
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        String saltHex = hex(salt);
        put(account, "salt", saltHex);
        put(account, "hash", hash(saltHex, password));
        prefs().edit().putString(ACCOUNT + email, account.toString()).remove(key).apply();
        return loginSuccess(account, scenario);
    }

    /** Signs in a registered email with its password; anything else is refused with {@link #CODE_WRONG_LOGIN}. */
    public static synchronized Result<JSONObject> login(String loginId, String password) {
        JSONObject account = account(normalize(loginId));
        if (account == null || password == null
                || !hash(account.optString("salt"), password).equals(account.optString("hash"))) {
            return Result.result(CODE_WRONG_LOGIN, "Wrong email or password");
        }
        return loginSuccess(account, SCENARIO_LOGIN);
    }

    /** The signed-in session, or null. */
    public static synchronized SessionData getSession() {
        String s = prefs().getString(SESSION, null);
        if (s == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(s);
            SessionData data = new SessionData();
            data.sid = o.optString("sid");
            data.userId = o.optString("userId");
            data.identityId = o.optString("identityId");
            data.nick = o.optString("nick");
            data.email = o.optString("email");
            data.scenario = o.has("scenario") ? o.optInt("scenario") : null;
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    public static synchronized void saveSession(SessionData data) {
        JSONObject o = new JSONObject();
        put(o, "sid", data.sid);
        put(o, "userId", data.userId);
        put(o, "identityId", data.identityId);
        put(o, "nick", data.nick);
        put(o, "email", data.email);
        put(o, "scenario", data.scenario);
        prefs().edit().putString(SESSION, o.toString()).apply();
    }

    public static synchronized void clearSession() {
        prefs().edit().remove(SESSION).apply();
    }

    public static synchronized boolean isLogin() {
        return getSession() != null;
    }

    public static synchronized String currentIdentityId() {
        SessionData data = getSession();
        return data == null ? null : data.identityId;
    }

    public static synchronized String currentSessionId() {
        SessionData data = getSession();
        return data == null ? null : data.sid;
    }

    /** Deletes the account with this identity id and ends its session; false when there is no such account. */
    public static synchronized boolean removeAccount(String identityId) {
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getKey().startsWith(ACCOUNT) && identityId != null
                    && identityId.equals(parse((String) e.getValue()).optString("identityId"))) {
                SharedPreferences.Editor editor = prefs().edit().remove(e.getKey());
                if (identityId.equals(currentIdentityId())) {
                    editor.remove(SESSION);
                }
                editor.apply();
                return true;
            }
        }
        return false;
    }

    /** The emails registered on this device (the login id history). */
    public static synchronized List<String> loginIds() {
        List<String> ids = new ArrayList<>();
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(ACCOUNT)) {
                ids.add(key.substring(ACCOUNT.length()));
            }
        }
        return ids;
    }

    private static Result<JSONObject> loginSuccess(JSONObject account, int scenario) {
        JSONObject success = new JSONObject();
        put(success, "sid", UUID.randomUUID().toString());
        put(success, "userId", account.optString("userId"));
        put(success, "identityId", account.optString("identityId"));
        put(success, "nick", account.optString("nick"));
        put(success, "email", account.optString("email"));
        put(success, "scenario", scenario);
        JSONObject data = new JSONObject();
        put(data, "loginSuccessResult", success);
        return Result.result(CODE_SUCCESS, null, data);
    }

    private static JSONObject account(String email) {
        String s = email == null ? null : prefs().getString(ACCOUNT + email, null);
        return s == null ? null : parse(s);
    }

    private static JSONObject parse(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(java.util.Locale.ROOT);
    }

    private static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return hex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static SharedPreferences prefs() {
        return OpenAccountSDK.getAndroidContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
