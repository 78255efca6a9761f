/*
 * Connects BreezeTestActivity to its layout. It looks up each view by id, stores the view in the
 * matching activity field, and attaches click listeners that call start, stop, setMac, setTimes
 * and setInterval. The clicked views are also kept here so that unbind can detach their listeners
 * and then clear every field it set.
 */
package com.aliyun.cloudpin.ble;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.cloudpin.R;

public class BreezeTestActivity_ViewBinding implements Unbinder {
    private BreezeTestActivity target;

    private View view7f09032f;
    private View view7f090341;
    private View view7f0902e4;
    private View view7f0902e5;
    private View view7f0902e3;

    /**
     * Uses the window's decor view as the root for every id lookup.
     */
    public BreezeTestActivity_ViewBinding(BreezeTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BreezeTestActivity_ViewBinding(final BreezeTestActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at once when the layout lacks the id or the view has another
        // type, instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'start'");
        target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", Button.class);
        view7f09032f = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap starts only one test.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.start();
            }
        });
        view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'stop'");
        target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", Button.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stop();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_mac, "field 'mSetMac' and method 'setMac'");
        target.mSetMac = Utils.castView(view, R.id.set_mac, "field 'mSetMac'", Button.class);
        view7f0902e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMac();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_times, "field 'mSetTimes' and method 'setTimes'");
        target.mSetTimes = Utils.castView(view, R.id.set_times, "field 'mSetTimes'", Button.class);
        view7f0902e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTimes();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_interval, "field 'mSetInterval' and method 'setInterval'");
        target.mSetInterval = Utils.castView(view, R.id.set_interval, "field 'mSetInterval'", Button.class);
        view7f0902e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInterval();
            }
        });
        // The log list is only stored here; it gets no listener, so it needs no entry in the view
        // fields.
        target.mlogs = Utils.findRequiredViewAsType(source, R.id.logs, "field 'mlogs'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BreezeTestActivity target = this.target;
        // A second call is rejected, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;
        target.mValue = null;
        target.mStart = null;
        target.mStop = null;
        target.mSetMac = null;
        target.mSetTimes = null;
        target.mSetInterval = null;
        target.mlogs = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
    }
}
