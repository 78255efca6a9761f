// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: where the SDK sets the auth provider of a plugin.
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.component.auth.IAuthProvider;

public interface IPalAuthRegister {
    boolean setAuthProvider(IAuthProvider provider);

    IAuthProvider getProvider();
}
