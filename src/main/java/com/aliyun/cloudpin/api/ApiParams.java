/*
 * Builds the base request body from the stored IoT credential: each call reads the current
 * credential and returns a new ArrayMap holding its token and identity under the keys iotToken and
 * identityId.
 */
package com.aliyun.cloudpin.api;

import android.util.ArrayMap;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public class ApiParams {

    private String  iotToken;
    private String identityId;

    public final static int PAGE_SIZE = 10;
    public final static int PAGE_NO = 1;

    public static ArrayMap<String, Object> getCommonParams(){
        IoTCredentialData ioTCredentialData = IoTCredentialManageImpl.getInstance(CloudPinApplication.getInstance())
                .getIoTCredential();
        String iotToken = ioTCredentialData.iotToken;
        String identityId = ioTCredentialData.identity;
        // A fresh map per call, so callers can add request-specific entries without affecting
        // other requests.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("iotToken", iotToken);
        params.put("identityId", identityId);
        return params;
    }


}
