/*
 * Measures characteristic write throughput. Each write callback records a timestamp and byte
 * count. A job on the work handler, armed by start and rescheduled by each run until stop, turns
 * the recent entries into bytes-per-second figures for each window in the durations array and logs
 * them.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计特征值写入速率并定期打印日志的 GATT 回调
 */
public class SpeedGattCallback extends NoopBluetoothGattCallback implements Runnable {

    private final static String TAG = SpeedGattCallback.class.getSimpleName();

    /**
     * Window bounds in ms; each window is mDuration[i] minus mDuration[0], and windows must grow
     * with i because the byte total carries over from one window to the next.
     */
    private long[] mDuration;
    private List<DataInfo> mData = new ArrayList<>();

    public SpeedGattCallback(long[] durations) {
        mDuration = durations;
    }


    public void start() {
        Breeze.WORK_HANDLER.postDelayed(this, 1000);
    }

    public void stop() {
        Breeze.WORK_HANDLER.removeCallbacks(this);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);

        synchronized (this) {
            long now = System.currentTimeMillis();
            // Inserting at index 0 keeps the list newest first, which run relies on.
            mData.add(0, new DataInfo(now, characteristic.getValue().length));
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            long curr = System.currentTimeMillis();
            int size = mData.size();

            float[] speed = new float[mDuration.length - 1];
            long first = 0L;
            int oldIndex = 0;
            int total = 0;
            long end = Long.MAX_VALUE;
            for (int i = 1; i < mDuration.length; i++) {
                long duration = mDuration[i] - mDuration[0];

                // 索引跨统计区间累加，数据按时间由新到旧排列
                for (; oldIndex < size; oldIndex++) {
                    DataInfo s = mData.get(oldIndex);
                    if (oldIndex == 0) {
                        first = s.time;
                    }
                    if (end > s.time) {
                        end = s.time;
                    }
                    if (curr - s.time > duration) {
                        break;
                    }
                    total += s.dataLength;
                }

                // Divides by the window, or by the span of times seen if that is shorter; with
                // curr 10000, window 1000 and 20-byte writes at 9800, 9500 and 8000, total is 40
                // and the span is 1800, giving 40 bytes/s.
                long durationMS = Math.min(duration, Math.abs(first - end));
                try {
                    speed[i - 1] = durationMS == 0 ? 0 : (total / (float) durationMS) * 1000f;
                } catch (Exception e) {
                    speed[i - 1] = 0;
                }
            }
            // Removes the entries past the widest window but keeps the last, oldest one.
            if (oldIndex < size - 1) {
                for (int i = 0; i < size - 1 - oldIndex; i++) {
                    mData.remove(oldIndex);
                }
            }

            String result = "";
            for (float i : speed) {
                result += "/" + String.format("%1$.2f", i);
            }
            // Strips the leading slash so the speeds read like 40.00/33.33.
            result = result.replaceFirst("/", "");
            Log.d(TAG, "speed:" + result);

            // Reschedules itself one second later, so logging repeats until stop removes the
            // callback.
            start();
        }
    }

    static class DataInfo {
        long time;
        int dataLength;

        public DataInfo(long time, int dataLength) {
            this.time = time;
            this.dataLength = dataLength;
        }
    }
}
