// Stand-in for the push SDK's string helper.
package com.alibaba.sdk.android.ams.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the push SDK's string helper; the work is done by commons-lang3.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }
}
