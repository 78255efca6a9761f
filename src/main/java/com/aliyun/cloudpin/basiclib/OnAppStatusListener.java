package com.aliyun.cloudpin.basiclib;

/**
 * 应用前后台切换
 */
public interface OnAppStatusListener {
    /**
     * The app became visible: its first activity started, or it came back from the background.
     */
    void onFront();

    /**
     * No activity of the app is visible any more.
     */
    void onBack();
}
