// Stand-in for the OpenAccount UI SDK's background call that toasts the service's message on failure.
package com.alibaba.sdk.android.openaccount.ui.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;

import org.json.JSONObject;

/**
 * asyncExecute runs in the background (what it throws gives a null result). On the main thread: a null result shows a
 * system error (when showDialog), code 1 goes to doSuccessAfterToast, any other code is toasted (when
 * toastMessageRequired) and goes to doFailAfterToast.
 */
public abstract class TaskWithToastMessage<T> extends AsyncTask<Void, Void, Result<T>> {

    protected Activity context;

    /** Whether a failure without an answer is shown to the user. */
    protected boolean showDialog = true;

    public TaskWithToastMessage(Activity context) {
        this.context = context;
    }

    protected abstract Result<T> asyncExecute(Void... params);

    protected abstract T parseData(JSONObject data);

    protected abstract void doSuccessAfterToast(Result<T> result);

    protected abstract void doFailAfterToast(Result<T> result);

    protected boolean toastMessageRequired(Result<T> result) {
        return true;
    }

    protected Result<T> parseJsonResult(Result<JSONObject> jsonResult) {
        if (jsonResult == null) {
            return null;
        }
        return jsonResult.data == null ? Result.result(jsonResult.code, jsonResult.message)
                : Result.result(jsonResult.code, jsonResult.message, parseData(jsonResult.data));
    }

    @Override
    protected Result<T> doInBackground(Void... params) {
        try {
            return asyncExecute(params);
        } catch (Throwable e) {
            Log.e("TaskWithToastMessage", "task failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result<T> result) {
        if (result == null) {
            if (showDialog) {
                ToastUtils.toastSystemError(context);
            }
        } else if (result.code == 1) {
            doSuccessAfterToast(result);
        } else {
            if (toastMessageRequired(result)) {
                if (TextUtils.isEmpty(result.message)) {
                    ToastUtils.toastSystemError(context);
                } else {
                    ToastUtils.toast(context, result.message, result.code);
                }
            }
            doFailAfterToast(result);
        }
    }
}
