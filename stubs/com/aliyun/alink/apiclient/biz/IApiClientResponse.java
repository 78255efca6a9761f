// Stand-in for the vendor API client (apiclient.biz): the answer of a business API call.
package com.aliyun.alink.apiclient.biz;

public interface IApiClientResponse {
}
