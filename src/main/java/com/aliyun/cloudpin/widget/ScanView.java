/*
 * Extends the czxing scan view, and when inflated with attributes it layers a decoration overlay
 * on top.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScanView extends me.devilsen.czxing.view.ScanView {
    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor adds the overlay; MATCH_PARENT makes it cover the whole scan area.
        ScanDecorateView decorateView = new ScanDecorateView(context);
        addView(decorateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
