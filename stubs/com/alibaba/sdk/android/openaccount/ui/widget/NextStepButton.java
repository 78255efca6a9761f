// Stand-in for the OpenAccount UI SDK's "next step" button.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

/** Hands the app's "customAttrs" attributes (when the app defines that styleable) to doUseCustomAttrs. */
public class NextStepButton extends Button {

    public NextStepButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] styleable = ResourceUtils.getRStyleableIntArray(context, "customAttrs");
        TypedArray a = context.obtainStyledAttributes(attrs, styleable != null ? styleable : new int[0]);
        doUseCustomAttrs(context, a);
        a.recycle();
    }

    /** The stand-in applies no custom attributes of its own. */
    protected void doUseCustomAttrs(Context context, TypedArray typedArray) {
    }
}
