/*
 * Customizes the OpenAccount email registration screen. checkEmail starts SendEmailTask, which
 * requests an email code and starts the resend countdown, while the send button is rewired to
 * submit the registration through CheckEmailTask unless the server is expired, in which case an
 * ExpireDialog is shown and its negative button finishes the screen. Both tasks share the
 * VerifierWithDialog progress dialog and call RpcUtils.invokeWithRiskControlInfo with the email
 * and actionType. On a successful check the returned login result becomes the session, is saved
 * for offline login when enabled, is reported to the login callback, and the screen hands off to
 * IotLoginVerifier. The static isRegistering flag is true between onCreate and onDestroy and is
 * read by LoginActivity.
 */
package com.aliyun.cloudpin.iotlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.CheckCodeResult;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.model.SessionData;
import com.alibaba.sdk.android.openaccount.task.TaskWithDialog;
import com.alibaba.sdk.android.openaccount.ui.RequestCode;
import com.alibaba.sdk.android.openaccount.ui.model.EmailRegisterResult;
import com.alibaba.sdk.android.openaccount.ui.model.SendEmailResult;
import com.alibaba.sdk.android.openaccount.ui.task.TaskWithToastMessage;
import com.alibaba.sdk.android.openaccount.ui.ui.EmailRegisterActivity;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginDoubleCheckWebActivity;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.NetworkCheckOnClickListener;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.util.safe.RSAKey;
import com.alibaba.sdk.android.openaccount.util.safe.Rsa;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextLoginCallback;
import com.aliyun.cloudpin.iotlogin.widget.SmsCodeInputBox;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.aliyun.cloudpin.widget.ExpireDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重写注册
 */
public class RegisterActivity extends EmailRegisterActivity implements IStartNextLoginCallback {

    public static final String TAG = "RegisterActivity";

    /**
     * Shared with LoginActivity.doOnFailure; set after super.onCreate and cleared after
     * super.onDestroy, so it covers this screen's whole life.
     */
    public static boolean isRegistering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views exist only after the superclass has built them, so the styling and listener
        // changes below must follow this call.
        super.onCreate(savedInstanceState);
        isRegistering = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_FF6A00));

        if(mToolBar != null){
            mToolBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        if(emailCodeInputBox != null) {
            //改变获取验证码的样式
            emailCodeInputBox.getSend().setText(R.string.send_sms);
            emailCodeInputBox.setSendText("resend_sms");
            emailCodeInputBox.getInputBoxWithClear().getEditText().setText(emailCodeInputBox.getInputBoxWithClear().getEditTextContent());

        }

        // The view with id "login" simply finishes this screen.
        findViewById("login").setOnClickListener(v -> finish());

        findViewById(R.id.aliuser_appbar).setVisibility(View.GONE);
        // Replaces the superclass listener on sendEmailButton; after the network check it submits
        // the registration through CheckEmailTask rather than requesting a code.
        sendEmailButton.setOnClickListener(new NetworkCheckOnClickListener() {
            @Override
            public void afterCheck(View v) {
                if (CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)) {
                    ExpireDialog expireDialog = new ExpireDialog(RegisterActivity.this);
                    expireDialog.setOnClickBottomListener(new ExpireDialog.OnClickBottomListener() {
                        @Override
                        public void onNegtiveClick() {
                            RegisterActivity.this.finish();
                        }
                    }).show();
                    // The check box is hidden after show(), as in LoginActivity.registerUser.
                    expireDialog.notShowChx.setVisibility(View.GONE);
                } else {
                    // The dialog opened here is closed by CheckEmailTask.onPostExecute only on
                    // failure; on success it stays up for the verification step that follows.
                    VerifierWithDialog.showProgressDialog(RegisterActivity.this);
                    new CheckEmailTask(RegisterActivity.this).execute();
                }
            }
        });
    }

    @Override
    public void finishWithoutCancel(){
        IotLoginVerifier.verify(this, isStartNext(), false);
    }

    @Override
    public boolean isStartNext() {
        LoginCallback aliuserCallback = super.getLoginCallback();
        if (aliuserCallback != null) {
            if (aliuserCallback instanceof IStartNextLoginCallback) {
                return ((IStartNextLoginCallback)aliuserCallback).isStartNext();
            }
        }
        return true;
    }


    @Override
    protected void initSystemUI() {
    }

    @Override
    protected void checkEmail(String sessionId, String nocToken, String sig) {
        new SendEmailTask(this, sessionId, nocToken, sig).execute();
    }

    private void toastMessage(Context context, String msg, int code) {
        // The message "iot biz error" is never shown; any other message is toasted with its code.
        if (!"iot biz error".equals(msg)) {
            ToastUtils.toast(this, msg, code);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped only when the code box is the custom SmsCodeInputBox, before
        // the superclass teardown.
        if (emailCodeInputBox instanceof SmsCodeInputBox) {
            ((SmsCodeInputBox) emailCodeInputBox).stopTimer();
        }
        super.onDestroy();
        isRegistering = false;
    }

    /**
     * Requests an email code. Only code 1 counts as success; every other non-null result goes to
     * doFailAfterToast.
     */
    class SendEmailTask extends TaskWithToastMessage<SendEmailResult> {

        private String mCSessionId;

        private String mNocToken;

        private String mSig;

        public SendEmailTask(Activity activity, String csessionId, String nocToken, String sig) {
            super(activity);
            mCSessionId = csessionId;
            mNocToken = nocToken;
            mSig = sig;
        }

        @Override
        protected void onPreExecute() {
            VerifierWithDialog.showProgressDialog(RegisterActivity.this);
            super.onPreExecute();
        }

        @Override
        protected SendEmailResult parseData(JSONObject data) {
            SendEmailResult result = new SendEmailResult();
            result.email = data.optString("email");
            result.smsCheckTrustToken = data.optString("smsCheckTrustToken");
            JSONObject checkCodeObject = data.optJSONObject("checkCodeResult");
            if (checkCodeObject != null) {
                CheckCodeResult checkCodeResult = new CheckCodeResult();
                checkCodeResult.clientVerifyData = checkCodeObject.optString("clientVerifyData");
                checkCodeResult.checkCodeId = checkCodeObject.optString("checkCodeId");
                checkCodeResult.checkCodeUrl = checkCodeObject.optString("checkCodeUrl");
                result.checkCodeResult = checkCodeResult;
            }
            return result;
        }

        @Override
        protected void doSuccessAfterToast(Result<SendEmailResult> result) {
            //获取发信邮箱
            if (result.data != null) {
                // Keeps the sender address from the response in the activity field emailUrl.
                emailUrl = result.data.email;
            }

            //改变获取验证码的样式
            emailCodeInputBox.startTimer(context);
            emailCodeInputBox.requestFocus();
        }

        @Override
        protected void doFailAfterToast(Result<SendEmailResult> result) {
            switch (result.code) {
                case 26053://二次验证码验证
                    // Stores the trust token in the activity field; when a check code is present,
                    // LoginDoubleCheckWebActivity is opened with clientVerifyData plus a callback
                    // query parameter and the result comes back under NO_CAPTCHA_REQUEST_CODE.
                    smsCheckTrustToken = result.data.smsCheckTrustToken;
                    if (result.data.checkCodeResult != null) {
                        Uri url = Uri.parse(result.data.checkCodeResult.clientVerifyData);
                        url = url.buildUpon().appendQueryParameter("callback", "https://www.alipay.com/webviewbridge").build();

                        Intent intent = new Intent(RegisterActivity.this, LoginDoubleCheckWebActivity.class);
                        intent.putExtra("url", url.toString());
                        intent.putExtra("title", result.message);
                        intent.putExtra("callback", "https://www.alipay.com/webviewbridge");
                        startActivityForResult(intent, RequestCode.NO_CAPTCHA_REQUEST_CODE);
                    }
                    break;
                default:
                    // onPostExecute calls this only with a non-null result; an empty message falls
                    // back to the generic system error toast.
                    if (result != null && !TextUtils.isEmpty(result.message)) {
                        toastMessage(RegisterActivity.this, result.message, result.code);
                    } else {
                        ToastUtils.toastSystemError(RegisterActivity.this);
                    }
                    break;

            }
        }

        @Override
        protected boolean toastMessageRequired(Result<SendEmailResult> result) {
            // No code uses the generic toast: 26053 opens a verification page instead, and
            // doFailAfterToast shows the message for every other code.
            return false;
        }

        @Override
        protected Result<SendEmailResult> asyncExecute(Void... args) {
            // email and actionType are always sent; sig, csessionid and nctoken only when
            // non-empty.
            Map params = new HashMap();
            params.put("email", mailInputBox.getEditText().getText());
            params.put("actionType", "sdk_email_activation");
            if (!TextUtils.isEmpty(mSig)) {
                params.put("sig", mSig);
            }

            if (!TextUtils.isEmpty(mCSessionId)) {
                params.put("csessionid", mCSessionId);
            }
            if (!TextUtils.isEmpty(mNocToken)) {
                params.put("nctoken", mNocToken);
            }
            // Clears the trust token of an earlier attempt, so only a 26053 response to this
            // request can set it again.
            smsCheckTrustToken = "";
            Result<JSONObject> jsonData = RpcUtils.invokeWithRiskControlInfo("sendEmailTokenRequest", params, "emailsendtoken");
            return parseJsonResult(jsonData);
        }


        @Override
        protected void onPostExecute(Result<SendEmailResult> result) {
            // Closes the shared dialog before any handling. A null result shows the system error
            // only when showDialog is set, code 1 goes to doSuccessAfterToast, and any other code
            // goes to doFailAfterToast because toastMessageRequired returns false. Throwables from
            // the handlers are logged and shown as a system error.
            VerifierWithDialog.dismissProgressDialog();
            try {
                if (result == null) {
                    if (showDialog) {
                        ToastUtils.toastSystemError(context);
                    }
                } else {
                    if (result.code == 1) {
                        doSuccessAfterToast(result);
                    } else {
                        if (toastMessageRequired(result)) {
                            toastMessage(context, result.message, result.code);
                        }
                        doFailAfterToast(result);
                    }
                }
            } catch (Throwable e) {
                Log.e("TaskWithToastMessage", "after post execute error", e);
                ToastUtils.toastSystemError(context);
            }
        }
    }

    /**
     * Submits email, emailToken and the RSA-encrypted password to complete registration.
     */
    class CheckEmailTask extends TaskWithDialog<Void, Void, Result<EmailRegisterResult>> {


        public CheckEmailTask(Activity activity) {
            super(activity);
        }


        @Override
        protected Result<EmailRegisterResult> asyncExecute(Void... args) {
            Map params = new HashMap();
            params.put("email", mailInputBox.getEditText().getText());
            params.put("actionType", "sdk_email_activation");
            params.put("emailToken", emailCodeInputBox.getInputBoxWithClear().getEditTextContent());
            try {
                // Without a public key, or when encryption throws, the task returns null before
                // any request is sent, and onPostExecute reports that as a system error.
                String rsaPubkey = RSAKey.getRsaPubkey();
                if (TextUtils.isEmpty(rsaPubkey)) {
                    return null;
                }
                String password = Rsa.encrypt(passwordInputBox.getInputBoxWithClear().getEditTextContent(), rsaPubkey);
                params.put("password", password);
            } catch (Exception e) {
                return null;
            }
            Result<JSONObject> jsonData = RpcUtils.invokeWithRiskControlInfo("checkEmailTokenRequest", params, "emailvalidatetoken");
            return parseJsonResult(jsonData);
        }

        protected Result<EmailRegisterResult> parseJsonResult(Result<JSONObject> jsonData) {
            // With no data in the response, the result carries only code and message, so
            // onPostExecute skips the success branch even for code 1.
            return jsonData.data == null ? Result.result(jsonData.code, jsonData.message) : Result.result(jsonData.code, jsonData.message, parseData(jsonData.data));
        }

        protected EmailRegisterResult parseData(JSONObject jsonData) {
            EmailRegisterResult registerResult = new EmailRegisterResult();
            // loginSuccessResult stays null unless the response has that key; the parser is given
            // the whole response object.
            if (jsonData.has("loginSuccessResult")) {
                registerResult.loginSuccessResult = OpenAccountUtils.parseLoginSuccessResult(jsonData);
            }
            return registerResult;
        }

        @Override
        protected void onPostExecute(Result<EmailRegisterResult> result) {
            // After the superclass runs, the shared dialog is closed only in the failure branches.
            super.onPostExecute(result);
            if (result == null) {
                VerifierWithDialog.dismissProgressDialog();
                ToastUtils.toastSystemError(context);
            } else if (result.code != 1) {
                VerifierWithDialog.dismissProgressDialog();
                if (TextUtils.isEmpty(result.message)) {
                    ToastUtils.toastSystemError(context);
                } else {
                    toastMessage(context, result.message, result.code);
                }
            } else if (result.data != null && result.data.loginSuccessResult != null) {
                SessionData sessionData = OpenAccountUtils.createSessionDataFromLoginSuccessResult(result.data.loginSuccessResult);

                Integer userScenario = sessionData.scenario;
                // The session is updated before the callback, so the callback receives the new
                // session from sessionManagerService.getSession().
                sessionManagerService.updateSession(sessionData);

                if (ConfigManager.getInstance().isSupportOfflineLogin()) {
                    String userId = mailInputBox.getEditText().getText().toString();
                    String pwd = passwordInputBox.getInputBoxWithClear().getEditTextContent();
                    // The entered email and plain password are stored for offline login only when
                    // the SDK configuration enables it.
                    OpenAccountSDK.getSqliteUtil().saveToSqlite(userId, pwd);
                }

                LoginCallback loginCallback = getLoginCallback();
                if (loginCallback != null) {
                    loginCallback.onSuccess(sessionManagerService.getSession());
                }
                setResult(Activity.RESULT_OK);
                // Ends through finishWithoutCancel, which hands off to IotLoginVerifier instead of
                // calling finish().
                finishWithoutCancel();
            }
        }

        /**
         * Empty, so an exception during the task gets no handling in this class.
         */
        @Override
        protected void doWhenException(Throwable e) {
        }
    }
}
