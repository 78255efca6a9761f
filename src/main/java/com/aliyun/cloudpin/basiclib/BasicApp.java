package com.aliyun.cloudpin.basiclib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the app, on AApplication (getInstance). register keeps the live activities
 * in start order and tells the listener when the app comes to the front or goes to the back.
 */
public class BasicApp extends AApplication {
    private final List<Activity> liveActivities = new ArrayList<>();
    private int startedCount;
    private boolean changingConfigurations;

    /**
     * Counting started activities keeps the app "in front" while one activity replaces another,
     * since the new one starts before the old one stops.
     */
    public void register(Application application, OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                liveActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1 && listener != null && !changingConfigurations) {
                    listener.onFront();
                }
                changingConfigurations = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                changingConfigurations = activity.isChangingConfigurations();
                if (startedCount == 0 && listener != null && !changingConfigurations) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                liveActivities.remove(activity);
            }
        });
    }

    /**
     * The activity created last among those alive, or null.
     */
    public Activity getLastActivity() {
        return liveActivities.isEmpty() ? null : liveActivities.get(liveActivities.size() - 1);
    }

    /**
     * A copy of the live activities, to finish later with finishLiveActivities(List).
     */
    public List<Activity> getNeedFinishActivities() {
        return new ArrayList<>(liveActivities);
    }

    public void finishLiveActivities() {
        finishLiveActivities(getNeedFinishActivities());
    }

    public void finishLiveActivities(List<Activity> activities) {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
