// Stand-in for the link UI kit's dimension helper.
package com.aliyun.iot.link.ui.component.wheelview;

import android.content.res.Resources;

/**
 * Stand-in for the link UI kit's dimension helper. It needs no context: the density comes from the
 * system display metrics.
 */
public class DimensionUtil {

    public static float dip2px(float dip) {
        return dip * Resources.getSystem().getDisplayMetrics().density;
    }
}
