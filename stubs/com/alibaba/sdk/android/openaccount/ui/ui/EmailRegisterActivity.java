// Stand-in for the OpenAccount UI SDK's email registration screen (email, emailed code, password).
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.PasswordInputBox;
import com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox;

/**
 * Views (by name): "email", "emailCode" (its send button calls checkEmail once an email is typed), "password",
 * "next" (sendEmailButton: the screen that extends this one sets what it does) and "login" (back to login).
 */
public abstract class EmailRegisterActivity extends FormActivity {

    protected InputBoxWithClear mailInputBox;

    protected SmsCodeInputBox emailCodeInputBox;

    protected PasswordInputBox passwordInputBox;

    protected Button sendEmailButton;

    /** The address the code was mailed to. */
    protected String emailUrl;

    protected String smsCheckTrustToken;

    @Override
    protected void buildForm() {
        setTitle("Register");
        mailInputBox = add("email", new InputBoxWithClear(this, null));
        mailInputBox.getEditText().setHint("Email");
        mailInputBox.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailCodeInputBox = add("emailCode", new SmsCodeInputBox(this, null));
        emailCodeInputBox.getEditText().setHint("Code from the email");
        emailCodeInputBox.getSend().setOnClickListener(v -> {
            if (TextUtils.isEmpty(mailInputBox.getEditTextContent())) {
                ToastUtils.toast(this, "Please enter your email", 0);
            } else {
                checkEmail(null, null, null);
            }
        });
        passwordInputBox = add("password", new PasswordInputBox(this, null));
        passwordInputBox.getEditText().setHint("Password");
        sendEmailButton = add("next", button("Register"));
        add("login", text("Already registered? Log in")).setOnClickListener(v -> finish());
    }

    /** Mails a code to the typed email (captcha values are null when no captcha was asked). */
    protected abstract void checkEmail(String sessionId, String nocToken, String sig);

    /** The callback of the registration flow (OpenAccountUIServiceImpl._emailRegisterCallback). */
    protected LoginCallback getLoginCallback() {
        return OpenAccountUIServiceImpl._emailRegisterCallback;
    }

    /** Ends the screen after registering, without reporting a cancel. */
    protected void finishWithoutCancel() {
        finish();
    }
}
