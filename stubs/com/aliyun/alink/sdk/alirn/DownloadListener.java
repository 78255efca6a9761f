// Stand-in for the vendor RN SDK (sdk.alirn): hears how a FileDownloader download ended.
package com.aliyun.alink.sdk.alirn;

public interface DownloadListener {
    void onStatusChanged(DownloadStatus status);
}
