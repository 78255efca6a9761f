package com.aliyun.iot.aep.component.bundlemanager;

import okio.ByteString;

/**
 * Turns a plugin url into a directory name: the md5 of the url, in hex.
 */
public class UrlHasher {

    public static String hash(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }
}
