/*
 * Callbacks ApiCompose.applyLoadingView invokes when a request is subscribed and when it
 * terminates.
 */
package com.aliyun.cloudpin.api;

public interface ApiLoading {
    void showLoading();
    void dismissLoading();
}
