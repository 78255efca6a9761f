// Stand-in for the vendor RN SDK (alirn.preload): answer of JSSDKManager.loadBaseAsync.
package com.aliyun.alink.alirn.preload;

public interface OnGetBaseJSListener {
    void onSuccess(String base);

    void onFailure(int errorCode, String detail);
}
