// Stand-in for the link UI kit's toast.
package com.aliyun.iot.link.ui.component;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the link UI kit's toast: a short system toast.
 */
public class LinkToast {

    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
