// Stand-in for the vendor RN SDK (alirn.launch): makes the launch options every page starts with.
package com.aliyun.alink.alirn.launch;

import android.os.Bundle;

public class LaunchOptionsFactory {

    /**
     * A fresh bundle per page; the container adds url, params and screen size to it.
     */
    public Bundle create() {
        return new Bundle();
    }
}
