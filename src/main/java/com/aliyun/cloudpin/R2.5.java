package com.aliyun.cloudpin;

/**
 * Holder class with no instances and no methods, only nested groups of int constants. Every field
 * is static final with a literal initializer, so each is a compile-time constant. The compiler
 * copies the number into any class that reads it. Editing a value here does not change
 * already-compiled callers until they are rebuilt, so the old and new numbers can be in use at the
 * same time. Being constants, the fields can also serve as switch case labels and as annotation
 * element values, which accept only constant expressions.
 */
public final class R2 {

	/**
	 * Style identifiers cover 5517 through 5715 inclusive: 199 fields, one per value, with no gaps
	 * and no repeats. This range does not overlap the string range below (3966 through 4098). So
	 * any of these numbers matches at most one field across the two groups, and the group can be
	 * told from the number alone.
	 */
	public static final class style {
		/**
		 * Values rise by exactly one per field in declaration order, starting here at 5517.
		 * Inserting a field in the middle and renumbering to keep the run unbroken would shift
		 * every later value by one. Any caller compiled against the old numbers would then point
		 * at the neighbouring entry rather than failing.
		 */
		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5517;

		public static final int Widget_AppCompat_ListMenuView = 5518;

		public static final int Widget_AppCompat_ListPopupWindow = 5519;

		public static final int Widget_AppCompat_ListView = 5520;

		public static final int Widget_AppCompat_ListView_DropDown = 5521;

		public static final int Widget_AppCompat_ListView_Menu = 5522;

		public static final int Widget_AppCompat_PopupMenu = 5523;

		public static final int Widget_AppCompat_PopupMenu_Overflow = 5524;

		public static final int Widget_AppCompat_PopupWindow = 5525;

		public static final int Widget_AppCompat_ProgressBar = 5526;

		public static final int Widget_AppCompat_ProgressBar_Horizontal = 5527;

		public static final int Widget_AppCompat_RatingBar = 5528;

		public static final int Widget_AppCompat_RatingBar_Indicator = 5529;

		public static final int Widget_AppCompat_RatingBar_Small = 5530;

		public static final int Widget_AppCompat_SearchView = 5531;

		public static final int Widget_AppCompat_SearchView_ActionBar = 5532;

		public static final int Widget_AppCompat_SeekBar = 5533;

		public static final int Widget_AppCompat_SeekBar_Discrete = 5534;

		public static final int Widget_AppCompat_Spinner = 5535;

		public static final int Widget_AppCompat_Spinner_DropDown = 5536;

		/**
		 * This is a different field from the first entry of the group, which has the same ending
		 * but an extra Light segment in its name. The two carry distinct values (5537 here, 5517
		 * there), so one cannot stand in for the other.
		 */
		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5537;

		public static final int Widget_AppCompat_Spinner_Underlined = 5538;

		public static final int Widget_AppCompat_TextView = 5539;

		public static final int Widget_AppCompat_TextView_SpinnerItem = 5540;

		public static final int Widget_AppCompat_Toolbar = 5541;

		public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5542;

		public static final int Widget_Compat_NotificationActionContainer = 5543;

		public static final int Widget_Compat_NotificationActionText = 5544;

		public static final int Widget_Design_AppBarLayout = 5545;

		public static final int Widget_Design_BottomNavigationView = 5546;

		public static final int Widget_Design_BottomSheet_Modal = 5547;

		public static final int Widget_Design_CollapsingToolbar = 5548;

		public static final int Widget_Design_FloatingActionButton = 5549;

		public static final int Widget_Design_NavigationView = 5550;

		public static final int Widget_Design_ScrimInsetsFrameLayout = 5551;

		public static final int Widget_Design_Snackbar = 5552;

		public static final int Widget_Design_TabLayout = 5553;

		public static final int Widget_Design_TextInputLayout = 5554;

		public static final int Widget_MaterialComponents_ActionBar_Primary = 5555;

		public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 5556;

		public static final int Widget_MaterialComponents_ActionBar_Solid = 5557;

		public static final int Widget_MaterialComponents_ActionBar_Surface = 5558;

		public static final int Widget_MaterialComponents_AppBarLayout_Primary = 5559;

		public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 5560;

		public static final int Widget_MaterialComponents_AppBarLayout_Surface = 5561;

		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 5562;

		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5563;

		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5564;

		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5565;

		public static final int Widget_MaterialComponents_Badge = 5566;

		public static final int Widget_MaterialComponents_BottomAppBar = 5567;

		public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5568;

		public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 5569;

		public static final int Widget_MaterialComponents_BottomNavigationView = 5570;

		public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5571;

		public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 5572;

		public static final int Widget_MaterialComponents_BottomSheet = 5573;

		public static final int Widget_MaterialComponents_BottomSheet_Modal = 5574;

		public static final int Widget_MaterialComponents_Button = 5575;

		public static final int Widget_MaterialComponents_Button_Icon = 5576;

		public static final int Widget_MaterialComponents_Button_OutlinedButton = 5577;

		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5578;

		public static final int Widget_MaterialComponents_Button_TextButton = 5579;

		public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5580;

		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 5581;

		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5582;

		public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5583;

		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 5584;

		public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5585;

		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5586;

		public static final int Widget_MaterialComponents_CardView = 5587;

		public static final int Widget_MaterialComponents_CheckedTextView = 5588;

		public static final int Widget_MaterialComponents_Chip_Action = 5589;

		public static final int Widget_MaterialComponents_Chip_Choice = 5590;

		public static final int Widget_MaterialComponents_Chip_Entry = 5591;

		public static final int Widget_MaterialComponents_Chip_Filter = 5592;

		public static final int Widget_MaterialComponents_ChipGroup = 5593;

		public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 5594;

		public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 5595;

		public static final int Widget_MaterialComponents_CompoundButton_Switch = 5596;

		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 5597;

		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 5598;

		public static final int Widget_MaterialComponents_FloatingActionButton = 5599;

		public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5600;

		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5601;

		public static final int Widget_MaterialComponents_MaterialCalendar = 5602;

		public static final int Widget_MaterialComponents_MaterialCalendar_Day = 5603;

		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 5604;

		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5605;

		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 5606;

		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 5607;

		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 5608;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 5609;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5610;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5611;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5612;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5613;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5614;

		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5615;

		public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5616;

		public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5617;

		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5618;

		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5619;

		public static final int Widget_MaterialComponents_NavigationView = 5620;

		public static final int Widget_MaterialComponents_PopupMenu = 5621;

		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5622;

		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5623;

		public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5624;

		public static final int Widget_MaterialComponents_Snackbar = 5625;

		public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5626;

		public static final int Widget_MaterialComponents_TabLayout = 5627;

		public static final int Widget_MaterialComponents_TabLayout_Colored = 5628;

		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5629;

		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5630;

		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5631;

		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5632;

		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5633;

		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5634;

		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5635;

		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5636;

		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5637;

		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5638;

		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5639;

		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5640;

		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5641;

		public static final int Widget_MaterialComponents_TextView = 5642;

		public static final int Widget_MaterialComponents_Toolbar = 5643;

		public static final int Widget_MaterialComponents_Toolbar_Primary = 5644;

		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5645;

		public static final int Widget_MaterialComponents_Toolbar_Surface = 5646;

		public static final int Widget_Support_CoordinatorLayout = 5647;

		/**
		 * The naming switches from capitalised Widget prefixes to lowercase ones here, but the
		 * numbering carries straight on from 5647 to 5648. Case of the name has no bearing on the
		 * value.
		 */
		public static final int com_facebook_activity_theme = 5648;

		public static final int com_facebook_auth_dialog = 5649;

		public static final int com_facebook_auth_dialog_instructions_textview = 5650;

		public static final int com_facebook_button = 5651;

		public static final int com_facebook_button_like = 5652;

		public static final int com_facebook_button_send = 5653;

		public static final int com_facebook_button_share = 5654;

		public static final int com_facebook_loginview_default_style = 5655;

		public static final int link_loading_fulldialog = 5656;

		public static final int redboxButton = 5657;

		public static final int tooltip_bubble_text = 5658;

		/**
		 * The tw__ prefix with its double underscore is part of the identifier, and callers refer
		 * to the field by this exact spelling. Renaming it breaks every source reference at
		 * compile time, while already-compiled callers keep only the inlined number.
		 */
		public static final int tw__AttributionText = 5659;

		public static final int tw__Badge = 5660;

		public static final int tw__Badge_VideoDuration = 5661;

		public static final int tw__CompactAttributionLine = 5662;

		public static final int tw__ComposerAvatar = 5663;

		public static final int tw__ComposerCharCount = 5664;

		public static final int tw__ComposerCharCountOverflow = 5665;

		public static final int tw__ComposerClose = 5666;

		public static final int tw__ComposerDivider = 5667;

		public static final int tw__ComposerToolbar = 5668;

		public static final int tw__ComposerTweetButton = 5669;

		public static final int tw__EditTweet = 5670;

		public static final int tw__QuoteAttributionLine = 5671;

		public static final int tw__QuoteTweetContainer = 5672;

		public static final int tw__QuoteTweetContainer_Compact = 5673;

		public static final int tw__TweetActionButton = 5674;

		public static final int tw__TweetActionButton_Heart = 5675;

		public static final int tw__TweetActionButton_Share = 5676;

		public static final int tw__TweetActionButtonBar = 5677;

		public static final int tw__TweetActionButtonBar_Compact = 5678;

		public static final int tw__TweetAvatar = 5679;

		public static final int tw__TweetAvatar_Compact = 5680;

		public static final int tw__TweetBadge = 5681;

		public static final int tw__TweetDarkStyle = 5682;

		public static final int tw__TweetDarkWithActionsStyle = 5683;

		public static final int tw__TweetFillWidth = 5684;

		public static final int tw__TweetFullName = 5685;

		public static final int tw__TweetFullName_Compact = 5686;

		public static final int tw__TweetFullNameBase = 5687;

		public static final int tw__TweetLightStyle = 5688;

		public static final int tw__TweetLightWithActionsStyle = 5689;

		public static final int tw__TweetMedia = 5690;

		public static final int tw__TweetMediaContainer = 5691;

		public static final int tw__TweetMediaContainer_Compact = 5692;

		public static final int tw__TweetMediaContainer_Quote = 5693;

		public static final int tw__TweetRetweetedBy = 5694;

		public static final int tw__TweetRetweetedBy_Compact = 5695;

		public static final int tw__TweetScreenName = 5696;

		public static final int tw__TweetScreenName_Compact = 5697;

		public static final int tw__TweetText = 5698;

		public static final int tw__TweetText_Compact = 5699;

		public static final int tw__TweetText_Quote = 5700;

		public static final int tw__TweetTimestamp = 5701;

		public static final int tw__TweetTimestamp_Compact = 5702;

		public static final int tw__TwitterLogo = 5703;

		public static final int tw__TwitterLogo_Compact = 5704;

		/**
		 * The ui__ prefix also carries a double underscore, and these nine navigationBar entries
		 * run contiguously from 5705 to 5713.
		 */
		public static final int ui__navigationBar = 5705;

		public static final int ui__navigationBar_ContentView = 5706;

		public static final int ui__navigationBar_ImageControl = 5707;

		public static final int ui__navigationBar_MenuView = 5708;

		public static final int ui__navigationBar_NavigationBack = 5709;

		public static final int ui__navigationBar_TextControl = 5710;

		public static final int ui__navigationBar_Title = 5711;

		public static final int ui__navigationBar_TitleTextAppearance = 5712;

		public static final int ui__navigationBar_divider = 5713;

		public static final int umeng_socialize_popup_dialog = 5714;

		/**
		 * This is the last and highest style value, 5715. The next free number above it is 5716,
		 * and nothing in either group shown uses 4099 through 5516.
		 */
		public static final int upsdkDlDialog = 5715;
	}

	/**
	 * String identifiers cover 3966 through 4098 inclusive: 133 fields, again one per value with
	 * no gaps. Field names may repeat between this group and the style group because each nested
	 * class has its own namespace. Within a group, the language rejects a second field with the
	 * same name.
	 */
	public static final class string {
		/**
		 * This is the lowest value in either group, 3966. The capitalised name is an ordinary
		 * identifier despite differing in case from the rest of the group, so lookups by name must
		 * match its case exactly.
		 */
		public static final int QRCode = 3966;

		public static final int abc_action_bar_home_description = 3967;

		public static final int abc_action_bar_up_description = 3968;

		public static final int abc_action_menu_overflow_description = 3969;

		public static final int abc_action_mode_done = 3970;

		public static final int abc_activity_chooser_view_see_all = 3971;

		public static final int abc_activitychooserview_choose_application = 3972;

		public static final int abc_capital_off = 3973;

		public static final int abc_capital_on = 3974;

		public static final int abc_menu_alt_shortcut_label = 3975;

		public static final int abc_menu_ctrl_shortcut_label = 3976;

		public static final int abc_menu_delete_shortcut_label = 3977;

		public static final int abc_menu_enter_shortcut_label = 3978;

		public static final int abc_menu_function_shortcut_label = 3979;

		public static final int abc_menu_meta_shortcut_label = 3980;

		public static final int abc_menu_shift_shortcut_label = 3981;

		public static final int abc_menu_space_shortcut_label = 3982;

		public static final int abc_menu_sym_shortcut_label = 3983;

		public static final int abc_prepend_shortcut_label = 3984;

		public static final int abc_search_hint = 3985;

		public static final int abc_searchview_description_clear = 3986;

		public static final int abc_searchview_description_query = 3987;

		public static final int abc_searchview_description_search = 3988;

		public static final int abc_searchview_description_submit = 3989;

		public static final int abc_searchview_description_voice = 3990;

		public static final int abc_shareactionprovider_share_with = 3991;

		public static final int abc_shareactionprovider_share_with_application = 3992;

		public static final int abc_toolbar_collapse_description = 3993;

		/**
		 * A run of account-prefixed entries starts here and continues without a break through
		 * 4045. The run holds both short labels such as this one and longer message-style names.
		 */
		public static final int account = 3994;

		public static final int account_auth_login = 3995;

		public static final int account_auth_login_failed = 3996;

		public static final int account_cancel = 3997;

		public static final int account_change_password = 3998;

		public static final int account_choose_find_pwd_style = 3999;

		public static final int account_choose_find_pwd_style_email = 4000;

		public static final int account_choose_find_pwd_style_phone = 4001;

		public static final int account_choose_register_style = 4002;

		public static final int account_choose_register_style_email = 4003;

		public static final int account_choose_register_style_phone = 4004;

		public static final int account_complete = 4005;

		public static final int account_continue = 4006;

		public static final int account_country_code = 4007;

		public static final int account_data_exception = 4008;

		public static final int account_email_verify_code = 4009;

		public static final int account_error_time = 4010;

		public static final int account_find_password = 4011;

		public static final int account_forget_password = 4012;

		public static final int account_get_accesstoken_error = 4013;

		public static final int account_get_country_error = 4014;

		public static final int account_get_userinfo_exception = 4015;

		public static final int account_hot_country = 4016;

		/**
		 * The spelling passwrod is part of the field name and must be used as written. Correcting
		 * it changes the identifier and breaks any source that refers to it.
		 */
		public static final int account_input_new_passwrod = 4017;

		public static final int account_input_password = 4018;

		public static final int account_loading_loginout = 4019;

		public static final int account_login = 4020;

		public static final int account_login_exception = 4021;

		public static final int account_login_failed = 4022;

		public static final int account_login_success = 4023;

		public static final int account_logout_failed = 4024;

		public static final int account_logout_success = 4025;

		public static final int account_mail = 4026;

		public static final int account_name_hint = 4027;

		public static final int account_network_anomaly = 4028;

		public static final int account_next = 4029;

		public static final int account_not_login = 4030;

		public static final int account_password_hint = 4031;

		public static final int account_phone = 4032;

		public static final int account_phone_number = 4033;

		public static final int account_phone_register = 4034;

		public static final int account_privacy_agreement_btn = 4035;

		public static final int account_register = 4036;

		public static final int account_register_free = 4037;

		public static final int account_reset_pwd = 4038;

		public static final int account_select_country_code = 4039;

		public static final int account_send_email_code = 4040;

		public static final int account_send_verify_code = 4041;

		public static final int account_sms_verify_code = 4042;

		public static final int account_ssl_error = 4043;

		public static final int account_sure = 4044;

		public static final int account_user_name = 4045;

		public static final int achieve_bronze_head_txt = 4046;

		public static final int achieve_future = 4047;

		public static final int achieve_gold_head_txt = 4048;

		public static final int achieve_silver_head_txt = 4049;

		public static final int achieve_upend = 4050;

		public static final int achieve_upgrade = 4051;

		public static final int achievement = 4052;

		public static final int achievements = 4053;

		public static final int adjustable_description = 4054;

		public static final int agree = 4055;

		public static final int album = 4056;

		/**
		 * The ali_sdk_openaccount entries run from 4057 to 4098 and close the string group. Among
		 * them, the dynamic_icon and icon names sit in the same numeric sequence as the text and
		 * message names, with nothing in the value marking them apart.
		 */
		public static final int ali_sdk_openaccount_cancel = 4057;

		public static final int ali_sdk_openaccount_confirm = 4058;

		public static final int ali_sdk_openaccount_dynamic_icon_arrow_down = 4059;

		public static final int ali_sdk_openaccount_dynamic_icon_arrow_up = 4060;

		public static final int ali_sdk_openaccount_dynamic_icon_eye = 4061;

		public static final int ali_sdk_openaccount_dynamic_icon_eye_open = 4062;

		public static final int ali_sdk_openaccount_dynamic_loading_progress_message = 4063;

		public static final int ali_sdk_openaccount_dynamic_network_not_available_message = 4064;

		public static final int ali_sdk_openaccount_dynamic_system_exception = 4065;

		public static final int ali_sdk_openaccount_dynamic_text_activity_basewebviewactivity_strings_menulist_copy = 4066;

		public static final int ali_sdk_openaccount_dynamic_text_alert_msg_after_login = 4067;

		public static final int ali_sdk_openaccount_dynamic_text_back_message = 4068;

		public static final int ali_sdk_openaccount_dynamic_text_close_message = 4069;

		public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check = 4070;

		public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check_no = 4071;

		public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check_yes = 4072;

		public static final int ali_sdk_openaccount_dynamic_text_iknow = 4073;

		public static final int ali_sdk_openaccount_dynamic_text_jaq_default_verify_error = 4074;

		public static final int ali_sdk_openaccount_dynamic_text_jaq_nocapcha_verify_error = 4075;

		public static final int ali_sdk_openaccount_dynamic_text_jaq_sms_verify_error = 4076;

		public static final int ali_sdk_openaccount_dynamic_text_mobile = 4077;

		public static final int ali_sdk_openaccount_dynamic_text_mobile_or_login_id = 4078;

		public static final int ali_sdk_openaccount_dynamic_text_network_exception = 4079;

		public static final int ali_sdk_openaccount_dynamic_text_offline_exception = 4080;

		public static final int ali_sdk_openaccount_dynamic_text_qr_confirm_title_bar = 4081;

		public static final int ali_sdk_openaccount_dynamic_text_system_exception = 4082;

		public static final int ali_sdk_openaccount_email_code_success_hint = 4083;

		public static final int ali_sdk_openaccount_icon_alipay = 4084;

		public static final int ali_sdk_openaccount_icon_back = 4085;

		public static final int ali_sdk_openaccount_icon_check_code = 4086;

		public static final int ali_sdk_openaccount_icon_clear = 4087;

		public static final int ali_sdk_openaccount_icon_mobile = 4088;

		public static final int ali_sdk_openaccount_icon_password = 4089;

		public static final int ali_sdk_openaccount_icon_qq = 4090;

		public static final int ali_sdk_openaccount_icon_qr_close = 4091;

		public static final int ali_sdk_openaccount_icon_qr_scan = 4092;

		public static final int ali_sdk_openaccount_icon_qr_text = 4093;

		public static final int ali_sdk_openaccount_icon_refresh_check_code = 4094;

		public static final int ali_sdk_openaccount_icon_sms_code = 4095;

		public static final int ali_sdk_openaccount_icon_taobao = 4096;

		public static final int ali_sdk_openaccount_icon_user = 4097;

		/**
		 * This is the last and highest string value, 4098. It lies 1419 below the first style
		 * value (5517 minus 4098), so each group can grow upward by one number at a time without
		 * reaching the other.
		 */
		public static final int ali_sdk_openaccount_icon_weibo = 4098;
	}
}
