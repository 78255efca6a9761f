// Stand-in for the OpenAccount SDK's SQLite helper of offline login (login id and password).
package com.alibaba.sdk.android.openaccount;

import java.util.HashMap;
import java.util.Map;

public class SqliteUtil {

    private final Map<String, String> offlineLogins = new HashMap<>();

    public synchronized void saveToSqlite(String loginId, String password) {
        offlineLogins.put(loginId, password);
    }
}
