/*
 * Answers every probe at once with a PalProbeResult of 0 after logging the model and MAC. It does
 * not contact the device.
 */
package com.aliyun.iot.breeze.lpbs;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalProbe;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;

public class Probe implements IPalProbe {
    private static final String TAG = Probe.class.getSimpleName();
    private PalProbeListener mListener;

    @Override
    public void probeDevice(PalDeviceInfo palDeviceInfo, PalProbeListener listener) {
        String modelId = palDeviceInfo.productModel;
        String mac = palDeviceInfo.deviceId;
        mListener = listener;
        Plugin.logd(TAG, "pid:" + modelId + " mac:" + mac + " info:" + palDeviceInfo);

        PalProbeResult result = new PalProbeResult(0);

        Plugin.loge(TAG, "force to true");
        onComplete(palDeviceInfo, result);
    }

    /**
     * Uses the listener stored by the latest probeDevice, so it must follow a probeDevice call
     * that passed a non-null listener.
     */
    void onComplete(PalDeviceInfo deviceInfo, PalProbeResult result) {
        mListener.onComplete(deviceInfo, result);
    }
}
