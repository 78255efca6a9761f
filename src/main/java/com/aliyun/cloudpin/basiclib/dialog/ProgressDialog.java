/*
 * Progress dialog whose layout is given as a resource id before it is shown. setMessage and
 * setProgressVisiable store their values and push them into the views once the content exists.
 */
package com.aliyun.cloudpin.basiclib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.cloudpin.R;

/**
 * 加载框: shows the layout given by setLayoutIdentifier. Its views are found by name: a TextView
 * "message" for the text and a "progress_bar" view; either may be absent.
 */
public class ProgressDialog extends Dialog {
    /**
     * Must be set before the first show, because onCreate passes it to setContentView.
     */
    private int layoutIdentifier;
    private CharSequence message;
    private boolean progressVisible = true;

    public ProgressDialog(Activity activity) {
        super(activity, R.style.ExpireDialog);
    }

    public void setLayoutIdentifier(int layoutIdentifier) {
        this.layoutIdentifier = layoutIdentifier;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        updateViews();
    }

    public void setProgressVisiable(boolean visible) {
        this.progressVisible = visible;
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutIdentifier);
        // Applies the values stored by setters that were called before the content existed.
        updateViews();
    }

    private void updateViews() {
        View message = findViewByName("message");
        if (message instanceof TextView) {
            ((TextView) message).setText(this.message);
        }
        View progress = findViewByName("progress_bar");
        if (progress != null) {
            progress.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
        }
    }

    private View findViewByName(String name) {
        // Before onCreate the window has no decor view, so the setters only store their values.
        if (getWindow() == null || getWindow().peekDecorView() == null) {
            return null;
        }
        // getIdentifier returns 0 when the package has no id of that name, and the view then
        // counts as absent.
        int id = getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}
