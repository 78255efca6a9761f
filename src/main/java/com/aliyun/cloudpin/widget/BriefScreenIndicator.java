/*
 * Shows one dot per ViewPager page in a horizontal row and reacts to page selection by widening
 * the selected dot. setupViewPager registers the listener, sets the pager's scale transformer,
 * page margin and offscreen limit, and rebuilds the dots. oldPosition is shared between setup and
 * selection and marks which dot is currently widened. setupViewPager must run after the adapter is
 * set and after this view has layout params with a fixed pixel height. That height sets both the
 * dot size and the spacing.
 */
package com.aliyun.cloudpin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.link.ui.component.wheelview.DimensionUtil;

/**
 * ViewPager指示器
 */
public class BriefScreenIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * -1 means no dot is selected yet, so setCurrentSelected has nothing to shrink back.
     */
    private int oldPosition = -1;

    public BriefScreenIndicator(Context context) {
        super(context);
    }

    public BriefScreenIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BriefScreenIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // A minimum scale of 0.999 means neighbouring pages shrink only slightly.
        ScaleInTransformer scaleInTransformer = new ScaleInTransformer(0.999f);
        viewPager.setPageTransformer(false, scaleInTransformer);
        viewPager.setPageMargin((int) DimensionUtil.dip2px(15.0f));
        viewPager.setOffscreenPageLimit(3);
        // The page count is read once, so an adapter whose count changes needs another
        // setupViewPager call.
        int size = viewPager.getAdapter().getCount();
        // Used as each dot's width and height, with half of it as the gap between dots.
        // MATCH_PARENT or WRAP_CONTENT would give negative sizes here.
        int height = getLayoutParams().height;
        int margin = height / 2;
        // Clearing the children and oldPosition lets a repeat call start fresh, with no index left
        // pointing at a removed dot.
        removeAllViews();
        oldPosition = -1;
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams pm = new LayoutParams(height, height);
            ImageView iv = new ImageView(getContext());
            if (i != 0) {
                pm.leftMargin = margin;
            }
            iv.setBackgroundResource(R.drawable.brief_radius_unselected);
            addView(iv, pm);
        }

        // Guards the empty-adapter case, where getChildAt would return null.
        if (size > 0) {
            setCurrentSelected(viewPager.getCurrentItem());
        }
    }

    /**
     * The transformer for brief screen
     */
    public class ScaleInTransformer implements ViewPager.PageTransformer {
        public static final float MAX_SCALE = 0.999f;
        public static final float DEFAULT_MIN_SCALE = 0.85f;
        private static final float DEFAULT_CENTER = 0.5f;

        private float mMinScale;

        public ScaleInTransformer(float scale) {
            mMinScale = scale;
        }

        @Override
        public void transformPage(View page, float position) {
            final int pageWidth = page.getWidth();
            page.setPivotY(page.getHeight()/2);
            page.setPivotX(pageWidth/2);
            // Pages wholly to the left (< -1) and wholly to the right (> 1) sit at the minimum
            // scale, pivoted on their right and left edges respectively.
            if (position < -1) {
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
                page.setPivotX(pageWidth);
            } else if (position <= 1){
                if (position < 0){
                    // With mMinScale 0.999 and position -0.5, the scale is 0.999 + 0.001 × 0.5 =
                    // 0.9995 and the pivot is 0.75 of the width.
                    float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
                }else{
                    // Position 0 lands here with a scale of 1 and a pivot at the center; at 0.5
                    // the pivot is 0.25 of the width.
                    float scaleFactor = mMinScale + (1 - mMinScale) * (1 - position);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
                }
            }else{
                page.setPivotX(0);
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skips re-selecting the dot that is already wide.
        if ( oldPosition == position){
            return;
        }
        setCurrentSelected(position);
    }

    /**
     * Shrinks the previous dot back to a square with the unselected background, then widens the
     * new one to five times its height. A 10px dot becomes 50px. The position must be a valid
     * child index.
     */
    private void setCurrentSelected(int position) {
        if (oldPosition != -1) {
            ImageView view = (ImageView) getChildAt(oldPosition);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.width = layoutParams.height;
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.brief_radius_unselected);
        }
        ImageView view = (ImageView) getChildAt(position);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = layoutParams.height * 5;
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.brief_radius_selected);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
