// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: a subscription to a device topic.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalSubMessage {
    public String topic;
    public byte[] payload;
}
