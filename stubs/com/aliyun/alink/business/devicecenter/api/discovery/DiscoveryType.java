// Stand-in for the vendor device-center SDK (business.devicecenter): the kinds of local discovery.
package com.aliyun.alink.business.devicecenter.api.discovery;

public enum DiscoveryType {
    LOCAL_ONLINE_DEVICE(1),
    CLOUD_ENROLLEE_DEVICE(2);

    private final int type;

    DiscoveryType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
