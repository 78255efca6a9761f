// Stand-in for the vendor Bone JS-bridge SDK (sdk.jsbridge): the channel a plugin sends events to JS through.
package com.aliyun.alink.sdk.jsbridge;

import org.json.JSONObject;

public interface IJSBridge {
    void emit(String apiName, JSONObject data);
}
