// Stand-in for the vendor device-center SDK (business.devicecenter): how a device is provisioned.
package com.aliyun.alink.business.devicecenter.api.add;

public enum LinkType {
    ALI_PHONE_AP("ALI_PHONE_AP");

    private final String name;

    LinkType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
