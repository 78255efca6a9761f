/*
 * Fetches session keys from the cloud in two chained asynchronous requests. queryAuthInfo routes
 * by path name to the product or device variant. Each variant first resolves the given productId
 * to a product key through getProductKey, then posts a cipher request to /awss/cipher/get with
 * that key and fields copied from the params map. A missing key, a transport failure, a non-200
 * code or an exception while reading the reply all end in listener.onComplete(null, null); success
 * passes the key string as the second argument. The palDeviceInfo argument is not forwarded, and
 * the listener always receives null for it.
 */
package com.aliyun.iot.breeze.lpbs;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.lpbs.component.auth.IAuthProvider;
import com.aliyun.alink.linksdk.alcs.lpbs.component.auth.IAuthProviderListener;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class AuthProvider implements IAuthProvider {

    private static final String TAG = AuthProvider.class.getSimpleName();

    /**
     * Path names shared with AuthRegister, which passes them into queryAuthInfo, so both sides
     * compare the same constants.
     */
    private static final String PATH_GET_PRODUCT_SESSION_KEY = AuthRegister.PATH_GET_PRODUCT_SESSION_KEY;

    private static final String PATH_GET_DEVICE_SESSION_KEY = AuthRegister.PATH_GET_DEVICE_SESSION_KEY;

    @Override
    public void queryAuthInfo(final PalDeviceInfo palDeviceInfo, final String aiPath, final Object params,
            final IAuthProviderListener providerListener) {

        Plugin.logd(TAG, "queryAuthInfo autoPath:" + aiPath + " params:" + params);

        // The match ignores case, and params must be a HashMap or the cast throws. A path matching
        // neither constant returns without ever calling the listener.
        if (PATH_GET_PRODUCT_SESSION_KEY.equalsIgnoreCase(aiPath)) {
            getProductSessionKey((HashMap) params, providerListener);
        }

        if (PATH_GET_DEVICE_SESSION_KEY.equalsIgnoreCase(aiPath)) {
            getDeviceSessionKey((HashMap) params, providerListener);
        }
    }

    /**
     * Builds the device-level cipher request: productKey from the lookup, plus cipherType, random
     * and deviceName copied from param as they are, all nested under deviceInfoForCipher. Param
     * must hold productId as a String or null; other keys may be absent and are then put as null.
     */
    void getDeviceSessionKey(final HashMap<String, Object> param, final IAuthProviderListener listener) {

        String productId = (String) param.get("productId");

        getProductKey(productId, new ProductKeyCallback() {
            @Override
            public void onKeyResult(final String productKey) {
                // TextUtils.isEmpty also covers the null that getProductKey reports on every
                // failure, so the cipher request is skipped and failure is reported at once.
                if (TextUtils.isEmpty(productKey)) {

                    listener.onComplete(null, null);
                } else {

                    Map<String, Object> deviceInfoForCipher = new HashMap<>();
                    deviceInfoForCipher.put("productKey", productKey);
                    deviceInfoForCipher.put("cipherType", param.get("cipherType"));
                    deviceInfoForCipher.put("random", param.get("random"));
                    deviceInfoForCipher.put("deviceName", param.get("deviceName"));

                    Map<String, Object> aRequestParams = new HashMap<>();
                    aRequestParams.put("deviceInfoForCipher", deviceInfoForCipher);

                    IoTRequest aRequest = new IoTRequestBuilder().setApiVersion("1.0.0")
                            .setPath("/awss/cipher/get").setAuthType("iotAuth").setParams(aRequestParams).build();

                    // A new client is taken from the factory on each call, and the result is
                    // handled only in the callback below.
                    new IoTAPIClientFactory().getClient().send(aRequest, new IoTCallback() {
                        @Override
                        public void onFailure(final IoTRequest aRequest, final Exception e) {

                            Plugin.logw(TAG, "onFailure on getDeviceSessionKey");
                            listener.onComplete(null, null);
                        }

                        @Override
                        public void onResponse(final IoTRequest aRequest, final IoTResponse aResponse) {

                            try {
                                int code = aResponse.getCode();

                                String msg = "getDeviceSessionKey onResponse. " + "code:" + code
                                        + " message:" + aResponse.getMessage();

                                if (200 == code) {
                                    Plugin.logd(TAG, msg);
                                } else {
                                    Plugin.logw(TAG, msg);
                                }

                                // A null data field makes toString throw, which the catch below
                                // turns into onComplete(null, null); a non-string data object is
                                // reported as its toString text.
                                String deviceSessionKey = aResponse.getData().toString();

                                // Both a 200 code and a non-empty key are needed; a 200 reply with
                                // empty data still counts as failure.
                                if (code == 200 && !TextUtils.isEmpty(deviceSessionKey)) {
                                    listener.onComplete(null, deviceSessionKey);
                                } else {
                                    listener.onComplete(null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onComplete(null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDeviceSessionKey, except that deviceName is not put into
     * deviceInfoForCipher; that is the only difference in the request body.
     */
    void getProductSessionKey(final HashMap<String, Object> param, final IAuthProviderListener listener) {
        String productId = (String) param.get("productId");

        getProductKey(productId, new ProductKeyCallback() {
            @Override
            public void onKeyResult(final String productKey) {
                if (TextUtils.isEmpty(productKey)) {

                    listener.onComplete(null, null);
                } else {

                    final Map<String, Object> deviceInfoForCipher = new HashMap<>();
                    deviceInfoForCipher.put("productKey", productKey);
                    deviceInfoForCipher.put("cipherType", param.get("cipherType"));
                    deviceInfoForCipher.put("random", param.get("random"));

                    Map<String, Object> aRequestParams = new HashMap<>();
                    aRequestParams.put("deviceInfoForCipher", deviceInfoForCipher);

                    IoTRequest aRequest = new IoTRequestBuilder().setApiVersion("1.0.0")
                            .setPath("/awss/cipher/get").setAuthType("iotAuth").setParams(aRequestParams).build();

                    new IoTAPIClientFactory().getClient().send(aRequest, new IoTCallback() {
                        @Override
                        public void onFailure(final IoTRequest aRequest, final Exception e) {

                            Plugin.logw(TAG, "onFailure on getProductSessionKey");
                            listener.onComplete(null, null);
                        }

                        @Override
                        public void onResponse(final IoTRequest aRequest, final IoTResponse aResponse) {
                            try {
                                int code = aResponse.getCode();
                                Object data = aResponse.getData();

                                String msg = "getProductSessionKey onResponse. " + "code:" + code
                                        + " message:" + aResponse.getMessage();

                                if (200 == code) {
                                    Plugin.logd(TAG, msg);
                                } else {
                                    Plugin.logw(TAG, msg);
                                }

                                // Same null-data handling as the device variant: the throw lands
                                // in the catch and reports null.
                                String productSessionKey = data.toString();

                                if (code == 200 && !TextUtils.isEmpty(productSessionKey)) {
                                    listener.onComplete(null, productSessionKey);
                                } else {
                                    listener.onComplete(null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onComplete(null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Resolves productId to a productKey via /thing/productInfo/queryProductKey, with API version
     * 1.1.4 rather than the 1.0.0 used by the cipher calls, and passes the key to callback, or
     * null on any failure.
     */
    void getProductKey(final String productId, final ProductKeyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);

        IoTRequest aRequest = new IoTRequestBuilder().setApiVersion("1.1.4").setPath("/thing/productInfo/queryProductKey")
                .setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(aRequest, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest aRequest, final Exception e) {
                Plugin.logw(TAG, "onFailure on getProductKey");
                callback.onKeyResult(null);
            }

            @Override
            public void onResponse(final IoTRequest aRequest, final IoTResponse aResponse) {

                try {
                    int code = aResponse.getCode();
                    Object data = aResponse.getData();

                    String msg = "/thing/productInfo/queryProductKey onResponse. " + "code:" + code + " data:" + data
                            + " message:" + aResponse.getMessage();

                    if (200 == code) {
                        Plugin.logd(TAG, msg);
                    } else {
                        Plugin.logw(TAG, msg);
                    }

                    // Data must be a JSON object; for example {"productKey":"k1"} parses to a
                    // ProductKeyResult whose productKey is k1. JSON without that field yields
                    // null, which both callers treat as a failure.
                    if (code == 200 && data != null && !TextUtils.isEmpty(data.toString())) {
                        ProductKeyResult result = JSON.parseObject(data.toString(), ProductKeyResult.class);
                        callback.onKeyResult(result.productKey);
                    } else {
                        callback.onKeyResult(null);
                    }
                } catch (Exception e) {
                    // Parse errors and any other exception while reading the response report null,
                    // the same as a transport failure.
                    callback.onKeyResult(null);
                }
            }
        });
    }

    /**
     * Single-method callback that carries the lookup result from getProductKey into the two
     * session key methods.
     */
    interface ProductKeyCallback {
        void onKeyResult(String productKey);
    }

    /**
     * Target type for fastjson parsing; the field must stay public and named productKey for the
     * JSON key to map onto it.
     */
    public static class ProductKeyResult {
        public String productKey;
    }
}
