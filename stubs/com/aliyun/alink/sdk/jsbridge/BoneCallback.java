// Stand-in for the vendor Bone JS-bridge SDK (sdk.jsbridge): the answer of one exported method call to JS.
package com.aliyun.alink.sdk.jsbridge;

import org.json.JSONObject;

public interface BoneCallback {
    void success(JSONObject result);

    void failed(String code, String message);
}
