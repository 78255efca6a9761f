/*
 * Callback that receives the Result of a bundle manager step.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

public interface OnResultListener<T> {
    void onResult(Result<T> result);
}
