/*
 * Draws a ring progress indicator: an orange arc starting at 12 o'clock and running clockwise for
 * the progress share, and a grey arc for the rest. setProgress stores a value from 0 to 100 and
 * triggers the redraw.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.link.ui.component.wheelview.DimensionUtil;

public class RingProgressView extends View {

    private Paint paint;
    /**
     * Computed once when the class loads and shared by every instance.
     */
    private static final float STROKEWIDTH = DimensionUtil.dip2px(4);
    private int progress = 0;


    public RingProgressView(Context context) {
        super(context);
        initPaint();
    }
    public RingProgressView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initPaint();
    }
    public RingProgressView(Context context, AttributeSet attributeSet, int i){
        super(context, attributeSet, i);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKEWIDTH);
        paint.setAntiAlias(true);
    }
    public void setProgress(int v){
        // Values outside 0–100 are ignored: progress keeps its old value and no redraw happens.
        if (v >= 0 && v <= 100) {
            progress = v;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a progress of 25 gives a sweep of 90 degrees.
        float sweepAngle = progress / 100f * 360f;
        paint.setColor(getResources().getColor(R.color.color_FF6A00));
        // Insetting by half the stroke keeps the stroke inside the view; width is used on both
        // axes, so the circle's size follows the width only.
        RectF rectF = new RectF(STROKEWIDTH / 2f,STROKEWIDTH / 2f,getWidth() - STROKEWIDTH / 2f, getWidth() - STROKEWIDTH / 2f);
        canvas.drawArc(rectF, -90f, sweepAngle, false,paint);
        paint.setColor(getResources().getColor(R.color.color_F6F6F6));
        rectF = new RectF(STROKEWIDTH / 2f,STROKEWIDTH / 2f,getWidth() - STROKEWIDTH / 2f, getWidth() - STROKEWIDTH / 2f);
        // The grey arc starts where the orange one ends; at 100 its sweep is 0 and at 0 it is a
        // full circle.
        canvas.drawArc(rectF, sweepAngle - 90f, 360f - sweepAngle, false,paint);
    }

}
