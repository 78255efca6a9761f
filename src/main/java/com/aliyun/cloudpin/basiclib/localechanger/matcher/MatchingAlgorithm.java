/*
 * Strategy for pairing locales, either from two lists or for one locale against system locales.
 */
package com.aliyun.cloudpin.basiclib.localechanger.matcher;

import java.util.List;
import java.util.Locale;

public interface MatchingAlgorithm {
    MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales);

    MatchingLocales findMatch(Locale locale, List<Locale> systemLocales);
}
