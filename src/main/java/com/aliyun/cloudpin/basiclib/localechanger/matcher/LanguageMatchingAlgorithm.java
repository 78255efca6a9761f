/*
 * Accepts the first pair whose LocaleMatcher level is anything but NoMatch, whatever its strength.
 * findDefaultMatch walks systemLocales in order and returns the first supported locale that
 * matches one of them. findMatch returns the first system locale that matches the given one. Null
 * means no pair matched.
 */
package com.aliyun.cloudpin.basiclib.localechanger.matcher;

import com.aliyun.cloudpin.basiclib.localechanger.utils.LocaleMatcher;

import java.util.List;
import java.util.Locale;

public final class LanguageMatchingAlgorithm implements MatchingAlgorithm {
    @Override
    public MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales) {
        for (Locale locale : systemLocales) {
            Locale matchingLocale = findMatchingLocale(locale, supportedLocales);
            if (matchingLocale != null) {
                return new MatchingLocales(matchingLocale, locale);
            }
        }
        return null;
    }

    @Override
    public MatchingLocales findMatch(Locale locale, List<Locale> systemLocales) {
        Locale matchingLocale = findMatchingLocale(locale, systemLocales);
        if (matchingLocale != null) {
            return new MatchingLocales(locale, matchingLocale);
        }
        return null;
    }

    private static Locale findMatchingLocale(Locale locale, List<Locale> list) {
        for (Locale candidate : list) {
            // The locale being placed is passed first here, so findMatch calls match with the
            // given locale first, the reverse of ClosestMatchingAlgorithm.findMatch.
            if (LocaleMatcher.match(locale, candidate) != LocaleMatcher.MatchLevel.NoMatch) {
                return candidate;
            }
        }
        return null;
    }
}
