// Stand-in for the API client's callback.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

/**
 * Stand-in for the API client's callback. Either method is called once per request, on a
 * background thread: onResponse for every answer of the cloud (check the code), onFailure when
 * the request could not be carried out.
 */
public interface IoTCallback {

    void onFailure(IoTRequest request, Exception e);

    void onResponse(IoTRequest request, IoTResponse response);
}
