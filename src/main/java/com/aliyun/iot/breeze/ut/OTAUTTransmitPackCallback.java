/*
 * Wraps an OTA transmit callback and forwards every progress and result call to it, while timing
 * the transfer with an OTAUTPoint. The first progress report starts the timing, and the result
 * ends it with the received error code.
 */
package com.aliyun.iot.breeze.ut;

import com.aliyun.iot.breeze.ota.IOTAChannel;

/**
 * OTA 升级包发送结果记录
 */
public class OTAUTTransmitPackCallback implements IOTAChannel.ITransmitPackCallback {

    protected IOTAChannel.ITransmitPackCallback mTransmitPackCallback;

    private OTAUTPoint mOTAUTPoint;
    /**
     * Cleared on each result, so the first progress report of the next transfer starts a new
     * timing.
     */
    private boolean mTrackStarted;
    public OTAUTTransmitPackCallback(IOTAChannel.ITransmitPackCallback transmitPackCallback) {
        this.mTransmitPackCallback = transmitPackCallback;

        mOTAUTPoint = new OTAUTPoint();

    }
    @Override
    public void onTransmitProgress(int percent) {
        if (null != mTransmitPackCallback) {
            mTransmitPackCallback.onTransmitProgress(percent);
        }

        if (!mTrackStarted) {
            mTrackStarted = true;
            mOTAUTPoint.trackStart();
        }
    }

    @Override
    public void onTransmitRes(int errorCode, String msg) {
        if (null != mTransmitPackCallback) {
            mTransmitPackCallback.onTransmitRes(errorCode,msg);
        }

        mOTAUTPoint.trackEnd(errorCode);
        mTrackStarted = false;
    }
}
