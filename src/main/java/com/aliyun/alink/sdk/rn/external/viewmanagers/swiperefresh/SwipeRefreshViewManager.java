/*
 * Exposes a native swipe layout to React Native as "BoneSwipeRefreshView", mapping JS props onto
 * the layout and sending pull-to-refresh and pull-up load-more gestures back to JS as direct
 * events. createViewInstance builds the layout with its defaults and attaches one RefreshListener
 * and one LoadMoreListener, each holding the layout weakly. When the layout fires a callback, the
 * listener passes the view's React context and id to emitEvent. emitEvent sends the event name
 * that createExportedCustomDirectEventTypeConstants registers.
 */
package com.aliyun.alink.sdk.rn.external.viewmanagers.swiperefresh;

import android.view.View;

import com.aliyun.alink.sdk.rn.external.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.scroll.ScrollEventType;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.Nullable;

public class SwipeRefreshViewManager extends ViewGroupManager<SwipeRefreshLayoutWithPullUp> {

    @Override
    protected SwipeRefreshLayoutWithPullUp createViewInstance(ThemedReactContext context) {
        ReactSwipeRefreshLayout layout = new ReactSwipeRefreshLayout(context);
        // Defaults apply until JS sends props: load-more enabled, refresh disabled, so a screen
        // that never sets canRefresh gets no pull-down refresh.
        layout.setColorSchemeResources(R.color.color_00C7B2);
        layout.setCanLoadMore(true);
        layout.setCanRefresh(false);
        // Each listener receives the layout itself so the emitted event carries this view's id and
        // reaches the matching JS component.
        layout.setOnRefreshListener(new RefreshListener(layout));
        layout.setOnLoadMoreListener(new LoadMoreListener(layout));
        return layout;
    }

    @Override
    public String getName() {
        // JS looks this native view up by this exact string, so renaming it breaks the JS side.
        return "BoneSwipeRefreshView";
    }

    @ReactProp(name = "refreshing", customType = "boolean")
    public void setRefreshing(SwipeRefreshLayoutWithPullUp swipeRefreshLayoutWithPullUp, boolean refreshing){
        // React calls each prop setter with the view instance and the JS value; an omitted prop
        // leaves the defaults set in createViewInstance untouched.
        swipeRefreshLayoutWithPullUp.setRefreshing(refreshing);
    }

    @ReactProp(name = "loadingMore", customType = "boolean")
    public void setLoadingMore(SwipeRefreshLayoutWithPullUp swipeRefreshLayoutWithPullUp, boolean loadingMore){
        swipeRefreshLayoutWithPullUp.setLoadMore(loadingMore);
    }

    @ReactProp(name = "canLoadMore", customType = "boolean")
    public void setCanLoadMore(SwipeRefreshLayoutWithPullUp swipeRefreshLayoutWithPullUp, boolean canLoadMore) {
        swipeRefreshLayoutWithPullUp.setCanLoadMore(canLoadMore);
    }

    @ReactProp(name = "canRefresh", customType = "boolean")
    public void setCanRefresh(SwipeRefreshLayoutWithPullUp swipeRefreshLayoutWithPullUp, boolean canRefresh) {
        swipeRefreshLayoutWithPullUp.setCanRefresh(canRefresh);
    }

    @Override
    public void addView(SwipeRefreshLayoutWithPullUp parent, View child, int index) {
        super.addView(parent, child, index);
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return createExportedCustomDirectEventTypeConstants();
    }

    public static Map createExportedCustomDirectEventTypeConstants() {
        // Each key is a native event name and its registrationName is the JS prop that receives
        // it; emitEvent must use these exact keys or JS never gets the event.
        return MapBuilder.builder()
            .put("onSwipeRefresh", MapBuilder.of("registrationName", "onSwipeRefresh"))
            .put("onSwipeLoadMore", MapBuilder.of("registrationName", "onSwipeLoadMore"))
            .put(ScrollEventType.getJSEventName(ScrollEventType.BEGIN_DRAG), MapBuilder.of("registrationName", "onScrollBeginDrag"))
            .put(ScrollEventType.getJSEventName(ScrollEventType.END_DRAG), MapBuilder.of("registrationName", "onScrollEndDrag"))
            .build();
    }

    static void emitEvent(ReactContext reactContext, int viewId, String event) {
        // The payload is an empty map, so JS handlers learn only that the gesture happened, not
        // any state.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewId, event, Arguments.createMap());
    }

    static class RefreshListener implements SwipeRefreshLayoutWithPullUp.OnRefreshListener {

        /**
         * Held weakly so the listener does not keep the view alive; once the view is collected,
         * callbacks emit nothing.
         */
        WeakReference<View> viewRef;

        RefreshListener(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onRefresh() {
            View view = viewRef.get();
            if (null == view) {
                return;
            }

            // The cast relies on the view's context being a ReactContext, which holds for views
            // built from the ThemedReactContext in createViewInstance.
            emitEvent((ReactContext) view.getContext(), view.getId(), "onSwipeRefresh");

        }
    }

    static class LoadMoreListener implements SwipeRefreshLayoutWithPullUp.OnLoadMoreListener {

        WeakReference<View> viewRef;

        LoadMoreListener(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadMore() {
            View view = viewRef.get();
            if (null == view) {
                return;
            }

            // Same path as onRefresh, differing only in the event key.
            emitEvent((ReactContext) view.getContext(), view.getId(), "onSwipeLoadMore");

        }
    }

}
