package com.aliyun.iot.breeze.api;

import java.util.Map;

/**
 * An outside source of the session keys that authenticate a connection. The parameters are those
 * the cloud request would carry (productId, cipherType, random, deviceName, mac).
 */
public interface IAuthCallback {

    void requestDeviceSessionKey(Map<String, String> params, IAuthResultHandler handler);

    void requestProductSessionKey(Map<String, String> params, IAuthResultHandler handler);

    interface IAuthResultHandler {
        /**
         * @param sessionKey the key as a hex string
         */
        void onResultComplete(boolean success, String sessionKey);
    }
}
