/*
 * TextView whose constructor, once the base TextView is built from XML attributes, passes itself,
 * the context and those attributes to AliFontUtil.setInitFont.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aliyun.cloudpin.widget.util.AliFontUtil;

public class AliFontTextView extends TextView {

    public AliFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AliFontUtil.setInitFont(this, context, attrs);
    }
}
