package com.aliyun.iot.breeze.api;

import com.aliyun.iot.ble.IChannel;

/**
 * A connected (and authenticated) Breeze device.
 */
public interface IBreezeDevice {

    /**
     * @return true while the channel is connected
     */
    boolean ready();

    /**
     * Sends the payload and reports when it has been written; no reply is awaited.
     */
    void sendMessage(byte[] payload, IChannel.OperationCallback callback);

    void sendMessage(byte[] payload, IChannel.OperationCallback callback, SendConfig config);

    /**
     * Sends the payload as a request and reports the device's reply: code 1 with the reply's
     * payload, otherwise an error code and null.
     */
    void sendMessage(byte[] payload, ResponseCallback callback);

    void sendMessage(byte[] payload, ResponseCallback callback, SendConfig config);

    /**
     * Listens to the messages the device sends on its own (not replies).
     */
    void addOnMessageCallback(OnMessageCallback callback);

    void removeOnMessageCallback(OnMessageCallback callback);

    interface OnMessageCallback {
        void onMessage(byte[] payload);
    }

    interface ResponseCallback {
        void onResponse(int code, byte[] payload);
    }
}
