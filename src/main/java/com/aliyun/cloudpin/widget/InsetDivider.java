/*
 * Draws a filled line after chosen items of a RecyclerView. getItemOffsets reserves dividerHeight
 * px after each accepted item, and onDraw paints the line into that gap. Both use the same
 * shouldDraw test, so reserved space and painted line stay in step. The Builder collects color,
 * thickness, insets, orientation and an optional DrawDecider. Without a decider, every item that
 * has an adapter position gets a line, the last one included.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线: a line of dividerHeight px after each item the drawDecider accepts (by adapter
 * position), inset from the list's start and end (left and right, or top and bottom for a
 * horizontal list).
 */
public class InsetDivider extends RecyclerView.ItemDecoration {

    /**
     * Chooses by adapter position which items get a line. For example, position -> position <
     * count - 1 leaves out the last of count items.
     */
    public interface DrawDecider {
        boolean shouldDraw(int position);
    }

    private final Paint paint = new Paint();
    private final int dividerHeight;
    private final int startInset;
    private final int endInset;
    private final int orientation;
    private final DrawDecider drawDecider;

    private InsetDivider(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        dividerHeight = builder.dividerHeight;
        startInset = builder.startInset;
        endInset = builder.endInset;
        orientation = builder.orientation;
        drawDecider = builder.drawDecider;
    }

    private boolean shouldDraw(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Items with no adapter position, such as ones being removed, get neither space nor a
        // line.
        return position != RecyclerView.NO_POSITION && (drawDecider == null || drawDecider.shouldDraw(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!shouldDraw(view, parent)) {
            // No space is reserved, so the item sits directly against the next one.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // In a vertical list the gap goes below the item; in a horizontal one it goes to the
            // item's right.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!shouldDraw(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts just past the bottom margin and follows translationY, so it
                // moves with the item while it animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Inset from the padded edges. For example, width 1080, no padding and insets 48
                // and 16 give a line from x 48 to 1064.
                canvas.drawRect(parent.getPaddingLeft() + startInset, top,
                        parent.getWidth() - parent.getPaddingRight() - endInset, top + dividerHeight, paint);
            } else {
                // Same placement turned sideways: the line starts past the right margin, follows
                // translationX and is inset from the top and bottom padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop() + startInset,
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom() - endInset, paint);
            }
        }
    }

    public static class Builder {
        private int color;
        /**
         * One pixel unless set. The color stays 0, which is fully transparent, until color() is
         * called.
         */
        private int dividerHeight = 1;
        private int startInset;
        private int endInset;
        private int orientation = RecyclerView.VERTICAL;
        private DrawDecider drawDecider;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder dividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        /**
         * Both insets are in px. startInset applies at the left (or top), endInset at the right
         * (or bottom).
         */
        public Builder insets(int startInset, int endInset) {
            this.startInset = startInset;
            this.endInset = endInset;
            return this;
        }

        /**
         * Any value other than RecyclerView.VERTICAL is drawn as horizontal.
         */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder drawDecider(DrawDecider drawDecider) {
            this.drawDecider = drawDecider;
            return this;
        }

        /**
         * The divider copies the builder's values, so changing the builder afterwards does not
         * affect a divider already built.
         */
        public InsetDivider build() {
            return new InsetDivider(this);
        }
    }
}
