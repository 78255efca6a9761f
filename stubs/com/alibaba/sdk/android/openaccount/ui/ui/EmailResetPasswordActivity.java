// Stand-in for the OpenAccount UI SDK's reset-password screen, first step: email and emailed code.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.alibaba.sdk.android.openaccount.ui.RequestCode;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox;

/**
 * Views (by name): "email", "checkCode" (its send button calls goCheckEmail once an email is typed), "hint" (hidden
 * until a code is sent), "next" and "goBack". Next opens OpenAccountUIConfigs.EmailResetPasswordLoginFlow
 * .resetPasswordActivityClazz with the extras "email" and "emailToken" (the code); when that screen ends with
 * RESULT_OK this one ends too.
 */
public abstract class EmailResetPasswordActivity extends FormActivity {

    protected InputBoxWithClear mailInputBox;

    protected SmsCodeInputBox checkCodeInputBox;

    protected TextView mHintTextView;

    @Override
    protected void buildForm() {
        setTitle("Reset password");
        mailInputBox = add("email", new InputBoxWithClear(this, null));
        mailInputBox.getEditText().setHint("Email");
        mailInputBox.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        checkCodeInputBox = add("checkCode", new SmsCodeInputBox(this, null));
        checkCodeInputBox.getEditText().setHint("Code from the email");
        checkCodeInputBox.getSend().setOnClickListener(v -> {
            if (TextUtils.isEmpty(mailInputBox.getEditTextContent())) {
                ToastUtils.toast(this, "Please enter your email", 0);
            } else {
                goCheckEmail(null, null, null);
            }
        });
        mHintTextView = add("hint", text("A code was sent to your email."));
        mHintTextView.setVisibility(View.GONE);
        add("next", button("Next")).setOnClickListener(v -> next());
        add("goBack", text("Back")).setOnClickListener(v -> finish());
    }

    /** Mails a code to the typed email (captcha values are null when no captcha was asked). */
    protected abstract void goCheckEmail(String cSessionId, String nocToken, String sig);

    /** The callback of the reset-password flow (OpenAccountUIServiceImpl._emailResetPasswordCallback). */
    protected LoginCallback getLoginCallback() {
        return OpenAccountUIServiceImpl._emailResetPasswordCallback;
    }

    private void next() {
        String email = mailInputBox.getEditTextContent();
        String code = checkCodeInputBox.getInputBoxWithClear().getEditTextContent();
        Class<?> next = OpenAccountUIConfigs.EmailResetPasswordLoginFlow.resetPasswordActivityClazz;
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            ToastUtils.toast(this, "Please enter your email and the code from the email", 0);
        } else if (next == null) {
            ToastUtils.toastSystemError(this);
        } else {
            Intent intent = new Intent(this, next);
            intent.putExtra("email", email);
            intent.putExtra("emailToken", code);
            startActivityForResult(intent, RequestCode.RESET_PASSWORD_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.RESET_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
