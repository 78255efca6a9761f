/*
 * Two choices: favor a supported locale or the system locale.
 */
package com.aliyun.cloudpin.basiclib.localechanger;

public enum LocalePreference {
    PreferSupportedLocale,
    PreferSystemLocale
}
