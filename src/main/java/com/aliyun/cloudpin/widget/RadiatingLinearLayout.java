/*
 * Handles touches only outside a triangle in the bottom-right corner whose slanted side runs from
 * the bottom-left corner up to the right edge. Touches inside that triangle are not consumed, so
 * they pass on to whatever else handles the event.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Description : 右上角到左下角倾斜的项目，点击事件处理
 */

public class RadiatingLinearLayout extends LinearLayout {

    private Path path;
    private Region region;
    private Region boundRegion;

    public RadiatingLinearLayout(Context context) {
        super(context);
        init();
    }

    public RadiatingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadiatingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        region = new Region();
        boundRegion = new Region();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Right-edge drop of the slant; e.g. a height of 144 gives 106, so the line meets the
        // right edge 106 px below the top.
        float slope_v = getHeight() * 0.7361111f;
        path.reset();
        // The path is built in parent coordinates from getLeft/getTop, which is why the view-local
        // touch point is offset below.
        path.moveTo(getLeft(), getBottom());
        path.lineTo(getRight(), getTop() + slope_v);
        path.lineTo(getRight(), getBottom());
        boundRegion.set(getLeft(), getTop(), getRight(), getBottom());
        region.setPath(path, boundRegion);
        // Returning false inside the triangle lets the event go on to other handlers; true
        // elsewhere consumes it.
        return !region.contains((int) event.getX() + getLeft(), (int) event.getY() + getTop());
    }
}
