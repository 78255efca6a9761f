package com.aliyun.cloudpin.basiclib.localechanger.matcher;

import java.util.List;
import java.util.Locale;

/**
 * Both implementations here return null when no pair matches.
 */
public interface MatchingAlgorithm {
    MatchingLocales findDefaultMatch(List<Locale> list, List<Locale> list2);

    MatchingLocales findMatch(Locale locale, List<Locale> list);
}
