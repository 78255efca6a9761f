package com.aliyun.cloudpin.basiclib.localechanger.matcher;

import java.util.Locale;

/**
 * A pair found by a MatchingAlgorithm: a locale the app supports and the system locale it
 * matched.
 */
public final class MatchingLocales {
    private final Locale supportedLocale;
    private final Locale systemLocale;

    public MatchingLocales(Locale supportedLocale, Locale systemLocale) {
        this.supportedLocale = supportedLocale;
        this.systemLocale = systemLocale;
    }

    public Locale getSupportedLocale() {
        return supportedLocale;
    }

    public Locale getSystemLocale() {
        return systemLocale;
    }
}
