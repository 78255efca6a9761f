// Stand-in for the IoT credential.
package com.aliyun.iot.aep.sdk.credential.data;

/**
 * Stand-in for the IoT credential: the account's identity id, the iotToken the IoT cloud issued
 * for it, and the times (ms) after which the iotToken and the refresh right run out.
 */
public class IoTCredentialData {
    public String identity;
    public String iotToken;
    public long iotTokenExpireTime;
    public long refreshTokenExpireTime;

    public boolean isIotTokenExpire() {
        return iotToken == null || System.currentTimeMillis() >= iotTokenExpireTime;
    }

    public boolean isRefreshTokenExpire() {
        return System.currentTimeMillis() >= refreshTokenExpireTime;
    }
}
