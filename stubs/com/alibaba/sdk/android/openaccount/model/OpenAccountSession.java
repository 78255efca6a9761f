// Stand-in for the OpenAccount SDK's session handed to login callbacks.
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {

    private final SessionData data;

    public OpenAccountSession(SessionData data) {
        this.data = data;
    }

    public boolean isLogin() {
        return data != null;
    }

    public String getUserId() {
        return data == null ? null : data.userId;
    }

    public String getNick() {
        return data == null ? null : data.nick;
    }
}
