// Stand-in for React Native (host runtime, not rebuilt): makes the native views of one JS component.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /**
     * Direct events the views send, by event name; null when there are none.
     */
    @Nullable
    public Map getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
