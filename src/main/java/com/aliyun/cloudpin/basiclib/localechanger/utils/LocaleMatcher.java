package com.aliyun.cloudpin.basiclib.localechanger.utils;

import java.util.Locale;

/**
 * How closely two locales agree, compared part by part: language, then country, then variant.
 */
public final class LocaleMatcher {

    public enum MatchLevel {
        NoMatch,
        LanguageMatch,
        LanguageAndCountryMatch,
        CompleteMatch
    }

    private LocaleMatcher() {
    }

    /**
     * The order of the two locales does not matter.
     */
    public static MatchLevel match(Locale l1, Locale l2) {
        if (!l1.getLanguage().equals(l2.getLanguage())) {
            return MatchLevel.NoMatch;
        }
        if (!l1.getCountry().equals(l2.getCountry())) {
            return MatchLevel.LanguageMatch;
        }
        if (!l1.getVariant().equals(l2.getVariant())) {
            return MatchLevel.LanguageAndCountryMatch;
        }
        return MatchLevel.CompleteMatch;
    }
}
