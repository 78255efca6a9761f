package com.aliyun.cloudpin;

/**
 * Holds only int constants, grouped under nested classes. Each field is static final and set from
 * a literal, so it is a compile-time constant, and the Java compiler copies its value into every
 * class that reads it. A changed number reaches callers only when they are recompiled as well.
 */
public final class R2 {
    /**
     * Values in this class run without gaps from 4851 to 4928, one per field, in declaration
     * order. That gives 78 distinct numbers.
     */
    public static final class style {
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
    }

    /**
     * Values here cover 6690 to 6932, which is 243 numbers, with no gaps and no repeats.
     * Declaration order, however, does not follow value order: several groups are permuted.
     */
    public static final class styleable {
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
         * This group spans 6718 to 6733 but is not declared in value order. For example,
         * TextAppearance_android_textSize is declared tenth yet holds 6718, the lowest value in
         * the group. TextAppearance_android_fontFamily is declared first and holds 6728.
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
         * TextInputLayout_android_hint is declared before TextInputLayout_android_textColorHint,
         * yet its value is one higher: 6735 against 6734. The rest of the group, from 6736 on,
         * follows declaration order.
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
         * View_android_focusable, declared first, holds 6833, while View_android_theme, declared
         * second, holds 6832. The remaining View_ fields continue from 6834 in declaration order.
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
         * ViewPager2_android_orientation is declared ahead of the seven ViewPager_ fields, but its
         * value, 6855, comes after theirs, which run from 6848 to 6854.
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
         * Declared in the order id, inflatedId, layout, but numbered 6856, 6858 and 6857. The
         * inflatedId and layout values are swapped relative to their position.
         */
        public static final int ViewStubCompat_android_id = 6856;
        public static final int ViewStubCompat_android_inflatedId = 6858;
        public static final int ViewStubCompat_android_layout = 6857;
        public static final int WebView_render = 6859;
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
        /**
         * Names beginning with a lower-case letter come after every upper-case name, in both
         * declaration and value. Their values continue the count from 6874 without a gap.
         */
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
         * The last and highest value in this class. Giving a new field 6933 keeps the range free
         * of gaps, and any number from 6690 to 6932 is already taken.
         */
        public static final int wheelview_gravity = 6932;
    }
}
