/*
 * Restyles the SDK history input box from the inputBox XML attributes: optional initial text, an
 * allowed-character filter, and top and bottom padding. It moves the hint onto the floating
 * TextInputLayout and applies fonts. It also hides the open_history view. showInputHistory is
 * overridden so the parent always receives showAlways as false.
 */
package com.aliyun.cloudpin.iotlogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class InputBoxWithHistory extends com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithHistory {
    public InputBoxWithHistory(Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceUtils.getRStyleableIntArray(context,
                        "inputBox"));

        String text = a
                .getString(ResourceUtils.getRStyleable(context,
                        "inputBox_ali_sdk_openaccount_attrs_text"));
        if (text != null) {
            getEditText().setText(text);
        }

        final String digits = a
                .getString(ResourceUtils.getRStyleable(context,
                        "inputBox_ali_sdk_openaccount_attrs_digits"));
        if (digits != null) {
            // 设置允许输入的字符列表
            getEditText().setKeyListener(new DigitsKeyListener(Locale.getDefault()) {

                @Override
                protected char[] getAcceptedChars() {
                    return digits.toCharArray();
                }

                @Override
                public int getInputType() {
                    return android.text.InputType.TYPE_CLASS_TEXT;
                }
            });
        }

        final int editMarginTopDimension = a
                .getDimensionPixelSize(
                        ResourceUtils.getRStyleable(
                                context,
                                "inputBox_ali_sdk_openaccount_attrs_editMarginTop"),
                        0);
        final int editMarginBottomDimension = a
                .getDimensionPixelSize(
                        ResourceUtils.getRStyleable(
                                context,
                                "inputBox_ali_sdk_openaccount_attrs_editMarginBottom"),
                        0);

        // Left and right padding become 0, and a missing margin attribute gives 0 on that side.
        getEditText().setPadding(0, editMarginTopDimension, 0, editMarginBottomDimension);

        a.recycle();

        // hint 处理
        String hintText = getEditText().getHint().toString();
        // The hint read just above has no null check, so the layout XML must set one. It is
        // cleared here so only the floating label shows it.
        getEditText().setHint("");
        TextInputLayout inputLayout = (TextInputLayout) findViewById("inputLayout");
        inputLayout.setHint(hintText);

        // Hides the open_history control in this layout.
        findViewById("open_history").setVisibility(View.GONE);

        // Fonts are applied after the hint moves, so the layout already carries its label.
        AliFontUtil.setInitFont(inputLayout, getEditText(), context, attrs);
    }

    @Override
    public void showInputHistory(View view, boolean showAlways) {
        // Ignores the caller's showAlways and always passes false to the parent.
        super.showInputHistory(view, false);
    }
}
