// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: the cloud channel of a device.
package com.aliyun.alink.linksdk.alcs.lpbs.component.cloud;

public interface IThingCloudChannel {
}
