// Stand-in for the vendor API client (apiclient.biz): reports SDK usage to the vendor's usage-tracking service, which
// is not served here, so every report fails.
package com.aliyun.alink.apiclient.biz;

import java.util.Map;

public class ApiClientBiz {
    private static final ApiClientBiz INSTANCE = new ApiClientBiz();

    public static ApiClientBiz getInstance() {
        return INSTANCE;
    }

    public void usageTrack(String endPoint, String apiVersion, String apiName, Map<String, String> params,
                           IApiClientBizCallback callback) {
        callback.onFail(new UnsupportedOperationException("no usage-tracking service for " + endPoint + "/" + apiName));
    }
}
