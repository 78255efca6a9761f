/*
 * Holds one app-wide progress dialog together with a weak reference to the activity that shows it.
 * Showing a new dialog first dismisses any old one, so at most one exists.
 */
package com.aliyun.cloudpin.verify;

import android.app.Activity;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.dialog.ProgressDialog;

import java.lang.ref.WeakReference;

public class VerifierWithDialog {

    /**
     * The reference is weak so that this static field does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> weakActivity;
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        // Any earlier dialog is closed before the activity check, so a call with a finishing
        // activity still clears the old dialog.
        dismissProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        weakActivity = new WeakReference<>(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setLayoutIdentifier(R.layout.ali_sdk_progress_dialog);
        progressDialog.setMessage(activity.getText(R.string.ali_sdk_openaccount_dynamic_loading_progress_message));
        progressDialog.setProgressVisiable(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public static void dismissProgressDialog() {
        // Dismisses only while the owning activity is alive, and any exception from dismiss is
        // ignored; both references are cleared regardless, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing() && weakActivity != null) {
            Activity activity = weakActivity.get();
            if (activity != null && !activity.isFinishing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignore) { }
            }
        }
        progressDialog = null;
        weakActivity = null;
    }

}
