// Stand-in for the OpenAccount SDK's static settings.
package com.alibaba.sdk.android.openaccount;

public class OpenAccountConfigs {

    /** Locale of the client (e.g. "en_US"). */
    public static String clientLocal;
}
