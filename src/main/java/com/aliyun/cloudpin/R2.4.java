package com.aliyun.cloudpin;

/**
 * Every field in this class is a static final int set from a literal, so it is a compile-time
 * constant. The Java compiler copies such values straight into any class that reads them. If a
 * number here changes, code compiled against the old number keeps the old one until it is rebuilt.
 * Edit this file only together with a full rebuild of everything that uses it.
 */
public final class R2 {

    /**
     * This nested class is final and static, so it is reached as R2.style.NAME without an outer
     * instance and cannot be subclassed. It has 282 constants, one per line, running from 5235 to
     * 5516. That is 5516 - 5235 + 1 = 282, so the range has no gaps and no repeats.
     */
    public static final class style {
      /**
       * Each constant is exactly one more than the one above it. An entry added in the middle
       * while keeping that step would shift every value below it by one. For example, adding a
       * name before SpinnerDatePickerDialog would move it from 5237 to 5238 and push the last
       * entry from 5516 to 5517. Every user would then need recompiling.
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
      /**
       * The names here do not follow plain character-code order.
       * Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected comes before
       * TestStyleWithLineHeight, although '_' has a higher code than 'S'. The values follow the
       * order of the lines as listed, so a program that re-sorts these lines by character code
       * would reorder names against their numbers.
       */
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
       * Theme is a complete name by itself, not a prefix cut short. Both it and Theme_AppCompat
       * are separate constants (5337 and 5338), and each must keep its own value.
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
      /**
       * The two Theme_Catalyst constants sit in the middle of the Theme_ run and take the next two
       * numbers in sequence. Moving them elsewhere in the list while keeping the one-step rule
       * would renumber every entry between their old and new places.
       */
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
      /**
       * The Theme_ReactNative_ entries and Theme_UMDefault fall inside the same gap-free run as
       * the other themes. Their numbers depend only on their place in this list, not on their name
       * prefix.
       */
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
      /**
       * Toolbar_NavButton and Toolbar_TitleText start with Toolbar_ but are not ThemeOverlay_
       * entries. They sit between the last ThemeOverlay_ constant (5466) and TransparentTheme
       * (5469), and any edit must keep that order to keep the numbering unbroken.
       */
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
      /**
       * This is the highest value in the class, 5516. A name added after it with the one-step rule
       * would take 5517, which leaves every earlier value unchanged. Adding at the end is the only
       * edit that does not move existing numbers.
       */
      public static final int Widget_AppCompat_Light_SearchView=5516;
    }
}
