// Stand-in for the SDK's global environment settings.
package com.aliyun.iot.aep.sdk.framework.config;

/**
 * Stand-in for the SDK's global environment settings: the API and bone (plugin bridge)
 * environments the app picks before IoTSmart.init.
 */
public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private volatile String apiEnv;
    private volatile String boneEnv;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public void setApiEnv(String apiEnv) {
        this.apiEnv = apiEnv;
    }

    public void setBoneEnv(String boneEnv) {
        this.boneEnv = boneEnv;
    }
}
