// Stand-in for the OpenAccount UI SDK's password box: an input box that masks the text, and an "open_eye" toggle.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

/** Named views (findViewById(String)): those of its InputBoxWithClear and "open_eye". */
public class PasswordInputBox extends LinearLayout {

    private final InputBoxWithClear inputBoxWithClear;
    private boolean shown;

    public PasswordInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputBoxWithClear = new InputBoxWithClear(context, null);
        inputBoxWithClear.applyAttrs(attrs);
        inputBoxWithClear.setPassword(true);
        addView(inputBoxWithClear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        final Button openEye = new Button(context);
        openEye.setId(ResourceUtils.getViewId(context, "open_eye"));
        openEye.setText("Show");
        openEye.setOnClickListener(v -> {
            shown = !shown;
            inputBoxWithClear.setPassword(!shown);
            openEye.setText(shown ? "Hide" : "Show");
        });
        addView(openEye, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public InputBoxWithClear getInputBoxWithClear() {
        return inputBoxWithClear;
    }

    public EditText getEditText() {
        return inputBoxWithClear.getEditText();
    }

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getViewId(getContext(), name));
    }
}
