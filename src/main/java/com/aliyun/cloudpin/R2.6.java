package com.aliyun.cloudpin;

/**
 * Holds int constants grouped by resource kind in nested classes. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. Editing a number here
 * changes nothing in already compiled callers until they are rebuilt as well. Being constant
 * expressions, these fields can also serve as switch case labels and annotation arguments, which
 * non-final fields could not.
 */
public final class R2 {
	/**
	 * Drawable values run from 1797 to 1890 with no gaps, one per field, in name order: 1890 -
	 * 1797 + 1 = 94 fields. Inserting a name while keeping that one-step pattern means renumbering
	 * every field after it.
	 */
	public static final class drawable {
		/**
		 * Lowest value in this group. Nothing in this file shares a number with another field, so
		 * a value names exactly one field here.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 1797;
		public static final int abc_action_bar_item_background_material = 1798;
		public static final int abc_btn_borderless_material = 1799;
		public static final int abc_btn_check_material = 1800;
		public static final int abc_btn_check_material_anim = 1801;
		public static final int abc_btn_check_to_on_mtrl_000 = 1802;
		public static final int abc_btn_check_to_on_mtrl_015 = 1803;
		public static final int abc_btn_colored_material = 1804;
		public static final int abc_btn_default_mtrl_shape = 1805;
		public static final int abc_btn_radio_material = 1806;
		public static final int abc_btn_radio_material_anim = 1807;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1808;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1809;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1810;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1811;
		public static final int abc_cab_background_internal_bg = 1812;
		public static final int abc_cab_background_top_material = 1813;
		public static final int abc_cab_background_top_mtrl_alpha = 1814;
		public static final int abc_control_background_material = 1815;
		public static final int abc_dialog_material_background = 1816;
		public static final int abc_edit_text_material = 1817;
		public static final int abc_ic_ab_back_material = 1818;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1819;
		public static final int abc_ic_clear_material = 1820;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1821;
		public static final int abc_ic_go_search_api_material = 1822;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1823;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1824;
		public static final int abc_ic_menu_overflow_material = 1825;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1826;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1827;
		public static final int abc_ic_menu_share_mtrl_alpha = 1828;
		public static final int abc_ic_search_api_material = 1829;
		public static final int abc_ic_star_black_16dp = 1830;
		public static final int abc_ic_star_black_36dp = 1831;
		public static final int abc_ic_star_black_48dp = 1832;
		public static final int abc_ic_star_half_black_16dp = 1833;
		public static final int abc_ic_star_half_black_36dp = 1834;
		public static final int abc_ic_star_half_black_48dp = 1835;
		public static final int abc_ic_voice_search_api_material = 1836;
		public static final int abc_item_background_holo_dark = 1837;
		public static final int abc_item_background_holo_light = 1838;
		public static final int abc_list_divider_material = 1839;
		public static final int abc_list_divider_mtrl_alpha = 1840;
		public static final int abc_list_focused_holo = 1841;
		public static final int abc_list_longpressed_holo = 1842;
		public static final int abc_list_pressed_holo_dark = 1843;
		public static final int abc_list_pressed_holo_light = 1844;
		public static final int abc_list_selector_background_transition_holo_dark = 1845;
		public static final int abc_list_selector_background_transition_holo_light = 1846;
		public static final int abc_list_selector_disabled_holo_dark = 1847;
		public static final int abc_list_selector_disabled_holo_light = 1848;
		public static final int abc_list_selector_holo_dark = 1849;
		public static final int abc_list_selector_holo_light = 1850;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1851;
		public static final int abc_popup_background_mtrl_mult = 1852;
		public static final int abc_ratingbar_indicator_material = 1853;
		public static final int abc_ratingbar_material = 1854;
		public static final int abc_ratingbar_small_material = 1855;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1856;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1857;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1858;
		public static final int abc_scrubber_primary_mtrl_alpha = 1859;
		public static final int abc_scrubber_track_mtrl_alpha = 1860;
		public static final int abc_seekbar_thumb_material = 1861;
		public static final int abc_seekbar_tick_mark_material = 1862;
		public static final int abc_seekbar_track_material = 1863;
		public static final int abc_spinner_mtrl_am_alpha = 1864;
		public static final int abc_spinner_textfield_background_material = 1865;
		public static final int abc_switch_thumb_material = 1866;
		public static final int abc_switch_track_mtrl_alpha = 1867;
		public static final int abc_tab_indicator_material = 1868;
		public static final int abc_tab_indicator_mtrl_alpha = 1869;
		public static final int abc_text_cursor_material = 1870;
		public static final int abc_text_select_handle_left_mtrl_dark = 1871;
		public static final int abc_text_select_handle_left_mtrl_light = 1872;
		public static final int abc_text_select_handle_middle_mtrl_dark = 1873;
		public static final int abc_text_select_handle_middle_mtrl_light = 1874;
		public static final int abc_text_select_handle_right_mtrl_dark = 1875;
		public static final int abc_text_select_handle_right_mtrl_light = 1876;
		public static final int abc_textfield_activated_mtrl_alpha = 1877;
		public static final int abc_textfield_default_mtrl_alpha = 1878;
		public static final int abc_textfield_search_activated_mtrl_alpha = 1879;
		public static final int abc_textfield_search_default_mtrl_alpha = 1880;
		public static final int abc_textfield_search_material = 1881;
		public static final int abc_vector_test = 1882;
		/**
		 * The numeric suffix tracks the value offset from achieve_00. For example, achieve_05 =
		 * 1883 + 5 = 1888, and achieve_07 = 1890 closes the group.
		 */
		public static final int achieve_00 = 1883;
		public static final int achieve_01 = 1884;
		public static final int achieve_02 = 1885;
		public static final int achieve_03 = 1886;
		public static final int achieve_04 = 1887;
		public static final int achieve_05 = 1888;
		public static final int achieve_06 = 1889;
		public static final int achieve_07 = 1890;
	}
	/**
	 * Id values run from 3248 to 3633 with no gaps: 3633 - 3248 + 1 = 386 fields. This range lies
	 * well above the drawable range, so no id shares a number with a drawable. Two equal values
	 * inside one group would be rejected by javac as duplicate case labels in any switch over
	 * them.
	 */
	public static final class id {
		public static final int pinItem = 3248;
		public static final int pinItemHeader = 3249;
		public static final int pinLayout = 3250;
		public static final int pinList = 3251;
		public static final int pinLocked = 3252;
		public static final int pinStage = 3253;
		public static final int pinTitle = 3254;
		/**
		 * Names sort by plain character code: uppercase letters first, then '_', then lowercase
		 * letters. That is why pinTitle comes before pin_count_text, and pin_img before
		 * pinfaceImage. A new name must follow the same order to keep values ascending with names.
		 */
		public static final int pin_count_text = 3255;
		public static final int pin_img = 3256;
		public static final int pinfaceImage = 3257;
		public static final int pinfaceImageView = 3258;
		public static final int pins = 3259;
		public static final int pinshowName = 3260;
		public static final int positive_btn = 3261;
		public static final int powerBy = 3262;
		public static final int privacyBtn = 3263;
		public static final int product = 3264;
		public static final int progress = 3265;
		public static final int progressText = 3266;
		public static final int progress_bar = 3267;
		public static final int progress_bar_parent = 3268;
		public static final int progress_circular = 3269;
		public static final int progress_horizontal = 3270;
		public static final int push_big_bigtext_defaultView = 3271;
		public static final int push_big_bigview_defaultView = 3272;
		public static final int push_big_defaultView = 3273;
		public static final int push_big_notification = 3274;
		public static final int push_big_notification_content = 3275;
		public static final int push_big_notification_date = 3276;
		public static final int push_big_notification_icon = 3277;
		public static final int push_big_notification_icon2 = 3278;
		public static final int push_big_notification_title = 3279;
		public static final int push_big_pic_default_Content = 3280;
		public static final int push_big_text_notification_area = 3281;
		public static final int push_pure_bigview_banner = 3282;
		public static final int push_pure_bigview_expanded = 3283;
		public static final int qq = 3284;
		public static final int quote_tweet_holder = 3285;
		public static final int radiating = 3286;
		public static final int radiatingLines = 3287;
		public static final int radio = 3288;
		public static final int react_test_id = 3289;
		public static final int recyclerview = 3290;
		public static final int refresh = 3291;
		public static final int register = 3292;
		public static final int regular = 3293;
		public static final int repeat_count = 3294;
		public static final int repeat_count_container = 3295;
		public static final int repeat_peroid = 3296;
		public static final int repeat_peroid_container = 3297;
		public static final int reportBugBtn = 3298;
		public static final int reportBugContinueBtn = 3299;
		public static final int resetDevice = 3300;
		public static final int reset_password = 3301;
		public static final int resultStatus = 3302;
		public static final int right = 3303;
		public static final int right_btn = 3304;
		public static final int right_icon = 3305;
		public static final int right_side = 3306;
		public static final int rl_china = 3307;
		public static final int rl_item = 3308;
		public static final int rl_title = 3309;
		public static final int rn_frame_file = 3310;
		public static final int rn_frame_method = 3311;
		public static final int rn_redbox_copy_button = 3312;
		public static final int rn_redbox_dismiss_button = 3313;
		public static final int rn_redbox_line_separator = 3314;
		public static final int rn_redbox_loading_indicator = 3315;
		public static final int rn_redbox_reload_button = 3316;
		public static final int rn_redbox_report_button = 3317;
		public static final int rn_redbox_report_label = 3318;
		public static final int rn_redbox_stack = 3319;
		public static final int rncontainer_link_simple_load_view = 3320;
		public static final int rncontainer_rn = 3321;
		public static final int rookie = 3322;
		public static final int root = 3323;
		public static final int round = 3324;
		public static final int rounded = 3325;
		public static final int rssi = 3326;
		public static final int save_non_transition_alpha = 3327;
		public static final int save_overlay_view = 3328;
		public static final int scale = 3329;
		public static final int scanFragment = 3330;
		public static final int scanView = 3331;
		public static final int scan_hint = 3332;
		public static final int scan_record = 3333;
		public static final int screen = 3334;
		public static final int scroll = 3335;
		public static final int scrollIndicatorDown = 3336;
		public static final int scrollIndicatorUp = 3337;
		public static final int scrollView = 3338;
		public static final int scroll_layout = 3339;
		public static final int scrollable = 3340;
		public static final int search_badge = 3341;
		public static final int search_bar = 3342;
		public static final int search_box = 3343;
		public static final int search_button = 3344;
		public static final int search_close_btn = 3345;
		public static final int search_edit_frame = 3346;
		public static final int search_go_btn = 3347;
		public static final int search_mag_icon = 3348;
		public static final int search_plate = 3349;
		public static final int search_src_text = 3350;
		public static final int search_voice_btn = 3351;
		public static final int selectCountry = 3352;
		public static final int select_dialog_listview = 3353;
		public static final int selected = 3354;
		public static final int send = 3355;
		public static final int sendPinface = 3356;
		public static final int serviceBtn = 3357;
		public static final int set_interval = 3358;
		public static final int set_mac = 3359;
		public static final int set_times = 3360;
		public static final int settingList = 3361;
		public static final int settingTopBar = 3362;
		public static final int settingVScrollView = 3363;
		public static final int shadowPinFace = 3364;
		public static final int share3Friends = 3365;
		public static final int share3FriendsNum = 3366;
		public static final int share3Since = 3367;
		public static final int share3Steps = 3368;
		public static final int share3StepsNum = 3369;
		public static final int share3Unlock = 3370;
		public static final int share3pins = 3371;
		public static final int shareArrow = 3372;
		public static final int shareCard = 3373;
		public static final int shareCard2 = 3374;
		public static final int shareCard3 = 3375;
		public static final int shareCardBase = 3376;
		public static final int shareCardEncode = 3377;
		public static final int shareCardEncode2 = 3378;
		public static final int shareCardEncode3 = 3379;
		public static final int shareCardEncodeLayout = 3380;
		public static final int shareCardEncodeLayout2 = 3381;
		public static final int shareCardEncodeLayout3 = 3382;
		public static final int shareFriends = 3383;
		public static final int shareLine = 3384;
		public static final int sharePin = 3385;
		public static final int shareSee = 3386;
		public static final int shareShadow = 3387;
		public static final int shareStep = 3388;
		public static final int shareTwitter = 3389;
		public static final int share_big_pic_layout = 3390;
		public static final int share_to_facebook_img = 3391;
		public static final int share_to_instagram_img = 3392;
		public static final int share_to_twitter_img = 3393;
		public static final int share_to_wechat_img = 3394;
		public static final int share_to_weibo_img = 3395;
		public static final int shortcut = 3396;
		public static final int showCustom = 3397;
		public static final int showHome = 3398;
		public static final int showTitle = 3399;
		public static final int silver = 3400;
		public static final int simpleloadview_bottom_blanspace_view = 3401;
		public static final int simpleloadview_icon_imageview = 3402;
		public static final int simpleloadview_infoarea_linearlayout = 3403;
		public static final int simpleloadview_loadtip_textview = 3404;
		public static final int simpleloadview_root_linearlayout = 3405;
		public static final int simpleloadview_topbar_dele_view = 3406;
		public static final int simpleloadview_upper_blanspace_view = 3407;
		public static final int size_layout = 3408;
		public static final int skewLine = 3409;
		public static final int skipCollapsed = 3410;
		public static final int slide = 3411;
		public static final int small = 3412;
		public static final int smallLabel = 3413;
		public static final int small_btn = 3414;
		public static final int smallicon = 3415;
		public static final int sms_code_input_box = 3416;
		public static final int snackbar_action = 3417;
		public static final int snackbar_text = 3418;
		public static final int snap = 3419;
		public static final int snapMargins = 3420;
		public static final int socialDescribe = 3421;
		public static final int socialTitle = 3422;
		public static final int socialize_image_view = 3423;
		public static final int socialize_text_view = 3424;
		public static final int spacer = 3425;
		public static final int split_action_bar = 3426;
		public static final int splite_single_line = 3427;
		public static final int spread = 3428;
		public static final int spread_inside = 3429;
		public static final int src_atop = 3430;
		public static final int src_in = 3431;
		public static final int src_over = 3432;
		public static final int standard = 3433;
		public static final int start = 3434;
		public static final int startPair = 3435;
		public static final int start_record = 3436;
		public static final int start_scan_1 = 3437;
		public static final int start_scan_2 = 3438;
		public static final int start_scan_3 = 3439;
		public static final int status = 3440;
		public static final int status_bar_latest_event_content = 3441;
		public static final int stepDate = 3442;
		public static final int stepList = 3443;
		public static final int stepNum = 3444;
		public static final int stepNumTag = 3445;
		public static final int stepTitle = 3446;
		public static final int steps = 3447;
		public static final int stepsEachStep = 3448;
		public static final int stepsHeadLayout = 3449;
		public static final int stepsHeader = 3450;
		public static final int steps_text = 3451;
		public static final int stop = 3452;
		public static final int stop_scan_1 = 3453;
		public static final int stop_scan_2 = 3454;
		public static final int stop_scan_3 = 3455;
		public static final int stretch = 3456;
		public static final int sub_title = 3457;
		public static final int submenuarrow = 3458;
		public static final int submit_area = 3459;
		public static final int successOkBtn = 3460;
		public static final int surface_view_scan = 3461;
		public static final int swipeRefreshLayout = 3462;
		public static final int system = 3463;
		public static final int tabAddTime = 3464;
		public static final int tabFriends = 3465;
		public static final int tabMode = 3466;
		public static final int tabSteps = 3467;
		public static final int tab_layout = 3468;
		public static final int tab_viewpager = 3469;
		public static final int tag_accessibility_actions = 3470;
		public static final int tag_accessibility_clickable_spans = 3471;
		public static final int tag_accessibility_heading = 3472;
		public static final int tag_accessibility_pane_title = 3473;
		public static final int tag_screen_reader_focusable = 3474;
		public static final int tag_transition_group = 3475;
		public static final int tag_unhandled_key_event_manager = 3476;
		public static final int tag_unhandled_key_listeners = 3477;
		public static final int taobao = 3478;
		public static final int test_checkbox_android_button_tint = 3479;
		public static final int test_checkbox_app_button_tint = 3480;
		public static final int test_type = 3481;
		public static final int text = 3482;
		/**
		 * A shorter name sorts ahead of any longer name it prefixes, so text precedes text2.
		 * Digits sort before letters, so text2 (3483) precedes textDecimal (3484).
		 */
		public static final int text2 = 3483;
		public static final int textDecimal = 3484;
		public static final int textEnd = 3485;
		public static final int textNormal = 3486;
		public static final int textNumber = 3487;
		public static final int textPassword = 3488;
		public static final int textPhone = 3489;
		public static final int textSpacerNoButtons = 3490;
		public static final int textSpacerNoTitle = 3491;
		public static final int textStart = 3492;
		public static final int textUri = 3493;
		public static final int textVisiblePassword = 3494;
		public static final int textWatcher = 3495;
		public static final int text_input_end_icon = 3496;
		public static final int text_input_start_icon = 3497;
		public static final int text_view_scan_album = 3498;
		public static final int text_view_scan_result = 3499;
		public static final int text_view_scan_title = 3500;
		public static final int textinput_counter = 3501;
		public static final int textinput_error = 3502;
		public static final int textinput_helper_text = 3503;
		public static final int textview = 3504;
		public static final int third_app_dl_progress_text = 3505;
		public static final int third_app_dl_progressbar = 3506;
		public static final int third_app_warn_text = 3507;
		public static final int tick_tock = 3508;
		public static final int time = 3509;
		public static final int title = 3510;
		public static final int titleDividerNoCustom = 3511;
		public static final int titleLayout = 3512;
		/**
		 * titleText (3513) and title_text (3515) are separate constants whose names differ only by
		 * case and underscore. A reference to the wrong one still compiles.
		 */
		public static final int titleText = 3513;
		public static final int title_template = 3514;
		public static final int title_text = 3515;
		public static final int toolbar = 3516;
		public static final int top = 3517;
		public static final int topBar = 3518;
		public static final int topBarLayout = 3519;
		public static final int topLayout = 3520;
		public static final int topPanel = 3521;
		public static final int topToolbar = 3522;
		public static final int top_bar = 3523;
		public static final int touch_outside = 3524;
		public static final int transition_current_scene = 3525;
		public static final int transition_layout_save = 3526;
		public static final int transition_position = 3527;
		public static final int transition_scene_layoutid_cache = 3528;
		public static final int transition_transform = 3529;
		public static final int triangle_view = 3530;
		public static final int tv_location_again = 3531;
		public static final int tv_location_fail = 3532;
		/**
		 * The tw__ names sort ahead of tweet_media_view because '_' has a lower code than 'e'. So
		 * all tw__ fields sit together just below it, at 3533 through 3567.
		 */
		public static final int tw__aspect_ratio_media_container = 3533;
		public static final int tw__author_attribution = 3534;
		public static final int tw__author_avatar = 3535;
		public static final int tw__char_count = 3536;
		public static final int tw__composer_close = 3537;
		public static final int tw__composer_header = 3538;
		public static final int tw__composer_profile_divider = 3539;
		public static final int tw__composer_scroll_view = 3540;
		public static final int tw__composer_toolbar = 3541;
		public static final int tw__composer_toolbar_divider = 3542;
		public static final int tw__composer_view = 3543;
		public static final int tw__current_time = 3544;
		public static final int tw__duration = 3545;
		public static final int tw__edit_tweet = 3546;
		public static final int tw__entity_index = 3547;
		public static final int tw__gif_badge = 3548;
		public static final int tw__image_view = 3549;
		public static final int tw__post_tweet = 3550;
		public static final int tw__progress = 3551;
		public static final int tw__spinner = 3552;
		public static final int tw__state_control = 3553;
		public static final int tw__tweet_action_bar = 3554;
		public static final int tw__tweet_author_avatar = 3555;
		public static final int tw__tweet_author_full_name = 3556;
		public static final int tw__tweet_author_screen_name = 3557;
		public static final int tw__tweet_like_button = 3558;
		public static final int tw__tweet_media_badge = 3559;
		public static final int tw__tweet_retweeted_by = 3560;
		public static final int tw__tweet_share_button = 3561;
		public static final int tw__tweet_text = 3562;
		public static final int tw__tweet_timestamp = 3563;
		public static final int tw__twitter_logo = 3564;
		public static final int tw__video_duration = 3565;
		public static final int tw__view_pager = 3566;
		public static final int tw__web_view = 3567;
		public static final int tweet_media_view = 3568;
		public static final int twitter = 3569;
		public static final int twitterCard = 3570;
		public static final int twitterText = 3571;
		public static final int ui_nav_bar_content_view = 3572;
		public static final int ui_nav_bar_divider = 3573;
		public static final int ui_nav_bar_menu_view = 3574;
		public static final int ui_nav_bar_nav_back = 3575;
		public static final int umeng_back = 3576;
		public static final int umeng_del = 3577;
		public static final int umeng_image_edge = 3578;
		public static final int umeng_share_btn = 3579;
		public static final int umeng_share_icon = 3580;
		public static final int umeng_socialize_follow = 3581;
		public static final int umeng_socialize_follow_check = 3582;
		public static final int umeng_socialize_share_bottom_area = 3583;
		public static final int umeng_socialize_share_edittext = 3584;
		public static final int umeng_socialize_share_titlebar = 3585;
		public static final int umeng_socialize_share_word_num = 3586;
		public static final int umeng_socialize_titlebar = 3587;
		public static final int umeng_title = 3588;
		public static final int umeng_web_title = 3589;
		public static final int unBindDevice = 3590;
		public static final int unchecked = 3591;
		public static final int uniform = 3592;
		public static final int unknown = 3593;
		public static final int unlabeled = 3594;
		public static final int unlockPinBg = 3595;
		public static final int unlockPinTxt = 3596;
		public static final int unlockPinTxtSingle = 3597;
		public static final int up = 3598;
		public static final int updPersonalInfoLiner = 3599;
		public static final int updPersonalInfoLinerLock = 3600;
		public static final int updSocialLiner = 3601;
		public static final int updSocialLinerLock = 3602;
		public static final int updateLayout = 3603;
		public static final int uploadChosenFiles = 3604;
		public static final int uploadFileComplete = 3605;
		public static final int uploadFileName = 3606;
		public static final int uploadFileProgress = 3607;
		public static final int uploadFilesLL = 3608;
		public static final int uploadPanel = 3609;
		public static final int useLogo = 3610;
		public static final int vScrollView = 3611;
		public static final int value = 3612;
		public static final int version = 3613;
		public static final int version_layout = 3614;
		public static final int version_textview = 3615;
		public static final int video_control_view = 3616;
		public static final int video_progress_view = 3617;
		public static final int video_view = 3618;
		public static final int view_item_top_line = 3619;
		public static final int view_offset_helper = 3620;
		public static final int view_scroll_bg = 3621;
		public static final int view_tag_instance_handle = 3622;
		public static final int view_tag_native_id = 3623;
		public static final int visible = 3624;
		/**
		 * webView (3625) and web_view (3626) are different fields that differ only in spelling
		 * style. Picking the wrong one compiles cleanly but refers to a different number.
		 */
		public static final int webView = 3625;
		public static final int web_view = 3626;
		public static final int weibo = 3627;
		public static final int weixin = 3628;
		public static final int wide = 3629;
		public static final int width = 3630;
		public static final int withText = 3631;
		public static final int wrap = 3632;
		/**
		 * Highest id value: 3248 + 385 = 3633, the 386th field counting pinItem as the first.
		 */
		public static final int wrap_content = 3633;
	}
}
