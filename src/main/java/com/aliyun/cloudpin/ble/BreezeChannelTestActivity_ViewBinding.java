/*
 * Wires a BreezeChannelTestActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id, stores it in the activity's field, and attaches debounced click
 * listeners that call the activity's filter-error and export-log handlers. unbind() reverses this
 * once, clearing the fields and listeners.
 */
package com.aliyun.cloudpin.ble;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.cloudpin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BreezeChannelTestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which uses it to detect a second call.
     */
    private BreezeChannelTestActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View exportLogView;

    private View fileterErrorView;

    public BreezeChannelTestActivity_ViewBinding(BreezeChannelTestActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BreezeChannelTestActivity_ViewBinding(final BreezeChannelTestActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type. The string
        // names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
        target.mMacText = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mMacText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTestTypeSpinner = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'mTestTypeSpinner'", Spinner.class);
        target.mDataTextParent = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'mDataTextParent'", TextInputLayout.class);
        target.mDataText = Utils.findRequiredViewAsType(source, R.id.data, "field 'mDataText'", TextInputEditText.class);
        target.mRepeatCountText = Utils.findRequiredViewAsType(source, R.id.repeat_count, "field 'mRepeatCountText'", TextInputEditText.class);
        target.mRepeatPeroidText = Utils.findRequiredViewAsType(source, R.id.repeat_peroid, "field 'mRepeatPeroidText'", TextInputEditText.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.fileter_error, "field 'mFileterError' and method 'onFileterErrorClick'");
        target.mFileterError = Utils.castView(view, R.id.fileter_error, "field 'mFileterError'", Button.class);
        fileterErrorView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the current one, so quick repeated taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFileterErrorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.export_log, "field 'mExportLog' and method 'onExportLogClick'");
        target.mExportLog = Utils.castView(view, R.id.export_log, "field 'mExportLog'", Button.class);
        exportLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExportLogClick();
            }
        });
    }

    @Override
    public void unbind() {
        BreezeChannelTestActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mStatusText = null;
        target.mMacText = null;
        target.mRecyclerView = null;
        target.mTestTypeSpinner = null;
        target.mDataTextParent = null;
        target.mDataText = null;
        target.mRepeatCountText = null;
        target.mRepeatPeroidText = null;
        target.mFileterError = null;
        target.mExportLog = null;

        // Listeners are removed through the saved views rather than through target, because the
        // target's fields were nulled just above.
        fileterErrorView.setOnClickListener(null);
        fileterErrorView = null;
        exportLogView.setOnClickListener(null);
        exportLogView = null;
    }
}
