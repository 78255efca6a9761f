/*
 * ScrollView that reports its vertical scroll position to one optional listener whenever the
 * scroll changes.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description : 垂直滑动scrollView
 */

public class VerticalScrollView extends ScrollView {
    /**
     * Only one listener is held; each set replaces the previous one, and null stops the callbacks.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first so ScrollView's own scroll-change handling happens before the
        // listener sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            // t is the current absolute vertical scroll offset, not the difference from oldt.
            onScrollChangeListener.onScrollChange(t);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }


    /**
     * Receives the scroll offset each time onScrollChanged fires.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(int scrollDy);
    }
}
