// Stand-in for the SDK's in-app language manager.
package com.aliyun.iot.aep.sdk.framework.language;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.aliyun.iot.aep.sdk.IoTSmart;

import java.util.Locale;

/**
 * Stand-in for the SDK's in-app language manager: applies the language given to
 * IoTSmart.setLanguage to the app's resources, once per language set, so a locale the app sets
 * later itself is left alone. Without a language, the resources are left as they are.
 */
public class LanguageManager {
    private static String applied;

    public static synchronized void updateApplicationLanguage(Resources resources) {
        String language = IoTSmart.getLanguage();
        Locale locale = toLocale(language);
        if (resources == null || locale == null || language.equals(applied)) {
            return;
        }
        applied = language;
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * "en_US", "zh-CN" or "ja" style names; null or empty gives null.
     */
    static Locale toLocale(String language) {
        if (language == null || language.isEmpty()) {
            return null;
        }
        String[] parts = language.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
