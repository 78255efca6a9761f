// Stand-in for the vendor RN SDK (alirn.preload): hears when the pool has built an instance, or failed to.
package com.aliyun.alink.alirn.preload;

import com.facebook.react.ReactInstanceManager;

public interface BuildCompletionListener {
    void onSuccess(ReactInstanceManager reactInstanceManager, String pluginUrl, String namespace);

    void onFailed(String pluginUrl, String namespace, int error, String errorMessage, Exception e);
}
