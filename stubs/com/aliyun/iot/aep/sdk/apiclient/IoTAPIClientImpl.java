// Stand-in for the IoT API client, answered by the in-process IoT cloud (IoTCloud).
package com.aliyun.iot.aep.sdk.apiclient;

import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

/**
 * Stand-in for the IoT API client: hands each request to the in-process cloud (IoTCloud) on a
 * background thread and calls the callback there. An "iotAuth" request carries the iotToken of the
 * current IoT credential, as the SDK attaches it. (The Breeze SDK looks this class up by name to
 * learn that the API gateway client is present.)
 */
public class IoTAPIClientImpl implements IoTAPIClient {
    private static final String TAG = "IoTAPIClient";

    @Override
    public void send(final IoTRequest request, final IoTCallback callback) {
        final String iotToken = "iotAuth".equalsIgnoreCase(request.getAuthType())
                ? IoTCredentialManageImpl.getInstance(null).getIoTCredential().iotToken : null;
        ThreadPool.DefaultThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                IoTResponse response;
                try {
                    response = IoTCloud.handle(request, iotToken);
                } catch (RuntimeException e) {
                    Log.w(TAG, "request failed: " + request, e);
                    callback.onFailure(request, e);
                    return;
                }
                Log.d(TAG, request.getPath() + " -> " + response);
                try {
                    callback.onResponse(request, response);
                } catch (RuntimeException e) {
                    Log.e(TAG, "callback of " + request.getPath() + " threw", e);
                }
            }
        });
    }
}
