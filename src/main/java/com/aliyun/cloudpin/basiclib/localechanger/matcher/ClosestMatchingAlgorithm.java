/*
 * Picks the best pairing of locales using the three levels from LocaleMatcher: a complete match
 * beats a language-and-country match, which beats a language-only match. Both methods scan in list
 * order, keep the first pair found at each level and stop at the first complete match. They return
 * the best level found, or null when nothing matches at any level. Each result holds the supported
 * or given locale first and the system locale second.
 */
package com.aliyun.cloudpin.basiclib.localechanger.matcher;

import com.aliyun.cloudpin.basiclib.localechanger.utils.LocaleMatcher;

import java.util.List;
import java.util.Locale;

public final class ClosestMatchingAlgorithm implements MatchingAlgorithm {
    @Override
    public MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales) {
        MatchingLocales languageAndCountryMatch = null;
        MatchingLocales languageMatch = null;
        MatchingLocales completeMatch = null;
        // systemLocales sets the priority. At each level only the first pair found is kept, so ties
        // go to the earlier systemLocales entry, then to the earlier candidate.
        for (Locale locale : systemLocales) {
            for (Locale candidate : supportedLocales) {
                LocaleMatcher.MatchLevel level = LocaleMatcher.match(locale, candidate);
                if (level.equals(LocaleMatcher.MatchLevel.CompleteMatch)) {
                    // The pair holds the supported locale first, then the system locale.
                    completeMatch = new MatchingLocales(candidate, locale);
                    // Leaves only the inner loop; the check after it also ends the outer loop.
                    break;
                }
                if (level.equals(LocaleMatcher.MatchLevel.LanguageAndCountryMatch) && languageAndCountryMatch == null) {
                    languageAndCountryMatch = new MatchingLocales(candidate, locale);
                } else if (level.equals(LocaleMatcher.MatchLevel.LanguageMatch) && languageMatch == null) {
                    languageMatch = new MatchingLocales(candidate, locale);
                }
            }
            if (completeMatch != null) {
                break;
            }
        }
        return completeMatch != null ? completeMatch : languageAndCountryMatch != null ? languageAndCountryMatch : languageMatch;
    }

    @Override
    public MatchingLocales findMatch(Locale locale, List<Locale> systemLocales) {
        MatchingLocales languageAndCountryMatch = null;
        MatchingLocales languageMatch = null;
        MatchingLocales completeMatch = null;
        for (Locale candidate : systemLocales) {
            LocaleMatcher.MatchLevel level = LocaleMatcher.match(candidate, locale);
            if (level.equals(LocaleMatcher.MatchLevel.CompleteMatch)) {
                completeMatch = new MatchingLocales(locale, candidate);
                break;
            }
            if (level.equals(LocaleMatcher.MatchLevel.LanguageAndCountryMatch) && languageAndCountryMatch == null) {
                languageAndCountryMatch = new MatchingLocales(locale, candidate);
            } else if (level.equals(LocaleMatcher.MatchLevel.LanguageMatch) && languageMatch == null) {
                languageMatch = new MatchingLocales(locale, candidate);
            }
        }
        return completeMatch != null ? completeMatch : languageAndCountryMatch != null ? languageAndCountryMatch : languageMatch;
    }
}
