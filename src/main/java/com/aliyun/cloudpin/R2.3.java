package com.aliyun.cloudpin;

/**
 * Holds only nested groups of int constants; the class has no state and no behavior.
 */
public final class R2 {

  /**
   * Every field here is a static final int with a literal initializer, so Java treats it as a
   * compile-time constant. Its value is copied into each class that reads it, so changing a number
   * here has no effect on callers that are already compiled until they are recompiled too. As
   * constants, these fields can serve as switch case labels and annotation arguments. A switch
   * rejects duplicate labels, so each value in this group has to stay distinct from all the
   * others.
   */
  public static final class style {

    /**
     * The values form one unbroken run from 0x1341 (4929) to 0x1472 (5234), which is 5234 - 4929 +
     * 1 = 306 values for 306 fields, with no gaps and no repeats. A new entry must not reuse any
     * number in that range, and renumbering one field means checking the whole run for collisions.
     * The fields are declared in name order, not value order, so the position of a line says
     * nothing about its number.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x00001341;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x00001342;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x00001343;
    /**
     * The values jump here from 0x1343 to 0x1365 because names are compared character by
     * character. 'O' (0x4F) sorts before '_' (0x5F), so "Base_ThemeOverlay..." is listed ahead of
     * "Base_Theme_...". The numbers follow the other order, though: the Base_Theme_* block below
     * holds 0x1344 through 0x1364, and the overlays come after it at 0x1365 through 0x136e.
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
     * This line continues the value sequence directly after
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (0x1343). The thirteen overlay fields
     * above it sit numerically after this whole Base_Theme_* block.
     */
    public static final int Base_Theme_AppCompat = 0x00001344;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x00001345;
    public static final int Base_Theme_AppCompat_Dialog = 0x00001346;
    /**
     * This is declared before Base_Theme_AppCompat_Dialog_Alert because 'W' (0x57) sorts before
     * '_' (0x5F). By value it comes after the three Dialog_* entries: 0x134a follows 0x1347,
     * 0x1348 and 0x1349.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x0000134a;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x00001347;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x00001348;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x00001349;
    public static final int Base_Theme_AppCompat_Light = 0x0000134b;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x0000134c;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x0000134d;
    /**
     * The same pattern as Base_Theme_AppCompat_DialogWhenLarge applies here. 0x1351 is declared
     * ahead of Light_Dialog_Alert, FixedSize and MinWidth (0x134e to 0x1350), yet follows them
     * numerically.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x00001351;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x0000134e;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x0000134f;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x00001350;
    public static final int Base_Theme_MaterialComponents = 0x00001352;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x00001353;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x00001354;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x00001355;
    /**
     * The same ordering applies again. 0x135a is listed before the Dialog_* variants 0x1356 to
     * 0x1359 but is numbered after them.
     */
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
    /**
     * 0x1364 closes the Base_Theme_* block. The next value in sequence, 0x1365, is
     * Base_ThemeOverlay_AppCompat, which is declared further up.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001364;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001360;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001361;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001362;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001363;
    /**
     * The V14 overlays (0x1378 to 0x137a) are listed before the V14 themes (0x136f to 0x1377) for
     * the same 'O'-before-'_' reason. Numerically they come last in the V14 group.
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
     * 0x137f is declared first among the V21 entries but numbered after the four V21 themes
     * (0x137b to 0x137e).
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x0000137f;
    public static final int Base_V21_Theme_AppCompat = 0x0000137b;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000137c;
    public static final int Base_V21_Theme_AppCompat_Light = 0x0000137d;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0000137e;
    public static final int Base_V22_Theme_AppCompat = 0x00001380;
    public static final int Base_V22_Theme_AppCompat_Light = 0x00001381;
    public static final int Base_V23_Theme_AppCompat = 0x00001382;
    public static final int Base_V23_Theme_AppCompat_Light = 0x00001383;
    public static final int Base_V26_Theme_AppCompat = 0x00001384;
    public static final int Base_V26_Theme_AppCompat_Light = 0x00001385;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x00001386;
    public static final int Base_V28_Theme_AppCompat = 0x00001387;
    public static final int Base_V28_Theme_AppCompat_Light = 0x00001388;
    /**
     * The V7 overlay at 0x138d is listed ahead of the V7 themes (0x1389 to 0x138c) but follows
     * them by value. The V7 widgets then continue from 0x138e.
     */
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
     * 'B' in "ButtonBar" sorts before '_' in "Button_", so the two ButtonBar fields (0x13a2,
     * 0x13a3) appear here. Their values come after the five Button_* variants (0x139d to 0x13a1).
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
     * From here to MessengerButton, the declaration order and the value order agree, one step per
     * line.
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
     * 'T' (0x54) sorts before '_', so the MessengerButtonText* fields (0x1416 to 0x141c) are
     * listed here. The MessengerButton_* variants (0x1410 to 0x1415) are declared below them but
     * numbered lower.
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
    /**
     * 0x141d continues straight on from MessengerButtonText_White_Small (0x141c), not from the
     * MessengerButton_White_Small line just above.
     */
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
     * "SearchView" sorts before "Search_" because 'V' (0x56) precedes '_'. Its value 0x144c
     * follows the five Search_DropDown fields (0x1447 to 0x144b), which are declared after it.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x0000144c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x00001447;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x00001448;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x00001449;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x0000144a;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x0000144b;
    /**
     * 0x144d picks up the sequence after RtlOverlay_Widget_AppCompat_SearchView_MagIcon (0x144c),
     * not after the line directly above.
     */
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
     * The overlays (0x145f to 0x146d) are listed before the plain ShapeAppearance_* fields (0x145a
     * to 0x145e) for the same 'O'-before-'_' reason. By value they come after them.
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
    /**
     * 0x146e follows ShapeAppearanceOverlay_TopRightDifferentCornerSize (0x146d), two lines up.
     * The ShapeAppearance_* block between them is numbered lower.
     */
    public static final int ShareCardOneTextStyle = 0x0000146e;
    public static final int ShareItemContentStyle = 0x0000146f;
    public static final int ShareItemTitleStyle = 0x00001470;
    public static final int ShareSplitLineStyle = 0x00001471;
    /**
     * 0x1472 is the highest value in this group. Any value added above it must not collide with
     * the run that starts at 0x1341.
     */
    public static final int SimpleLoadViewStyle = 0x00001472;
  }
}
