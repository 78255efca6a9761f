// Stand-in for the vendor device-center SDK (business.devicecenter): phone-hotspot provisioning. An app cannot turn on
// the phone's hotspot, and no Wi-Fi device joins it around this build, so setup fails, discovery finds nothing and a
// switch fails.
package com.aliyun.alink.business.devicecenter.api.hotspot;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class HotspotHelper {

    public interface ISetupWifiAPListener {
        void onEnable();

        void onFail();
    }

    public interface IPAPDiscoveryListener {
        void onFound(LocalDevice device);
    }

    public interface ISwitchApResultListenr {
        void onSucc(DeviceInfo deviceInfo);

        void onFail(String msg);
    }

    private static final HotspotHelper INSTANCE = new HotspotHelper();
    private final List<LocalDevice> discoveryDevices = new ArrayList<>();

    public static HotspotHelper getInstance() {
        return INSTANCE;
    }

    public void setupWifiAP(Context context, ISetupWifiAPListener listener) {
        listener.onFail();
    }

    public void recoverWiFiConnect(Context context) {
    }

    public void discoveryDevices(IPAPDiscoveryListener listener) {
    }

    public void stopDiscovery() {
    }

    public synchronized List<LocalDevice> getDiscoveryDevices() {
        return new ArrayList<>(discoveryDevices);
    }

    public void switchAP(LocalDevice device, String ssid, String password, ISwitchApResultListenr listener) {
        listener.onFail("device " + device.productKey + " is not on the hotspot");
    }
}
