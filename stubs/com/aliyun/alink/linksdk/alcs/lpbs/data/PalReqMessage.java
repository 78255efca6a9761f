// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a request sent to a device.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalReqMessage {
    public byte[] payload;
}
