/*
 * Base application that gives the app one shared bus and channel-ID source, stores itself in a
 * static field for global access, and applies the in-app language whenever resources are fetched.
 * In onCreate it registers a tracker that counts live and visible activities. When a count moves
 * from 0 to 1, or from 1 to 0, the tracker calls one of four protected hooks that subclasses
 * override. getInstance returns null until onCreate has run.
 */
package com.aliyun.iot.aep.sdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.aliyun.iot.aep.sdk.abus.ABus;
import com.aliyun.iot.aep.sdk.abus.AChannelIDProvider;
import com.aliyun.iot.aep.sdk.abus.IBus;
import com.aliyun.iot.aep.sdk.abus.IChannelIDProvider;
import com.aliyun.iot.aep.sdk.framework.language.LanguageManager;

/**
 * 阿里云平台版IOTSDK全局Application。
 *
 * 注意。
 * 这里展示有限的共同应用生命周期的回调接口
 * 如果有特殊业务需要，请在您自己创建的Application中完成，而非在阿里云IOT组件的Application中。
 */
public abstract class AApplication extends MultiDexApplication {

    /**
     * 阿里平台版应用全局ABUS。
     */
    private IBus bus = new ABus();

    /**
     * Held for the application's lifetime; generateChannelID hands each request to it, so which
     * IDs come out is up to AChannelIDProvider.
     */
    private IChannelIDProvider channelIdProvider = new AChannelIDProvider();

    /**
     * 注册Activity生命周期回调并保存全局实例。
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The tracker gets this instance so its callbacks reach the hook overrides of the concrete
        // subclass. Only activities created after this registration are counted. The static
        // instance is assigned afterwards, so getInstance is still null during super.onCreate.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        instance = this;
    }

    /**
     * App内语言管理。
     * @return Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every getResources call, so the language setting is applied again each time
        // resources are fetched rather than once at startup.
        LanguageManager.updateApplicationLanguage(resources);
        return resources;
    }

    /**
     * 获取全局ABUS。
     * @return IBus
     */
    public IBus getBus() {
        return bus;
    }

    public int generateChannelID() {
        return channelIdProvider.generateChannelID();
    }

    /**
     * Written only in onCreate, so any caller that runs before that sees null.
     */
    private static AApplication instance;
    public static AApplication getInstance() {
        return instance;
    }

    /**
     * {@link AApplication}中的Activity生命周期管理者。
     */
    static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * activityCount holds the activities created and not yet destroyed. visibleCount holds
         * those started and not yet stopped.
         */
        private volatile int activityCount = 0;
        private volatile int visibleCount = 0;

        private final AApplication application;

        private ActivityLifecycleTracker(AApplication application) {
            this.application = application;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ++activityCount;
            // Fires on each 0 to 1 step. For example, the first activity takes the count from 0 to
            // 1 and the hook runs. A second activity makes it 2 and nothing runs. After all
            // activities are destroyed, the next one created fires the hook again.
            if (1 == activityCount) {
                application.onFirstActivityOnCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Android starts the next activity before it stops the old one, so switching
            // activities keeps this count above zero; the hooks fire only on entering and
            // leaving the foreground.
            ++visibleCount;
            if (1 == visibleCount) {
                application.onFirstActivityOnVisible(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Balances the increment in onActivityStarted; the hook fires on each drop to zero.
            --visibleCount;
            if (0 == visibleCount) {
                application.onLastActivityInvisible(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            --activityCount;
            // Fires when the last live activity is destroyed, taking the count from 1 to 0. The
            // application object itself stays alive after this hook.
            if (0 == activityCount) {
                application.onLastActivityDestroyed(activity);
            }
        }
    }

    /**
     * 最上层应用被创建时的生命周期回调。
     * @param activity
     * @param savedInstanceState
     */
    protected void onFirstActivityOnCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * 最上层应用首次被可见，例如启动后首次进入前台或者回到前台。
     * @param activity
     */
    protected void onFirstActivityOnVisible(Activity activity) {

    }

    /**
     * 应用最后一个界面退出可视范围。
     * @param activity
     */
    protected void onLastActivityInvisible(Activity activity) {

    }

    /**
     * 应用最上层Activity被销毁。
     * @param activity
     */
    protected void onLastActivityDestroyed(Activity activity) {

    }

    protected void onActivityStarted(Activity activity) {

    }

    protected void onActivityResumed(Activity activity) {

    }

    protected void onActivityPaused(Activity activity){

    }

    protected void onActivityStopped(Activity activity) {

    }

    protected void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    protected void onActivityDestroyed(Activity activity) {

    }

    protected void onActivityCreated(Activity activity, Bundle savedInstanceState){

    }

}
