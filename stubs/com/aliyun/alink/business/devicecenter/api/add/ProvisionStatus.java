// Stand-in for the vendor device-center SDK (business.devicecenter): a provisioning step reported while it runs.
package com.aliyun.alink.business.devicecenter.api.add;

public class ProvisionStatus {
    private final String message;

    public ProvisionStatus(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
