/*
 * Outlines text by pairing this view with a hidden second TextView built from the same attributes,
 * whose paint only strokes glyphs. Layout params, layout bounds and the text are copied to the
 * outline view, the text during onMeasure. onDraw shifts the canvas right by the stroke width,
 * draws the outline view, then draws this view's own text on top. Measured width grows by twice
 * the stroke width to leave room on both sides.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.widget.util.AliFontUtil;

/**
 * 类描述：带描边的TextView
 */
public class AliStrokeTextView extends AliFontTextView {

    /**
     * Used both as the paint stroke width and as the horizontal shift; with 6 the measured width
     * grows by 12.
     */
    private int strokeWidth = 6;  // 描边宽度

    private TextView borderText = null;  // 用于描边


    public AliStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AliFontUtil.setInitFont(this, context, attrs);
        borderText = new TextView(context, attrs);

        TextPaint tp1 = borderText.getPaint();
        tp1.setStrokeWidth(strokeWidth);  // 描边宽度
        tp1.setStyle(Paint.Style.STROKE);  // 对文字只描边
        // Copies the size this view resolved from its attributes, so the outline glyphs match the
        // filled ones.
        tp1.setTextSize(getTextSize());

        borderText.setTextColor(getResources().getColor(R.color.color_008080));  // 描边颜色
        borderText.setGravity(getGravity());  // 内容对齐方式一致
        borderText.setTypeface(getTypeface());  // 设置字体一致
        borderText.scrollTo(-strokeWidth, 0);  // 描边文字向右移动，空出边框位置
        scrollTo(-strokeWidth, 0);  // 文字向右移动，空出边框位置
    }

    // 设置组合控件布局
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置相同的文本
        CharSequence tt = borderText.getText();
        // The outline copy is refreshed only here, so a text change reaches the outline on the
        // next measure pass.
        if (tt == null || !tt.equals(this.getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
        // 宽度加上两侧描边
        setMeasuredDimension(getMeasuredWidth() + strokeWidth * 2, getMeasuredHeight());
    }

    // 布局
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);  // 用于描边的TextView也使用父布局的的尺寸
    }

    // 绘图，先画描边文字再画原文字
    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the shift from staying on the canvas after this view draws.
        canvas.save();
        canvas.translate(strokeWidth, 0);  // 文字向右移动
        borderText.draw(canvas);
        super.onDraw(canvas);
        canvas.restore();
    }
}
