// Stand-in for the OpenAccount UI SDK's toasts.
package com.alibaba.sdk.android.openaccount.ui.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(Context context, String message, int code) {
        Log.d("OpenAccount", "code " + code + ": " + message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastSystemError(Context context) {
        Toast.makeText(context, "System error, please try again later", Toast.LENGTH_SHORT).show();
    }
}
