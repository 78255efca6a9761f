/*
 * Runs the first step of an email password reset by restyling the inherited reset screen and
 * sending a reset request for the entered email. When the base class calls goCheckEmail with
 * verification values, SendEmailTask posts the email and those values to the sendEmailTokenRequest
 * RPC off the main thread. On success the code input box starts its resend countdown. A failure
 * with code 26053 and check data opens a web verification page, and any other failure toasts the
 * server message. A progress dialog spans the task from onPreExecute to onPostExecute, and
 * onDestroy stops the countdown.
 */
package com.aliyun.cloudpin.iotlogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.CheckCodeResult;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.RequestCode;
import com.alibaba.sdk.android.openaccount.ui.model.SendEmailResult;
import com.alibaba.sdk.android.openaccount.ui.task.TaskWithToastMessage;
import com.alibaba.sdk.android.openaccount.ui.ui.EmailResetPasswordActivity;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginDoubleCheckWebActivity;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextLoginCallback;
import com.aliyun.cloudpin.iotlogin.widget.SmsCodeInputBox;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordActivity extends EmailResetPasswordActivity implements IStartNextLoginCallback {

    public static final String TAG = "ResetPasswordActivity";

    //**************必须实现的接口方法*****************//
    @Override
    protected void initSystemUI() {}

    /**
     * Asks the login callback held by the base class whether the next login step should start. It
     * calls super.getLoginCallback because this class overrides getLoginCallback to return null.
     * With no callback, or one that does not implement IStartNextLoginCallback, the answer
     * defaults to true.
     */
    @Override
    public boolean isStartNext() {
        LoginCallback loginCallback = super.getLoginCallback();
        if (loginCallback != null && loginCallback instanceof IStartNextLoginCallback) {
            return ((IStartNextLoginCallback) loginCallback).isStartNext();
        }
        return true;
    }

    /**
     * Returning null hides the base class's callback from anything that goes through this
     * override, so isStartNext reads it through super instead.
     */
    @Override
    protected LoginCallback getLoginCallback() {
        return null;
    }
    //***********************************************//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置自定义的状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FF6A00));
        // The inherited toolbar and app bar are hidden, and the goBack view closes the screen by
        // simply finishing the activity.
        if (mToolBar != null){
            mToolBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Relabels the send button of the code input box, and is skipped when the inherited box is
        // null.
        if (checkCodeInputBox != null) {
            checkCodeInputBox.getSend().setText(R.string.send_sms);
            checkCodeInputBox.setSendText("resend_sms");
            checkCodeInputBox.getInputBoxWithClear().getEditText().setText(checkCodeInputBox.getInputBoxWithClear().getEditTextContent());
        }
        findViewById(R.id.aliuser_appbar).setVisibility(View.GONE);
        findViewById(R.id.goBack).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void goCheckEmail(String cSessionId, String nocToken, String sig) {
        // Receives the values from the verification step and forwards each one to the task, which
        // sends only the non-empty ones.
        new SendEmailTask(ResetPasswordActivity.this,cSessionId,nocToken,sig).execute();
    }


    @Override
    protected void onDestroy() {
        // Only a SmsCodeInputBox has stopTimer, so the countdown started after a successful send
        // is stopped here before the base teardown runs.
        if (checkCodeInputBox instanceof SmsCodeInputBox){
                ((SmsCodeInputBox)checkCodeInputBox).stopTimer();
         }
        super.onDestroy();
    }

    //*************************内部类****************************/

    class SendEmailTask extends TaskWithToastMessage<SendEmailResult> {

        /**
         * These verification values are captured at construction, and any of them may be empty;
         * asyncExecute then leaves that parameter out of the request.
         */
        private String cSessionId;
        private String nocToken;
        private String sig;

        public SendEmailTask(Activity activity,String cSessionId,String nocToken,String sig) {
            super(activity);
            this.cSessionId = cSessionId;
            this.nocToken = nocToken;
            this.sig = sig;
        }

        @Override
        protected SendEmailResult parseData(JSONObject data) {
            SendEmailResult sendEmailResult = new SendEmailResult();
            sendEmailResult.email = data.optString("email");
            sendEmailResult.emailToken = data.optString("emailToken");
            JSONObject checkCodeResultData = data.optJSONObject("checkCodeResult");
            if (checkCodeResultData != null) {
                //存在checkCodeResult则说明有滑动验证码需要处理
                sendEmailResult.checkCodeResult = new CheckCodeResult();
                sendEmailResult.checkCodeResult.clientVerifyData = checkCodeResultData.optString("clientVerifyData");
                sendEmailResult.checkCodeResult.checkCodeId = checkCodeResultData.optString("checkCodeId");
                sendEmailResult.checkCodeResult.checkCodeUrl = checkCodeResultData.optString("checkCodeUrl");
            }
            return sendEmailResult;
        }

        @Override
        protected void doSuccessAfterToast(Result<SendEmailResult> result) {
            // A successful send starts the resend countdown, moves focus to the code field and
            // reveals the hint text.
            checkCodeInputBox.startTimer(context);
            checkCodeInputBox.requestFocus();
            mHintTextView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void doFailAfterToast(Result<SendEmailResult> result) {
            // Only code 26053 with checkCodeResult data leads to the web verification page. The
            // page URL is the server's clientVerifyData with a callback query parameter added, and
            // the same callback is also passed as an extra. The started activity's result is
            // tagged with NO_CAPTCHA_REQUEST_CODE.
            if (result.code == 26053 && result.data!= null &&result.data.checkCodeResult != null) {
                Uri.Builder builder = Uri.parse(result.data.checkCodeResult.clientVerifyData).buildUpon();
                builder.appendQueryParameter(
                        "callback", "https://www.alipay.com/webviewbridge");
                Intent intent = new Intent(ResetPasswordActivity.this, LoginDoubleCheckWebActivity.class);
                intent.putExtra("url", builder.toString());
                intent.putExtra("title", " ");
                intent.putExtra("callback", "https://www.alipay.com/webviewbridge");
                startActivityForResult(
                        intent,
                        RequestCode.NO_CAPTCHA_REQUEST_CODE);
            } else { // 普通错误
                // Any other failure toasts the server message with its code, or a generic system
                // error when the message is empty.
                if (result != null && !TextUtils.isEmpty(result.message)) {
                    ToastUtils.toast(ResetPasswordActivity.this, result.message, result.code);
                } else {
                    ToastUtils.toastSystemError(ResetPasswordActivity.this);
                }
            }
        }

        @Override
        protected boolean toastMessageRequired(Result<SendEmailResult> result) {
            // No code uses the generic toast: 26053 opens a verification page instead, and
            // doFailAfterToast shows the message for every other code.
            return false;
        }

        @Override
        protected Result<SendEmailResult> asyncExecute(Void... params) {
            // The request always names the email and the reset action type, while sig, nctoken and
            // csessionid are added only when non-empty. For example, a call with all three empty
            // sends just two parameters.
            Map<String, Object> rpcParams = new HashMap<String, Object>();
            rpcParams.put("email", mailInputBox.getEditText().getText());
            rpcParams.put("actionType", "sdk_email_reset_password");
            if (!TextUtils.isEmpty(sig)) {
                rpcParams.put("sig", sig);
            }
            if (!TextUtils.isEmpty(nocToken)) {
                rpcParams.put("nctoken",nocToken);
            }
            if (!TextUtils.isEmpty(cSessionId)) {
                rpcParams.put("csessionid",cSessionId);
            }
            // Runs on the background thread and turns the RPC response JSON into a typed Result
            // through the inherited parseJsonResult.
            Result<JSONObject> result =  RpcUtils.invokeWithRiskControlInfo(
                    "sendEmailTokenRequest",
                    rpcParams,
                    "emailsendtoken");
            return parseJsonResult(result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown before the base pre-execute step and dismissed in onPostExecute
            // before the base class handles the result, so it covers the whole request.
            VerifierWithDialog.showProgressDialog(ResetPasswordActivity.this);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Result<SendEmailResult> result) {
            VerifierWithDialog.dismissProgressDialog();
            super.onPostExecute(result);
        }
    }
}
