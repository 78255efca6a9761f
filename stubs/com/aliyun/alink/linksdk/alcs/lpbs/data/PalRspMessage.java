// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a device's answer or message (code 0 = success).
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalRspMessage {
    public int code;
    public byte[] payload;
}
