/*
 * Wraps a Breeze connection callback: it forwards each state change and tracks the connect attempt
 * as a breezeConnect event. The event's timer starts when the wrapper is constructed.
 */
package com.aliyun.iot.breeze.ut;

import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

public class UTBreezeConnectCallback implements IBreeze.ConnectionCallback {
    private IBreeze.ConnectionCallback mConnectCallback;
    private BreezeBizUtPoint mBreezeBizUtPoint;
    private boolean mConnected;
    public UTBreezeConnectCallback(IBreeze.ConnectionCallback originalCallback) {
        this.mConnectCallback = originalCallback;

        mBreezeBizUtPoint = new BreezeBizUtPoint("breezeConnect");
        mBreezeBizUtPoint.trackStart();
    }

    @Override
    public void onConnectionStateChange(IBreezeDevice device, int state, int status) {

        if (null!=mConnectCallback) {
            mConnectCallback.onConnectionStateChange(device,state,status);
        }

        // A connected state ends the event with code 0. A disconnect ends it with
        // UNKNOWN_ERRORCODE only if no connection was seen before, so a drop after success is not
        // recorded as a failure.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            mBreezeBizUtPoint.trackEnd(0);
            mConnected = true;
        } else if (state == BluetoothProfile.STATE_DISCONNECTED && !mConnected) {
            mBreezeBizUtPoint.trackEnd(BreezeUTPoint.UNKNOWN_ERRORCODE);
        }

    }
}
