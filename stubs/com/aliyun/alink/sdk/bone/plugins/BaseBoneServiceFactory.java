// Stand-in for the vendor Bone plugin SDK (sdk.bone.plugins): makes the Bone plugins of this build by their API name.
package com.aliyun.alink.sdk.bone.plugins;

import com.aliyun.alink.business.devicecenter.extbone.BoneHotspotHelper;
import com.aliyun.alink.business.devicecenter.extbone.BoneLocalDeviceMgr;
import com.aliyun.alink.sdk.jsbridge.methodexport.BaseBonePlugin;

public class BaseBoneServiceFactory {

    /**
     * A new plugin for name, or null when this factory has none of that name.
     */
    public BaseBonePlugin createService(String name) {
        if (BoneHotspotHelper.API_NAME.equals(name)) {
            return new BoneHotspotHelper();
        }
        if (BoneLocalDeviceMgr.API_NAME.equals(name)) {
            return new BoneLocalDeviceMgr();
        }
        return null;
    }
}
