/*
 * Next-step button that overrides doUseCustomAttrs with an empty body, so this hook applies no
 * custom attributes; the constructor only delegates.
 */
package com.aliyun.cloudpin.iotlogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class NextStepButton extends com.alibaba.sdk.android.openaccount.ui.widget.NextStepButton {
    @Override
    protected void doUseCustomAttrs(Context context, TypedArray typedArray) {

    }

    public NextStepButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
