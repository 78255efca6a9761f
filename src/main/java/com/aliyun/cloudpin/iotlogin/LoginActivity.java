/*
 * Customizes the OpenAccount SDK password login screen. onCreate locks portrait, hides the toolbar
 * and app bar, and swaps the register link for an expiry notice while the application's
 * isServerExpired flag equals SERVER_OFF; the check runs again on each resume and on each
 * REGISTERUSER posted to refreshUILiveEvent. Register, login and forgot-password clicks run
 * FastClickAction objects cached per key, and login opens the shared VerifierWithDialog progress
 * dialog before calling the superclass login. Results from login, email registration and password
 * reset all pass through doOnSuccess and doOnFailure, which forward to the callback held by the
 * superclass. Login tasks are built as IotLoginTask, which closes the dialog only for some result
 * codes.
 */
package com.aliyun.cloudpin.iotlogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.LoginResult;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailResetPasswordCallback;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.binding.command.FastClickAction;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextEmailRegisterCallback;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextEmailResetPasswordCallback;
import com.aliyun.cloudpin.iotlogin.callback.IStartNextLoginCallback;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.aliyun.cloudpin.widget.ExpireDialog;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;
import com.githang.statusbar.StatusBarCompat;

/**
 * sdk默认登录,这个原默认登录界面做了部分修改，
 */
public class LoginActivity extends com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity implements IStartNextLoginCallback {

    public static final String TAG = "LoginActivity";
    /**
     * One FastClickAction is kept per key (REGISTERUSER, LOGIN, FORGETPASSWORD). It is created on
     * the first click and reused afterwards, so the login action reads the input of each click
     * from loginInput.
     */
    private SparseArray<FastClickAction> clickActions = new SparseArray<>();
    /**
     * Always holds three entries in the order account, password, sig; the LOGIN lambda reads them
     * by index 0, 1 and 2, so that order must match login().
     */
    private String[] loginInput;

    /**
     * Static, so any code can post to it; each instance observes it from onCreate with itself as
     * lifecycle owner, and only the value REGISTERUSER triggers a refresh.
     */
    public static SingleLiveEvent<Integer> refreshUILiveEvent = new SingleLiveEvent<>();
    /**
     * These three values are the keys of clickActions; REGISTERUSER is also the value
     * refreshUILiveEvent listens for.
     */
    public static final int REGISTERUSER = 1;
    public static final int LOGIN = 2;
    public static final int FORGETPASSWORD = 3;

    @Override
    protected void doUseCustomAttrs(Context context, TypedArray a) {
    }

    /**
     * ======== 颜色初始化，需要在super之后=====
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass builds the views, so mToolBar, loginIdEdit and the status bar color can
        // only be changed after this call returns.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_FF6A00));

        if(mToolBar != null){
            mToolBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        if(loginIdEdit != null) {
            // After the foreign-mobile setting is changed, the box's current content is written
            // back into its EditText so text already entered stays visible.
            loginIdEdit.getInputBoxWithClear().setSupportForeignMobile(this, null, false);
            loginIdEdit.getInputBoxWithClear().getLeftIcon().setVisibility(View.GONE);
            loginIdEdit.getEditText().setText(loginIdEdit.getInputBoxWithClear().getEditTextContent());
        }

        findViewById(R.id.aliuser_appbar).setVisibility(View.GONE);
        refreshUILiveEvent.observe(this, action -> {
            if(action ==REGISTERUSER)
                setExpireUI();
        });
        // Applies the current expiry state at once instead of waiting for an event.
        setExpireUI();
    }

    @Override
    protected void initSystemUI() {
    }

   /**
    * Register click handler. While the server is expired it shows an ExpireDialog with its check
    * box hidden and never opens registration; otherwise the cached REGISTERUSER action opens the
    * email register screen as RegisterActivity with the adapted callback.
    */
   public void registerUser(View v){
        if (CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)){
            //已过有效期的遮蔽dialog
            ExpireDialog expireDialog = new ExpireDialog(LoginActivity.this);
            expireDialog.show();
            expireDialog.notShowChx.setVisibility(View.GONE);
        }else {
            FastClickAction fastClickAction = clickActions.get(REGISTERUSER);
            if(fastClickAction==null){
                fastClickAction = new FastClickAction(() -> {
                    OpenAccountSDK.getService(OpenAccountUIService.class).showEmailRegister(this, RegisterActivity.class, getEmailRegisterCallback());
                });
                clickActions.put(REGISTERUSER,fastClickAction);
            }
            fastClickAction.call();
        }
    }

    /**
     * Same caching pattern as registerUser but with no expiry check; opens the reset screen as
     * ResetPasswordActivity.
     */
    public void forgetPassword(View v){
        FastClickAction fastClickAction = clickActions.get(FORGETPASSWORD);
        if(fastClickAction==null){
            fastClickAction = new FastClickAction(() -> {
                OpenAccountSDK.getService(OpenAccountUIService.class).showEmailResetPassword(this, ResetPasswordActivity.class, getEmailResetPasswordCallback());
            });
            clickActions.put(FORGETPASSWORD,fastClickAction);
        }
        fastClickAction.call();
    }


    /**
     * Success goes through doOnSuccess and then also finishes this login screen; failure only goes
     * through doOnFailure. isStartNext is delegated so the register flow gets the same answer as
     * login.
     */
    private EmailRegisterCallback getEmailRegisterCallback(){
        return new IStartNextEmailRegisterCallback(){
            @Override
            public boolean isStartNext(){
                return LoginActivity.this.isStartNext();
            }
            @Override
            public void onSuccess(OpenAccountSession session) {
                LoginActivity.this.doOnSuccess(session);
                finish();
            }

            @Override
            public void onEmailSent(String s) {

            }

            @Override
            public void onFailure(int code, String msg) {
                LoginActivity.this.doOnFailure(code,msg);
            }
        };
    }

    /**
     * Same adaptation for password reset: success also finishes this screen, and onEmailSent does
     * nothing.
     */
    private EmailResetPasswordCallback getEmailResetPasswordCallback(){
        return new IStartNextEmailResetPasswordCallback(){
            @Override
            public void onSuccess(OpenAccountSession session) {
                LoginActivity.this.doOnSuccess(session);
                finish();
            }

            @Override
            public void onEmailSent(String s) {

            }

            @Override
            public void onFailure(int code, String msg) {
                LoginActivity.this.doOnFailure(code,msg);
            }

            @Override
            public boolean isStartNext() {
                return LoginActivity.this.isStartNext();
            }
        };
    }

    /**
     * Returns a wrapper instead of the superclass callback, so every password-login result also
     * passes through doOnSuccess and doOnFailure.
     */
    @Override
    protected LoginCallback getLoginCallback() {
        return new LoginCallback() {
            @Override
            public void onSuccess(OpenAccountSession openAccountSession) {
                doOnSuccess(openAccountSession);
            }

            @Override
            public void onFailure(int code, String msg) {
                doOnFailure(code,msg);
            }
        };
    }
    private void doOnSuccess(OpenAccountSession openAccountSession) {
        // super.getLoginCallback() is required here; calling getLoginCallback() would return this
        // class's wrapper and loop back into doOnSuccess.
        LoginCallback loginCallback = super.getLoginCallback();
        if (loginCallback != null) {
            loginCallback.onSuccess(openAccountSession);
        }
    }

    private void doOnFailure(int code, String msg) {
        Log.d(TAG, "code:" + code + " --- message:" + msg);
        // isRegistering is true from RegisterActivity.onCreate until its onDestroy; during that
        // time the shared dialog is left for the register screen to close.
        if (!RegisterActivity.isRegistering) {
            VerifierWithDialog.dismissProgressDialog();
        }
        LoginCallback loginCallback = super.getLoginCallback();
        if (loginCallback != null) {
            loginCallback.onFailure(code, msg);
        }
    }

    @Override
    public void finishWithoutCallback(){
        // Replaces the plain finish with a hand-off to IotLoginVerifier, passing the current
        // isStartNext answer.
        IotLoginVerifier.verify(this, isStartNext(), false);
    }

    @Override
    public boolean isStartNext() {
        // The superclass callback is cast to OALoginAdapter.OALoginCallback to reach the
        // ILoginCallback it wraps. The answer comes from that inner callback only when it
        // implements IStartNextLoginCallback; a null at either level or any other type gives true.
        LoginCallback aliuserCallback = super.getLoginCallback();
        if (aliuserCallback != null) {
            ILoginCallback callback = ((OALoginAdapter.OALoginCallback)aliuserCallback).loginCallback;
            if (callback != null) {
                if (callback instanceof IStartNextLoginCallback) {
                    return ((IStartNextLoginCallback)callback).isStartNext();
                        }
            }
        }

        return true;
    }

    /**
     * Stores the inputs first, then runs the cached LOGIN action; whether a fast repeated click is
     * dropped is decided inside FastClickAction.
     */
    public void login(View v, final String account, final String password, String sig){
        loginInput = new String[]{account, password, sig};
        FastClickAction logClickAction = clickActions.get(LOGIN);
        if(logClickAction == null){
            logClickAction = new FastClickAction(
                    () -> {
                        VerifierWithDialog.showProgressDialog(this);
                        super.login(v,loginInput[0],loginInput[1],loginInput[2]);
                    });
            clickActions.put(LOGIN,logClickAction);
        }
        logClickAction.call();

    }

    @Override
    protected void onPwdLoginFail(int code, String msg) {
        // Closes the dialog opened in login() before the superclass handles the password failure.
        VerifierWithDialog.dismissProgressDialog();
        super.onPwdLoginFail(code, msg);
    }

    @Override
    protected LoginTask createLoginTask(String checkCodeId, String checkCode, String sig) {
        LoginTask loginTask = null;
        final String loginId = getLoginId();
        boolean isValid = loginId != null && loginId.length() > 0;
        if (isValid) {
            String password = passwordEdit.getEditText().getText().toString();
            isValid = password != null && password.length() > 0;
            if (isValid) {
                loginTask = new IotLoginTask(this, loginId, password, checkCodeId, checkCode, sig);
            }
        }
        return loginTask;
    }

    @Override
    protected void onDestroy() {
        // Nulls the static callback fields of OpenAccountUIServiceImpl before the superclass
        // teardown, so static state does not keep callbacks that reference this activity.
        OpenAccountUIServiceImpl._emailRegisterCallback = null;
        OpenAccountUIServiceImpl._emailResetPasswordCallback = null;
        super.onDestroy();
    }

    /**
     * Differs from LoginTask only in when the shared progress dialog is closed.
     */
    protected class IotLoginTask extends LoginTask {

        public IotLoginTask(Activity activity, String loginId, String password, String checkCodeId, String checkCode, String sig) {
            super(activity, loginId, password, checkCodeId, checkCode, sig);
        }

        @Override
        protected void onPostExecute(Result<LoginResult> loginResultResult) {
            // 这些结果码之后还有后续流程，进度框暂不关闭
            if (loginResultResult == null
                    || (loginResultResult.code != 1
                    && loginResultResult.code != 2
                    && loginResultResult.code != 26053
                    && loginResultResult.code != 26152)) {
                // Example: code 1 leaves the dialog open, while code 3 or a null result closes it
                // before the superclass handles the result.
                VerifierWithDialog.dismissProgressDialog();
            }
            super.onPostExecute(loginResultResult);
        }
    }

    /**
     * Only hides the register entry and shows the expiry text; there is no branch that restores
     * them, so the expired layout stays for the life of this activity.
     */
    private void setExpireUI() {
        if (CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)) {
            findViewById(R.id.expireTxt).setVisibility(View.VISIBLE);
            findViewById(R.id.noAccountTxt).setVisibility(View.GONE);
            findViewById(R.id.register).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the application to refresh its expiry flag; setExpireUI then reads whatever value
        // the flag holds at that moment.
        CloudPinApplication.instance().getServerExpired();
        setExpireUI();
    }
}
