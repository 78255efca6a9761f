/*
 * Paints this layout's own background as two filled shapes: a quadrilateral on top and a strip
 * beneath a slanted lower edge. setPosition picks both colors, the slant height and the padding
 * from a position code, then requests a redraw. onDraw rebuilds both paths from the current size
 * on every pass and resolves the color fields as resource ids, which only setPosition assigns.
 * Even or negative positions get a single slope, and odd positions get a slope that starts one
 * slant height above the bottom.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.link.ui.component.wheelview.DimensionUtil;

/**
 * 拼图项
 */

public class PinItemLayout extends LinearLayout {

    private Paint trianglePaint;
    private Paint quadrilateralPaint;
    private Path trianglePath;
    private Path  quadrilateralPath;
    private int position;
    /**
     * Holds a color resource id, not a color value; onDraw resolves it through
     * getResources().getColor.
     */
    private int triangleColor;
    private int quadrilateralColor;
    private int triangleHeight;

    public PinItemLayout(Context context) {
        super(context);
        init();
    }

    public PinItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trianglePaint = new Paint();
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);
        quadrilateralPaint = new Paint();
        quadrilateralPaint.setStyle(Paint.Style.FILL);
        quadrilateralPaint.setAntiAlias(true);
        trianglePath = new Path();
        quadrilateralPath = new Path();
        // LinearLayout skips onDraw by default when it has no background, so this is what lets the
        // shapes appear.
        setWillNotDraw(false);
    }

    public void setPosition(int position) {
        this.position = position;
        // Non-negative codes are list items; the negative codes -1, -2 and -3 are handled in the
        // else branch.
        if (position >= 0) {
            // Only the local copy is folded, so each odd position takes the colors of the even one
            // before it; e.g. 5 becomes 4, and 4 % 4 == 0 gives a white quadrilateral, while 6 and
            // 7 give a grey one.
            if (position % 2 == 1) {
                position -= 1;
            }
            if (position % 4 == 0) {
                quadrilateralColor = R.color.color_FFFFFF;
                // For the pair at 32 the triangle is white, the same as the quadrilateral, so no
                // slant color shows.
                if (position == 32 || position == 33) {
                    triangleColor = R.color.color_FFFFFF;
                } else {
                    triangleColor = R.color.color_F6F6F6;
                }
            } else {
                triangleColor = R.color.color_FFFFFF;
                quadrilateralColor = R.color.color_F6F6F6;
            }
            // Half the slant used for negative codes; on a 1080-pixel-wide screen 0.11466666 *
            // 1080 / 2 = 61.92, truncated to 61.
            triangleHeight = (int)(0.11466666f * getResources().getDisplayMetrics().widthPixels / 2f);
            // Parity comes from the unfolded field; even items get 20dp top padding and 1.5 ×
            // slant bottom padding (61 + 30 = 91), while odd items move the 20dp to the bottom
            // because their slant reaches twice as high.
            if (this.position % 2 == 0) {
                setPadding(0, (int) DimensionUtil.dip2px(20), 0, triangleHeight + triangleHeight / 2);
            } else {
                setPadding(0, 0, 0, triangleHeight + triangleHeight / 2 + (int) DimensionUtil.dip2px(20));
            }
        } else {
            // Only -1, -2 and -3 set a triangle color; any other negative value keeps whatever
            // triangleColor held before.
            if (this.position == -1 || this.position == -3) {
                triangleColor = R.color.transparent;
            } else if (this.position == -2) {
                triangleColor = R.color.color_FFFFFF;
            }
            if (this.position == -3) {
                quadrilateralColor = R.color.color_FF6A00;
            } else {
                quadrilateralColor = R.color.color_F6F6F6;
            }
            // Negative codes use the full slant height, e.g. 123 on a 1080-pixel-wide screen.
            triangleHeight = (int) (0.11466666f * getResources().getDisplayMetrics().widthPixels);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        trianglePath.reset();
        quadrilateralPath.reset();
        // Triangle rises from the bottom-left corner to the right edge at height - triangleHeight;
        // the quadrilateral fills everything above that line.
        if (position % 2 == 0 || position < 0) {
            trianglePath.moveTo(0, getHeight());
            trianglePath.lineTo(getWidth(), getHeight() - triangleHeight);
            trianglePath.lineTo(getWidth(), getHeight());
            quadrilateralPath.moveTo(0, 0);
            quadrilateralPath.lineTo(0, getHeight());
            quadrilateralPath.lineTo(getWidth(), getHeight() - triangleHeight);
            quadrilateralPath.lineTo(getWidth(), 0);
        } else {
            trianglePath.moveTo(0, getHeight());
            trianglePath.lineTo(0, getHeight() - triangleHeight);
            trianglePath.lineTo(getWidth(), getHeight() - triangleHeight * 2);
            trianglePath.lineTo(getWidth(), getHeight());
            quadrilateralPath.moveTo(0, 0);
            quadrilateralPath.lineTo(0, getHeight() - triangleHeight);
            quadrilateralPath.lineTo(getWidth(), getHeight() - triangleHeight * 2);
            quadrilateralPath.lineTo(getWidth(), 0);
        }

        trianglePaint.setColor(getResources().getColor(triangleColor));
        quadrilateralPaint.setColor(getResources().getColor(quadrilateralColor));
        // Both shapes share the slant edge and together cover the whole view, so draw order
        // doesn't change the result.
        canvas.drawPath(trianglePath, trianglePaint);
        canvas.drawPath(quadrilateralPath, quadrilateralPaint);
    }
}
