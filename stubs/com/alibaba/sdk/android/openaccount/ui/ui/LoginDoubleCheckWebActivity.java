// Stand-in for the OpenAccount UI SDK's web captcha page; the stand-in's service never asks for a captcha.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Ends at once without a captcha answer (RESULT_CANCELED). */
public class LoginDoubleCheckWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
