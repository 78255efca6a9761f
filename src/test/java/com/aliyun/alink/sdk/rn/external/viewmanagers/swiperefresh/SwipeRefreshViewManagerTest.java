/*
 * Builds a SwipeRefreshViewManager view on a ReactContext whose CatalystInstance records JS calls,
 * gives it id 7 and one child view, then feeds it synthetic pull-up gestures. Each gesture reports
 * a begin drag and an end drag. onSwipeLoadMore is sent on the first pull, not while loading is
 * still on, again once setLoadingMore(false) ends it, and not after setCanLoadMore(false).
 */
package com.aliyun.alink.sdk.rn.external.viewmanagers.swiperefresh;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The "BoneSwipeRefreshView" JS component asks JS for more on a pull-up at the bottom, once
 * until JS ends the loading, and reports its drags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRefreshViewManagerTest {

    @Test
    public void pullUpAsksJsForMoreOnceUntilLoadingEndsAndOnlyWhileAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        ReactContext reactContext = new ReactContext(app);
        CatalystInstance js = new CatalystInstance(Collections.<NativeModule>emptyList());
        // Events go to JS through this instance, and its getJSCalls list is what the asserts read.
        reactContext.initializeWithInstance(js);
        SwipeRefreshViewManager manager = new SwipeRefreshViewManager();
        SwipeRefreshLayoutWithPullUp view = manager.createViewInstance(new ThemedReactContext(reactContext, app));
        // Id 7 is the view tag that every receiveEvent carries first.
        view.setId(7);
        manager.addView(view, new View(app), 0);

        // The second pull comes while loading from the first is still on, so it reports its drags
        // but asks for nothing.
        pullUp(view);
        pullUp(view);
        assertEquals(Arrays.asList(
                "RCTEventEmitter.receiveEvent[7, topScrollBeginDrag, {}]",
                "RCTEventEmitter.receiveEvent[7, topScrollEndDrag, {}]",
                "RCTEventEmitter.receiveEvent[7, onSwipeLoadMore, {}]",
                "RCTEventEmitter.receiveEvent[7, topScrollBeginDrag, {}]",
                "RCTEventEmitter.receiveEvent[7, topScrollEndDrag, {}]"), js.getJSCalls());

        // Ending the loading re-arms the pull, so the next pull brings the second onSwipeLoadMore.
        manager.setLoadingMore(view, false);
        pullUp(view);
        assertEquals(2, loadMores(js.getJSCalls()));

        // With load more turned off, the pull asks for nothing even though loading has ended.
        manager.setLoadingMore(view, false);
        manager.setCanLoadMore(view, false);
        pullUp(view);
        assertEquals(2, loadMores(js.getJSCalls()));
    }

    private static int loadMores(List<String> calls) {
        int count = 0;
        for (String call : calls) {
            if (call.contains("onSwipeLoadMore")) {
                count++;
            }
        }
        return count;
    }

    /**
     * One gesture at x 100 that moves from y 500 up to 300, a 200 px upward drag over 20 ms, then
     * lifts at the same point.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
