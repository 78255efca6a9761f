/*
 * Warns in the log when scans start too often on Android 7.0 and later: startScan keeps a sliding
 * list of the latest start timestamps and compares the oldest with the newest.
 */
package com.aliyun.iot.breeze;

import android.os.Build;

import com.aliyun.iot.ble.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录 android 7.0 以上的扫描次数，在 TIMEOUT 内扫描达到 MAX_COUNT 次时打印警告
 */
public class ScanThrottler {

    private static final String TAG = ScanThrottler.class.getSimpleName();

    private static final long TIMEOUT = 30 * 1000;
    private static final int MAX_COUNT = 5;
    private static List<Long> sScan = new ArrayList<>();

    public static void startScan() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 仅在 android 7.0 以上检查
                return;
            }
            // Drops the oldest timestamp before adding, so the list holds at most MAX_COUNT
            // entries.
            if (sScan.size() >= MAX_COUNT) {
                sScan.remove(0);
            }
            sScan.add(System.currentTimeMillis());
            if (sScan.size() > MAX_COUNT) {
                Log.w(TAG, "invalid scan count:" + sScan.size());
            }
            long duration = sScan.get(sScan.size() - 1) - sScan.get(0);
            // Warns only once the list is full; starts at 0, 5, 10, 15 and 20 s span 20000 ms,
            // which is within TIMEOUT.
            if (sScan.size() == MAX_COUNT && duration <= TIMEOUT) {
                Log.w(TAG, "scan too many frequently. scan:" + sScan.size() + " in " + duration + "ms");
            }
        } catch (Exception e) {
            // Ignore
        }
    }

}
