// Stand-in for the vendor RN SDK (alirn.launch): the steps of loading a page into a container.
package com.aliyun.alink.alirn.launch;

public enum LoadingStatus {
    Init,
    InstanceReady,
    LoadingBundle,
    Render,
    Done,
    DownloadBundleError,
    GetInstanceError
}
