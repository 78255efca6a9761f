/*
 * Restyles the SDK password box with padding from the inputBox attributes. It moves the hint onto
 * the floating TextInputLayout with fonts applied, and turns the open_eye button into an icon
 * toggle. Each tap flips isPassword, passes the new value to the inner clear box through
 * setPassword, and swaps the icon to match. The button starts with the closed icon.
 */
package com.aliyun.cloudpin.iotlogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordInputBox extends com.alibaba.sdk.android.openaccount.ui.widget.PasswordInputBox {
    /**
     * Toggle state: true pairs with the closed-eye icon, false with the open one. It starts true,
     * matching the icon set in the constructor.
     */
    private boolean isPassword = true;
    public PasswordInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceUtils.getRStyleableIntArray(context,
                        "inputBox"));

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

        // Left and right padding become 0; missing margin attributes give 0 on top or bottom.
        getEditText().setPadding(0, editMarginTopDimension, 0, editMarginBottomDimension);

        a.recycle();

        // hint 处理
        String hintText = getEditText().getHint().toString();
        // The hint read above has no null check, so the XML must set one. Clearing it leaves only
        // the floating label.
        getEditText().setHint("");
        TextInputLayout inputLayout = (TextInputLayout) findViewById("inputLayout");
        inputLayout.setHint(hintText);

        AliFontUtil.setInitFont(inputLayout, getEditText(), context, attrs);

        Button openEye=(Button) findViewById("open_eye");
        // Empties the button label so only the drawable background shows.
        openEye.setText("");
        openEye.setBackgroundResource(R.drawable.inset_password_icon_close);
        openEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips first and is then applied. From true, one tap gives false,
                // setPassword(false) and the open icon; a second tap restores true and the closed
                // icon.
                isPassword = !isPassword;
                getInputBoxWithClear().setPassword(isPassword);
                if (isPassword) {
                    openEye.setBackgroundResource(R.drawable.inset_password_icon_close);
                } else {
                    openEye.setBackgroundResource(R.drawable.inset_password_icon_open);
                }
            }
        });

    }
}
