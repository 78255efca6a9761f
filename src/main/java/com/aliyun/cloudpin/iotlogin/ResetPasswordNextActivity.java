/*
 * Completes an email password reset from the new password the user enters. resetPassword runs
 * CheckEmailTask, which RSA-encrypts the password and sends it with the activity's email and
 * emailToken to the checkEmailTokenRequest RPC. A null result or a code other than 1 ends in a
 * toast. Code 1 with login data replaces the session, sets RESULT_OK and calls
 * finishWithoutCancel, which notifies the login callback and hands off to IotLoginVerifier. The
 * progress dialog shown by resetPassword is dismissed in doFinally.
 */
package com.aliyun.cloudpin.iotlogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.model.SessionData;
import com.alibaba.sdk.android.openaccount.task.TaskWithDialog;
import com.alibaba.sdk.android.openaccount.ui.model.EmailRegisterResult;
import com.alibaba.sdk.android.openaccount.ui.ui.EmailResetPwdFillPwdActivity;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.util.safe.RSAKey;
import com.alibaba.sdk.android.openaccount.util.safe.Rsa;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextLoginCallback;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordNextActivity extends EmailResetPwdFillPwdActivity implements IStartNextLoginCallback {

    public static final String TAG = "ResetPasswordNextActivity";
    //**************必须实现的接口方法*****************//
    @Override
    protected void initSystemUI() {}

    /**
     * Defers to the base class's login callback when it implements IStartNextLoginCallback, and
     * otherwise defaults to true.
     */
    @Override
    public boolean isStartNext() {
        LoginCallback loginCallback = super.getLoginCallback();
        if (loginCallback != null && loginCallback instanceof IStartNextLoginCallback) {
            return ((IStartNextLoginCallback) loginCallback).isStartNext();
        }
        return true;
    }
    //***********************************************//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置自定义的状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FF6A00));
        // Hides the inherited toolbar and app bar, so the goBack view, which only finishes the
        // activity, is the way back.
        if (mToolBar != null){
            mToolBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        if (passwordInputBox != null) {
            passwordInputBox.getInputBoxWithClear().getEditText().setText(passwordInputBox.getInputBoxWithClear().getEditTextContent());
        }
        findViewById(R.id.aliuser_appbar).setVisibility(View.GONE);
        findViewById(R.id.goBack).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void resetPassword() {
        // The dialog opened here is closed in CheckEmailTask.doFinally, and on service errors also
        // in onPostExecute.
        VerifierWithDialog.showProgressDialog(this);
        new CheckEmailTask(ResetPasswordNextActivity.this).execute();
    }

    @Override
    protected void finishWithoutCancel() {
        // Reports the session just stored by onPostExecute to the login callback, if one exists,
        // then lets IotLoginVerifier continue using the isStartNext decision.
        LoginCallback loginCallback = super.getLoginCallback();
        if (loginCallback != null) {
            loginCallback.onSuccess(sessionManagerService.getSession());
        }
         IotLoginVerifier.verify(ResetPasswordNextActivity.this,isStartNext(),false);
    }

    /**
     * 异步任务验证验证码和获取会话信息
     */
    class CheckEmailTask extends TaskWithDialog<Void, Void, Result<EmailRegisterResult>> {

        public CheckEmailTask(Activity activity) {
            super(activity);
        }

        @Override
        protected Result<EmailRegisterResult> asyncExecute(Void... params) {
            // The password is encrypted with the RSA public key before sending. A missing key or
            // any encryption exception returns null without calling the RPC, and onPostExecute
            // reports that as a system error.
            Map<String, Object> parmas = new HashMap<String, Object>();
            parmas.put("email", email);
            parmas.put("actionType", "sdk_email_reset_password");
            parmas.put("emailToken", emailToken);
            try {
                String rsaPubkey = RSAKey.getRsaPubkey();
                if (TextUtils.isEmpty(rsaPubkey)) {
                    return null;
                }
                parmas.put("password", Rsa.encrypt(passwordInputBox.getInputBoxWithClear().getEditTextContent(), rsaPubkey));
            } catch (Exception e) {
                return null;
            }

            Result<JSONObject> result =  RpcUtils.invokeWithRiskControlInfo(
                    "checkEmailTokenRequest",
                    parmas,
                    "emailvalidatetoken");
            return parseJsonResult(result);
        }

        /**
         * Replaces the inherited parser. A response without data yields a Result holding only code
         * and message, so the success branch of onPostExecute finds no login data.
         */
        protected Result<EmailRegisterResult> parseJsonResult(Result<JSONObject> jsonData) {
            if (jsonData.data == null) {
                return Result.result(jsonData.code, jsonData.message);
            }
            return Result.result(jsonData.code, jsonData.message, parseData(jsonData.data));
        }

        protected EmailRegisterResult parseData(JSONObject data) {
            EmailRegisterResult result = new EmailRegisterResult();
            // loginSuccessResult stays null unless the response has that key, and when present it
            // is parsed from the whole data object.
            if (data.has("loginSuccessResult")) {
                result.loginSuccessResult = OpenAccountUtils.parseLoginSuccessResult(data);
            }
            return result;
        }

        @Override
        protected void doWhenException(Throwable e) {
        }

        @Override
        protected void doFinally() {
            super.doFinally();
            VerifierWithDialog.dismissProgressDialog();
        }

        @Override
        protected void onPostExecute(Result<EmailRegisterResult> result) {
            super.onPostExecute(result);
            // 1. 系统错误
            if (result == null) {
                ToastUtils.toastSystemError(context);
                return;
            } else if (result.code != 1) {// 2. 服务错误
                // Codes other than 1 are service errors: the dialog is dismissed and the server
                // message is toasted with its code, or a system error is shown when the message is
                // empty.
                VerifierWithDialog.dismissProgressDialog();
                String errMsg = null;
                if(TextUtils.isEmpty(result.message)){
                    ToastUtils.toastSystemError(context);
                }else {
                    errMsg = result.message;
                    ToastUtils.toast(context, errMsg, result.code);
                }
                return;
            } else {
                // 3. 业务成功
                if (result.data != null && result.data.loginSuccessResult != null) {
                    SessionData sessionData = OpenAccountUtils.createSessionDataFromLoginSuccessResult(result.data.loginSuccessResult);
                    Integer userScenario = sessionData.scenario;
                    sessionManagerService.updateSession(sessionData);
                    setResult(Activity.RESULT_OK);
                    finishWithoutCancel();
                }
                return;
            }
        }
    }
}
