/*
 * Supplies named int constants and nothing else: the seven nested classes each hold only public
 * static final int fields with literal values, and the outer class has no fields, methods or state
 * of its own. Callers read a value by group and name; for example, R2.id.pinItem is 3248 and
 * R2.style.Theme is 5337. Each field is a compile-time constant, so its number is copied into
 * every class that reads it when that class is compiled, and an edited value reaches a caller only
 * after that caller is recompiled. The groups take separate blocks of numbers that do not overlap,
 * from 50 for the first attr entry to 6932 for the last styleable one, so within this class a
 * value on its own tells which group it came from.
 */
package com.aliyun.cloudpin;

// R2 holds every constant of the R2 excerpts, one nested class per group.
public final class R2 {
    /**
     * Holds 466 entries numbered from 50 to 515, each one more than the entry above. An entry's
     * value is therefore 50 plus its zero-based position: actionBarSize, the fourth entry, is 53.
     * Inserting a name in the middle keeps that rule only if every later value is shifted up by
     * one.
     */
    public static final class attr {
        /**
         * Lowest value in the class. The next group, bool, starts at 929, so a number from 516 to
         * 928 matches no constant here.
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
         * The 32 entries from 96 to 127 share one long prefix and differ only in their tails. The
         * styleable group reuses several of these tails with unrelated numbers: the hint tail is
         * 101 here but 6915 and 6920 there, so the two groups cannot be swapped for each other.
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
        /**
         * The twelve bga_pb_ entries run from 171 to 182. The names reachedColor (175) and
         * unReachedColor (181) differ only by the Un prefix, so a slip between them still compiles
         * and silently gives the other number.
         */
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
        /**
         * The card entries run from 213 to 220. Styleable has matching CardView_ names at other
         * numbers, and the distance between a pair is not fixed: cardBackgroundColor is 213 here
         * against 6036, a difference of 5823, while contentPadding is 311 against 6042, a
         * difference of 5731.
         */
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
         * The twelve entries from 286 to 297 share one prefix. Styleable repeats the same tails at
         * 6878 to 6889, and those numbers have no arithmetic link to these, so a value from one
         * group never stands in for the other.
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
        public static final int commitIcon = 298;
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
        /**
         * cyclic (338) and isCyclic (472) are two separate constants. Styleable adds a third
         * number for the same idea of a name, WheelView_isCyclic at 6860, so code that mixes them
         * up still compiles but reads a different value.
         */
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
        public static final int lastBaselineToBottomHeight = 512;
        public static final int layout = 513;
        public static final int layoutManager = 514;
        /**
         * Highest attr value, 515. The similarly named styleable entry
         * CoordinatorLayout_Layout_layout_anchor is 6264, a separate number.
         */
        public static final int layout_anchor = 515;
    }

    /**
     * Holds five entries numbered from 929 to 933, one apart in the order shown. No other constant
     * in the class falls between 900 and 999, so a value in that range can only come from this
     * group.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 929;
        public static final int abc_allow_stacked_button_bar = 930;
        public static final int abc_config_actionMenuItemAllCaps = 931;
        public static final int isUseAlibabaSans = 932;
        public static final int mtrl_btn_textappearance_all_caps = 933;
    }

    /**
     * Holds 94 entries numbered from 1797 to 1890, one apart in declaration order. An entry's
     * value is 1797 plus its zero-based position: abc_btn_check_material, the fourth entry, is
     * 1800.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 1797;
        public static final int abc_action_bar_item_background_material = 1798;
        public static final int abc_btn_borderless_material = 1799;
        public static final int abc_btn_check_material = 1800;
        public static final int abc_btn_check_material_anim = 1801;
        /**
         * The numeric endings in these names do not feed into the values. The name ending _000 is
         * 1802, and the one ending _015 is simply the next number, 1803; the _00001 and _00012
         * pair below works the same way, at 1810 and 1811.
         */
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
         * Unlike the names above, the eight achieve_ names carry suffixes that line up with their
         * values. Each entry equals 1883 plus its two-digit suffix, so achieve_05 is 1888 and
         * achieve_07, the last drawable, is 1890.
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
     * Holds 386 entries numbered from 3248 to 3633, each one more than the entry above. Every
     * entry is a constant expression, so it can serve as a switch case label. Labels taken from
     * two different groups cannot clash, because the groups' number blocks do not overlap. Reading
     * an entry does not trigger initialization of this nested class, because the value is fixed
     * when the reading class is compiled.
     */
    public static final class id {
        /**
         * Lowest id value. Adding a name above it would move pinItem and all later ids up by one
         * only if the one-step numbering of the group is kept.
         */
        public static final int pinItem = 3248;
        public static final int pinItemHeader = 3249;
        public static final int pinLayout = 3250;
        public static final int pinList = 3251;
        public static final int pinLocked = 3252;
        public static final int pinStage = 3253;
        public static final int pinTitle = 3254;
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
        /**
         * repeat_count (3294) and repeat_peroid (3296) each have a matching _container entry just
         * after them, at 3295 and 3297. The identifiers must be written exactly as spelled here
         * for the code to compile.
         */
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
        /**
         * shareCard, shareCard2 and shareCard3 are 3373, 3374 and 3375, so the suffix does not
         * equal the value. shareCardBase (3376) comes before the Encode names (3377 to 3379) and
         * the EncodeLayout names (3380 to 3382), which follow the same 1-2-3 pattern.
         */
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
        /**
         * start_scan_n equals 3436 + n and stop_scan_n equals 3452 + n, for n from 1 to 3, so the
         * two sets sit 16 apart. For example, start_scan_2 is 3438 and stop_scan_2 is 3454.
         */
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
        /**
         * title (3510), titleText (3513) and title_text (3515) are three different numbers whose
         * names differ only by case and an underscore. Using the wrong one raises no compile
         * error; it just yields another value.
         */
        public static final int title = 3510;
        public static final int titleDividerNoCustom = 3511;
        public static final int titleLayout = 3512;
        public static final int titleText = 3513;
        public static final int title_template = 3514;
        public static final int title_text = 3515;
        public static final int toolbar = 3516;
        public static final int top = 3517;
        /**
         * topBar (3518), topBarLayout (3519) and top_bar (3523) follow the same pattern: similar
         * spellings, separate numbers.
         */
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
         * webView (3625) and web_view (3626) are neighbours in value, and their names differ only
         * by case and an underscore.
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
         * Highest id value, 3633. The string group starts at 3966, so numbers from 3634 to 3965
         * match no constant.
         */
        public static final int wrap_content = 3633;
    }

    /**
     * Holds 133 entries numbered from 3966 to 4098, one apart in declaration order. The blank
     * lines between the entries carry no meaning. Entries are ordered by character code, so QRCode
     * comes first: its upper-case Q (0x51) sorts before the lower-case a (0x61) of the abc_ names,
     * and it takes the group's lowest value.
     */
    public static final class string {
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
         * The fifty-two account_ entries run from 3994 to 4045, each one above the last. Inserting
         * another account_ name would shift every later string value if the one-step numbering is
         * kept.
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

        /**
         * These achieve_ strings (4046 to 4051) share only a prefix with the drawable achieve_00
         * to achieve_07 entries (1883 to 1890). The numbers are unrelated, and unlike the
         * drawables these values have no suffix rule.
         */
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
         * From 4057 to the group's highest value, 4098, every entry shares the long prefix also
         * used by the attr entries from 96 to 127. Equal prefixes here imply nothing about equal
         * or related numbers.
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
         * Highest string value, 4098. The style group starts at 4851.
         */
        public static final int ali_sdk_openaccount_icon_weibo = 4098;
    }

    /**
     * Holds 865 entries from 4851 to 5715, written in three runs: decimal from 4851 to 4928,
     * hexadecimal from 0x00001341 to 0x00001472 (4929 to 5234), then decimal again from 5235 to
     * 5715. The runs join without a gap. Inside the hexadecimal run, however, declaration order
     * and numeric order disagree, so an entry's value cannot be worked out from its position
     * there.
     */
    public static final class style {
        /**
         * In the first decimal run each value is 4851 plus the entry's position. The run's 78
         * entries end with Base_TextAppearance_MaterialComponents_Subtitle2 at 4928.
         */
        public static final int AccountDevice = 4851;
        public static final int ActionSheetDialogAnimation = 4852;
        public static final int AlertDialog_AppCompat = 4853;
        public static final int AlertDialog_AppCompat_Light = 4854;
        public static final int AlertDialogStyle = 4855;
        public static final int AliUserMaterialAppThemeBase = 4856;
        public static final int Animation = 4857;
        public static final int Animation_AppCompat_Dialog = 4858;
        public static final int Animation_AppCompat_DropDownUp = 4859;
        public static final int Animation_AppCompat_Tooltip = 4860;
        public static final int Animation_Catalyst_RedBox = 4861;
        public static final int Animation_Design_BottomSheetDialog = 4862;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4863;
        public static final int AnimationAlertDialogStyle = 4864;
        public static final int AppStartTheme = 4865;
        public static final int AppTheme = 4866;
        public static final int AppTheme_AppBarOverlay = 4867;
        public static final int AppTheme_PopupOverlay = 4868;
        public static final int Base_AlertDialog_AppCompat = 4869;
        public static final int Base_AlertDialog_AppCompat_Light = 4870;
        public static final int Base_Animation_AppCompat_Dialog = 4871;
        public static final int Base_Animation_AppCompat_DropDownUp = 4872;
        public static final int Base_Animation_AppCompat_Tooltip = 4873;
        public static final int Base_CardView = 4874;
        public static final int Base_DialogWindowTitle_AppCompat = 4875;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4876;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4877;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4878;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4879;
        public static final int Base_TextAppearance_AppCompat = 4880;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4881;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4882;
        public static final int Base_TextAppearance_AppCompat_Button = 4883;
        public static final int Base_TextAppearance_AppCompat_Caption = 4884;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4885;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4886;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4887;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4888;
        public static final int Base_TextAppearance_AppCompat_Headline = 4889;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4890;
        public static final int Base_TextAppearance_AppCompat_Large = 4891;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4892;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4893;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4894;
        public static final int Base_TextAppearance_AppCompat_Medium = 4895;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4896;
        public static final int Base_TextAppearance_AppCompat_Menu = 4897;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4898;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4899;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4900;
        public static final int Base_TextAppearance_AppCompat_Small = 4901;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4902;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4903;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4904;
        public static final int Base_TextAppearance_AppCompat_Title = 4905;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4906;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4907;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4908;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4909;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4910;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4911;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4912;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4913;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4914;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4915;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4916;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4917;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4918;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4919;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4920;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4921;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4922;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4923;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4924;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4925;
        public static final int Base_TextAppearance_MaterialComponents_Button = 4926;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4927;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4928;

        /**
         * The hexadecimal run starts here. 0x00001341 is 4096 + 3×256 + 4×16 + 1 = 4929, exactly
         * one more than the 4928 above, so only the notation changes and the numbering carries on.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x00001341;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x00001342;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x00001343;
        /**
         * Base_ThemeOverlay_AppCompat is 0x00001365 (4965), yet it is declared before
         * Base_Theme_AppCompat at 0x00001344 (4932). Declaration follows character-code order, in
         * which O (0x4F) sorts before the underscore (0x5F). The numbers instead give the Theme_
         * names the lower values.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x00001365;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x00001366;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x00001367;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x00001368;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x00001369;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x0000136a;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x0000136b;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x0000136c;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0000136d;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x0000136e;
        /**
         * The Base_Theme_ names run from 0x00001344 (4932) to 0x00001364 (4964), which ends
         * directly below the 4965 of the ThemeOverlay names declared above them.
         */
        public static final int Base_Theme_AppCompat = 0x00001344;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x00001345;
        public static final int Base_Theme_AppCompat_Dialog = 0x00001346;
        /**
         * DialogWhenLarge is 0x0000134a (4938) but is declared before Dialog_Alert at 0x00001347
         * (4935). In declaration order W (0x57) sorts before the underscore, while in numeric
         * order the Dialog_ names come first.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x0000134a;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x00001347;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x00001348;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x00001349;
        public static final int Base_Theme_AppCompat_Light = 0x0000134b;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x0000134c;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x0000134d;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x00001351;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x0000134e;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x0000134f;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x00001350;
        public static final int Base_Theme_MaterialComponents = 0x00001352;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x00001353;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x00001354;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x00001355;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x0000135a;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x00001356;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x00001357;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x00001358;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x00001359;
        public static final int Base_Theme_MaterialComponents_Light = 0x0000135b;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x0000135c;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x0000135d;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0000135e;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x0000135f;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001364;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001360;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001361;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001362;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001363;
        /**
         * The Base_V14_ThemeOverlay names (0x00001378 to 0x0000137a, 4984 to 4986) are declared
         * before the Base_V14_Theme names, which hold the lower values 0x0000136f to 0x00001377
         * (4975 to 4983).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x00001378;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001379;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x0000137a;
        public static final int Base_V14_Theme_MaterialComponents = 0x0000136f;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x00001370;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x00001371;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x00001372;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x00001373;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00001374;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00001375;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x00001376;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001377;
        /**
         * The V21 overlay, 0x0000137f (4991), is declared before the V21 themes, which hold
         * 0x0000137b to 0x0000137e (4987 to 4990). The same inversion follows for V7: its overlay
         * 0x0000138d (5005) comes ahead of its themes at 5001 to 5004.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x0000137f;
        public static final int Base_V21_Theme_AppCompat = 0x0000137b;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000137c;
        public static final int Base_V21_Theme_AppCompat_Light = 0x0000137d;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0000137e;
        /**
         * The V22, V23, V26 and V28 names are in step with their numbers: 0x00001380 to 0x00001388
         * is 4992 to 5000.
         */
        public static final int Base_V22_Theme_AppCompat = 0x00001380;
        public static final int Base_V22_Theme_AppCompat_Light = 0x00001381;
        public static final int Base_V23_Theme_AppCompat = 0x00001382;
        public static final int Base_V23_Theme_AppCompat_Light = 0x00001383;
        public static final int Base_V26_Theme_AppCompat = 0x00001384;
        public static final int Base_V26_Theme_AppCompat_Light = 0x00001385;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x00001386;
        public static final int Base_V28_Theme_AppCompat = 0x00001387;
        public static final int Base_V28_Theme_AppCompat_Light = 0x00001388;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x0000138d;
        public static final int Base_V7_Theme_AppCompat = 0x00001389;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x0000138a;
        public static final int Base_V7_Theme_AppCompat_Light = 0x0000138b;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x0000138c;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x0000138e;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x0000138f;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x00001390;
        public static final int Base_Widget_AppCompat_ActionBar = 0x00001391;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x00001392;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x00001393;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x00001394;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x00001395;
        public static final int Base_Widget_AppCompat_ActionButton = 0x00001396;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x00001397;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x00001398;
        public static final int Base_Widget_AppCompat_ActionMode = 0x00001399;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x0000139a;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x0000139b;
        public static final int Base_Widget_AppCompat_Button = 0x0000139c;
        /**
         * Base_Widget_AppCompat_ButtonBar is 0x000013a2 (5026) but is declared ahead of
         * Button_Borderless at 0x0000139d (5021). Because of this, the Button_ names fill 5020 to
         * 5025 and the ButtonBar names follow at 5026 and 5027.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 0x000013a2;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x000013a3;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x0000139d;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x0000139e;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x0000139f;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x000013a0;
        public static final int Base_Widget_AppCompat_Button_Small = 0x000013a1;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x000013a4;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x000013a5;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x000013a6;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x000013a7;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x000013a8;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x000013a9;
        public static final int Base_Widget_AppCompat_EditText = 0x000013aa;
        public static final int Base_Widget_AppCompat_ImageButton = 0x000013ab;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x000013ac;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x000013ad;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x000013ae;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x000013af;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x000013b0;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x000013b1;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x000013b2;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x000013b3;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x000013b4;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x000013b5;
        public static final int Base_Widget_AppCompat_ListView = 0x000013b6;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x000013b7;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x000013b8;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x000013b9;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x000013ba;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x000013bb;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x000013bc;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x000013bd;
        public static final int Base_Widget_AppCompat_RatingBar = 0x000013be;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x000013bf;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x000013c0;
        public static final int Base_Widget_AppCompat_SearchView = 0x000013c1;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x000013c2;
        public static final int Base_Widget_AppCompat_SeekBar = 0x000013c3;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x000013c4;
        public static final int Base_Widget_AppCompat_Spinner = 0x000013c5;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x000013c6;
        public static final int Base_Widget_AppCompat_TextView = 0x000013c7;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x000013c8;
        public static final int Base_Widget_AppCompat_Toolbar = 0x000013c9;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x000013ca;
        public static final int Base_Widget_Design_TabLayout = 0x000013cb;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x000013cc;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x000013cd;
        public static final int Base_Widget_MaterialComponents_Chip = 0x000013ce;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x000013cf;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x000013d0;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x000013d1;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x000013d2;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x000013d3;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x000013d4;
        public static final int Base_Widget_MaterialComponents_TextView = 0x000013d5;
        /**
         * From 0x000013d6 (5078) through ChangeMobile at 0x000013db (5083), declaration and value
         * order agree again, each entry one above the last.
         */
        public static final int CalendarDatePickerDialog = 0x000013d6;
        public static final int CalendarDatePickerStyle = 0x000013d7;
        public static final int CardView = 0x000013d8;
        public static final int CardView_Dark = 0x000013d9;
        public static final int CardView_Light = 0x000013da;
        public static final int ChangeMobile = 0x000013db;
        public static final int ClockTimePickerDialog = 0x000013dc;
        public static final int ClockTimePickerStyle = 0x000013dd;
        public static final int CloseButtonSocialStyle = 0x000013de;
        public static final int ComposerDark = 0x000013df;
        public static final int ComposerLight = 0x000013e0;
        public static final int DashboardItemContentStyle = 0x000013e1;
        public static final int DashboardItemIconStyle = 0x000013e2;
        public static final int DashboardItemStyle = 0x000013e3;
        public static final int DashboardItemTitleIcStyle = 0x000013e4;
        public static final int DashboardItemTitleStyle = 0x000013e5;
        public static final int DashboardItemTitleTextStyle = 0x000013e6;
        public static final int DefaultDialog = 0x000013e7;
        public static final int DialogAnimationFade = 0x000013e8;
        public static final int DialogAnimationSlide = 0x000013e9;
        public static final int EmailRegister = 0x000013ea;
        public static final int EmailResetPassword = 0x000013eb;
        public static final int EmptyTheme = 0x000013ec;
        public static final int ExpireDialog = 0x000013ed;
        public static final int ExpireNotShowTextStyle = 0x000013ee;
        public static final int FillPassword = 0x000013ef;
        public static final int FloatingStyle = 0x000013f0;
        public static final int GlobalBackTitleIcStyle = 0x000013f1;
        public static final int GlobalBackTitleSmallTextStyle = 0x000013f2;
        public static final int GlobalBackTitleStyle = 0x000013f3;
        public static final int GlobalBackTitleTextStyle = 0x000013f4;
        public static final int GlobalConfirmButtonDefault = 0x000013f5;
        public static final int GlobalConfirmButtonStyle = 0x000013f6;
        public static final int GlobalEditContentDefault = 0x000013f7;
        public static final int GlobalEditUnderLineStyle = 0x000013f8;
        public static final int GlobalHeaderBgStyle = 0x000013f9;
        public static final int GlobalHintTextStyle = 0x000013fa;
        public static final int GlobalNextStepButtonStyle = 0x000013fb;
        public static final int GlobalSameContentStyle = 0x000013fc;
        public static final int GlobalTextButtonStyle = 0x000013fd;
        public static final int GlobalTitleDefault = 0x000013fe;
        public static final int GlobalTitleStyle = 0x000013ff;
        public static final int LanguageItemStyle = 0x00001400;
        public static final int LinkSwitch = 0x00001401;
        public static final int Login = 0x00001402;
        public static final int LoginWithSmsCode = 0x00001403;
        public static final int MaterialAlertDialog_MaterialComponents = 0x00001404;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00001405;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00001406;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x00001407;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00001408;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x00001409;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x0000140a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000140b;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000140c;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x0000140d;
        public static final int MediaTheme = 0x0000140e;
        public static final int MessengerButton = 0x0000140f;
        /**
         * MessengerButtonText is 0x00001416 (5142), yet it is declared before MessengerButton_Blue
         * at 0x00001410 (5136). All six MessengerButton_ variants (5136 to 5141) lie numerically
         * between the bare MessengerButton (5135) and the Text names (5142 to 5148).
         */
        public static final int MessengerButtonText = 0x00001416;
        public static final int MessengerButtonText_Blue = 0x00001417;
        public static final int MessengerButtonText_Blue_Large = 0x00001418;
        public static final int MessengerButtonText_Blue_Small = 0x00001419;
        public static final int MessengerButtonText_White = 0x0000141a;
        public static final int MessengerButtonText_White_Large = 0x0000141b;
        public static final int MessengerButtonText_White_Small = 0x0000141c;
        public static final int MessengerButton_Blue = 0x00001410;
        public static final int MessengerButton_Blue_Large = 0x00001411;
        public static final int MessengerButton_Blue_Small = 0x00001412;
        public static final int MessengerButton_White = 0x00001413;
        public static final int MessengerButton_White_Large = 0x00001414;
        public static final int MessengerButton_White_Small = 0x00001415;
        public static final int MobileCountrySelector = 0x0000141d;
        public static final int NameEditContentStyle = 0x0000141e;
        public static final int NegativeButtonStyle = 0x0000141f;
        public static final int NoPasswordLogin = 0x00001420;
        public static final int NoteDialogAnimStyle = 0x00001421;
        public static final int OpenAccountDefault = 0x00001422;
        public static final int OpenAccountGeneralEditText = 0x00001423;
        public static final int OpenAccountQrLogin = 0x00001424;
        public static final int Page_RN_Loading = 0x00001425;
        public static final int PinEmailRegister = 0x00001426;
        public static final int PinEmailResetFillPassword = 0x00001427;
        public static final int PinEmailResetPassword = 0x00001428;
        public static final int PinLogin = 0x00001429;
        public static final int Platform_AppCompat = 0x0000142a;
        public static final int Platform_AppCompat_Light = 0x0000142b;
        public static final int Platform_MaterialComponents = 0x0000142c;
        public static final int Platform_MaterialComponents_Dialog = 0x0000142d;
        public static final int Platform_MaterialComponents_Light = 0x0000142e;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x0000142f;
        public static final int Platform_ThemeOverlay_AppCompat = 0x00001430;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x00001431;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x00001432;
        public static final int Platform_V21_AppCompat = 0x00001433;
        public static final int Platform_V21_AppCompat_Light = 0x00001434;
        public static final int Platform_V25_AppCompat = 0x00001435;
        public static final int Platform_V25_AppCompat_Light = 0x00001436;
        public static final int Platform_Widget_AppCompat_Spinner = 0x00001437;
        public static final int PositiveButtonStyle = 0x00001438;
        public static final int Register = 0x00001439;
        public static final int RegisterFillPassword = 0x0000143a;
        public static final int ResetOATaoPassword = 0x0000143b;
        public static final int ResetPassword = 0x0000143c;
        public static final int ResetPasswordFillPassword = 0x0000143d;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x0000143e;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x0000143f;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x00001440;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x00001441;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x00001442;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x00001443;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x00001444;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x00001445;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x00001446;
        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 0x0000144c (5196) but is declared
         * before the Search_DropDown names at 0x00001447 to 0x0000144b (5191 to 5195). The
         * declaration order compares V with the underscore, while the numbering places Search_
         * first.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x0000144c;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x00001447;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x00001448;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x00001449;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x0000144a;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x0000144b;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x0000144d;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x0000144e;
        public static final int ScanResultTheme = 0x0000144f;
        public static final int ScanTheme = 0x00001450;
        public static final int SendSmsCode = 0x00001451;
        public static final int SettingHeaderBgStyle = 0x00001452;
        public static final int SettingsBrightnessStyle = 0x00001453;
        public static final int SettingsHintTextStyle = 0x00001454;
        public static final int SettingsItemArrowStyle = 0x00001455;
        public static final int SettingsItemLineStyle = 0x00001456;
        public static final int SettingsItemStyle = 0x00001457;
        public static final int SettingsItemTextStyle = 0x00001458;
        public static final int SettingsItemTextStyleLock = 0x00001459;
        /**
         * The ShapeAppearanceOverlay names (0x0000145f to 0x0000146d, 5215 to 5229) are declared
         * before the ShapeAppearance_ names, which hold the lower range 0x0000145a to 0x0000145e
         * (5210 to 5214).
         */
        public static final int ShapeAppearanceOverlay = 0x0000145f;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x00001460;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x00001461;
        public static final int ShapeAppearanceOverlay_Cut = 0x00001462;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x00001463;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x00001464;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x00001465;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x00001466;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x00001467;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x00001468;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x00001469;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x0000146a;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x0000146b;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x0000146c;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x0000146d;
        public static final int ShapeAppearance_MaterialComponents = 0x0000145a;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x0000145b;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x0000145c;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x0000145d;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x0000145e;
        public static final int ShareCardOneTextStyle = 0x0000146e;
        public static final int ShareItemContentStyle = 0x0000146f;
        public static final int ShareItemTitleStyle = 0x00001470;
        public static final int ShareSplitLineStyle = 0x00001471;
        /**
         * Last hexadecimal entry: 0x00001472 is 4096 + 4×256 + 7×16 + 2 = 5234.
         */
        public static final int SimpleLoadViewStyle = 0x00001472;
        /**
         * Decimal notation resumes at 5235, one more than the preceding 5234. From here to the end
         * of the group each entry is one more than the line above it.
         */
        public static final int SocialCloseButtonStyle=5235;
        public static final int SocialContactEditContentStyle=5236;
        public static final int SpinnerDatePickerDialog=5237;
        public static final int SpinnerDatePickerStyle=5238;
        public static final int SpinnerTimePickerDialog=5239;
        public static final int SpinnerTimePickerStyle=5240;
        public static final int Style_Transparent=5241;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5242;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar=5243;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar=5244;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=5245;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=5246;
        public static final int TestStyleWithLineHeight=5247;
        public static final int TestStyleWithLineHeightAppearance=5248;
        public static final int TestStyleWithThemeLineHeightAttribute=5249;
        public static final int TestStyleWithoutLineHeight=5250;
        public static final int TestThemeWithLineHeight=5251;
        public static final int TestThemeWithLineHeightDisabled=5252;
        public static final int TextAppearance_AppCompat=5253;
        public static final int TextAppearance_AppCompat_Body1=5254;
        public static final int TextAppearance_AppCompat_Body2=5255;
        public static final int TextAppearance_AppCompat_Button=5256;
        public static final int TextAppearance_AppCompat_Caption=5257;
        public static final int TextAppearance_AppCompat_Display1=5258;
        public static final int TextAppearance_AppCompat_Display2=5259;
        public static final int TextAppearance_AppCompat_Display3=5260;
        public static final int TextAppearance_AppCompat_Display4=5261;
        public static final int TextAppearance_AppCompat_Headline=5262;
        public static final int TextAppearance_AppCompat_Inverse=5263;
        public static final int TextAppearance_AppCompat_Large=5264;
        public static final int TextAppearance_AppCompat_Large_Inverse=5265;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=5266;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=5267;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5268;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5269;
        public static final int TextAppearance_AppCompat_Medium=5270;
        public static final int TextAppearance_AppCompat_Medium_Inverse=5271;
        public static final int TextAppearance_AppCompat_Menu=5272;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=5273;
        public static final int TextAppearance_AppCompat_SearchResult_Title=5274;
        public static final int TextAppearance_AppCompat_Small=5275;
        public static final int TextAppearance_AppCompat_Small_Inverse=5276;
        public static final int TextAppearance_AppCompat_Subhead=5277;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=5278;
        public static final int TextAppearance_AppCompat_Title=5279;
        public static final int TextAppearance_AppCompat_Title_Inverse=5280;
        public static final int TextAppearance_AppCompat_Tooltip=5281;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=5282;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5283;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5284;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=5285;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5286;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5287;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=5288;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=5289;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=5290;
        public static final int TextAppearance_AppCompat_Widget_Button=5291;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5292;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=5293;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=5294;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=5295;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5296;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5297;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5298;
        public static final int TextAppearance_AppCompat_Widget_Switch=5299;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5300;
        public static final int TextAppearance_Compat_Notification=5301;
        public static final int TextAppearance_Compat_Notification_Info=5302;
        public static final int TextAppearance_Compat_Notification_Info_Media=5303;
        public static final int TextAppearance_Compat_Notification_Line2=5304;
        public static final int TextAppearance_Compat_Notification_Line2_Media=5305;
        public static final int TextAppearance_Compat_Notification_Media=5306;
        public static final int TextAppearance_Compat_Notification_Time=5307;
        public static final int TextAppearance_Compat_Notification_Time_Media=5308;
        public static final int TextAppearance_Compat_Notification_Title=5309;
        public static final int TextAppearance_Compat_Notification_Title_Media=5310;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=5311;
        public static final int TextAppearance_Design_Counter=5312;
        public static final int TextAppearance_Design_Counter_Overflow=5313;
        public static final int TextAppearance_Design_Error=5314;
        public static final int TextAppearance_Design_HelperText=5315;
        public static final int TextAppearance_Design_Hint=5316;
        public static final int TextAppearance_Design_Snackbar_Message=5317;
        public static final int TextAppearance_Design_Tab=5318;
        public static final int TextAppearance_MaterialComponents_Badge=5319;
        public static final int TextAppearance_MaterialComponents_Body1=5320;
        public static final int TextAppearance_MaterialComponents_Body2=5321;
        public static final int TextAppearance_MaterialComponents_Button=5322;
        public static final int TextAppearance_MaterialComponents_Caption=5323;
        public static final int TextAppearance_MaterialComponents_Chip=5324;
        public static final int TextAppearance_MaterialComponents_Headline1=5325;
        public static final int TextAppearance_MaterialComponents_Headline2=5326;
        public static final int TextAppearance_MaterialComponents_Headline3=5327;
        public static final int TextAppearance_MaterialComponents_Headline4=5328;
        public static final int TextAppearance_MaterialComponents_Headline5=5329;
        public static final int TextAppearance_MaterialComponents_Headline6=5330;
        public static final int TextAppearance_MaterialComponents_Overline=5331;
        public static final int TextAppearance_MaterialComponents_Subtitle1=5332;
        public static final int TextAppearance_MaterialComponents_Subtitle2=5333;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=5334;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=5335;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=5336;
        /**
         * Theme (5337) is an entry of its own, separate from the Theme_ names that follow at 5338
         * onward. A prefix match in a name says nothing about equal values.
         */
        public static final int Theme=5337;
        public static final int Theme_AppCompat=5338;
        public static final int Theme_AppCompat_CompactMenu=5339;
        public static final int Theme_AppCompat_DayNight=5340;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=5341;
        public static final int Theme_AppCompat_DayNight_Dialog=5342;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=5343;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5344;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5345;
        public static final int Theme_AppCompat_DayNight_NoActionBar=5346;
        public static final int Theme_AppCompat_Dialog=5347;
        public static final int Theme_AppCompat_Dialog_Alert=5348;
        public static final int Theme_AppCompat_Dialog_MinWidth=5349;
        public static final int Theme_AppCompat_DialogWhenLarge=5350;
        public static final int Theme_AppCompat_Light=5351;
        public static final int Theme_AppCompat_Light_DarkActionBar=5352;
        public static final int Theme_AppCompat_Light_Dialog=5353;
        public static final int Theme_AppCompat_Light_Dialog_Alert=5354;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=5355;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=5356;
        public static final int Theme_AppCompat_Light_NoActionBar=5357;
        public static final int Theme_AppCompat_NoActionBar=5358;
        public static final int Theme_Catalyst=5359;
        public static final int Theme_Catalyst_RedBox=5360;
        public static final int Theme_Design=5361;
        public static final int Theme_Design_BottomSheetDialog=5362;
        public static final int Theme_Design_Light=5363;
        public static final int Theme_Design_Light_BottomSheetDialog=5364;
        public static final int Theme_Design_Light_NoActionBar=5365;
        public static final int Theme_Design_NoActionBar=5366;
        public static final int Theme_FullScreenDialog=5367;
        public static final int Theme_FullScreenDialogAnimatedFade=5368;
        public static final int Theme_FullScreenDialogAnimatedSlide=5369;
        public static final int Theme_MaterialComponents=5370;
        public static final int Theme_MaterialComponents_BottomSheetDialog=5371;
        public static final int Theme_MaterialComponents_Bridge=5372;
        public static final int Theme_MaterialComponents_CompactMenu=5373;
        public static final int Theme_MaterialComponents_DayNight=5374;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=5375;
        public static final int Theme_MaterialComponents_DayNight_Bridge=5376;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=5377;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=5378;
        public static final int Theme_MaterialComponents_DayNight_Dialog=5379;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=5380;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=5381;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=5382;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=5383;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=5384;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=5385;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=5386;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=5387;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=5388;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=5389;
        public static final int Theme_MaterialComponents_Dialog=5390;
        public static final int Theme_MaterialComponents_Dialog_Alert=5391;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=5392;
        public static final int Theme_MaterialComponents_Dialog_Bridge=5393;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=5394;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=5395;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=5396;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=5397;
        public static final int Theme_MaterialComponents_DialogWhenLarge=5398;
        public static final int Theme_MaterialComponents_Light=5399;
        public static final int Theme_MaterialComponents_Light_BarSize=5400;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=5401;
        public static final int Theme_MaterialComponents_Light_Bridge=5402;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=5403;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=5404;
        public static final int Theme_MaterialComponents_Light_Dialog=5405;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=5406;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=5407;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=5408;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=5409;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=5410;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=5411;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=5412;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=5413;
        public static final int Theme_MaterialComponents_Light_LargeTouch=5414;
        public static final int Theme_MaterialComponents_Light_NoActionBar=5415;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=5416;
        public static final int Theme_MaterialComponents_NoActionBar=5417;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=5418;
        public static final int Theme_ReactNative_AppCompat_Light=5419;
        public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen=5420;
        public static final int Theme_UMDefault=5421;
        public static final int ThemeOverlay_AppCompat=5422;
        public static final int ThemeOverlay_AppCompat_ActionBar=5423;
        public static final int ThemeOverlay_AppCompat_Dark=5424;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=5425;
        public static final int ThemeOverlay_AppCompat_DayNight=5426;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=5427;
        public static final int ThemeOverlay_AppCompat_Dialog=5428;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=5429;
        public static final int ThemeOverlay_AppCompat_Light=5430;
        public static final int ThemeOverlay_Design_TextInputEditText=5431;
        public static final int ThemeOverlay_MaterialComponents=5432;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=5433;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=5434;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=5435;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=5436;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=5437;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=5438;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=5439;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=5440;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=5441;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=5442;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=5443;
        public static final int ThemeOverlay_MaterialComponents_Dark=5444;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=5445;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=5446;
        public static final int ThemeOverlay_MaterialComponents_Dialog=5447;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=5448;
        public static final int ThemeOverlay_MaterialComponents_Light=5449;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=5450;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=5451;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=5452;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=5453;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=5454;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=5455;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=5456;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=5457;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=5458;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=5459;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=5460;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=5461;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=5462;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=5463;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=5464;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=5465;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=5466;
        public static final int Toolbar_NavButton=5467;
        public static final int Toolbar_TitleText=5468;
        public static final int TransparentTheme=5469;
        public static final int Widget_AppCompat_ActionBar=5470;
        public static final int Widget_AppCompat_ActionBar_Solid=5471;
        public static final int Widget_AppCompat_ActionBar_TabBar=5472;
        public static final int Widget_AppCompat_ActionBar_TabText=5473;
        public static final int Widget_AppCompat_ActionBar_TabView=5474;
        public static final int Widget_AppCompat_ActionButton=5475;
        public static final int Widget_AppCompat_ActionButton_CloseMode=5476;
        public static final int Widget_AppCompat_ActionButton_Overflow=5477;
        public static final int Widget_AppCompat_ActionMode=5478;
        public static final int Widget_AppCompat_ActivityChooserView=5479;
        public static final int Widget_AppCompat_AutoCompleteTextView=5480;
        public static final int Widget_AppCompat_Button=5481;
        public static final int Widget_AppCompat_Button_Borderless=5482;
        public static final int Widget_AppCompat_Button_Borderless_Colored=5483;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=5484;
        public static final int Widget_AppCompat_Button_Colored=5485;
        public static final int Widget_AppCompat_Button_Small=5486;
        public static final int Widget_AppCompat_ButtonBar=5487;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=5488;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=5489;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=5490;
        public static final int Widget_AppCompat_CompoundButton_Switch=5491;
        public static final int Widget_AppCompat_DrawerArrowToggle=5492;
        public static final int Widget_AppCompat_DropDownItem_Spinner=5493;
        public static final int Widget_AppCompat_EditText=5494;
        public static final int Widget_AppCompat_ImageButton=5495;
        public static final int Widget_AppCompat_Light_ActionBar=5496;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=5497;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=5498;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=5499;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=5500;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=5501;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=5502;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=5503;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=5504;
        public static final int Widget_AppCompat_Light_ActionButton=5505;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=5506;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=5507;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=5508;
        public static final int Widget_AppCompat_Light_ActivityChooserView=5509;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=5510;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=5511;
        public static final int Widget_AppCompat_Light_ListPopupWindow=5512;
        public static final int Widget_AppCompat_Light_ListView_DropDown=5513;
        public static final int Widget_AppCompat_Light_PopupMenu=5514;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=5515;
        public static final int Widget_AppCompat_Light_SearchView=5516;
        /**
         * From here on the entries are separated by blank lines. The spacing has no effect, and
         * the numbering continues by one: Widget_AppCompat_ListMenuView is 5518.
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
         * Entries with lower-case prefixes begin at 5648. Here, too, declaration follows character
         * code, so these names come after every upper-case-initial style name.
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
         * Highest style value, 5715. The styleable group starts at 6036, leaving 5716 to 6035
         * matched by no constant.
         */
        public static final int upsdkDlDialog = 5715;
    }

    /**
     * Holds 552 entries in two stretches: 6036 to 6344 (309 entries) and 6690 to 6932 (243
     * entries). Within most name prefixes the numbers rise by one. A few prefixes are declared
     * alphabetically but numbered in another order, so in those spots an entry's value cannot be
     * read off by counting.
     */
    public static final class styleable {
        /**
         * CardView_ entries take 6036 to 6046. Each matches an attr name by its tail, but the gap
         * between the pair is not fixed: cardCornerRadius is 6037 here against 214 in attr.
         */
        public static final int CardView_cardBackgroundColor = 6036;
        public static final int CardView_cardCornerRadius = 6037;
        public static final int CardView_cardElevation = 6038;
        public static final int CardView_cardMaxElevation = 6039;
        public static final int CardView_cardPreventCornerOverlap = 6040;
        public static final int CardView_cardUseCompatPadding = 6041;
        public static final int CardView_contentPadding = 6042;
        public static final int CardView_contentPaddingBottom = 6043;
        public static final int CardView_contentPaddingLeft = 6044;
        public static final int CardView_contentPaddingRight = 6045;
        public static final int CardView_contentPaddingTop = 6046;
        /**
         * The forty Chip_ entries run from 6047 to 6086. The six Chip_android_ entries at the
         * start (6047 to 6052) are not alphabetical among themselves: textAppearance is 6047,
         * ellipsize is 6049 and checkable comes last at 6052.
         */
        public static final int Chip_android_textAppearance = 6047;
        public static final int Chip_android_textColor = 6048;
        public static final int Chip_android_ellipsize = 6049;
        public static final int Chip_android_maxWidth = 6050;
        public static final int Chip_android_text = 6051;
        public static final int Chip_android_checkable = 6052;
        public static final int Chip_checkedIcon = 6053;
        public static final int Chip_checkedIconEnabled = 6054;
        public static final int Chip_checkedIconVisible = 6055;
        public static final int Chip_chipBackgroundColor = 6056;
        public static final int Chip_chipCornerRadius = 6057;
        public static final int Chip_chipEndPadding = 6058;
        public static final int Chip_chipIcon = 6059;
        public static final int Chip_chipIconEnabled = 6060;
        public static final int Chip_chipIconSize = 6061;
        public static final int Chip_chipIconTint = 6062;
        public static final int Chip_chipIconVisible = 6063;
        public static final int Chip_chipMinHeight = 6064;
        public static final int Chip_chipMinTouchTargetSize = 6065;
        public static final int Chip_chipStartPadding = 6066;
        public static final int Chip_chipStrokeColor = 6067;
        public static final int Chip_chipStrokeWidth = 6068;
        public static final int Chip_chipSurfaceColor = 6069;
        public static final int Chip_closeIcon = 6070;
        public static final int Chip_closeIconEnabled = 6071;
        public static final int Chip_closeIconEndPadding = 6072;
        public static final int Chip_closeIconSize = 6073;
        public static final int Chip_closeIconStartPadding = 6074;
        public static final int Chip_closeIconTint = 6075;
        public static final int Chip_closeIconVisible = 6076;
        public static final int Chip_ensureMinTouchTargetSize = 6077;
        public static final int Chip_hideMotionSpec = 6078;
        public static final int Chip_iconEndPadding = 6079;
        public static final int Chip_iconStartPadding = 6080;
        public static final int Chip_rippleColor = 6081;
        public static final int Chip_shapeAppearance = 6082;
        public static final int Chip_shapeAppearanceOverlay = 6083;
        public static final int Chip_showMotionSpec = 6084;
        public static final int Chip_textEndPadding = 6085;
        public static final int Chip_textStartPadding = 6086;
        public static final int ChipGroup_checkedChip = 6087;
        public static final int ChipGroup_chipSpacing = 6088;
        public static final int ChipGroup_chipSpacingHorizontal = 6089;
        public static final int ChipGroup_chipSpacingVertical = 6090;
        public static final int ChipGroup_singleLine = 6091;
        public static final int ChipGroup_singleSelection = 6092;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6093;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6094;
        public static final int CollapsingToolbarLayout_contentScrim = 6095;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6096;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6097;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6098;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6099;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6100;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6101;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6102;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6103;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6104;
        public static final int CollapsingToolbarLayout_statusBarScrim = 6105;
        public static final int CollapsingToolbarLayout_title = 6106;
        public static final int CollapsingToolbarLayout_titleEnabled = 6107;
        public static final int CollapsingToolbarLayout_toolbarId = 6108;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6109;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6110;
        /**
         * Two different alpha constants: ColorStateListItem_android_alpha is 6112 and
         * ColorStateListItem_alpha is 6113. attr.alpha is a third number, 129.
         */
        public static final int ColorStateListItem_android_color = 6111;
        public static final int ColorStateListItem_android_alpha = 6112;
        public static final int ColorStateListItem_alpha = 6113;
        public static final int CompoundButton_android_button = 6114;
        public static final int CompoundButton_buttonCompat = 6115;
        public static final int CompoundButton_buttonTint = 6116;
        public static final int CompoundButton_buttonTintMode = 6117;
        /**
         * The sixty ConstraintLayout_Layout_ entries run from 6118 to 6177. Their tails recur
         * under ConstraintSet_ at 6180 to 6259, but the offset changes along the way.
         * barrierAllowsGoneWidgets goes from 6123 to 6207 (+84), while layout_constrainedHeight
         * goes from 6128 to 6211 (+83), because ConstraintSet_ has no constraintSet entry in
         * between.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 6118;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6119;
        public static final int ConstraintLayout_Layout_android_maxHeight = 6120;
        public static final int ConstraintLayout_Layout_android_minWidth = 6121;
        public static final int ConstraintLayout_Layout_android_minHeight = 6122;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6123;
        public static final int ConstraintLayout_Layout_barrierDirection = 6124;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6125;
        public static final int ConstraintLayout_Layout_constraintSet = 6126;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6127;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6128;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6129;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6130;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6131;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6132;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6133;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6134;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6135;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6136;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6137;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6138;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6139;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6140;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6141;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6142;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6143;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6144;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6145;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6146;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6147;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6148;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6149;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6150;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6151;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6152;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6153;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6154;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6155;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6156;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6157;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6158;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6159;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6160;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6161;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6162;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6163;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6164;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6165;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6166;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6167;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6168;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6169;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6170;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6171;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6172;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6173;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6174;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6175;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6176;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6177;
        /**
         * The two ConstraintLayout_placeholder_ entries, 6178 and 6179, sit between the two
         * constraint blocks. They are why ConstraintSet_ starts at 6180 rather than 6178.
         */
        public static final int ConstraintLayout_placeholder_content = 6178;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 6179;
        /**
         * The eighty ConstraintSet_ entries start with 27 android_ entries (6180 to 6206). Those
         * 27 have no counterpart in the layout block above, which contributes to the changing
         * offset between the two prefixes.
         */
        public static final int ConstraintSet_android_orientation = 6180;
        public static final int ConstraintSet_android_id = 6181;
        public static final int ConstraintSet_android_visibility = 6182;
        public static final int ConstraintSet_android_layout_width = 6183;
        public static final int ConstraintSet_android_layout_height = 6184;
        public static final int ConstraintSet_android_layout_marginLeft = 6185;
        public static final int ConstraintSet_android_layout_marginTop = 6186;
        public static final int ConstraintSet_android_layout_marginRight = 6187;
        public static final int ConstraintSet_android_layout_marginBottom = 6188;
        public static final int ConstraintSet_android_maxWidth = 6189;
        public static final int ConstraintSet_android_maxHeight = 6190;
        public static final int ConstraintSet_android_minWidth = 6191;
        public static final int ConstraintSet_android_minHeight = 6192;
        public static final int ConstraintSet_android_alpha = 6193;
        public static final int ConstraintSet_android_transformPivotX = 6194;
        public static final int ConstraintSet_android_transformPivotY = 6195;
        public static final int ConstraintSet_android_translationX = 6196;
        public static final int ConstraintSet_android_translationY = 6197;
        public static final int ConstraintSet_android_scaleX = 6198;
        public static final int ConstraintSet_android_scaleY = 6199;
        public static final int ConstraintSet_android_rotation = 6200;
        public static final int ConstraintSet_android_rotationX = 6201;
        public static final int ConstraintSet_android_rotationY = 6202;
        public static final int ConstraintSet_android_layout_marginStart = 6203;
        public static final int ConstraintSet_android_layout_marginEnd = 6204;
        public static final int ConstraintSet_android_translationZ = 6205;
        public static final int ConstraintSet_android_elevation = 6206;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6207;
        public static final int ConstraintSet_barrierDirection = 6208;
        public static final int ConstraintSet_chainUseRtl = 6209;
        public static final int ConstraintSet_constraint_referenced_ids = 6210;
        public static final int ConstraintSet_layout_constrainedHeight = 6211;
        public static final int ConstraintSet_layout_constrainedWidth = 6212;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6213;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6214;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6215;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6216;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6217;
        public static final int ConstraintSet_layout_constraintCircle = 6218;
        public static final int ConstraintSet_layout_constraintCircleAngle = 6219;
        public static final int ConstraintSet_layout_constraintCircleRadius = 6220;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6221;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6222;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6223;
        public static final int ConstraintSet_layout_constraintGuide_begin = 6224;
        public static final int ConstraintSet_layout_constraintGuide_end = 6225;
        public static final int ConstraintSet_layout_constraintGuide_percent = 6226;
        public static final int ConstraintSet_layout_constraintHeight_default = 6227;
        public static final int ConstraintSet_layout_constraintHeight_max = 6228;
        public static final int ConstraintSet_layout_constraintHeight_min = 6229;
        public static final int ConstraintSet_layout_constraintHeight_percent = 6230;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6231;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6232;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6233;
        public static final int ConstraintSet_layout_constraintLeft_creator = 6234;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6235;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6236;
        public static final int ConstraintSet_layout_constraintRight_creator = 6237;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6238;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6239;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6240;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6241;
        public static final int ConstraintSet_layout_constraintTop_creator = 6242;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6243;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6244;
        public static final int ConstraintSet_layout_constraintVertical_bias = 6245;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6246;
        public static final int ConstraintSet_layout_constraintVertical_weight = 6247;
        public static final int ConstraintSet_layout_constraintWidth_default = 6248;
        public static final int ConstraintSet_layout_constraintWidth_max = 6249;
        public static final int ConstraintSet_layout_constraintWidth_min = 6250;
        public static final int ConstraintSet_layout_constraintWidth_percent = 6251;
        public static final int ConstraintSet_layout_editor_absoluteX = 6252;
        public static final int ConstraintSet_layout_editor_absoluteY = 6253;
        public static final int ConstraintSet_layout_goneMarginBottom = 6254;
        public static final int ConstraintSet_layout_goneMarginEnd = 6255;
        public static final int ConstraintSet_layout_goneMarginLeft = 6256;
        public static final int ConstraintSet_layout_goneMarginRight = 6257;
        public static final int ConstraintSet_layout_goneMarginStart = 6258;
        public static final int ConstraintSet_layout_goneMarginTop = 6259;
        public static final int ControlDistributeLinearLayout_distribute_event = 6260;
        public static final int CoordinatorLayout_keylines = 6261;
        public static final int CoordinatorLayout_statusBarBackground = 6262;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6263;
        public static final int CoordinatorLayout_Layout_layout_anchor = 6264;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6265;
        public static final int CoordinatorLayout_Layout_layout_behavior = 6266;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6267;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6268;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6269;
        public static final int DrawerArrowToggle_arrowHeadLength = 6270;
        public static final int DrawerArrowToggle_arrowShaftLength = 6271;
        public static final int DrawerArrowToggle_barLength = 6272;
        public static final int DrawerArrowToggle_color = 6273;
        public static final int DrawerArrowToggle_drawableSize = 6274;
        public static final int DrawerArrowToggle_gapBetweenBars = 6275;
        public static final int DrawerArrowToggle_spinBars = 6276;
        public static final int DrawerArrowToggle_thickness = 6277;
        public static final int ExtendedFloatingActionButton_elevation = 6278;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 6279;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 6280;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 6281;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6282;
        /**
         * The autoHide tail appears three times with three numbers: attr.behavior_autoHide is 161,
         * the ExtendedFloatingActionButton_Behavior_Layout_ entry here is 6283, and the
         * FloatingActionButton_Behavior_Layout_ one is 6301.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6283;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6284;
        public static final int FloatingActionButton_backgroundTint = 6285;
        public static final int FloatingActionButton_backgroundTintMode = 6286;
        public static final int FloatingActionButton_borderWidth = 6287;
        public static final int FloatingActionButton_elevation = 6288;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 6289;
        public static final int FloatingActionButton_fabCustomSize = 6290;
        public static final int FloatingActionButton_fabSize = 6291;
        public static final int FloatingActionButton_hideMotionSpec = 6292;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6293;
        public static final int FloatingActionButton_maxImageSize = 6294;
        public static final int FloatingActionButton_pressedTranslationZ = 6295;
        public static final int FloatingActionButton_rippleColor = 6296;
        public static final int FloatingActionButton_shapeAppearance = 6297;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 6298;
        public static final int FloatingActionButton_showMotionSpec = 6299;
        public static final int FloatingActionButton_useCompatPadding = 6300;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6301;
        public static final int FlowLayout_itemSpacing = 6302;
        public static final int FlowLayout_lineSpacing = 6303;
        public static final int FontFamily_fontProviderAuthority = 6304;
        public static final int FontFamily_fontProviderCerts = 6305;
        public static final int FontFamily_fontProviderFetchStrategy = 6306;
        public static final int FontFamily_fontProviderFetchTimeout = 6307;
        public static final int FontFamily_fontProviderPackage = 6308;
        public static final int FontFamily_fontProviderQuery = 6309;
        /**
         * The five FontFamilyFont_android_ entries and the five plain ones share tails but list
         * them in different orders, so the distance between a pair varies. android_fontWeight is
         * 6311 and fontWeight is 6318 (+7); android_fontStyle is 6312 and fontStyle is 6316 (+4).
         */
        public static final int FontFamilyFont_android_font = 6310;
        public static final int FontFamilyFont_android_fontWeight = 6311;
        public static final int FontFamilyFont_android_fontStyle = 6312;
        public static final int FontFamilyFont_android_ttcIndex = 6313;
        public static final int FontFamilyFont_android_fontVariationSettings = 6314;
        public static final int FontFamilyFont_font = 6315;
        public static final int FontFamilyFont_fontStyle = 6316;
        public static final int FontFamilyFont_fontVariationSettings = 6317;
        public static final int FontFamilyFont_fontWeight = 6318;
        public static final int FontFamilyFont_ttcIndex = 6319;
        public static final int ForegroundLinearLayout_android_foreground = 6320;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6321;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6322;
        public static final int GenericDraweeHierarchy_actualImageScaleType = 6323;
        public static final int GenericDraweeHierarchy_backgroundImage = 6324;
        public static final int GenericDraweeHierarchy_fadeDuration = 6325;
        public static final int GenericDraweeHierarchy_failureImage = 6326;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 6327;
        public static final int GenericDraweeHierarchy_overlayImage = 6328;
        public static final int GenericDraweeHierarchy_placeholderImage = 6329;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 6330;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 6331;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 6332;
        public static final int GenericDraweeHierarchy_progressBarImage = 6333;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 6334;
        public static final int GenericDraweeHierarchy_retryImage = 6335;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 6336;
        public static final int GenericDraweeHierarchy_roundAsCircle = 6337;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 6338;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 6339;
        public static final int GenericDraweeHierarchy_roundBottomRight = 6340;
        public static final int GenericDraweeHierarchy_roundBottomStart = 6341;
        public static final int GenericDraweeHierarchy_roundTopEnd = 6342;
        public static final int GenericDraweeHierarchy_roundTopLeft = 6343;
        /**
         * Last value of the first stretch, 6344. The next entry jumps to 6690.
         */
        public static final int GenericDraweeHierarchy_roundTopRight = 6344;
        /**
         * Numbering restarts at 6690. The 345 values from 6345 to 6689 belong to no constant in
         * this class.
         */
        public static final int TabItem_android_icon = 6690;
        public static final int TabItem_android_layout = 6691;
        public static final int TabItem_android_text = 6692;
        public static final int TabLayout_tabBackground = 6693;
        public static final int TabLayout_tabContentStart = 6694;
        public static final int TabLayout_tabGravity = 6695;
        public static final int TabLayout_tabIconTint = 6696;
        public static final int TabLayout_tabIconTintMode = 6697;
        public static final int TabLayout_tabIndicator = 6698;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6699;
        public static final int TabLayout_tabIndicatorColor = 6700;
        public static final int TabLayout_tabIndicatorFullWidth = 6701;
        public static final int TabLayout_tabIndicatorGravity = 6702;
        public static final int TabLayout_tabIndicatorHeight = 6703;
        public static final int TabLayout_tabInlineLabel = 6704;
        public static final int TabLayout_tabMaxWidth = 6705;
        public static final int TabLayout_tabMinWidth = 6706;
        public static final int TabLayout_tabMode = 6707;
        public static final int TabLayout_tabPadding = 6708;
        public static final int TabLayout_tabPaddingBottom = 6709;
        public static final int TabLayout_tabPaddingEnd = 6710;
        public static final int TabLayout_tabPaddingStart = 6711;
        public static final int TabLayout_tabPaddingTop = 6712;
        public static final int TabLayout_tabRippleColor = 6713;
        public static final int TabLayout_tabSelectedTextColor = 6714;
        public static final int TabLayout_tabTextAppearance = 6715;
        public static final int TabLayout_tabTextColor = 6716;
        public static final int TabLayout_tabUnboundedRipple = 6717;
        /**
         * TextAppearance_ entries cover 6718 to 6733 but are declared alphabetically rather than
         * by value. android_fontFamily, declared first, is 6728. android_textSize, the lowest
         * value at 6718, is the tenth entry. Only the five plain entries from fontFamily (6730) to
         * textLocale (6733) rise in step with their order.
         */
        public static final int TextAppearance_android_fontFamily = 6728;
        public static final int TextAppearance_android_shadowColor = 6724;
        public static final int TextAppearance_android_shadowDx = 6725;
        public static final int TextAppearance_android_shadowDy = 6726;
        public static final int TextAppearance_android_shadowRadius = 6727;
        public static final int TextAppearance_android_textColor = 6721;
        public static final int TextAppearance_android_textColorHint = 6722;
        public static final int TextAppearance_android_textColorLink = 6723;
        public static final int TextAppearance_android_textFontWeight = 6729;
        public static final int TextAppearance_android_textSize = 6718;
        public static final int TextAppearance_android_textStyle = 6720;
        public static final int TextAppearance_android_typeface = 6719;
        public static final int TextAppearance_fontFamily = 6730;
        public static final int TextAppearance_fontVariationSettings = 6731;
        public static final int TextAppearance_textAllCaps = 6732;
        public static final int TextAppearance_textLocale = 6733;
        /**
         * TextInputLayout_android_hint (6735) is declared before android_textColorHint (6734).
         * From boxBackgroundColor at 6736 onward, the prefix rises by one up to startIconTintMode
         * at 6783.
         */
        public static final int TextInputLayout_android_hint = 6735;
        public static final int TextInputLayout_android_textColorHint = 6734;
        public static final int TextInputLayout_boxBackgroundColor = 6736;
        public static final int TextInputLayout_boxBackgroundMode = 6737;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6738;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6739;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6740;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6741;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6742;
        public static final int TextInputLayout_boxStrokeColor = 6743;
        public static final int TextInputLayout_boxStrokeWidth = 6744;
        public static final int TextInputLayout_boxStrokeWidthFocused = 6745;
        public static final int TextInputLayout_counterEnabled = 6746;
        public static final int TextInputLayout_counterMaxLength = 6747;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6748;
        public static final int TextInputLayout_counterOverflowTextColor = 6749;
        public static final int TextInputLayout_counterTextAppearance = 6750;
        public static final int TextInputLayout_counterTextColor = 6751;
        public static final int TextInputLayout_endIconCheckable = 6752;
        public static final int TextInputLayout_endIconContentDescription = 6753;
        public static final int TextInputLayout_endIconDrawable = 6754;
        public static final int TextInputLayout_endIconMode = 6755;
        public static final int TextInputLayout_endIconTint = 6756;
        public static final int TextInputLayout_endIconTintMode = 6757;
        public static final int TextInputLayout_errorEnabled = 6758;
        public static final int TextInputLayout_errorIconDrawable = 6759;
        public static final int TextInputLayout_errorIconTint = 6760;
        public static final int TextInputLayout_errorIconTintMode = 6761;
        public static final int TextInputLayout_errorTextAppearance = 6762;
        public static final int TextInputLayout_errorTextColor = 6763;
        public static final int TextInputLayout_helperText = 6764;
        public static final int TextInputLayout_helperTextEnabled = 6765;
        public static final int TextInputLayout_helperTextTextAppearance = 6766;
        public static final int TextInputLayout_helperTextTextColor = 6767;
        public static final int TextInputLayout_hintAnimationEnabled = 6768;
        public static final int TextInputLayout_hintEnabled = 6769;
        public static final int TextInputLayout_hintTextAppearance = 6770;
        public static final int TextInputLayout_hintTextColor = 6771;
        public static final int TextInputLayout_passwordToggleContentDescription = 6772;
        public static final int TextInputLayout_passwordToggleDrawable = 6773;
        public static final int TextInputLayout_passwordToggleEnabled = 6774;
        public static final int TextInputLayout_passwordToggleTint = 6775;
        public static final int TextInputLayout_passwordToggleTintMode = 6776;
        public static final int TextInputLayout_shapeAppearance = 6777;
        public static final int TextInputLayout_shapeAppearanceOverlay = 6778;
        public static final int TextInputLayout_startIconCheckable = 6779;
        public static final int TextInputLayout_startIconContentDescription = 6780;
        public static final int TextInputLayout_startIconDrawable = 6781;
        public static final int TextInputLayout_startIconTint = 6782;
        public static final int TextInputLayout_startIconTintMode = 6783;
        public static final int TextView_afterTextChangedCommand = 6784;
        public static final int TextView_beforeTextChangedCommand = 6785;
        public static final int TextView_onTextChangedCommand = 6786;
        public static final int TextView_textChanged = 6787;
        public static final int ThemeEnforcement_android_textAppearance = 6788;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6789;
        public static final int ThemeEnforcement_enforceTextAppearance = 6790;
        public static final int ToggleImageButton_contentDescriptionOff = 6791;
        public static final int ToggleImageButton_contentDescriptionOn = 6792;
        public static final int ToggleImageButton_state_toggled_on = 6793;
        public static final int ToggleImageButton_toggleOnClick = 6794;
        public static final int Toolbar_android_gravity = 6795;
        public static final int Toolbar_android_minHeight = 6796;
        public static final int Toolbar_buttonGravity = 6797;
        public static final int Toolbar_collapseContentDescription = 6798;
        public static final int Toolbar_collapseIcon = 6799;
        public static final int Toolbar_contentInsetEnd = 6800;
        public static final int Toolbar_contentInsetEndWithActions = 6801;
        public static final int Toolbar_contentInsetLeft = 6802;
        public static final int Toolbar_contentInsetRight = 6803;
        public static final int Toolbar_contentInsetStart = 6804;
        public static final int Toolbar_contentInsetStartWithNavigation = 6805;
        public static final int Toolbar_logo = 6806;
        public static final int Toolbar_logoDescription = 6807;
        public static final int Toolbar_maxButtonHeight = 6808;
        public static final int Toolbar_menu = 6809;
        public static final int Toolbar_navigationContentDescription = 6810;
        public static final int Toolbar_navigationIcon = 6811;
        public static final int Toolbar_popupTheme = 6812;
        public static final int Toolbar_subtitle = 6813;
        public static final int Toolbar_subtitleTextAppearance = 6814;
        public static final int Toolbar_subtitleTextColor = 6815;
        /**
         * Styleable holds three separate title entries: CollapsingToolbarLayout_title is 6106,
         * Toolbar_title is 6816 and UINavigationBar_title is 6830.
         */
        public static final int Toolbar_title = 6816;
        public static final int Toolbar_titleMargin = 6817;
        public static final int Toolbar_titleMarginBottom = 6818;
        public static final int Toolbar_titleMarginEnd = 6819;
        public static final int Toolbar_titleMarginStart = 6820;
        public static final int Toolbar_titleMarginTop = 6821;
        public static final int Toolbar_titleMargins = 6822;
        public static final int Toolbar_titleTextAppearance = 6823;
        public static final int Toolbar_titleTextColor = 6824;
        public static final int UINavigationBar_actionImageTintList = 6825;
        public static final int UINavigationBar_actionTextTintList = 6826;
        public static final int UINavigationBar_divider = 6827;
        public static final int UINavigationBar_navigationIcon = 6828;
        public static final int UINavigationBar_navigationText = 6829;
        public static final int UINavigationBar_title = 6830;
        public static final int UINavigationBar_titleTextStyle = 6831;
        /**
         * View_android_focusable (6833) is declared before View_android_theme (6832). View_theme
         * at 6842 is a different constant from View_android_theme.
         */
        public static final int View_android_focusable = 6833;
        public static final int View_android_theme = 6832;
        public static final int View_currentView = 6834;
        public static final int View_isThrottleFirst = 6835;
        public static final int View_onClickCommand = 6836;
        public static final int View_onFocusChangeCommand = 6837;
        public static final int View_onLongClickCommand = 6838;
        public static final int View_onTouchCommand = 6839;
        public static final int View_paddingEnd = 6840;
        public static final int View_paddingStart = 6841;
        public static final int View_theme = 6842;
        public static final int ViewBackgroundHelper_android_background = 6843;
        public static final int ViewBackgroundHelper_backgroundTint = 6844;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6845;
        public static final int ViewGroup_itemView = 6846;
        public static final int ViewGroup_observableList = 6847;
        /**
         * ViewPager2_android_orientation (6855) is declared ahead of the ViewPager_ entries (6848
         * to 6854), because the digit 2 (0x32) sorts before the underscore (0x5F). Its value still
         * comes after all of them.
         */
        public static final int ViewPager2_android_orientation = 6855;
        public static final int ViewPager_adapter = 6848;
        public static final int ViewPager_itemView = 6849;
        public static final int ViewPager_items = 6850;
        public static final int ViewPager_onPageScrollStateChangedCommand = 6851;
        public static final int ViewPager_onPageScrolledCommand = 6852;
        public static final int ViewPager_onPageSelectedCommand = 6853;
        public static final int ViewPager_pageTitles = 6854;
        /**
         * ViewStubCompat_android_inflatedId (6858) is declared before android_layout (6857). As
         * with the entries above, order here is alphabetical, not numeric.
         */
        public static final int ViewStubCompat_android_id = 6856;
        public static final int ViewStubCompat_android_inflatedId = 6858;
        public static final int ViewStubCompat_android_layout = 6857;
        public static final int WebView_render = 6859;
        /**
         * The fourteen WheelView_ entries run from 6860 to 6873, each one more than the line
         * above. WheelView_isCyclic (6860) is unrelated to attr.isCyclic (472).
         */
        public static final int WheelView_isCyclic = 6860;
        public static final int WheelView_isEnable = 6861;
        public static final int WheelView_itemNumber = 6862;
        public static final int WheelView_lineColor = 6863;
        public static final int WheelView_lineHeight = 6864;
        public static final int WheelView_noEmpty = 6865;
        public static final int WheelView_normalTextColor = 6866;
        public static final int WheelView_normalTextSize = 6867;
        public static final int WheelView_scale = 6868;
        public static final int WheelView_selectedTextColor = 6869;
        public static final int WheelView_selectedTextSize = 6870;
        public static final int WheelView_suffix = 6871;
        public static final int WheelView_suffixPadding = 6872;
        public static final int WheelView_unitHeight = 6873;
        public static final int aliFont_hintAlibabaSans = 6874;
        public static final int aliFont_hintUseAlibabaSans = 6875;
        public static final int aliFont_textAlibabaSans = 6876;
        public static final int aliFont_textUseAlibabaSans = 6877;
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 6878;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 6879;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 6880;
        public static final int com_facebook_like_view_com_facebook_object_id = 6881;
        public static final int com_facebook_like_view_com_facebook_object_type = 6882;
        public static final int com_facebook_like_view_com_facebook_style = 6883;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 6884;
        public static final int com_facebook_login_view_com_facebook_login_text = 6885;
        public static final int com_facebook_login_view_com_facebook_logout_text = 6886;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 6887;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 6888;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 6889;
        /**
         * The twenty-two customAttrs_ entries run from 6890 to 6911. Their tails match attr
         * entries numbered from 99 to 127, but the numbers are unrelated: the fill_password_text
         * tail is 99 in attr and 6890 here.
         */
        public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text = 6890;
        public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color = 6891;
        public static final int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color = 6892;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg = 6893;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg = 6894;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg = 6895;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg = 6896;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_5_bg = 6897;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform = 6898;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color = 6899;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color = 6900;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 6901;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color = 6902;
        public static final int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color = 6903;
        public static final int customAttrs_ali_sdk_openaccount_attrs_main_bg = 6904;
        public static final int customAttrs_ali_sdk_openaccount_attrs_next_step_bg = 6905;
        public static final int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color = 6906;
        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color = 6907;
        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg = 6908;
        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color = 6909;
        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_title = 6910;
        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility = 6911;
        /**
         * The inputBox_ entries (6912 to 6919) and the inputHistory_ entries (6920 to 6925) repeat
         * several tails at different numbers. The hint tail is 6915 under inputBox_, 6920 under
         * inputHistory_ and 101 in attr.
         */
        public static final int inputBox_ali_sdk_openaccount_attrs_digits = 6912;
        public static final int inputBox_ali_sdk_openaccount_attrs_editMarginBottom = 6913;
        public static final int inputBox_ali_sdk_openaccount_attrs_editMarginTop = 6914;
        public static final int inputBox_ali_sdk_openaccount_attrs_hint = 6915;
        public static final int inputBox_ali_sdk_openaccount_attrs_inputType = 6916;
        public static final int inputBox_ali_sdk_openaccount_attrs_input_maxLength = 6917;
        public static final int inputBox_ali_sdk_openaccount_attrs_leftIconText = 6918;
        public static final int inputBox_ali_sdk_openaccount_attrs_text = 6919;
        public static final int inputHistory_ali_sdk_openaccount_attrs_hint = 6920;
        public static final int inputHistory_ali_sdk_openaccount_attrs_historyViewId = 6921;
        public static final int inputHistory_ali_sdk_openaccount_attrs_inputType = 6922;
        public static final int inputHistory_ali_sdk_openaccount_attrs_input_maxLength = 6923;
        public static final int inputHistory_ali_sdk_openaccount_attrs_leftIconText = 6924;
        public static final int inputHistory_ali_sdk_openaccount_attrs_storeKey = 6925;
        public static final int tw__TweetView_tw__action_color = 6926;
        public static final int tw__TweetView_tw__action_highlight_color = 6927;
        public static final int tw__TweetView_tw__container_bg_color = 6928;
        public static final int tw__TweetView_tw__primary_text_color = 6929;
        public static final int tw__TweetView_tw__tweet_actions_enabled = 6930;
        public static final int tw__TweetView_tw__tweet_id = 6931;
        /**
         * Highest value in the class, 6932. Its lower-case wheelview_ prefix makes it a different
         * name from the WheelView_ entries above, which end at 6873.
         */
        public static final int wheelview_gravity = 6932;
    }
}
