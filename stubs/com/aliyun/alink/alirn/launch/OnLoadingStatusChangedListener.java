// Stand-in for the vendor RN SDK (alirn.launch): hears each loading step of a container.
package com.aliyun.alink.alirn.launch;

public interface OnLoadingStatusChangedListener {
    void onLoadingStatusChanged(LoadingStatus status);
}
