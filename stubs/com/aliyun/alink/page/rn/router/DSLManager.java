// Stand-in for the vendor RN page SDK (page.rn.router): pages described in the vendor's page DSL, of which this build
// has none, so there is nothing to load.
package com.aliyun.alink.page.rn.router;

import android.content.Context;

public class DSLManager {
    private static final DSLManager INSTANCE = new DSLManager();

    public static DSLManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
