// Part of the OpenAccount UI stand-in: the frame its screens share (app bar with toolbar, a form built in code).
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.SessionManagerService;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The app gives no layouts for these screens, so they are built in code: an app bar (view named "aliuser_appbar")
 * holding the toolbar, then the screen's form. Views are named (findViewById(String)); a name the app's R.id has
 * gets that id, so the app finds the view with R.id.
 */
public abstract class FormActivity extends AppCompatActivity {

    protected Toolbar mToolBar;

    protected SessionManagerService sessionManagerService;

    private LinearLayout form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemUI();
        sessionManagerService = OpenAccountSDK.getService(SessionManagerService.class);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout appBar = new FrameLayout(this);
        appBar.setId(ResourceUtils.getViewId(this, "aliuser_appbar"));
        root.addView(appBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(24);
        form.setPadding(padding, padding, padding, padding);
        scroll.addView(form);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (getSupportActionBar() == null) {
            mToolBar = new Toolbar(this);
            appBar.addView(mToolBar);
            setSupportActionBar(mToolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        buildForm();
    }

    /** Adds the screen's views (add, text, button). */
    protected abstract void buildForm();

    /** Hook for the system bars; the stand-in leaves them as the theme sets them. */
    protected void initSystemUI() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getViewId(this, name));
    }

    /** Adds a view to the form under that name. */
    protected <V extends View> V add(String name, V view) {
        view.setId(ResourceUtils.getViewId(this, name));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        form.addView(view, params);
        return view;
    }

    protected TextView text(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    protected Button button(String text) {
        Button view = new Button(this);
        view.setText(text);
        return view;
    }

    /**
     * As android:onClick in a layout: a click calls the activity's public method of that name taking the View. The
     * view is hidden when the activity has no such method.
     */
    protected void setOnClickMethod(View view, String methodName) {
        final Method method;
        try {
            method = getClass().getMethod(methodName, View.class);
        } catch (NoSuchMethodException e) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setOnClickListener(v -> {
            try {
                method.invoke(this, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        });
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
