package com.aliyun.cloudpin;

// This file is one excerpt of the larger R2 class, which is split across several files.
// This excerpt holds the constant values for the styleable attributes.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so each one is a compile-time
     * constant. A class that reads one gets the number copied into its own bytecode, and may use
     * it as a switch case label or an annotation value. A changed number reaches those readers
     * only when they are compiled again.
     */
    public static final class styleable {
        /**
         * The values rise by exactly one per line, from 6036 here to 6344 at the last field, so
         * there are 309 fields with no gaps or repeats. Inserting, removing or reordering a line
         * shifts every later number, so one entry cannot be edited on its own. The CardView_ group
         * takes 6036 through 6046, which is eleven values.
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
         * Within a group, the android_ prefixed names come first and keep their own order rather
         * than an alphabetical one: textAppearance, textColor, ellipsize, maxWidth, text,
         * checkable. The remaining names follow alphabetically from Chip_checkedIcon. Chip_ spans
         * 6047 to 6086, which is forty values.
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
        /**
         * ChipGroup_ is a separate block of six values, 6087 to 6092. It starts only after the
         * last Chip_ entry, and the two groups never interleave even though the names share a
         * prefix.
         */
        public static final int ChipGroup_checkedChip = 6087;
        public static final int ChipGroup_chipSpacing = 6088;
        public static final int ChipGroup_chipSpacingHorizontal = 6089;
        public static final int ChipGroup_chipSpacingVertical = 6090;
        public static final int ChipGroup_singleLine = 6091;
        public static final int ChipGroup_singleSelection = 6092;
        /**
         * CollapsingToolbarLayout_ takes 6093 through 6108, which is sixteen values.
         */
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
        /**
         * This nested _Layout_ group follows its parent group directly, at 6109 and 6110. The same
         * pattern holds for CoordinatorLayout_Layout_ and the Behavior_Layout_ groups below.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6109;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6110;
        /**
         * ColorStateListItem_android_alpha (6112) and ColorStateListItem_alpha (6113) are distinct
         * constants. Code must pick one by its full name, because the attribute part alone does
         * not decide which number applies.
         */
        public static final int ColorStateListItem_android_color = 6111;
        public static final int ColorStateListItem_android_alpha = 6112;
        public static final int ColorStateListItem_alpha = 6113;
        public static final int CompoundButton_android_button = 6114;
        public static final int CompoundButton_buttonCompat = 6115;
        public static final int CompoundButton_buttonTint = 6116;
        public static final int CompoundButton_buttonTintMode = 6117;
        /**
         * ConstraintLayout_Layout_ is the largest group in this block, at 6118 to 6177, or sixty
         * values. Its five android_ entries, orientation through minHeight at 6118 to 6122, lead
         * the group as elsewhere.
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
         * The placeholder entries sit after all ConstraintLayout_Layout_ names, at 6178 and 6179.
         */
        public static final int ConstraintLayout_placeholder_content = 6178;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 6179;
        /**
         * ConstraintSet_ repeats many attribute names from ConstraintLayout_Layout_ under
         * different numbers. For example, barrierDirection is 6124 there and 6208 here. A value
         * identifies the group-and-attribute pair, never the attribute on its own. This group
         * spans 6180 to 6259, which is eighty values.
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
        /**
         * The unprefixed ConstraintSet_ names start here, after the twenty-seven android_ entries
         * from 6180 to 6206.
         */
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
        /**
         * This is a one-entry group, holding the single value 6260.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 6260;
        /**
         * CoordinatorLayout_ holds 6261 and 6262. Its _Layout_ entries continue at 6263 through
         * 6269.
         */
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
        /**
         * hideMotionSpec appears as three distinct constants: Chip_ (6078),
         * ExtendedFloatingActionButton_ (6280) and FloatingActionButton_ (6292). The same holds
         * for showMotionSpec, rippleColor and shapeAppearance. A lookup using the wrong group's
         * constant yields a different number.
         */
        public static final int ExtendedFloatingActionButton_elevation = 6278;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 6279;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 6280;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 6281;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6282;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6283;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6284;
        /**
         * FloatingActionButton_ runs from 6285 to 6300, which is sixteen values. It is followed by
         * its own behavior_autoHide at 6301, which is separate from the
         * ExtendedFloatingActionButton_ one at 6283.
         */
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
        /**
         * FontFamily_ holds six values, 6304 to 6309. FontFamilyFont_ is a different group that
         * starts right after it.
         */
        public static final int FontFamily_fontProviderAuthority = 6304;
        public static final int FontFamily_fontProviderCerts = 6305;
        public static final int FontFamily_fontProviderFetchStrategy = 6306;
        public static final int FontFamily_fontProviderFetchTimeout = 6307;
        public static final int FontFamily_fontProviderPackage = 6308;
        public static final int FontFamily_fontProviderQuery = 6309;
        /**
         * Each of the five android_ entries here, at 6310 to 6314, has an unprefixed namesake at
         * 6315 to 6319. For example, android_font is 6310 while font is 6315, so the two spellings
         * never share a number.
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
        /**
         * ForegroundLinearLayout_ holds three values, 6320 to 6322.
         */
        public static final int ForegroundLinearLayout_android_foreground = 6320;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6321;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6322;
        /**
         * GenericDraweeHierarchy_ runs from 6323 to the last field shown, 6344, which is
         * twenty-two values. In this one-step sequence, the next number after it would be 6345.
         */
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
        public static final int GenericDraweeHierarchy_roundTopRight = 6344;
    }
}
