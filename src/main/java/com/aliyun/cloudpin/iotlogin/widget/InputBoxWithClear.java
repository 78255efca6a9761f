/*
 * Restyles the SDK clear-button input box from the inputBox XML attributes. These supply optional
 * initial text, an optional set of allowed characters, and top and bottom padding for the edit
 * field. The constructor then hides the left icon. When the edit field has a hint, it moves that
 * hint onto the floating TextInputLayout and applies fonts. LimitInputListener limits typed
 * characters to a given string while keeping a plain-text input type.
 */
package com.aliyun.cloudpin.iotlogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class InputBoxWithClear extends com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear {
    public InputBoxWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are looked up by name through ResourceUtils, so the inputBox styleable and
        // each entry named below must exist under exactly these names.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceUtils.getRStyleableIntArray(context,
                        "inputBox"));

        String text = a
                .getString(ResourceUtils.getRStyleable(context,
                        "inputBox_ali_sdk_openaccount_attrs_text"));
        // A null result means the attribute is absent, and the field keeps whatever text the
        // parent set.
        if (text != null) {
            getEditText().setText(text);
        }

        final String digits = a
                .getString(ResourceUtils.getRStyleable(context,
                        "inputBox_ali_sdk_openaccount_attrs_digits"));
        if (digits != null) {
            // 设置允许输入的字符列表
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getEditText().setKeyListener(new LimitInputListener(Locale.getDefault(), digits));
            } else {
                getEditText().setKeyListener(new LimitInputListener(digits));
            }
        }

        // A missing margin attribute defaults to 0 pixels, which gives no extra padding on that
        // side.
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

        // Left and right padding are forced to 0; the attributes only drive top and bottom.
        getEditText().setPadding(0, editMarginTopDimension, 0, editMarginBottomDimension);

        // Recycled after the last attribute read, so the TypedArray must not be used after this
        // point.
        a.recycle();

        getLeftIcon().setVisibility(View.GONE);

        // hint 处理
        if (null != getEditText().getHint()) {
            // The hint is cleared on the EditText after being read, so it shows only once, as the
            // layout's floating label.
            String hintText = getEditText().getHint().toString();
            getEditText().setHint("");
            // Requires the inflated layout to hold a view named inputLayout that is a
            // TextInputLayout.
            TextInputLayout inputLayout = (TextInputLayout) findViewById("inputLayout");
            inputLayout.setHint(hintText);

            AliFontUtil.setInitFont(inputLayout, getEditText(), context, attrs);
        }
    }

    /**
     * 设置允许输入的字符
     */
    public static class LimitInputListener extends DigitsKeyListener {
        /**
         * Each char of this string is one allowed character; for example, "0123456789" admits only
         * digits.
         */
        private String mDigits;

        public LimitInputListener(String digits) {
            mDigits = digits;
        }

        public LimitInputListener(Locale locale, String digits) {
            super(locale);
            mDigits = digits;
        }

        @Override
        protected char[] getAcceptedChars() {
            // DigitsKeyListener filters input against this array, so the stored string replaces
            // the base class's default digit set.
            return mDigits.toCharArray();
        }

        @Override
        public int getInputType() {
            // Reports a plain text class so a text keyboard appears; the base class would report a
            // number type, which limits the keyboard even when letters are allowed.
            return android.text.InputType.TYPE_CLASS_TEXT;
        }
    }
}
