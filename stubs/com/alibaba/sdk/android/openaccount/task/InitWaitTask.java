// Stand-in for the OpenAccount SDK's task that runs an action in the background once the SDK is ready.
package com.alibaba.sdk.android.openaccount.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

/**
 * The stand-in SDK is ready as soon as the application runs: the task checks that, then runs the action in the
 * background. When the SDK is not ready the login callback gets onFailure on the main thread.
 */
public class InitWaitTask extends AsyncTask<Void, Void, Boolean> {

    public static final int CODE_NOT_READY = 10010;

    private final Activity activity;
    private final LoginCallback loginCallback;
    private final AbsRunnable action;
    private final String apiName;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public InitWaitTask(Activity activity, LoginCallback loginCallback, AbsRunnable action, String apiName,
                        boolean showDialog) {
        this.activity = activity;
        this.loginCallback = loginCallback;
        this.action = action;
        this.apiName = apiName;
        this.showDialog = showDialog;
    }

    @Override
    protected void onPreExecute() {
        if (showDialog && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, null, true, false);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            OpenAccountSDK.getAndroidContext();
        } catch (IllegalStateException e) {
            Log.e("InitWaitTask", apiName + ": OpenAccount is not ready", e);
            return false;
        }
        action.run();
        return true;
    }

    @Override
    protected void onPostExecute(Boolean ready) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!ready && loginCallback != null) {
            loginCallback.onFailure(CODE_NOT_READY, "OpenAccount is not ready");
        }
    }
}
