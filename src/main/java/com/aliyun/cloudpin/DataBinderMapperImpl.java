/*
 * Maps Android layout resource IDs and binding-variable IDs to data binding objects for this
 * module's layouts, as the androidx data binding framework expects of a DataBinderMapper. A layout
 * ID from R.layout is first translated by a static SparseIntArray into a dense local number from 1
 * to 58. getDataBinder then routes that number, in blocks of fifty, to one of two switch helpers.
 * Each helper checks the root view's tag against the expected string before constructing the
 * matching binding class. Two nested tables, filled on first use, serve the reverse lookups: tag
 * string to layout ID, and binding-variable ID to variable name. collectDependencies returns the
 * mappers of other modules so that layouts this class does not know can be resolved by them.
 */
package com.aliyun.cloudpin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.databinding.ActivityAccountBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityAchievementBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityArtworkDetailBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityBriefBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityDeviceManageBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityDisplayModeBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityFinddevBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityFirmwareUpBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityFriendsBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityHomeBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityLanguageBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityLinkdevBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityNotificationBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPairdevBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPersonalBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPinLibraryBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPresstestBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPresstestotaBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPrivacyBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityPrivacyDetailBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityResultdevBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityScandevBindingImpl;
import com.aliyun.cloudpin.databinding.ActivitySelcountryBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityServiceDetailBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityServiceTermsBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityShareBindingImpl;
import com.aliyun.cloudpin.databinding.ActivitySocialContactBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityStartBindingImpl;
import com.aliyun.cloudpin.databinding.ActivityStepsBindingImpl;
import com.aliyun.cloudpin.databinding.AliSdkOpenaccountDialogExpireBindingImpl;
import com.aliyun.cloudpin.databinding.DialogAchieveUpgradeBindingImpl;
import com.aliyun.cloudpin.databinding.DialogAppUpdateBindingImpl;
import com.aliyun.cloudpin.databinding.DialogCommBindingImpl;
import com.aliyun.cloudpin.databinding.DialogDisplaymodeBindingImpl;
import com.aliyun.cloudpin.databinding.DialogExpireBindingImpl;
import com.aliyun.cloudpin.databinding.DialogFirmwareUpdateBindingImpl;
import com.aliyun.cloudpin.databinding.DialogFriendDetailBindingImpl;
import com.aliyun.cloudpin.databinding.DialogLogoutBindingImpl;
import com.aliyun.cloudpin.databinding.DialogNotifyAchieveBindingImpl;
import com.aliyun.cloudpin.databinding.DialogNotifyArtworkBindingImpl;
import com.aliyun.cloudpin.databinding.DialogShowprogressBindingImpl;
import com.aliyun.cloudpin.databinding.DialogSocialGuideBindingImpl;
import com.aliyun.cloudpin.databinding.DialogUnlockUpgradeBindingImpl;
import com.aliyun.cloudpin.databinding.DialogUpgradeUnlockBindingImpl;
import com.aliyun.cloudpin.databinding.FragmentDashboardBindingImpl;
import com.aliyun.cloudpin.databinding.FragmentMypinBindingImpl;
import com.aliyun.cloudpin.databinding.FragmentSettingsBindingImpl;
import com.aliyun.cloudpin.databinding.ItemFinddevBindingImpl;
import com.aliyun.cloudpin.databinding.ItemFriendsBindingImpl;
import com.aliyun.cloudpin.databinding.ItemFriendsHeaderBindingImpl;
import com.aliyun.cloudpin.databinding.ItemLoadfinishBindingImpl;
import com.aliyun.cloudpin.databinding.ItemLoadmoreBindingImpl;
import com.aliyun.cloudpin.databinding.ItemNotificationBindingImpl;
import com.aliyun.cloudpin.databinding.ItemNotificationHeaderBindingImpl;
import com.aliyun.cloudpin.databinding.ItemPinLibraryBindingImpl;
import com.aliyun.cloudpin.databinding.ItemSelcountryBindingImpl;
import com.aliyun.cloudpin.databinding.ItemSelcountryHeaderBindingImpl;
import com.aliyun.cloudpin.databinding.ItemStepsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses the framework's DataBinderMapper, and each override answers one kind of lookup. Every
 * table it reads is static, so all instances behave identically and hold no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as an unknown layout, so a constant of 0 here would make that
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACHIEVEMENT = 2;

  private static final int LAYOUT_ACTIVITYARTWORKDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBRIEF = 4;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 5;

  private static final int LAYOUT_ACTIVITYDISPLAYMODE = 6;

  private static final int LAYOUT_ACTIVITYFINDDEV = 7;

  private static final int LAYOUT_ACTIVITYFIRMWAREUP = 8;

  private static final int LAYOUT_ACTIVITYFRIENDS = 9;

  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 11;

  private static final int LAYOUT_ACTIVITYLINKDEV = 12;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 13;

  private static final int LAYOUT_ACTIVITYPAIRDEV = 14;

  private static final int LAYOUT_ACTIVITYPERSONAL = 15;

  private static final int LAYOUT_ACTIVITYPINLIBRARY = 16;

  private static final int LAYOUT_ACTIVITYPRESSTEST = 17;

  private static final int LAYOUT_ACTIVITYPRESSTESTOTA = 18;

  private static final int LAYOUT_ACTIVITYPRIVACY = 19;

  private static final int LAYOUT_ACTIVITYPRIVACYDETAIL = 20;

  private static final int LAYOUT_ACTIVITYRESULTDEV = 21;

  private static final int LAYOUT_ACTIVITYSCANDEV = 22;

  private static final int LAYOUT_ACTIVITYSELCOUNTRY = 23;

  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSERVICETERMS = 25;

  private static final int LAYOUT_ACTIVITYSHARE = 26;

  private static final int LAYOUT_ACTIVITYSOCIALCONTACT = 27;

  private static final int LAYOUT_ACTIVITYSTART = 28;

  private static final int LAYOUT_ACTIVITYSTEPS = 29;

  /**
   * The numbering is contiguous with no gaps, and getDataBinder relies on this when it splits
   * numbers into blocks of fifty. Inserting a layout therefore means renumbering the following
   * constants and moving cases between the two helper methods where a number crosses 50.
   */
  private static final int LAYOUT_ALISDKOPENACCOUNTDIALOGEXPIRE = 30;

  private static final int LAYOUT_DIALOGACHIEVEUPGRADE = 31;

  private static final int LAYOUT_DIALOGAPPUPDATE = 32;

  private static final int LAYOUT_DIALOGCOMM = 33;

  private static final int LAYOUT_DIALOGDISPLAYMODE = 34;

  private static final int LAYOUT_DIALOGEXPIRE = 35;

  private static final int LAYOUT_DIALOGFIRMWAREUPDATE = 36;

  private static final int LAYOUT_DIALOGFRIENDDETAIL = 37;

  private static final int LAYOUT_DIALOGLOGOUT = 38;

  private static final int LAYOUT_DIALOGNOTIFYACHIEVE = 39;

  private static final int LAYOUT_DIALOGNOTIFYARTWORK = 40;

  private static final int LAYOUT_DIALOGSHOWPROGRESS = 41;

  private static final int LAYOUT_DIALOGSOCIALGUIDE = 42;

  private static final int LAYOUT_DIALOGUNLOCKUPGRADE = 43;

  private static final int LAYOUT_DIALOGUPGRADEUNLOCK = 44;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 45;

  private static final int LAYOUT_FRAGMENTMYPIN = 46;

  private static final int LAYOUT_FRAGMENTSETTINGS = 47;

  private static final int LAYOUT_ITEMFINDDEV = 48;

  private static final int LAYOUT_ITEMFRIENDS = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMFRIENDSHEADER = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMLOADFINISH = 51;

  private static final int LAYOUT_ITEMLOADMORE = 52;

  private static final int LAYOUT_ITEMNOTIFICATION = 53;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 54;

  private static final int LAYOUT_ITEMPINLIBRARY = 55;

  private static final int LAYOUT_ITEMSELCOUNTRY = 56;

  private static final int LAYOUT_ITEMSELCOUNTRYHEADER = 57;

  /**
   * 58 is the highest local number and equals the count of layouts. It is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag table below.
   */
  private static final int LAYOUT_ITEMSTEPS = 58;

  /**
   * Translates a layout resource ID from R.layout into one of the local numbers above. R.layout
   * values are not consecutive small numbers, so they are mapped first and the switch statements
   * then work on dense values from 1 to 58.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Every layout put here also needs a case in exactly one helper switch and a tag string in
    // InnerLayoutIdLookup. Without the case, getDataBinder returns null for that layout, and
    // without the tag string, getLayoutId returns 0 for it. A resource ID missing from this block
    // yields 0 from get and is treated as belonging to another module.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement, LAYOUT_ACTIVITYACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artwork_detail, LAYOUT_ACTIVITYARTWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brief, LAYOUT_ACTIVITYBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_mode, LAYOUT_ACTIVITYDISPLAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finddev, LAYOUT_ACTIVITYFINDDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_up, LAYOUT_ACTIVITYFIRMWAREUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    // Worked example: activity_home maps to 10, and getDataBinder sends 10 to
    // internalGetViewDataBinding0 because (10 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linkdev, LAYOUT_ACTIVITYLINKDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pairdev, LAYOUT_ACTIVITYPAIRDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_library, LAYOUT_ACTIVITYPINLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presstest, LAYOUT_ACTIVITYPRESSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presstestota, LAYOUT_ACTIVITYPRESSTESTOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_detail, LAYOUT_ACTIVITYPRIVACYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resultdev, LAYOUT_ACTIVITYRESULTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scandev, LAYOUT_ACTIVITYSCANDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selcountry, LAYOUT_ACTIVITYSELCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_terms, LAYOUT_ACTIVITYSERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_contact, LAYOUT_ACTIVITYSOCIALCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps, LAYOUT_ACTIVITYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ali_sdk_openaccount_dialog_expire, LAYOUT_ALISDKOPENACCOUNTDIALOGEXPIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_achieve_upgrade, LAYOUT_DIALOGACHIEVEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comm, LAYOUT_DIALOGCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_displaymode, LAYOUT_DIALOGDISPLAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_expire, LAYOUT_DIALOGEXPIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_update, LAYOUT_DIALOGFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_detail, LAYOUT_DIALOGFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_achieve, LAYOUT_DIALOGNOTIFYACHIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_artwork, LAYOUT_DIALOGNOTIFYARTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_showprogress, LAYOUT_DIALOGSHOWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_social_guide, LAYOUT_DIALOGSOCIALGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_upgrade, LAYOUT_DIALOGUNLOCKUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_unlock, LAYOUT_DIALOGUPGRADEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mypin, LAYOUT_FRAGMENTMYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finddev, LAYOUT_ITEMFINDDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends, LAYOUT_ITEMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_header, LAYOUT_ITEMFRIENDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loadfinish, LAYOUT_ITEMLOADFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loadmore, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pin_library, LAYOUT_ITEMPINLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selcountry, LAYOUT_ITEMSELCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selcountry_header, LAYOUT_ITEMSELCOUNTRYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_steps, LAYOUT_ITEMSTEPS);
  }

  /**
   * Builds the binding for local numbers 1 to 50. The tag argument is already known to be
   * non-null. Each case compares it with the exact tag string its layout carries and then either
   * constructs the binding class or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Pattern shared by every case: the string literal sits on the left of equals, so a tag that
      // is not a String simply fails the comparison. Each case block either returns or throws, so
      // no case falls through into the next.
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        // Reached when the view came from a different layout than the ID says, or when its tag has
        // been overwritten. The message quotes the received tag; for example, a view tagged
        // "layout/activity_home_0" passed with the activity_account layout ID throws with that
        // string.
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACHIEVEMENT: {
        if ("layout/activity_achievement_0".equals(tag)) {
          return new ActivityAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTWORKDETAIL: {
        if ("layout/activity_artwork_detail_0".equals(tag)) {
          return new ActivityArtworkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_artwork_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRIEF: {
        if ("layout/activity_brief_0".equals(tag)) {
          return new ActivityBriefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brief is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGE: {
        if ("layout/activity_device_manage_0".equals(tag)) {
          return new ActivityDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPLAYMODE: {
        if ("layout/activity_display_mode_0".equals(tag)) {
          return new ActivityDisplayModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_display_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDDEV: {
        if ("layout/activity_finddev_0".equals(tag)) {
          return new ActivityFinddevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finddev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUP: {
        if ("layout/activity_firmware_up_0".equals(tag)) {
          return new ActivityFirmwareUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDS: {
        if ("layout/activity_friends_0".equals(tag)) {
          return new ActivityFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKDEV: {
        if ("layout/activity_linkdev_0".equals(tag)) {
          return new ActivityLinkdevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_linkdev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRDEV: {
        if ("layout/activity_pairdev_0".equals(tag)) {
          return new ActivityPairdevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pairdev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINLIBRARY: {
        if ("layout/activity_pin_library_0".equals(tag)) {
          return new ActivityPinLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESSTEST: {
        if ("layout/activity_presstest_0".equals(tag)) {
          return new ActivityPresstestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_presstest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESSTESTOTA: {
        if ("layout/activity_presstestota_0".equals(tag)) {
          return new ActivityPresstestotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_presstestota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYDETAIL: {
        if ("layout/activity_privacy_detail_0".equals(tag)) {
          return new ActivityPrivacyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTDEV: {
        if ("layout/activity_resultdev_0".equals(tag)) {
          return new ActivityResultdevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resultdev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANDEV: {
        if ("layout/activity_scandev_0".equals(tag)) {
          return new ActivityScandevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scandev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELCOUNTRY: {
        if ("layout/activity_selcountry_0".equals(tag)) {
          return new ActivitySelcountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selcountry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEDETAIL: {
        if ("layout/activity_service_detail_0".equals(tag)) {
          return new ActivityServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICETERMS: {
        if ("layout/activity_service_terms_0".equals(tag)) {
          return new ActivityServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALCONTACT: {
        if ("layout/activity_social_contact_0".equals(tag)) {
          return new ActivitySocialContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPS: {
        if ("layout/activity_steps_0".equals(tag)) {
          return new ActivityStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_steps is invalid. Received: " + tag);
      }
      // This layout's name does not start with activity, dialog, fragment or item, but it is
      // handled the same way. Its expected tag is still "layout/" plus the layout name plus "_0".
      case  LAYOUT_ALISDKOPENACCOUNTDIALOGEXPIRE: {
        if ("layout/ali_sdk_openaccount_dialog_expire_0".equals(tag)) {
          return new AliSdkOpenaccountDialogExpireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ali_sdk_openaccount_dialog_expire is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACHIEVEUPGRADE: {
        if ("layout/dialog_achieve_upgrade_0".equals(tag)) {
          return new DialogAchieveUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_achieve_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPUPDATE: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMM: {
        if ("layout/dialog_comm_0".equals(tag)) {
          return new DialogCommBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPLAYMODE: {
        if ("layout/dialog_displaymode_0".equals(tag)) {
          return new DialogDisplaymodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_displaymode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPIRE: {
        if ("layout/dialog_expire_0".equals(tag)) {
          return new DialogExpireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_expire is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRMWAREUPDATE: {
        if ("layout/dialog_firmware_update_0".equals(tag)) {
          return new DialogFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRIENDDETAIL: {
        if ("layout/dialog_friend_detail_0".equals(tag)) {
          return new DialogFriendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYACHIEVE: {
        if ("layout/dialog_notify_achieve_0".equals(tag)) {
          return new DialogNotifyAchieveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_achieve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYARTWORK: {
        if ("layout/dialog_notify_artwork_0".equals(tag)) {
          return new DialogNotifyArtworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_artwork is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWPROGRESS: {
        if ("layout/dialog_showprogress_0".equals(tag)) {
          return new DialogShowprogressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_showprogress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSOCIALGUIDE: {
        if ("layout/dialog_social_guide_0".equals(tag)) {
          return new DialogSocialGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_social_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKUPGRADE: {
        if ("layout/dialog_unlock_upgrade_0".equals(tag)) {
          return new DialogUnlockUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADEUNLOCK: {
        if ("layout/dialog_upgrade_unlock_0".equals(tag)) {
          return new DialogUpgradeUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_unlock is invalid. Received: " + tag);
      }
      // Fragment layouts use the same tag check as activities and dialogs, so the mapper does not
      // distinguish what kind of component inflated the view.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPIN: {
        if ("layout/fragment_mypin_0".equals(tag)) {
          return new FragmentMypinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mypin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDDEV: {
        if ("layout/item_finddev_0".equals(tag)) {
          return new ItemFinddevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finddev is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDS: {
        if ("layout/item_friends_0".equals(tag)) {
          return new ItemFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends is invalid. Received: " + tag);
      }
      // Last case of this helper, number 50. The next layout, 51, is handled by
      // internalGetViewDataBinding1, which matches the divisor used in getDataBinder.
      case  LAYOUT_ITEMFRIENDSHEADER: {
        if ("layout/item_friends_header_0".equals(tag)) {
          return new ItemFriendsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_header is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which passes only numbers 1 to 50 here, and each of those
    // has a case above. The null covers a direct call with any other number.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 58 in the same way as internalGetViewDataBinding0.
   * Splitting the cases across two methods keeps each method smaller, and the split point is fixed
   * by the divisor 50 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1 selects this method.
      case  LAYOUT_ITEMLOADFINISH: {
        if ("layout/item_loadfinish_0".equals(tag)) {
          return new ItemLoadfinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loadfinish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMORE: {
        if ("layout/item_loadmore_0".equals(tag)) {
          return new ItemLoadmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loadmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONHEADER: {
        if ("layout/item_notification_header_0".equals(tag)) {
          return new ItemNotificationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPINLIBRARY: {
        if ("layout/item_pin_library_0".equals(tag)) {
          return new ItemPinLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pin_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELCOUNTRY: {
        if ("layout/item_selcountry_0".equals(tag)) {
          return new ItemSelcountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selcountry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELCOUNTRYHEADER: {
        if ("layout/item_selcountry_header_0".equals(tag)) {
          return new ItemSelcountryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selcountry_header is invalid. Received: " + tag);
      }
      // Number 58, the last local number. A new layout numbered from 59 up to 100 would also
      // belong in this method, since for example (59 - 1) / 50 = 1.
      case  LAYOUT_ITEMSTEPS: {
        if ("layout/item_steps_0".equals(tag)) {
          return new ItemStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_steps is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which passes only 51 to 58 here, and each of those has a
    // case above.
    return null;
  }

  /**
   * Entry point for a single-root layout: it resolves the local number, requires a tag and
   * dispatches by block. It returns null for a layout ID not in INTERNAL_LAYOUT_ID_LOOKUP, which
   * tells the caller the layout is not one of this module's.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID from another module is absent from the map and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A result of 0 skips straight to the null return
    // without touching the view, so views from other modules need no tag on this path.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because every case needs it. An untagged root
      // therefore fails here with one message rather than reaching a per-layout case.
      final Object tag = view.getTag();
      if(tag == null) {
        // This throws a plain RuntimeException rather than IllegalArgumentException, so a caller
        // that catches only the latter for a wrong tag will not catch a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper: numbers 1 to 50 give 0, and 51 to 100 give 1. For
      // example, LAYOUT_DIALOGCOMM, 33, gives 32 / 50 = 0, and LAYOUT_ITEMSTEPS, 58, gives 57 / 50
      // = 1. Subtracting 1 first keeps 50 in the first block instead of starting the second.
      switch((localizedLayoutId - 1) / 50) {
        case 0:  {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Result for unknown layout IDs. It would also be the result for a block other than 0 or 1,
    // which would need a local number above 100.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null when the array is null
   * or empty, and null again after the lookup, so no layout is bound through this path. The only
   * other outcome is the RuntimeException below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the layout lookup, so no tag check happens.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, giving 0 for layouts from other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked and later views are not inspected. views[0] must be
      // non-null, since getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag such as "layout/dialog_logout_0" back to
   * R.layout.dialog_logout. It returns 0, which is never a valid Android resource ID, for a null
   * or unrecognized tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first returns 0 without touching InnerLayoutIdLookup, so its table is not
    // built for this case.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initializer, so the 58-entry table
    // is built only when some caller asks for a tag mapping.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which avoids a NullPointerException for a tag
    // with no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name, for example 1 to "artworkDetailViewModel" and 0 to
   * "_all". IDs outside 0 to 39 return null, as SparseArray.get does for a missing key. Unlike
   * getLayoutId, this method has no default value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's initializer, the same on-demand loading used for the
    // layout table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of modules this one depends on: the androidx base adapters, the app's
   * basiclib module, and three collection-adapter library modules (core, RecyclerView and
   * ViewPager2). Layout IDs for which this class returns null can then be resolved by those
   * mappers. Each call builds new instances, and the initial capacity of 5 matches the five adds,
   * so the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.cloudpin.basiclib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by their numeric IDs, 0 to 39. Because it is a nested
   * class, its static table is built on first access from convertBrIdToString rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // ID 0 is the name "_all". The remaining IDs do not follow the order of the layout
      // constants, so a variable's ID cannot be derived from a layout's local number; for example,
      // variable 1 is not tied to layout 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "artworkDetailViewModel");
      sKeys.put(2, "resultDevViewModel");
      sKeys.put(3, "findDevViewModel");
      sKeys.put(4, "linkDevViewModel");
      sKeys.put(5, "personalViewModel");
      sKeys.put(6, "pinLibraryViewModel");
      sKeys.put(7, "deviceManageModel");
      sKeys.put(8, "shareViewModel");
      sKeys.put(9, "stepsViewModel");
      sKeys.put(10, "socialContactViewModel");
      sKeys.put(11, "pairDevViewModel");
      sKeys.put(12, "dashboardViewModel");
      sKeys.put(13, "notification");
      sKeys.put(14, "privacyViewModel");
      sKeys.put(15, "myPinViewModel");
      sKeys.put(16, "countryInfo");
      sKeys.put(17, "startViewModel");
      sKeys.put(18, "displayModeViewModel");
      sKeys.put(19, "languageViewModel");
      sKeys.put(20, "firmwareUpViewModel");
      sKeys.put(21, "servicetermsViewModel");
      sKeys.put(22, "notificationViewModel");
      sKeys.put(23, "briefViewModel");
      sKeys.put(24, "achievementViewModel");
      sKeys.put(25, "pinFaceInfo");
      sKeys.put(26, "scanDevViewModel");
      sKeys.put(27, "privacyDetailViewModel");
      sKeys.put(28, "friendInfo");
      sKeys.put(29, "settingsViewModel");
      sKeys.put(30, "pressTestOtaViewModel");
      sKeys.put(31, "homeViewModel");
      sKeys.put(32, "selCountryViewModel");
      sKeys.put(33, "pressTestViewModel");
      sKeys.put(34, "accountViewModel");
      sKeys.put(35, "serviceDetailViewModel");
      sKeys.put(36, "viewModel");
      // Keys must stay unique, because a second put with the same ID would silently replace the
      // earlier name.
      sKeys.put(37, "findDev");
      sKeys.put(38, "friendsViewModel");
      sKeys.put(39, "stepInfo");
    }
  }

  /**
   * Maps each tag string to its R.layout ID for getLayoutId. It mirrors INTERNAL_LAYOUT_ID_LOOKUP
   * and the tag literals in the helper switches, so a layout renamed in one place must be renamed
   * in all three. Like InnerBrLookup, it is built on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Every tag follows the pattern "layout/" plus the layout name plus "_0", the same strings
      // the helper switches accept. For example, getLayoutId("layout/activity_home_0") returns
      // R.layout.activity_home, which INTERNAL_LAYOUT_ID_LOOKUP then turns into 10.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_achievement_0", R.layout.activity_achievement);
      sKeys.put("layout/activity_artwork_detail_0", R.layout.activity_artwork_detail);
      sKeys.put("layout/activity_brief_0", R.layout.activity_brief);
      sKeys.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      sKeys.put("layout/activity_display_mode_0", R.layout.activity_display_mode);
      sKeys.put("layout/activity_finddev_0", R.layout.activity_finddev);
      sKeys.put("layout/activity_firmware_up_0", R.layout.activity_firmware_up);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_linkdev_0", R.layout.activity_linkdev);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_pairdev_0", R.layout.activity_pairdev);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_pin_library_0", R.layout.activity_pin_library);
      sKeys.put("layout/activity_presstest_0", R.layout.activity_presstest);
      sKeys.put("layout/activity_presstestota_0", R.layout.activity_presstestota);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_detail_0", R.layout.activity_privacy_detail);
      sKeys.put("layout/activity_resultdev_0", R.layout.activity_resultdev);
      sKeys.put("layout/activity_scandev_0", R.layout.activity_scandev);
      sKeys.put("layout/activity_selcountry_0", R.layout.activity_selcountry);
      sKeys.put("layout/activity_service_detail_0", R.layout.activity_service_detail);
      sKeys.put("layout/activity_service_terms_0", R.layout.activity_service_terms);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_social_contact_0", R.layout.activity_social_contact);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_steps_0", R.layout.activity_steps);
      sKeys.put("layout/ali_sdk_openaccount_dialog_expire_0", R.layout.ali_sdk_openaccount_dialog_expire);
      sKeys.put("layout/dialog_achieve_upgrade_0", R.layout.dialog_achieve_upgrade);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_comm_0", R.layout.dialog_comm);
      sKeys.put("layout/dialog_displaymode_0", R.layout.dialog_displaymode);
      sKeys.put("layout/dialog_expire_0", R.layout.dialog_expire);
      sKeys.put("layout/dialog_firmware_update_0", R.layout.dialog_firmware_update);
      sKeys.put("layout/dialog_friend_detail_0", R.layout.dialog_friend_detail);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_notify_achieve_0", R.layout.dialog_notify_achieve);
      sKeys.put("layout/dialog_notify_artwork_0", R.layout.dialog_notify_artwork);
      sKeys.put("layout/dialog_showprogress_0", R.layout.dialog_showprogress);
      sKeys.put("layout/dialog_social_guide_0", R.layout.dialog_social_guide);
      sKeys.put("layout/dialog_unlock_upgrade_0", R.layout.dialog_unlock_upgrade);
      sKeys.put("layout/dialog_upgrade_unlock_0", R.layout.dialog_upgrade_unlock);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_mypin_0", R.layout.fragment_mypin);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_finddev_0", R.layout.item_finddev);
      sKeys.put("layout/item_friends_0", R.layout.item_friends);
      sKeys.put("layout/item_friends_header_0", R.layout.item_friends_header);
      sKeys.put("layout/item_loadfinish_0", R.layout.item_loadfinish);
      sKeys.put("layout/item_loadmore_0", R.layout.item_loadmore);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
      sKeys.put("layout/item_pin_library_0", R.layout.item_pin_library);
      sKeys.put("layout/item_selcountry_0", R.layout.item_selcountry);
      sKeys.put("layout/item_selcountry_header_0", R.layout.item_selcountry_header);
      // Last of the 58 entries, matching the 58 puts in the static block near the top. The
      // HashMap's constructor argument of 58 is only a starting size, and the map resizes as
      // needed while it is filled.
      sKeys.put("layout/item_steps_0", R.layout.item_steps);
    }
  }
}
