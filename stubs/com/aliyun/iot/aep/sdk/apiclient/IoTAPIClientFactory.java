// Stand-in for the IoT API client factory.
package com.aliyun.iot.aep.sdk.apiclient;

/**
 * Stand-in for the IoT API client factory: every client talks to the in-process cloud stand-in.
 */
public class IoTAPIClientFactory {

    public IoTAPIClient getClient() {
        return new IoTAPIClientImpl();
    }
}
