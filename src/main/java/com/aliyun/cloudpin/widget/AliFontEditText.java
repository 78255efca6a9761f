/*
 * EditText whose constructor, once the base EditText is built from XML attributes, passes itself,
 * the context and those attributes to AliFontUtil.setInitFont.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aliyun.cloudpin.widget.util.AliFontUtil;

public class AliFontEditText extends EditText {
    public AliFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AliFontUtil.setInitFont(this, context, attrs);
    }
}
