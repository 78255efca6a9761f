// Stand-in for React Native (host runtime, not rebuilt): the scroll events a view can send.
package com.facebook.react.views.scroll;

public enum ScrollEventType {
    BEGIN_DRAG("topScrollBeginDrag"),
    END_DRAG("topScrollEndDrag");

    private final String jsEventName;

    ScrollEventType(String jsEventName) {
        this.jsEventName = jsEventName;
    }

    public static String getJSEventName(ScrollEventType type) {
        return type.jsEventName;
    }
}
