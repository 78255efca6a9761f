/*
 * Base login callback whose constructor-set flag tells IotLoginBusiness whether to finish the
 * launching activity.
 */
package com.aliyun.cloudpin.basiclib.iotlogin;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;

public abstract class IotLoginCallback implements ILoginCallback {

    private boolean isFinish ;

    public boolean isFinish() {
        return isFinish;
    }

    public IotLoginCallback(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void finishActivities(){
    }
}
