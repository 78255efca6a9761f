package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for Umeng's PlatformConfig: keeps the app key set for each platform. A platform with no
 * key cannot be authorized (UMShareAPI.doOauthVerify).
 */
public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> KEYS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setTwitter(String consumerKey, String consumerSecret) {
        KEYS.put(SHARE_MEDIA.TWITTER, consumerKey);
    }

    static boolean hasKey(SHARE_MEDIA media) {
        String key = KEYS.get(media);
        return key != null && !key.isEmpty();
    }
}
