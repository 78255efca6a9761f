// Stand-in for the OpenAccount SDK's background task base: asyncExecute in the background, the result on the main thread.
package com.alibaba.sdk.android.openaccount.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

/**
 * asyncExecute runs in the background; what it throws becomes a null result, and doWhenException gets it on the main
 * thread. doFinally runs on the main thread at the end (in onPostExecute, or when cancelled). The screens show their
 * own progress dialog around these tasks.
 */
public abstract class TaskWithDialog<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Activity context;

    private Throwable error;

    public TaskWithDialog(Activity context) {
        this.context = context;
    }

    protected abstract Result asyncExecute(Params... params);

    protected abstract void doWhenException(Throwable e);

    protected void doFinally() {
    }

    @Override
    protected Result doInBackground(Params... params) {
        try {
            return asyncExecute(params);
        } catch (Throwable e) {
            Log.e("TaskWithDialog", "task failed", e);
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (error != null) {
            doWhenException(error);
        }
        doFinally();
    }

    @Override
    protected void onCancelled() {
        doFinally();
    }
}
