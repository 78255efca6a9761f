/*
 * Unpacks targetFile into destDir and reports the outcome as a Result.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.io.File;

public interface Unzipper {
    Result<String> unzip(File targetFile, File destDir);
}
