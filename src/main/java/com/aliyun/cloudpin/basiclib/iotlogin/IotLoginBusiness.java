/*
 * Launches the login activity through the open-account login flow and blocks overlapping requests
 * with a static flag. login() wraps the caller's callback in the adapter's callback, stores it in
 * the UI service's static slot and queues a show-login task through InitWaitTask. That task moves
 * to the main thread to start defaultLoginClass, run the callback's hooks and clear the flag.
 */
package com.aliyun.cloudpin.basiclib.iotlogin;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.openaccount.task.AbsRunnable;
import com.alibaba.sdk.android.openaccount.task.InitWaitTask;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IotLoginBusiness {
    public static Class<?> defaultLoginClass ;
    /**
     * Cleared only inside the posted main-thread step, so a call made while a login is pending
     * returns without doing anything.
     */
    public static boolean isLogining = false;
    private static final ExecutorService LOGIN_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void login(Activity activity, IotLoginCallback loginCallback) {
        if(isLogining){
            return;
        }
        isLogining = true;
        OALoginAdapter loginAdapter = (OALoginAdapter) LoginBusiness.getLoginAdapter();
        OpenAccountUIServiceImpl._loginCallback = loginAdapter.new OALoginCallback(loginCallback);
        AbsRunnable showLoginTask = new AbsRunnable() {
            @Override
            public void runWithoutException() {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    activity.startActivity(new Intent(activity, defaultLoginClass));
                    loginCallback.finishActivities();
                    // Finishes the caller only if the callback asked for it and the activity is
                    // not already finishing.
                    if(loginCallback.isFinish()&&!activity.isFinishing()){
                        activity.finish();
                    }
                    isLogining = false;
                });
            }
        };
        new InitWaitTask(activity, OpenAccountUIServiceImpl._loginCallback, showLoginTask,
                "api_openaccountui_showLogin", false).executeOnExecutor(
                LOGIN_EXECUTOR, new Void[0]);
    }
}
