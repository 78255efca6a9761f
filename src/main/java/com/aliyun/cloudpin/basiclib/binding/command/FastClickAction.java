package com.aliyun.cloudpin.basiclib.binding.command;

import android.os.SystemClock;

/**
 * 防止快速重复点击: runs the wrapped action at most once in MIN_CLICK_INTERVAL ms; calls inside
 * that window after a run are dropped.
 */
public class FastClickAction implements BindingAction {
    public static final long MIN_CLICK_INTERVAL = 1000;

    private final BindingAction action;
    private boolean clicked;
    private long lastClickTime;

    public FastClickAction(BindingAction action) {
        this.action = action;
    }

    @Override
    public void call() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        action.call();
    }
}
