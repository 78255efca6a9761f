/*
 * Returns the text of the plugin's cached describe.json. It gives 404 when the file is missing,
 * not a regular file, or empty. Otherwise it returns readFileAsString's Result: 200 with the UTF-8
 * content, or 350 on a read error.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.io.File;

public class LocalDescribeLoader implements CacheQuery {
    @Override
    public Result query(String url) {

        Result result = new Result();
        File file = BundlePaths.getDescribeFile(url);

        if (!file.exists() || !file.isFile()) {
            result.code = 404;
            result.message = "no descirp";
            return result;
        }

        if (file.length() == 0) {
            result.code = 404;
            result.message = "descirp file length = 0";
            return result;
        }


        result = FileUtils.readFileAsString(file);

        return result;
    }
}
