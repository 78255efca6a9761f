// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: answers the auth queries of a plugin (session keys).
package com.aliyun.alink.linksdk.alcs.lpbs.component.auth;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;

public interface IAuthProvider {
    void queryAuthInfo(PalDeviceInfo deviceInfo, String path, Object params, IAuthProviderListener listener);
}
