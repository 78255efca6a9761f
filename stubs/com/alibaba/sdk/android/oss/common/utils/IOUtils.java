// Stand-in for the OSS SDK's stream helper.
package com.alibaba.sdk.android.oss.common.utils;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the OSS SDK's stream helper; the reading is done by Guava. The stream is closed.
 */
public class IOUtils {

    public static String readStreamAsString(InputStream in, String charset) throws IOException {
        try {
            return new String(ByteStreams.toByteArray(in), charset);
        } finally {
            in.close();
        }
    }
}
