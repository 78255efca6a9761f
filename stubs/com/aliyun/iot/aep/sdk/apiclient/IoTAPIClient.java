// Stand-in for the IoT API client.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

/**
 * Stand-in for the IoT API client: sends a request to the IoT cloud and answers the callback later.
 */
public interface IoTAPIClient {

    void send(IoTRequest request, IoTCallback callback);
}
