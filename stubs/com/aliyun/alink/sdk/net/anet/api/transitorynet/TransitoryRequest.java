// Stand-in for the vendor ALink network SDK (sdk.net.anet): a request to an ALink gateway method.
package com.aliyun.alink.sdk.net.anet.api.transitorynet;

import java.util.LinkedHashMap;
import java.util.Map;

public class TransitoryRequest {
    private String method;
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
