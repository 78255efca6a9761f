/*
 * Watches each touch gesture before the pull-up logic of the superclass sees it, sending
 * BEGIN_DRAG once the finger has moved past the touch slop and END_DRAG when that gesture ends.
 */
package com.aliyun.alink.sdk.rn.external.viewmanagers.swiperefresh;

import android.view.MotionEvent;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ScrollEventType;

/**
 * The view SwipeRefreshViewManager hands to JS. Besides refresh and load-more it reports the start
 * and end of each drag as the scroll events the manager exports.
 */
public class ReactSwipeRefreshLayout extends SwipeRefreshLayoutWithPullUp {

    private final ThemedReactContext reactContext;
    private float downY;
    /**
     * Set by the first move past the slop in a gesture; it keeps BEGIN_DRAG to one per gesture and
     * gates END_DRAG.
     */
    private boolean dragging;

    public ReactSwipeRefreshLayout(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point in either direction; with a touch slop
                // of 8 px, a move of 10 px up or down starts the drag.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    SwipeRefreshViewManager.emitEvent(reactContext, getId(), ScrollEventType.getJSEventName(ScrollEventType.BEGIN_DRAG));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    SwipeRefreshViewManager.emitEvent(reactContext, getId(), ScrollEventType.getJSEventName(ScrollEventType.END_DRAG));
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
