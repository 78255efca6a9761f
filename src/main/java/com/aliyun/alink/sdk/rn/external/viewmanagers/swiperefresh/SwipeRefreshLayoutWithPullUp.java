/*
 * Adds load-more to SwipeRefreshLayout by looking at each gesture's down and up points in
 * dispatchTouchEvent, while refresh on pull-down stays with the superclass. loadingMore acts as a
 * latch: it is set when the listener fires, and only the owner clears it through
 * setLoadMore(false).
 */
package com.aliyun.alink.sdk.rn.external.viewmanagers.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that also loads more: a pull-up of more than the touch slop, made while no
 * child can scroll further down, calls OnLoadMoreListener once until setLoadMore(false).
 */
public class SwipeRefreshLayoutWithPullUp extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Package-visible so ReactSwipeRefreshLayout can use the same threshold for its drag events.
     */
    final int touchSlop;
    private boolean canLoadMore;
    private boolean loadingMore;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;

    public SwipeRefreshLayoutWithPullUp(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutWithPullUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Pull-down refresh is the gesture of SwipeRefreshLayout, which runs only while enabled.
     */
    public void setCanRefresh(boolean canRefresh) {
        setEnabled(canRefresh);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Passing false after the load finishes is what allows the next pull-up to fire the listener
     * again.
     */
    public void setLoadMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down and up points are compared, not the path: down at y 500 and up at y 480 is
        // a 20 px pull-up, which passes a slop of 8.
        if (MotionEvent.ACTION_DOWN == ev.getActionMasked()) {
            downY = ev.getY();
        } else if (MotionEvent.ACTION_UP == ev.getActionMasked()
                && downY - ev.getY() > touchSlop
                && canLoadMore && !loadingMore && !canChildScrollDown()
                && null != onLoadMoreListener) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True while any child can still scroll towards the bottom, meaning the end of the content is
     * not yet reached.
     */
    private boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }
}
