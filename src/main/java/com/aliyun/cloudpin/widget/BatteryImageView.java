/*
 * An ImageView that fills a rectangle in colorPrimary in proportion to a 0–100 level, then lets
 * super.onDraw draw the image on top of it. setBattery stores the level as a fraction and redraws.
 * Insets are derived from a unit of width × 6 / 84.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aliyun.cloudpin.R;

/**
 * A battery device to show current battery level.
 */
public class BatteryImageView extends ImageView {
    public BatteryImageView(Context context) {
        super(context);
        init();
    }

    public BatteryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Set the battery level
     *
     * @param battery battery level value[0, 100]
     */
    public void setBattery(int battery) {
        // Stores a fraction; 50 becomes 0.5. The value is not clamped, so values outside 0–100
        // stretch the bar past its track.
        this.battery = battery / 100.0f;
        invalidate();
    }

    private float battery;
    private Paint batteryPaint;
    private void init() {
        batteryPaint = new Paint();
        batteryPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A level of 0 draws no fill, only the image.
        if (battery != 0) {
            // With a width of 84: block = 6, start = 8, and at level 1 the end is (84 − 18) × 1 +
            // 6 − 2 = 70. With a height of 40 the bottom is 40 − 6 − 2 = 32.
            float block = getWidth() * 6.0f / 84.0f;
            float start = block + 2;
            float end = (getWidth() - block * 3) * battery + block - 2;
            float height = getHeight() - (int) (block) - 2;
            canvas.drawRect(new RectF(start, start, end, height), batteryPaint);
        }
        super.onDraw(canvas);
    }
}
