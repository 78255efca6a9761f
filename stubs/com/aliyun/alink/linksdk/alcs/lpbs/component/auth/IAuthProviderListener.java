// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: the answer of an auth query (null = failure).
package com.aliyun.alink.linksdk.alcs.lpbs.component.auth;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;

public interface IAuthProviderListener {
    void onComplete(PalDeviceInfo deviceInfo, Object result);
}
