// Stand-in for the OpenAccount UI SDK's input box: an optional left icon, the text field in a TextInputLayout, a clear button.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built in code. Its views are named (findViewById(String)): "left_icon", "inputLayout" (the TextInputLayout),
 * "input" (the EditText) and "clear". The "inputBox" hint attribute (when the app defines that styleable) goes to
 * the EditText.
 */
public class InputBoxWithClear extends LinearLayout {

    private final TextView leftIcon;
    private final EditText editText;

    public InputBoxWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftIcon = new TextView(context);
        leftIcon.setId(ResourceUtils.getViewId(context, "left_icon"));
        leftIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextInputLayout inputLayout = new TextInputLayout(context);
        inputLayout.setId(ResourceUtils.getViewId(context, "inputLayout"));
        editText = new EditText(context);
        editText.setId(ResourceUtils.getViewId(context, "input"));
        editText.setSingleLine(true);
        // Added before the hint is set, so the TextInputLayout leaves the hint on the EditText.
        inputLayout.addView(editText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        editText.setHint("");
        addView(inputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        final TextView clear = new TextView(context);
        clear.setId(ResourceUtils.getViewId(context, "clear"));
        clear.setText("\u00d7");
        clear.setTextSize(20);
        clear.setPadding(16, 0, 16, 0);
        clear.setVisibility(GONE);
        clear.setOnClickListener(v -> editText.setText(""));
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });

        applyAttrs(attrs);
    }

    /** Applies the "inputBox" hint of a box to this one (also for the boxes that hold one). */
    void applyAttrs(AttributeSet attrs) {
        Context context = getContext();
        int[] styleable = ResourceUtils.getRStyleableIntArray(context, "inputBox");
        if (attrs == null || styleable == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        String hint = a.getString(ResourceUtils.getRStyleable(context, "inputBox_ali_sdk_openaccount_attrs_hint"));
        if (hint != null) {
            editText.setHint(hint);
        }
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLeftIcon() {
        return leftIcon;
    }

    /** The text typed, trimmed. */
    public String getEditTextContent() {
        return editText.getText().toString().trim();
    }

    /**
     * With foreign mobile numbers supported, the left icon shows the country code in front of the number; without,
     * the left icon is hidden. This stand-in's accounts are emails, so the box only shows or hides the code.
     */
    public void setSupportForeignMobile(Activity activity, String countryCode, boolean support) {
        leftIcon.setText(countryCode);
        leftIcon.setVisibility(support ? VISIBLE : GONE);
    }

    /** Masks the text (true) or shows it. */
    public void setPassword(boolean password) {
        int selection = editText.getSelectionEnd();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        editText.setSelection(Math.max(0, selection));
    }

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getViewId(getContext(), name));
    }
}
