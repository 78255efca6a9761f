/*
 * Covers its area in white, cuts a transparent circular window, draws a colored ring inside that
 * window and places a target image in the middle. The bitmap and paints are prepared once in the
 * constructor and reused on every draw.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.aliyun.cloudpin.R;

/**
 * Description : 扫描装饰
 */
public class ScanDecorateView extends View {
    private Paint circlePaint;
    private Paint ringPaint;
    private Bitmap squareBitmap;
    private Rect squareRect;

    public ScanDecorateView(Context context) {
        super(context);
        circlePaint = new Paint();
        // Under XOR, an opaque source over opaque pixels yields alpha 0, so circles drawn with
        // this paint erase what is beneath them.
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        ringPaint = new Paint();
        ringPaint.setColor(getResources().getColor(R.color.ringColor));
        // The bitmap is decoded once here; squareRect selects the whole bitmap as the source for
        // drawBitmap.
        squareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_target_image);
        squareRect = new Rect(0,0,squareBitmap.getWidth(), squareBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffffffff);
        // Outer XOR circle erases the full-width disc; ringPaint, with its default fill style,
        // then paints that disc in ring color.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2f, circlePaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2f, ringPaint);
        // Inner XOR circle removes the middle of the colored disc, leaving a ring; at width 340
        // the radii are 170 and 100, a 70 px band.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() * 0.5882353f / 2f, circlePaint);
        // At width 340 the image side is 116, placed from 112 to 228 on both axes, since both
        // offsets derive from width.
        float squreSize = getWidth() * 0.34117648f;
        RectF rectF = new RectF((getWidth() - squreSize) / 2f, (getWidth() - squreSize) / 2f,getWidth() / 2f + squreSize / 2f, getWidth() / 2f + squreSize / 2f);

        canvas.drawBitmap(squareBitmap, squareRect, rectF, new Paint());
    }
}
