// Stand-in for the link UI kit's page loading view.
package com.aliyun.iot.link.ui.component.simpleLoadview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the link UI kit's page loading view: a spinner while loading, a tip text for errors.
 */
public class LinkSimpleLoadView extends FrameLayout {
    private final ProgressBar loadView;
    private final TextView tipView;
    private float loadViewLocation = 1f;
    private float tipViewLocation = 1f;

    public LinkSimpleLoadView(Context context) {
        this(context, null);
    }

    public LinkSimpleLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView = new ProgressBar(context);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        addView(loadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Puts the spinner's centre at this multiple of half the view's height, so 1 is the middle.
     */
    public void setLoadViewLoacation(float location) {
        loadViewLocation = location;
        requestLayout();
    }

    /**
     * Same rule as setLoadViewLoacation, for the tip text. While the spinner shows, the tip sits
     * below it.
     */
    public void setTipViewLoacation(float location) {
        tipViewLocation = location;
        requestLayout();
    }

    public void showLoading(String tip) {
        loadView.setVisibility(VISIBLE);
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showError(String error) {
        loadView.setVisibility(GONE);
        tipView.setText(error);
        tipView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        place(loadView, loadViewLocation * height / 2f);
        float below = loadView.getVisibility() == VISIBLE ? loadView.getHeight() : 0;
        place(tipView, tipViewLocation * height / 2f + below);
    }

    private static void place(View child, float centerY) {
        child.setTranslationY(centerY - child.getHeight() / 2f - child.getTop());
    }
}
