// Stand-in for the OpenAccount UI SDK's password login screen.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.LoginResult;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.task.TaskWithDialog;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithHistory;
import com.alibaba.sdk.android.openaccount.ui.widget.PasswordInputBox;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.util.safe.RSAKey;
import com.alibaba.sdk.android.openaccount.util.safe.Rsa;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Views (by name): "loginId" (InputBoxWithHistory), "password" (PasswordInputBox), "next" (log in),
 * "forgetPassword" and "register" (they call the activity's public forgetPassword(View) / registerUser(View), as
 * android:onClick would), "noAccountTxt", and "expireTxt" (hidden).
 * <p>
 * Logging in runs a LoginTask: success stores the session, calls getLoginCallback().onSuccess and then
 * finishWithoutCallback(); a refusal goes to onPwdLoginFail.
 */
public class LoginActivity extends FormActivity {

    public static final int CODE_EMPTY_INPUT = 20;

    protected InputBoxWithHistory loginIdEdit;

    protected PasswordInputBox passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] styleable = ResourceUtils.getRStyleableIntArray(this, "customAttrs");
        TypedArray a = obtainStyledAttributes(styleable != null ? styleable : new int[0]);
        doUseCustomAttrs(this, a);
        a.recycle();
    }

    @Override
    protected void buildForm() {
        setTitle("Log in");
        loginIdEdit = add("loginId", new InputBoxWithHistory(this, null));
        loginIdEdit.getEditText().setHint("Email");
        loginIdEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordEdit = add("password", new PasswordInputBox(this, null));
        passwordEdit.getEditText().setHint("Password");
        Button next = add("next", button("Log in"));
        next.setOnClickListener(v -> login(v, getLoginId(),
                passwordEdit.getInputBoxWithClear().getEditTextContent(), null));
        setOnClickMethod(add("forgetPassword", text("Forgot password?")), "forgetPassword");
        add("noAccountTxt", text("No account yet?"));
        setOnClickMethod(add("register", button("Register")), "registerUser");
        TextView expire = add("expireTxt", text("This service has ended; new accounts can no longer be registered."));
        expire.setVisibility(View.GONE);
    }

    /** Theme attributes of the app's "customAttrs" styleable; the stand-in applies none itself. */
    protected void doUseCustomAttrs(Context context, TypedArray typedArray) {
    }

    /** The callback of the login flow (OpenAccountUIServiceImpl._loginCallback). */
    protected LoginCallback getLoginCallback() {
        return OpenAccountUIServiceImpl._loginCallback;
    }

    protected String getLoginId() {
        return loginIdEdit.getInputBoxWithClear().getEditTextContent();
    }

    public void login(View view, String account, String password, String sig) {
        LoginTask task = TextUtils.isEmpty(account) || TextUtils.isEmpty(password) ? null
                : createLoginTask(null, null, sig);
        if (task == null) {
            onPwdLoginFail(CODE_EMPTY_INPUT, "Please enter your email and password");
            return;
        }
        task.execute();
    }

    protected LoginTask createLoginTask(String checkCodeId, String checkCode, String sig) {
        return new LoginTask(this, getLoginId(), passwordEdit.getInputBoxWithClear().getEditTextContent(),
                checkCodeId, checkCode, sig);
    }

    /** A refused login: the service's message is shown. */
    protected void onPwdLoginFail(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.toastSystemError(this);
        } else {
            ToastUtils.toast(this, message, code);
        }
    }

    /** Ends the screen after a login, without reporting a cancel. */
    protected void finishWithoutCallback() {
        finish();
    }

    protected class LoginTask extends TaskWithDialog<Void, Void, Result<LoginResult>> {

        private final String loginId;
        private final String password;
        private final String checkCodeId;
        private final String checkCode;
        private final String sig;

        public LoginTask(Activity activity, String loginId, String password, String checkCodeId, String checkCode,
                         String sig) {
            super(activity);
            this.loginId = loginId;
            this.password = password;
            this.checkCodeId = checkCodeId;
            this.checkCode = checkCode;
            this.sig = sig;
        }

        @Override
        protected Result<LoginResult> asyncExecute(Void... params) {
            Map<String, Object> rpcParams = new HashMap<>();
            rpcParams.put("loginId", loginId);
            try {
                rpcParams.put("password", Rsa.encrypt(password, RSAKey.getRsaPubkey()));
            } catch (Exception e) {
                return null;
            }
            if (!TextUtils.isEmpty(checkCodeId)) {
                rpcParams.put("checkCodeId", checkCodeId);
                rpcParams.put("checkCode", checkCode);
            }
            if (!TextUtils.isEmpty(sig)) {
                rpcParams.put("sig", sig);
            }
            Result<JSONObject> result = RpcUtils.invokeWithRiskControlInfo("loginRequest", rpcParams, "login");
            LoginResult loginResult = null;
            if (result.data != null) {
                loginResult = new LoginResult();
                loginResult.loginSuccessResult = OpenAccountUtils.parseLoginSuccessResult(result.data);
            }
            return Result.result(result.code, result.message, loginResult);
        }

        @Override
        protected void doWhenException(Throwable e) {
        }

        @Override
        protected void onPostExecute(Result<LoginResult> result) {
            super.onPostExecute(result);
            if (result == null) {
                ToastUtils.toastSystemError(context);
            } else if (result.code == LocalAccountStore.CODE_SUCCESS && result.data != null
                    && result.data.loginSuccessResult != null) {
                sessionManagerService.updateSession(
                        OpenAccountUtils.createSessionDataFromLoginSuccessResult(result.data.loginSuccessResult));
                LoginCallback loginCallback = getLoginCallback();
                if (loginCallback != null) {
                    loginCallback.onSuccess(sessionManagerService.getSession());
                }
                finishWithoutCallback();
            } else {
                onPwdLoginFail(result.code, result.message);
            }
        }
    }
}
