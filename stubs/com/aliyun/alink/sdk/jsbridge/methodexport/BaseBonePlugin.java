// Stand-in for the vendor Bone JS-bridge SDK (sdk.jsbridge.methodexport): base of the plugins JS calls by name;
// the bridge hands each plugin its context and itself before the first call.
package com.aliyun.alink.sdk.jsbridge.methodexport;

import android.content.Context;

import com.aliyun.alink.sdk.jsbridge.IJSBridge;

public abstract class BaseBonePlugin {
    protected Context context;
    protected IJSBridge jsBridge;

    public void onInitialize(Context context, IJSBridge jsBridge) {
        this.context = context;
        this.jsBridge = jsBridge;
    }
}
