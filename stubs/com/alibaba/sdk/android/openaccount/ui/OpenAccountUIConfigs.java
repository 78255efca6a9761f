// Stand-in for the OpenAccount UI SDK's settings: which screens its flows open.
package com.alibaba.sdk.android.openaccount.ui;

public class OpenAccountUIConfigs {

    public static class EmailResetPasswordLoginFlow {

        /** The screen where a new password is typed after the email code (an EmailResetPwdFillPwdActivity). */
        public static Class<?> resetPasswordActivityClazz;
    }
}
