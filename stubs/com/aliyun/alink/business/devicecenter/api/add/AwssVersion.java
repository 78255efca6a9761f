// Stand-in for the vendor device-center SDK (business.devicecenter): the provisioning protocol versions a device speaks.
package com.aliyun.alink.business.devicecenter.api.add;

public class AwssVersion {
    public String smartconfig;
    public String zconfig;
    public String router;
    public String ap;

    @Override
    public String toString() {
        return "{\"smartconfig\":\"" + smartconfig + "\",\"zconfig\":\"" + zconfig
                + "\",\"router\":\"" + router + "\",\"ap\":\"" + ap + "\"}";
    }
}
