// Stand-in for the OpenAccount SDK's settings.
package com.alibaba.sdk.android.openaccount;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private String facebookId;

    /** Offline login (keeping login id and password in SQLite) is not offered. */
    private boolean supportOfflineLogin;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public boolean isSupportOfflineLogin() {
        return supportOfflineLogin;
    }
}
