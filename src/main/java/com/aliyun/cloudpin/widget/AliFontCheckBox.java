/*
 * CheckBox whose constructor, once the base CheckBox is built from XML attributes, passes itself,
 * the context and those attributes to AliFontUtil.setInitFont.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.aliyun.cloudpin.widget.util.AliFontUtil;

public class AliFontCheckBox extends CheckBox {
    public AliFontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        AliFontUtil.setInitFont(this, context, attrs);
    }
}
