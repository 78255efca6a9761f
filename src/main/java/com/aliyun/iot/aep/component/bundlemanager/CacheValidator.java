package com.aliyun.iot.aep.component.bundlemanager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

public interface CacheValidator {

    /**
     * 对本地缓存进行检测，是否缓存有效，最新
     *
     * @param newPkg   网络新获取的插件详情
     * @param localPkg 本地缓存的插件详情
     * @return
     */
    Result<String> validate(JSONObject newPkg, JSONObject localPkg);
}
