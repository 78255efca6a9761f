// Stand-in for the API client's typed callback.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

/**
 * Stand-in for the API client's typed callback: on a 200 answer with data, the data is read as JSON
 * into the given class and handed on in its place. Data that can't be read that way becomes a
 * failure. Other answers are handed on unchanged.
 */
public class IoTJsonCallback implements IoTCallback {
    private final IoTCallback callback;
    private final Class<?> dataClass;

    public IoTJsonCallback(IoTCallback callback, Class<?> dataClass) {
        this.callback = callback;
        this.dataClass = dataClass;
    }

    @Override
    public void onFailure(IoTRequest request, Exception e) {
        callback.onFailure(request, e);
    }

    @Override
    public void onResponse(IoTRequest request, IoTResponse response) {
        if (response.getCode() != 200 || response.getData() == null) {
            callback.onResponse(request, response);
            return;
        }
        Object data;
        try {
            data = JSON.parseObject(response.getData().toString(), dataClass);
        } catch (RuntimeException e) {
            callback.onFailure(request, e);
            return;
        }
        callback.onResponse(request, new IoTResponse(response.getCode(), response.getMessage(), data));
    }
}
