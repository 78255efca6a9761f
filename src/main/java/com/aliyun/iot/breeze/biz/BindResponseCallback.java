/*
 * Adapts a raw IoTCallback from a bind HTTP request into a BreezeHelper.BindCallback. A result is
 * delivered only when the response code is 200 and the data string is non-empty. Network failures,
 * other codes, empty data and any exception while reading the response all give a null result with
 * ERROR_HTTP_EXCEPTION.
 */
package com.aliyun.iot.breeze.biz;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ble.util.Log;

final class BindResponseCallback implements IoTCallback {
    final BreezeHelper.BindCallback callback;

    BindResponseCallback(BreezeHelper.BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        Log.w("BreezeHelper", "bindBreezeDevice fail.");
        callback.onBindResult(null, BreezeHelper.ERROR_HTTP_EXCEPTION);
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        try {
            int code = ioTResponse.getCode();
            // Reads the data before checking the code; a null data object throws here and is
            // reported through the catch block as an HTTP error.
            String iotId = ioTResponse.getData().toString();
            String msg = "bindBreezeDevice code:" + code + " message" + ioTResponse.getMessage();
            if (code == 200){
                Log.d("BreezeHelper", msg);
            } else {
                Log.w("BreezeHelper", msg);
            }
            if (code != 200 || TextUtils.isEmpty(iotId)) {
                callback.onBindResult(null, BreezeHelper.ERROR_HTTP_EXCEPTION);
                return;
            }
            BreezeHelper.BindResult result = new BreezeHelper.BindResult();
            result.iotId = iotId;
            // No sub-device channel comes with this path, unlike the result built in doBindDevice.
            result.subDeviceChannel = null;
            callback.onBindResult(result, BreezeHelper.NO_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBindResult(null, BreezeHelper.ERROR_HTTP_EXCEPTION);
        }
    }
}
