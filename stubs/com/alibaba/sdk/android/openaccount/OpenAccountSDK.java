// Stand-in for the OpenAccount SDK entry point: its services and the SQLite helper.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;

public class OpenAccountSDK {

    private static final OpenAccountUIServiceImpl UI_SERVICE = new OpenAccountUIServiceImpl();
    private static final SessionManagerService SESSION_SERVICE = new SessionManagerService();
    private static final SqliteUtil SQLITE_UTIL = new SqliteUtil();

    /** The service of that type (OpenAccountUIService or SessionManagerService), or null. */
    public static <T> T getService(Class<T> type) {
        if (type == OpenAccountUIService.class) {
            return type.cast(UI_SERVICE);
        }
        if (type == SessionManagerService.class) {
            return type.cast(SESSION_SERVICE);
        }
        return null;
    }

    public static SqliteUtil getSqliteUtil() {
        return SQLITE_UTIL;
    }

    /** The running application, for the stand-in's storage and resources; IllegalStateException when none runs. */
    public static Context getAndroidContext() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
        if (context == null) {
            throw new IllegalStateException("no application");
        }
        return context;
    }
}
