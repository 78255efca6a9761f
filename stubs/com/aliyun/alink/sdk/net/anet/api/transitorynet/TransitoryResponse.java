// Stand-in for the vendor ALink network SDK (sdk.net.anet): the answer of an ALink gateway method.
package com.aliyun.alink.sdk.net.anet.api.transitorynet;

public class TransitoryResponse {
    public Object data;
}
