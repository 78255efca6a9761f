/*
 * Holds app-wide constants: build flavour labels, intent extra and setting key names, language,
 * dialog and achievement level codes, timing values, legal page URLs and dialog size fractions.
 */
package com.aliyun.cloudpin.constant;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AppConstants {

    /**
     * CURRENT_VERSION holds the same text as RELEASE_VERSION, so it compares equal to it and not
     * to BETA_VERSION.
     */
    public final static String CURRENT_VERSION = "RELEASE";
    public final static String RELEASE_VERSION = "RELEASE";
    public final static String BETA_VERSION = "BETA";

    public final static String TOKEN_SELECT_COUNTRY = "token_select_country";
    public final static String TOKEN_LOGIC_PAIRDEV = "token_logic_pairdev";

    public final static String EXTRA_ISBINDINGCONTINUE = "isBindingContinue";
    public final static String EXTRA_ISSTARTNEXT = "isStartNext";
    public final static String EXTRA_ISOCODE = "isocode";

    /**
     * The list order is US, China, Japan, while the LANGUAGE_ codes below run 1 China, 2 English,
     * 3 Japan, so a language code is not an index into this list.
     */
    public static final List<Locale> SUPPORTED_LOCALES = Arrays.asList(
            Locale.US, Locale.CHINA, Locale.JAPAN);

    public static final int LANGUAGE_CHINA = 1;
    public static final int LANGUAGE_ENGLISH = 2;
    public static final int LANGUAGE_JPAN = 3;

    /**
     * Dialog and config codes share one numbering from 1000 to 1006, with firmware update (1001)
     * before app update (1002); a new code needs a value outside 1000–1006 to stay distinct.
     */
    public static final int ALERT_CONFIG_EXPIRE = 1000;
    public static final int CONFIG_APP_UPDATE = 1002;
    public static final int CONFIG_FIRMWARE_UPDATE = 1001;

    public static final int CONFIG_ACHIEVE_UPGRADE = 1003;
    public static final int CONFIG_UNLOCK_UPGRADE = 1004;
    public static final int CONFIG_ACHIEVE_UNLOCK_UPGRADE = 1005;
    public static final int CONFIG_SOCIAL_DIALOG = 1006;

    public static final String SETKEY_USERINFO = "keyUserInfo";
    public static final String SETKEY_AGREEPRIVACY = "isAgreePrivacy";
    public static final String SETKEY_NEWINSTALL = "isNewInstall";
    public static final String SETKEY_SHOWEXPIREMSG = "isShowExpireMsg";
    public static final String SETKEY_PINLIST = "pinFaceInfoList";
    public static final String SETKEY_NOTELIST = "noteList";
    public static final String SETKEY_ACHIEVELEVEL = "achieveLevel";
    public static final String SETKEY_USERHOMELIST = "userHomeList";

    /**
     * Levels rise by one, from rookie 1 to gold 4.
     */
    public static final int ACHIEVELEVEL_ROOKIE = 1;
    public static final int ACHIEVELEVEL_BRONZE = 2;
    public static final int ACHIEVELEVEL_SILVER = 3;
    public static final int ACHIEVELEVEL_GOLD = 4;

    public static final int BLE_ERROR_NOT_READY = 10;
    public static final int EXPIRE_POLLING_TIME = 5;

    public static final int APP_DELAY_TIME = 1000;

    /**
     * 24*60*60*1000 = 86,400,000 milliseconds, inside int range; multiplying it by 25 or more days
     * overflows an int, so widen to long before scaling.
     */
    public static final int DAY_TIME = 24 * 60 * 60 * 1000;
    public static final long CPST_OFFSET = 1577836800; // 2020-01-01 00:00:00 UTC, in seconds

    public static final String DEVICE_BIRTHDAY = "2021-06-01";

    public static final String SERVICE_TERM_URL = "http://service-terms.example/privacy";
    public static final String PRIVACY_URL = "https://legal-agreement.example/terms/privacy.html";

    /**
     * Fractions below 1, from 0.86 to 0.99, for the upgrade note and server expiry dialogs.
     */
    public static final float UPGRADE_NOTE_DLG_WIDTH = 0.90f;
    public static final float UPGRADE_NOTE_DLG_HEIGHT = 0.99f;

    public static final float SERVER_EXPIRE_DLG_WIDTH = 0.86f;
    public static final float SERVER_EXPIRE_DLG_HEIGHT = 0.88f;
    /**
     * Non-final and static, so this tag is one mutable value shared across the process.
     */
    public static String currentFragmentTag = "";

    /**
     * These server state flags are Strings and not ints, so comparing them needs equals rather
     * than ==; neither is final.
     */
    public static String SERVER_OFF="0";
    public static String SERVER_ON="1";
}
