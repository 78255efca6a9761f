/*
 * Draws a vertical column of index labels on top of SiderBar, using the inherited label array b,
 * paint and cached viewHeight. The default labels are "#" then A to Z, and setBarIndexes replaces
 * them. When the height is not EXACTLY, onMeasure sizes the view from the label count. onDraw
 * spreads the labels evenly over the cached height minus half the width. The typeface is chosen
 * once, in the constructor, from the useLanguage integer resource.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.SiderBar;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.widget.util.AliFontUtil;

import java.util.List;

public class AliFontSiderBar extends SiderBar {

    /**
     * Typeface.DEFAULT when useLanguage equals AppConstants.LANGUAGE_JPAN, otherwise the
     * ALIBABASANS_REGULAR typeface from AliFontUtil.
     */
    private Typeface typeface;

    /**
     * Holds a color resource id, not a color value; onDraw resolves it with getColor, so
     * setTextColor must be given an id such as R.color.x.
     */
    private int mTextColor = android.R.color.black;

    /**
     * Extra gap per label in pixels, converted from dp by setInterval. Only onMeasure's
     * computed-height branch uses it.
     */
    private float mInterval;

    public AliFontSiderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int useLanguage = context.getResources().getInteger(R.integer.useLanguage);// 国际化
        if (useLanguage == AppConstants.LANGUAGE_JPAN){
            typeface = Typeface.DEFAULT;
        } else {
            typeface = AliFontUtil.getTypeface(context, AliFontUtil.ALIBABASANS_REGULAR);
        }
        // 27 labels, replacing whatever the SiderBar constructor set.
        b = new String[] { "#", "A", "B", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    /**
     * Copies the list into a new array, so later changes to the list are not seen. An empty list
     * draws nothing. A shown bar is measured and drawn again with the new labels.
     */
    public void setBarIndexes(List<String> indexes) {
        b = new String[indexes.size()];
        indexes.toArray(b);
        // Clearing the cache makes getViewHeight read getHeight again on the next draw, after the
        // re-layout.
        viewHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setAntiAlias(true);
        setTextSize(11f);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight;
        // For a computed height with a width of 40px, a label line of 15px, an interval of 5px and
        // 27 labels, the height is 20 + 27 × 20 = 560px.
        if (mode == View.MeasureSpec.EXACTLY) {
            measuredHeight = height;
        } else {
            // 手动计算高度
            measuredHeight = (int) (getDefaultSize(0, widthMeasureSpec) / 2 + b.length
                    * (paint.descent() - paint.ascent() + mInterval));
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), measuredHeight); // 测量View的大小
    }

    @Override
    protected void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, size, getResources()
                        .getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight(); // 获取对应高度
        int width = getWidth(); // 获取对应宽度

        // Example: a cached height of 600 and a width of 40 give 580 for the labels, so each of
        // the 27 labels gets about 21.48px. Label i's baseline is at (i + 1) × 21.48, which puts
        // the last one at 580. With an empty array the loop never runs.
        int barHeight = getViewHeight();
        int centerX = width / 2;
        int labelsHeight = barHeight - centerX;
        float singleHeight = labelsHeight * 1.0f / b.length;

        for (int i = 0; i < b.length; i++) {
            float top = singleHeight + (singleHeight * i); // 要画到View的哪个地方， 高度
            // Labels whose baseline would fall below the current height are skipped, along with
            // all the labels after them.
            if (top > height) break;
            int color = getResources().getColor(mTextColor);
            paint.setColor(color);
            paint.setTypeface(typeface);
            // The draw size is 11 times the density bucket from findScale, not the sp conversion
            // onMeasure uses. At scaledDensity 2.625 that is 11 × 3 + 0.5 = 33px.
            paint.setTextSize(AliFontSiderBar.dip2px(getContext(), 11));
            paint.setTypeface(typeface);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(b[i], centerX, top, paint);
            // reset clears every paint setting, which is why color, typeface, size, anti-aliasing
            // and alignment are set again on each pass.
            paint.reset(); // 重置画笔
        }
    }

    /**
     * Caches the first height read. If getHeight is still 0, the cache stays 0 and the next call
     * tries again.
     */
    @Override
    protected int getViewHeight() {
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        return viewHeight;
    }

    /**
     * Only requestLayout is called, so the new gap takes effect through re-measuring; it changes
     * nothing when the parent fixes the height exactly.
     */
    public void setInterval(float unit) {
        mInterval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit,
                getResources().getDisplayMetrics());
        requestLayout();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 11 dp at scale 1.5 gives 17.0,
     * so 17px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = getScale(context);
        return (int) (dpValue * scale + 0.5f);
    }

    private static float getScale(Context context) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        return findScale(displayMetrics.scaledDensity);
    }

    /**
     * Rounds a density up to the next of 1, 1.5, 2 or 3, and returns values above 3 unchanged. So
     * 0.75 gives 1, 2.625 gives 3 and 3.5 gives 3.5.
     */
    private static float findScale(float scale) {
        if (scale <= 1) {
            return 1f;
        } else if (scale <= 1.5) {
            return 1.5f;
        } else if (scale <= 2) {
            return 2f;
        } else if (scale <= 3) {
            return 3f;
        }

        return scale;
    }
}
