// Stand-in for the vendor API client (apiclient.biz): hears how a business API call ended.
package com.aliyun.alink.apiclient.biz;

public interface IApiClientBizCallback {
    void onFail(Exception e);

    void onResponse(IApiClientResponse response);
}
