package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Umeng's UMShareAPI. There is no share or sign-in service behind it: a platform
 * counts as installed when the package manager knows its app, and authorizing succeeds at once
 * for a platform that has an app key in PlatformConfig.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized boolean isAuthorize(Activity activity, SHARE_MEDIA media) {
        return authorized.contains(media);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        if (!PlatformConfig.hasKey(media)) {
            listener.onError(media, ACTION_AUTHORIZE, new IllegalStateException("no app key for " + media.getName()));
            return;
        }
        synchronized (this) {
            authorized.add(media);
        }
        listener.onComplete(media, ACTION_AUTHORIZE, Collections.emptyMap());
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        synchronized (this) {
            authorized.remove(media);
        }
        if (listener != null) {
            listener.onComplete(media, ACTION_DELETE, Collections.emptyMap());
        }
    }

    /**
     * Nothing waits for an activity result here: every call above answers at once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Handler getHandler(SHARE_MEDIA media) {
        return new Handler();
    }

    /**
     * A platform's handler. This stand-in keeps no platform session, so there is nothing to set
     * up or release in onCreate.
     */
    public static class Handler {
        public void onCreate(Context context, Object config) {
        }
    }
}
