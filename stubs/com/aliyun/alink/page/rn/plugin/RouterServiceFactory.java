// Stand-in for the vendor RN page SDK (page.rn.plugin): the factory of the page router's Bone plugins. Pages are
// opened here through the router's URL handlers only, so it makes no plugin.
package com.aliyun.alink.page.rn.plugin;

import com.aliyun.alink.sdk.bone.plugins.BaseBoneServiceFactory;
import com.aliyun.alink.sdk.jsbridge.methodexport.BaseBonePlugin;

public class RouterServiceFactory extends BaseBoneServiceFactory {

    @Override
    public BaseBonePlugin createService(String name) {
        return null;
    }
}
