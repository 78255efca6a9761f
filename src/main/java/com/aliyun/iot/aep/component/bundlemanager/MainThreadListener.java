/*
 * Wraps an OnResultListener so that its onResult runs on the Android main thread. It calls the
 * listener directly when already on the main looper and otherwise posts the call to the shared
 * main-thread handler. A null listener makes every result a no-op.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.os.Looper;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

public class MainThreadListener implements OnResultListener {
    private OnResultListener<String> listener;

    public MainThreadListener(OnResultListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(final Result result) {
        if (this.listener != null) {
            // 判断当前线程是否是主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onResult(result);
            } else {
                // 切换到主线程回调
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        }
    }
}
