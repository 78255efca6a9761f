// Stand-in for the vendor device-center SDK (business.devicecenter): LAN discovery of Wi-Fi devices. No such device
// exists around this build, so discovery runs but finds none and the LAN list stays empty.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final List<DeviceInfo> lanDevices = new ArrayList<>();

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void startDiscovery(Context context, IDiscoveryListener listener) {
        startDiscoveryWithFilter(context, null, listener);
    }

    public synchronized void startDiscoveryWithFilter(Context context, Map filter, IDiscoveryListener listener) {
        if (null == context) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public synchronized void startDiscovery(Context context, EnumSet<DiscoveryType> types, Map filter,
                                            IDeviceDiscoveryListener listener) {
        if (null == context) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public synchronized void stopDiscovery() {
    }

    public synchronized List<DeviceInfo> getLanDevices() {
        return new ArrayList<>(lanDevices);
    }
}
