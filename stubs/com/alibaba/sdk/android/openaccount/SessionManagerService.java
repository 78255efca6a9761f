// Stand-in for the OpenAccount SDK's session service: the signed-in session, kept by LocalAccountStore.
package com.alibaba.sdk.android.openaccount;

import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.model.SessionData;

public class SessionManagerService {

    public OpenAccountSession getSession() {
        return new OpenAccountSession(LocalAccountStore.getSession());
    }

    public void updateSession(SessionData sessionData) {
        LocalAccountStore.saveSession(sessionData);
    }
}
