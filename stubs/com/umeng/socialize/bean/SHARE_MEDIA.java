package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms: the ones the app shares to, with the package of each
 * platform's app.
 */
public enum SHARE_MEDIA {
    TWITTER("Twitter", "com.twitter.android"),
    FACEBOOK("Facebook", "com.facebook.katana"),
    INSTAGRAM("Instagram", "com.instagram.android");

    private final String name;
    private final String packageName;

    SHARE_MEDIA(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
