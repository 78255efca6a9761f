// Stand-in for the OpenAccount UI SDK's letter index bar: draws the letters top to bottom and reports the touched one.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SiderBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /** The letters, top to bottom. */
    protected String[] b = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    protected Paint paint = new Paint();

    /** Height the letters are spread over; 0 until known. */
    protected int viewHeight;

    private OnTouchingLetterChangedListener listener;
    private int touched = -1;

    public SiderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    protected void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    protected int getViewHeight() {
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        return viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (b.length == 0) {
            return;
        }
        float slot = getViewHeight() * 1f / b.length;
        for (int i = 0; i < b.length; i++) {
            canvas.drawText(b[i], getWidth() / 2f, slot * (i + 1), paint);
        }
    }

    /** Down and move report the letter under the finger, once per letter; up ends the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        if (b.length == 0 || getHeight() == 0) {
            return true;
        }
        int index = (int) (event.getY() / getHeight() * b.length);
        index = Math.max(0, Math.min(b.length - 1, index));
        if (index != touched) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(b[index]);
            }
        }
        return true;
    }
}
