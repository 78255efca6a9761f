/*
 * Forwards a device response to the wrapped callback and records a breezeSend event, timed from
 * construction of the wrapper to the response.
 */
package com.aliyun.iot.breeze.ut;

import com.aliyun.iot.breeze.api.IBreezeDevice;

public class UTBreezeSendCallback implements IBreezeDevice.ResponseCallback {
    private IBreezeDevice.ResponseCallback mCallback;
    private BreezeBizUtPoint mBreezeBizUtPoint;
    public UTBreezeSendCallback(IBreezeDevice.ResponseCallback originalCallback) {
        mCallback = originalCallback;

        mBreezeBizUtPoint = new BreezeBizUtPoint("breezeSend");
        mBreezeBizUtPoint.trackStart();
    }
    @Override
    public void onResponse(int rc, byte[] rawData) {
        if (null != mCallback) {
            mCallback.onResponse(rc,rawData);
        }

        // response code 1 is tracked as success (0)
        if(1 == rc) {
            // rc is rewritten only after forwarding, so the wrapped callback still receives the
            // original 1.
            rc = 0;
        }

        mBreezeBizUtPoint.trackEnd(rc);
    }
}
