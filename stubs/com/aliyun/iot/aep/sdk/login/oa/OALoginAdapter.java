// Stand-in for the IoT SDK's OpenAccount login adapter: the default login screen and the callback bridge.
package com.aliyun.iot.aep.sdk.login.oa;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;

public class OALoginAdapter {

    private Class<?> defaultLoginClass = LoginActivity.class;

    public void setDefaultLoginClass(Class<?> defaultLoginClass) {
        this.defaultLoginClass = defaultLoginClass;
    }

    public Class<?> getDefaultLoginClass() {
        return defaultLoginClass;
    }

    /** Passes an OpenAccount login's outcome to the IoT login callback. */
    public class OALoginCallback implements LoginCallback {

        public ILoginCallback loginCallback;

        public OALoginCallback(ILoginCallback loginCallback) {
            this.loginCallback = loginCallback;
        }

        @Override
        public void onSuccess(OpenAccountSession session) {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            if (loginCallback != null) {
                loginCallback.onLoginFailed(code, message);
            }
        }
    }
}
