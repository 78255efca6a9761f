/*
 * Login callback whose success and failure handlers are empty; it only stores isStartNext, passes
 * it to the parent constructor and returns it from isStartNext.
 */
package com.aliyun.cloudpin.iotlogin.callback;

import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginCallback;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;

public class DefaultLoginCallback extends IotLoginCallback implements IStartNextLoginCallback, ILoginCallback {
    boolean isStartNext;

    public DefaultLoginCallback(boolean isStartNext) {
        super(isStartNext);
        this.isStartNext = isStartNext;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(int code, String msg) {

    }

    @Override
    public boolean isStartNext() {
        return isStartNext;
    }
}
