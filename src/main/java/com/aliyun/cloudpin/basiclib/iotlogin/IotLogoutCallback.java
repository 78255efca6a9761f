/*
 * Base logout callback that holds a flag fixed at construction and an activity that callers set
 * and read back; this class itself uses neither.
 */
package com.aliyun.cloudpin.basiclib.iotlogin;

import android.app.Activity;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;

public abstract class IotLogoutCallback implements ILogoutCallback {
    private boolean isFailToLogin;

    private Activity activity;

    public boolean isFailToLogin() {
        return isFailToLogin;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public IotLogoutCallback(boolean isFailToLogin) {
        this.isFailToLogin = isFailToLogin;
    }
}
