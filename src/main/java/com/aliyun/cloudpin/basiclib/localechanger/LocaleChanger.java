package com.aliyun.cloudpin.basiclib.localechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.aliyun.cloudpin.basiclib.localechanger.matcher.ClosestMatchingAlgorithm;
import com.aliyun.cloudpin.basiclib.localechanger.matcher.MatchingAlgorithm;
import com.aliyun.cloudpin.basiclib.localechanger.matcher.MatchingLocales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 多语言: the app's locale. Until one is chosen with setLocale, it follows the system: the
 * supported locale that best matches the system locales, or the first supported locale when none
 * does. A chosen locale is kept across starts. The locale is applied to Locale.getDefault, to
 * the application's resources and, through configureBaseContext, to each screen's resources.
 */
public final class LocaleChanger {
    private static final String PREFS_NAME = "locale_changer";
    private static final String KEY_LOCALE = "locale";

    private static Context appContext;
    private static List<Locale> supportedLocales = Collections.emptyList();
    private static MatchingAlgorithm matchingAlgorithm;
    private static LocalePreference preference;
    private static Locale currentLocale;

    private LocaleChanger() {
    }

    public static void initialize(Context context, List<Locale> supportedLocales) {
        initialize(context, supportedLocales, new ClosestMatchingAlgorithm(), LocalePreference.PreferSupportedLocale);
    }

    /**
     * With PreferSystemLocale the matched system locale is used rather than the supported one,
     * e.g. en_GB on a British phone for a supported en_US.
     */
    public static void initialize(Context context, List<Locale> supportedLocales,
                                  MatchingAlgorithm matchingAlgorithm, LocalePreference preference) {
        if (supportedLocales == null || supportedLocales.isEmpty()) {
            throw new IllegalArgumentException("no supported locale");
        }
        LocaleChanger.appContext = context.getApplicationContext();
        LocaleChanger.supportedLocales = new ArrayList<>(supportedLocales);
        LocaleChanger.matchingAlgorithm = matchingAlgorithm;
        LocaleChanger.preference = preference;
        currentLocale = resolve(loadPersistedLocale());
        apply(currentLocale);
    }

    /**
     * The locale in use; null before initialize.
     */
    public static Locale getLocale() {
        return currentLocale;
    }

    /**
     * Chooses one of the supported locales, keeps it and applies it.
     *
     * @throws IllegalArgumentException for a locale that is not supported
     */
    public static void setLocale(Locale supportedLocale) {
        try {
            checkSupported(supportedLocale);
        } catch (UnsupportedLocaleException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LOCALE, supportedLocale.toLanguageTag()).apply();
        currentLocale = resolve(supportedLocale);
        apply(currentLocale);
    }

    /**
     * The context an activity attaches as its base, so that its resources use the app's locale
     * too; unchanged before initialize.
     */
    public static Context configureBaseContext(Context context) {
        if (currentLocale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(currentLocale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * A configuration change resets the resources to the system locale; this puts the app's
     * locale back, matched again against the system locales, which may have changed.
     */
    public static void onConfigurationChanged() {
        if (appContext == null) {
            return;
        }
        currentLocale = resolve(loadPersistedLocale());
        apply(currentLocale);
    }

    private static void checkSupported(Locale locale) throws UnsupportedLocaleException {
        if (!supportedLocales.contains(locale)) {
            throw new UnsupportedLocaleException("locale " + locale + " is not one of " + supportedLocales);
        }
    }

    private static Locale loadPersistedLocale() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String tag = prefs.getString(KEY_LOCALE, null);
        if (tag == null) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(tag);
        return supportedLocales.contains(locale) ? locale : null;
    }

    private static Locale resolve(Locale chosen) {
        List<Locale> systemLocales = getSystemLocales();
        MatchingLocales match = chosen != null
                ? matchingAlgorithm.findMatch(chosen, systemLocales)
                : matchingAlgorithm.findDefaultMatch(supportedLocales, systemLocales);
        if (match == null) {
            return chosen != null ? chosen : supportedLocales.get(0);
        }
        return preference == LocalePreference.PreferSystemLocale ? match.getSystemLocale() : match.getSupportedLocale();
    }

    private static List<Locale> getSystemLocales() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        List<Locale> locales = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = configuration.getLocales();
            for (int i = 0; i < localeList.size(); i++) {
                locales.add(localeList.get(i));
            }
        } else {
            locales.add(configuration.locale);
        }
        return locales;
    }

    private static void apply(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
