// Stand-in for the vendor RN SDK (alirn.preload.wrapper): answer of ReactInstanceManagerPool.getReactInstanceManagerWrapperAsync.
package com.aliyun.alink.alirn.preload.wrapper;

public interface OnReactInstanceReadyListener {
    void onReady(ReactInstanceManagerWrapper wrapper);

    void onFailed(int errorCode, String message, Exception e);
}
