// Stand-in for the OpenAccount UI SDK's reset-password screen, second step: the new password.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.PasswordInputBox;

/**
 * Started with the extras "email" and "emailToken" (the emailed code). Views (by name): "password", "next" (calls
 * resetPassword once a password is typed) and "goBack".
 */
public abstract class EmailResetPwdFillPwdActivity extends FormActivity {

    protected String email;

    protected String emailToken;

    protected PasswordInputBox passwordInputBox;

    @Override
    protected void buildForm() {
        email = getIntent().getStringExtra("email");
        emailToken = getIntent().getStringExtra("emailToken");
        setTitle("New password");
        add("email", text(email));
        passwordInputBox = add("password", new PasswordInputBox(this, null));
        passwordInputBox.getEditText().setHint("New password");
        add("next", button("Confirm")).setOnClickListener(v -> {
            if (TextUtils.isEmpty(passwordInputBox.getInputBoxWithClear().getEditTextContent())) {
                ToastUtils.toast(this, "Please enter a new password", 0);
            } else {
                resetPassword();
            }
        });
        add("goBack", text("Back")).setOnClickListener(v -> finish());
    }

    /** Sets the new password with email and emailToken. */
    protected abstract void resetPassword();

    /** The callback of the reset-password flow (OpenAccountUIServiceImpl._emailResetPasswordCallback). */
    protected LoginCallback getLoginCallback() {
        return OpenAccountUIServiceImpl._emailResetPasswordCallback;
    }

    /** Ends the screen after the reset, without reporting a cancel. */
    protected void finishWithoutCancel() {
        finish();
    }
}
