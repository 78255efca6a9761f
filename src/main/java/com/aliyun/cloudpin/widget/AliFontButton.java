/*
 * Button whose constructor, once the base Button is built from XML attributes, passes itself, the
 * context and those attributes to AliFontUtil.setInitFont.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.aliyun.cloudpin.widget.util.AliFontUtil;

public class AliFontButton extends Button {
    public AliFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AliFontUtil.setInitFont(this, context, attrs);
    }
}
