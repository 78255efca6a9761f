package com.aliyun.cloudpin;

/**
 * Holds only int constants, grouped by nested class. Every field is a static final int set from a
 * literal, so Java treats it as a compile-time constant. Code that reads one gets the number
 * copied into its own class file. Changing a number here has no effect on already compiled callers
 * until they are rebuilt.
 */
public final class R2 {

	/**
	 * Names are in ASCII order, compared case by case, and the values rise by exactly one per name
	 * from 50 to 515 with no gaps or repeats. Inserting a name in the middle while keeping that
	 * pattern shifts every value after it. Every caller that depends on any of those numbers then
	 * has to be recompiled.
	 */
	public static final class attr {
		/**
		 * The lowest value in this group is 50, not 0. Nothing shown here uses the numbers below
		 * it.
		 */
		public static final int actionBarDivider = 50;
		public static final int actionBarItemBackground = 51;
		public static final int actionBarPopupTheme = 52;
		public static final int actionBarSize = 53;
		public static final int actionBarSplitStyle = 54;
		public static final int actionBarStyle = 55;
		public static final int actionBarTabBarStyle = 56;
		public static final int actionBarTabStyle = 57;
		public static final int actionBarTabTextStyle = 58;
		public static final int actionBarTheme = 59;
		public static final int actionBarWidgetTheme = 60;
		public static final int actionButtonStyle = 61;
		public static final int actionDropDownStyle = 62;
		public static final int actionImageTintList = 63;
		public static final int actionLayout = 64;
		public static final int actionMenuTextAppearance = 65;
		public static final int actionMenuTextColor = 66;
		public static final int actionModeBackground = 67;
		public static final int actionModeCloseButtonStyle = 68;
		public static final int actionModeCloseDrawable = 69;
		public static final int actionModeCopyDrawable = 70;
		public static final int actionModeCutDrawable = 71;
		public static final int actionModeFindDrawable = 72;
		public static final int actionModePasteDrawable = 73;
		public static final int actionModePopupWindowStyle = 74;
		public static final int actionModeSelectAllDrawable = 75;
		public static final int actionModeShareDrawable = 76;
		public static final int actionModeSplitBackground = 77;
		public static final int actionModeStyle = 78;
		public static final int actionModeWebSearchDrawable = 79;
		public static final int actionOverflowButtonStyle = 80;
		public static final int actionOverflowMenuStyle = 81;
		public static final int actionProviderClass = 82;
		public static final int actionTextColorAlpha = 83;
		public static final int actionTextTintList = 84;
		public static final int actionViewClass = 85;
		public static final int activityChooserViewStyle = 86;
		public static final int actualImageResource = 87;
		public static final int actualImageScaleType = 88;
		public static final int actualImageUri = 89;
		public static final int adapter = 90;
		public static final int afterTextChangedCommand = 91;
		public static final int alertDialogButtonGroupStyle = 92;
		public static final int alertDialogCenterButtons = 93;
		public static final int alertDialogStyle = 94;
		public static final int alertDialogTheme = 95;
		/**
		 * This prefixed run takes the 32 consecutive values 96 through 127. They stay in the same
		 * sequence as the unprefixed names around it, because "ali_" sorts between
		 * "alertDialogTheme" and "allowStacking".
		 */
		public static final int ali_sdk_openaccount_attrs_digits = 96;
		public static final int ali_sdk_openaccount_attrs_editMarginBottom = 97;
		public static final int ali_sdk_openaccount_attrs_editMarginTop = 98;
		public static final int ali_sdk_openaccount_attrs_fill_password_text = 99;
		public static final int ali_sdk_openaccount_attrs_fill_password_text_color = 100;
		public static final int ali_sdk_openaccount_attrs_hint = 101;
		public static final int ali_sdk_openaccount_attrs_historyViewId = 102;
		public static final int ali_sdk_openaccount_attrs_inputType = 103;
		public static final int ali_sdk_openaccount_attrs_input_box_clear_btn_color = 104;
		public static final int ali_sdk_openaccount_attrs_input_maxLength = 105;
		public static final int ali_sdk_openaccount_attrs_leftIconText = 106;
		public static final int ali_sdk_openaccount_attrs_login_oauth_1_bg = 107;
		public static final int ali_sdk_openaccount_attrs_login_oauth_2_bg = 108;
		public static final int ali_sdk_openaccount_attrs_login_oauth_3_bg = 109;
		public static final int ali_sdk_openaccount_attrs_login_oauth_4_bg = 110;
		public static final int ali_sdk_openaccount_attrs_login_oauth_5_bg = 111;
		public static final int ali_sdk_openaccount_attrs_login_oauth_plateform = 112;
		public static final int ali_sdk_openaccount_attrs_login_oauth_text_color = 113;
		public static final int ali_sdk_openaccount_attrs_login_oauth_text_text_color = 114;
		public static final int ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 115;
		public static final int ali_sdk_openaccount_attrs_login_register_text_color = 116;
		public static final int ali_sdk_openaccount_attrs_login_reset_password_text_color = 117;
		public static final int ali_sdk_openaccount_attrs_main_bg = 118;
		public static final int ali_sdk_openaccount_attrs_next_step_bg = 119;
		public static final int ali_sdk_openaccount_attrs_send_sms_code_color = 120;
		public static final int ali_sdk_openaccount_attrs_storeKey = 121;
		public static final int ali_sdk_openaccount_attrs_text = 122;
		public static final int ali_sdk_openaccount_attrs_title_bar_back_text_color = 123;
		public static final int ali_sdk_openaccount_attrs_title_bar_bg = 124;
		public static final int ali_sdk_openaccount_attrs_title_bar_text_color = 125;
		public static final int ali_sdk_openaccount_attrs_title_bar_title = 126;
		public static final int ali_sdk_openaccount_attrs_title_bar_visibility = 127;
		/**
		 * Sorting is by character code, not by word. Here 'i' in "ali_" comes before 'l' in
		 * "allowStacking", so the whole prefixed run ends before this name.
		 */
		public static final int allowStacking = 128;
		public static final int alpha = 129;
		public static final int alphabeticModifiers = 130;
		public static final int animationMode = 131;
		public static final int appBarLayoutStyle = 132;
		public static final int arrowHeadLength = 133;
		public static final int arrowShaftLength = 134;
		public static final int autoAdjustTextSize = 135;
		public static final int autoCompleteTextViewStyle = 136;
		public static final int autoSizeMaxTextSize = 137;
		public static final int autoSizeMinTextSize = 138;
		public static final int autoSizePresetSizes = 139;
		public static final int autoSizeStepGranularity = 140;
		public static final int autoSizeTextType = 141;
		public static final int background = 142;
		public static final int backgroundColor = 143;
		public static final int backgroundImage = 144;
		public static final int backgroundInsetBottom = 145;
		public static final int backgroundInsetEnd = 146;
		public static final int backgroundInsetStart = 147;
		public static final int backgroundInsetTop = 148;
		public static final int backgroundOverlayColorAlpha = 149;
		public static final int backgroundSplit = 150;
		public static final int backgroundStacked = 151;
		public static final int backgroundTint = 152;
		public static final int backgroundTintMode = 153;
		public static final int badgeGravity = 154;
		public static final int badgeStyle = 155;
		public static final int badgeTextColor = 156;
		public static final int barLength = 157;
		public static final int barrierAllowsGoneWidgets = 158;
		public static final int barrierDirection = 159;
		public static final int beforeTextChangedCommand = 160;
		public static final int behavior_autoHide = 161;
		public static final int behavior_autoShrink = 162;
		public static final int behavior_expandedOffset = 163;
		public static final int behavior_fitToContents = 164;
		public static final int behavior_halfExpandedRatio = 165;
		public static final int behavior_hideable = 166;
		public static final int behavior_overlapTop = 167;
		public static final int behavior_peekHeight = 168;
		public static final int behavior_saveFlags = 169;
		public static final int behavior_skipCollapsed = 170;
		public static final int bga_pb_isCapRounded = 171;
		public static final int bga_pb_isHiddenText = 172;
		public static final int bga_pb_mode = 173;
		public static final int bga_pb_radius = 174;
		public static final int bga_pb_reachedColor = 175;
		public static final int bga_pb_reachedHeight = 176;
		public static final int bga_pb_startAngle = 177;
		public static final int bga_pb_textColor = 178;
		public static final int bga_pb_textMargin = 179;
		public static final int bga_pb_textSize = 180;
		public static final int bga_pb_unReachedColor = 181;
		public static final int bga_pb_unReachedHeight = 182;
		public static final int borderWidth = 183;
		public static final int borderlessButtonStyle = 184;
		public static final int bottomAppBarStyle = 185;
		public static final int bottomNavigationStyle = 186;
		public static final int bottomSheetDialogTheme = 187;
		public static final int bottomSheetStyle = 188;
		public static final int boxBackgroundColor = 189;
		public static final int boxBackgroundMode = 190;
		public static final int boxCollapsedPaddingTop = 191;
		public static final int boxCornerRadiusBottomEnd = 192;
		public static final int boxCornerRadiusBottomStart = 193;
		public static final int boxCornerRadiusTopEnd = 194;
		public static final int boxCornerRadiusTopStart = 195;
		public static final int boxStrokeColor = 196;
		public static final int boxStrokeWidth = 197;
		public static final int boxStrokeWidthFocused = 198;
		public static final int buttonBarButtonStyle = 199;
		public static final int buttonBarNegativeButtonStyle = 200;
		public static final int buttonBarNeutralButtonStyle = 201;
		public static final int buttonBarPositiveButtonStyle = 202;
		public static final int buttonBarStyle = 203;
		public static final int buttonCompat = 204;
		public static final int buttonGravity = 205;
		public static final int buttonIconDimen = 206;
		public static final int buttonPanelSideLayout = 207;
		public static final int buttonSize = 208;
		public static final int buttonStyle = 209;
		public static final int buttonStyleSmall = 210;
		public static final int buttonTint = 211;
		public static final int buttonTintMode = 212;
		public static final int cardBackgroundColor = 213;
		public static final int cardCornerRadius = 214;
		public static final int cardElevation = 215;
		public static final int cardForegroundColor = 216;
		public static final int cardMaxElevation = 217;
		public static final int cardPreventCornerOverlap = 218;
		public static final int cardUseCompatPadding = 219;
		public static final int cardViewStyle = 220;
		public static final int chainUseRtl = 221;
		public static final int checkboxStyle = 222;
		public static final int checkedButton = 223;
		public static final int checkedChip = 224;
		public static final int checkedIcon = 225;
		public static final int checkedIconEnabled = 226;
		public static final int checkedIconTint = 227;
		public static final int checkedIconVisible = 228;
		public static final int checkedTextViewStyle = 229;
		public static final int chipBackgroundColor = 230;
		public static final int chipCornerRadius = 231;
		public static final int chipEndPadding = 232;
		public static final int chipGroupStyle = 233;
		public static final int chipIcon = 234;
		public static final int chipIconEnabled = 235;
		public static final int chipIconSize = 236;
		public static final int chipIconTint = 237;
		public static final int chipIconVisible = 238;
		public static final int chipMinHeight = 239;
		public static final int chipMinTouchTargetSize = 240;
		public static final int chipSpacing = 241;
		public static final int chipSpacingHorizontal = 242;
		public static final int chipSpacingVertical = 243;
		public static final int chipStandaloneStyle = 244;
		public static final int chipStartPadding = 245;
		public static final int chipStrokeColor = 246;
		public static final int chipStrokeWidth = 247;
		public static final int chipStyle = 248;
		public static final int chipSurfaceColor = 249;
		public static final int circleCrop = 250;
		public static final int closeIcon = 251;
		public static final int closeIconEnabled = 252;
		public static final int closeIconEndPadding = 253;
		public static final int closeIconSize = 254;
		public static final int closeIconStartPadding = 255;
		public static final int closeIconTint = 256;
		public static final int closeIconVisible = 257;
		public static final int closeItemLayout = 258;
		public static final int collapseContentDescription = 259;
		public static final int collapseIcon = 260;
		public static final int collapsedTitleGravity = 261;
		public static final int collapsedTitleTextAppearance = 262;
		public static final int color = 263;
		public static final int colorAccent = 264;
		public static final int colorBackgroundFloating = 265;
		public static final int colorButtonNormal = 266;
		public static final int colorControlActivated = 267;
		public static final int colorControlHighlight = 268;
		public static final int colorControlNormal = 269;
		public static final int colorError = 270;
		public static final int colorOnBackground = 271;
		public static final int colorOnError = 272;
		public static final int colorOnPrimary = 273;
		public static final int colorOnPrimarySurface = 274;
		public static final int colorOnSecondary = 275;
		public static final int colorOnSurface = 276;
		public static final int colorPrimary = 277;
		public static final int colorPrimaryDark = 278;
		public static final int colorPrimarySurface = 279;
		public static final int colorPrimaryVariant = 280;
		public static final int colorScheme = 281;
		public static final int colorSecondary = 282;
		public static final int colorSecondaryVariant = 283;
		public static final int colorSurface = 284;
		public static final int colorSwitchThumbNormal = 285;
		/**
		 * Another prefixed run, 286 through 297, kept in the single sorted sequence. "com_"
		 * follows "colorSwitchThumbNormal" because 'm' is greater than 'l'.
		 */
		public static final int com_facebook_auxiliary_view_position = 286;
		public static final int com_facebook_confirm_logout = 287;
		public static final int com_facebook_foreground_color = 288;
		public static final int com_facebook_horizontal_alignment = 289;
		public static final int com_facebook_is_cropped = 290;
		public static final int com_facebook_login_text = 291;
		public static final int com_facebook_logout_text = 292;
		public static final int com_facebook_object_id = 293;
		public static final int com_facebook_object_type = 294;
		public static final int com_facebook_preset_size = 295;
		public static final int com_facebook_style = 296;
		public static final int com_facebook_tooltip_mode = 297;
		/**
		 * The underscore (95) sorts before lowercase letters, so every "com_" name comes before
		 * "commitIcon". That is why this value continues right after 297.
		 */
		public static final int commitIcon = 298;
		/**
		 * Uppercase letters sort before the underscore, so "constraintSet" (299) comes ahead of
		 * "constraint_referenced_ids" (300). A case-insensitive sort would swap them and shift
		 * both values.
		 */
		public static final int constraintSet = 299;
		public static final int constraint_referenced_ids = 300;
		public static final int content = 301;
		public static final int contentDescription = 302;
		public static final int contentDescriptionOff = 303;
		public static final int contentDescriptionOn = 304;
		public static final int contentInsetEnd = 305;
		public static final int contentInsetEndWithActions = 306;
		public static final int contentInsetLeft = 307;
		public static final int contentInsetRight = 308;
		public static final int contentInsetStart = 309;
		public static final int contentInsetStartWithNavigation = 310;
		public static final int contentPadding = 311;
		public static final int contentPaddingBottom = 312;
		public static final int contentPaddingLeft = 313;
		public static final int contentPaddingRight = 314;
		public static final int contentPaddingTop = 315;
		public static final int contentScrim = 316;
		public static final int controlBackground = 317;
		public static final int coordinatorLayoutStyle = 318;
		public static final int cornerFamily = 319;
		public static final int cornerFamilyBottomLeft = 320;
		public static final int cornerFamilyBottomRight = 321;
		public static final int cornerFamilyTopLeft = 322;
		public static final int cornerFamilyTopRight = 323;
		public static final int cornerRadius = 324;
		public static final int cornerSize = 325;
		public static final int cornerSizeBottomLeft = 326;
		public static final int cornerSizeBottomRight = 327;
		public static final int cornerSizeTopLeft = 328;
		public static final int cornerSizeTopRight = 329;
		public static final int counterEnabled = 330;
		public static final int counterMaxLength = 331;
		public static final int counterOverflowTextAppearance = 332;
		public static final int counterOverflowTextColor = 333;
		public static final int counterTextAppearance = 334;
		public static final int counterTextColor = 335;
		public static final int currentView = 336;
		public static final int customNavigationLayout = 337;
		public static final int cyclic = 338;
		public static final int dayInvalidStyle = 339;
		public static final int daySelectedStyle = 340;
		public static final int dayStyle = 341;
		public static final int dayTodayStyle = 342;
		public static final int debuggable = 343;
		public static final int decimalDigitsNumber = 344;
		public static final int defaultQueryHint = 345;
		public static final int dialogCornerRadius = 346;
		public static final int dialogPreferredPadding = 347;
		public static final int dialogTheme = 348;
		public static final int displayOptions = 349;
		public static final int distribute_event = 350;
		public static final int divider = 351;
		public static final int dividerColor = 352;
		public static final int dividerHeight = 353;
		public static final int dividerHorizontal = 354;
		public static final int dividerPadding = 355;
		public static final int dividerVertical = 356;
		public static final int drawableBottomCompat = 357;
		public static final int drawableEndCompat = 358;
		public static final int drawableLeftCompat = 359;
		public static final int drawableRightCompat = 360;
		public static final int drawableSize = 361;
		public static final int drawableStartCompat = 362;
		public static final int drawableTint = 363;
		public static final int drawableTintMode = 364;
		public static final int drawableTopCompat = 365;
		public static final int drawerArrowStyle = 366;
		public static final int dropDownItemView = 367;
		public static final int dropDownListViewStyle = 368;
		public static final int dropDownResource = 369;
		public static final int dropdownListPreferredItemHeight = 370;
		public static final int editTextBackground = 371;
		public static final int editTextColor = 372;
		public static final int editTextStyle = 373;
		public static final int elevation = 374;
		public static final int elevationOverlayColor = 375;
		public static final int elevationOverlayEnabled = 376;
		public static final int emptyVisibility = 377;
		public static final int endIconCheckable = 378;
		public static final int endIconContentDescription = 379;
		public static final int endIconDrawable = 380;
		public static final int endIconMode = 381;
		public static final int endIconTint = 382;
		public static final int endIconTintMode = 383;
		public static final int enforceMaterialTheme = 384;
		public static final int enforceTextAppearance = 385;
		public static final int ensureMinTouchTargetSize = 386;
		public static final int errorEnabled = 387;
		public static final int errorIconDrawable = 388;
		public static final int errorIconTint = 389;
		public static final int errorIconTintMode = 390;
		public static final int errorTextAppearance = 391;
		public static final int errorTextColor = 392;
		public static final int expandActivityOverflowButtonDrawable = 393;
		public static final int expanded = 394;
		public static final int expandedTitleGravity = 395;
		public static final int expandedTitleMargin = 396;
		public static final int expandedTitleMarginBottom = 397;
		public static final int expandedTitleMarginEnd = 398;
		public static final int expandedTitleMarginStart = 399;
		public static final int expandedTitleMarginTop = 400;
		public static final int expandedTitleTextAppearance = 401;
		public static final int extendMotionSpec = 402;
		public static final int extendedFloatingActionButtonStyle = 403;
		public static final int fabAlignmentMode = 404;
		public static final int fabAnimationMode = 405;
		public static final int fabCradleMargin = 406;
		public static final int fabCradleRoundedCornerRadius = 407;
		public static final int fabCradleVerticalOffset = 408;
		public static final int fabCustomSize = 409;
		public static final int fabSize = 410;
		public static final int fadeDuration = 411;
		public static final int failureImage = 412;
		public static final int failureImageScaleType = 413;
		public static final int fastScrollEnabled = 414;
		public static final int fastScrollHorizontalThumbDrawable = 415;
		public static final int fastScrollHorizontalTrackDrawable = 416;
		public static final int fastScrollVerticalThumbDrawable = 417;
		public static final int fastScrollVerticalTrackDrawable = 418;
		public static final int firstBaselineToTopHeight = 419;
		public static final int fixSpringBack = 420;
		public static final int floatingActionButtonStyle = 421;
		public static final int font = 422;
		public static final int fontFamily = 423;
		public static final int fontProviderAuthority = 424;
		public static final int fontProviderCerts = 425;
		public static final int fontProviderFetchStrategy = 426;
		public static final int fontProviderFetchTimeout = 427;
		public static final int fontProviderPackage = 428;
		public static final int fontProviderQuery = 429;
		public static final int fontStyle = 430;
		public static final int fontVariationSettings = 431;
		public static final int fontWeight = 432;
		public static final int foregroundInsidePadding = 433;
		public static final int friction = 434;
		public static final int gapBetweenBars = 435;
		public static final int goIcon = 436;
		public static final int gravity = 437;
		public static final int headerLayout = 438;
		public static final int height = 439;
		public static final int helperText = 440;
		public static final int helperTextEnabled = 441;
		public static final int helperTextTextAppearance = 442;
		public static final int helperTextTextColor = 443;
		public static final int hideMotionSpec = 444;
		public static final int hideOnContentScroll = 445;
		public static final int hideOnScroll = 446;
		public static final int hintAlibabaSans = 447;
		public static final int hintAnimationEnabled = 448;
		public static final int hintEnabled = 449;
		public static final int hintTextAppearance = 450;
		public static final int hintTextColor = 451;
		public static final int hintUseAlibabaSans = 452;
		public static final int homeAsUpIndicator = 453;
		public static final int homeLayout = 454;
		public static final int hoveredFocusedTranslationZ = 455;
		public static final int icon = 456;
		public static final int iconEndPadding = 457;
		public static final int iconGravity = 458;
		public static final int iconPadding = 459;
		public static final int iconSize = 460;
		public static final int iconStartPadding = 461;
		public static final int iconTint = 462;
		public static final int iconTintMode = 463;
		public static final int iconifiedByDefault = 464;
		public static final int imageAspectRatio = 465;
		public static final int imageAspectRatioAdjust = 466;
		public static final int imageButtonStyle = 467;
		public static final int indeterminateProgressStyle = 468;
		public static final int initialActivityCount = 469;
		public static final int insetForeground = 470;
		public static final int integerFormat = 471;
		/**
		 * "isCyclic" and "cyclic" (338) are separate names with separate values. Neither is
		 * derived from the other.
		 */
		public static final int isCyclic = 472;
		public static final int isEnable = 473;
		public static final int isLightTheme = 474;
		public static final int isMaterialTheme = 475;
		public static final int isThrottleFirst = 476;
		public static final int isVisible = 477;
		public static final int itemAnimator = 478;
		public static final int itemBackground = 479;
		public static final int itemBinding = 480;
		public static final int itemDatas = 481;
		public static final int itemFillColor = 482;
		public static final int itemHorizontalPadding = 483;
		public static final int itemHorizontalTranslationEnabled = 484;
		public static final int itemIconPadding = 485;
		public static final int itemIconSize = 486;
		public static final int itemIconTint = 487;
		public static final int itemIds = 488;
		public static final int itemIsEnabled = 489;
		public static final int itemMaxLines = 490;
		public static final int itemNumber = 491;
		public static final int itemPadding = 492;
		public static final int itemRippleColor = 493;
		public static final int itemShapeAppearance = 494;
		public static final int itemShapeAppearanceOverlay = 495;
		public static final int itemShapeFillColor = 496;
		public static final int itemShapeInsetBottom = 497;
		public static final int itemShapeInsetEnd = 498;
		public static final int itemShapeInsetStart = 499;
		public static final int itemShapeInsetTop = 500;
		public static final int itemSpacing = 501;
		public static final int itemStrokeColor = 502;
		public static final int itemStrokeWidth = 503;
		public static final int itemTextAppearance = 504;
		public static final int itemTextAppearanceActive = 505;
		public static final int itemTextAppearanceInactive = 506;
		public static final int itemTextColor = 507;
		public static final int itemView = 508;
		public static final int items = 509;
		public static final int keylines = 510;
		public static final int labelVisibilityMode = 511;
		/**
		 * "layoutManager" (514) sorts before "layout_anchor" (515) because 'M' (77) is less than
		 * '_' (95). The same ordering rule decides the last two entries.
		 */
		public static final int lastBaselineToBottomHeight = 512;
		public static final int layout = 513;
		public static final int layoutManager = 514;
		/**
		 * The highest value in this group is 515. The next group starts at 929, so the ranges of
		 * the two nested classes do not overlap. A switch that mixes constants from both groups
		 * therefore has no duplicate case labels. Adding attr names past 515 keeps that true only
		 * while the new values stay below 929.
		 */
		public static final int layout_anchor = 515;

	}

	/**
	 * A separate group with its own consecutive values, 929 through 933. These names are not in
	 * the attr group, and no value here matches one there. Java lets the lowercase class name
	 * "bool" stand as it is, since only the keyword "boolean" is reserved.
	 */
	public static final class bool {
		/**
		 * The first value of this group, 929, is one of the numbers the attr group leaves unused.
		 * Any value given to a new name here must also avoid 50 through 515.
		 */
		public static final int abc_action_bar_embed_tabs = 929;
		public static final int abc_allow_stacked_button_bar = 930;
		public static final int abc_config_actionMenuItemAllCaps = 931;
		/**
		 * This sits between the "abc_" names and "mtrl_" because 'i' falls between 'a' and 'm'.
		 * The capital letters later in the name do not affect its place.
		 */
		public static final int isUseAlibabaSans = 932;
		/**
		 * The highest value in the file, 933. Because every field is a compile-time constant,
		 * these numbers can be used as switch case labels anywhere. Two fields sharing a value
		 * would then make such a switch fail to compile, so each new value must differ from every
		 * value already used.
		 */
		public static final int mtrl_btn_textappearance_all_caps = 933;
	}
}
