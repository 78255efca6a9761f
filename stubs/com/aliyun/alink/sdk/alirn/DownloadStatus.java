// Stand-in for the vendor RN SDK (sdk.alirn): outcome of a FileDownloader download.
package com.aliyun.alink.sdk.alirn;

public enum DownloadStatus {
    Success,
    Failed
}
