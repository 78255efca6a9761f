/*
 * Sends a single Connected usage report for the Breeze SDK through ApiClientBiz and logs whether
 * the request failed or got a response.
 */
package com.aliyun.iot.breeze.ut;

import com.aliyun.alink.apiclient.biz.ApiClientBiz;
import com.aliyun.alink.apiclient.biz.IApiClientBizCallback;
import com.aliyun.alink.apiclient.biz.IApiClientResponse;
import com.aliyun.alink.linksdk.tools.ALog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 反馈当前SDK使用情况
 */
public class UsageTrackUtils {
    private static final String TAG = UsageTrackUtils.class.getSimpleName();
    /**
     * Process-wide flag. compareAndSet lets only the first caller across all threads through. The
     * flag stays set even when the report fails, so the report is never retried.
     */
    private static final AtomicBoolean mIsReported = new AtomicBoolean(false);

    public static void reportUsage() {
        if (mIsReported.compareAndSet(false, true)) {
            try {
                ALog.d(TAG, "reportUsage");

                String endPoint = "appSdkTrack";
                String apiVer = "Breeze";
                String apiName = "Connected";
                // The null argument is passed through as given; the callback only logs and has no
                // effect on the flag.
                ApiClientBiz.getInstance().usageTrack(endPoint, apiVer, apiName, null, new IApiClientBizCallback() {
                    @Override
                    public void onFail(Exception e) {
                        ALog.e(TAG, "usageTrack onFail e:" + (null == e ? "empty error" : e.toString()));
                    }

                    @Override
                    public void onResponse(IApiClientResponse response) {
                        ALog.e(TAG, "usageTrack onResponse:" + (null == response ? "empty error" : response.toString()));

                    }
                });
            } catch (Throwable e) {
                // Catching Throwable also covers errors such as the api client classes failing to
                // load, so reporting never propagates a failure to the caller.
                ALog.e(TAG, "usageTrack Throwable e:" + e.toString());
            }
        }
    }
}
