/*
 * Hosts the home screen: a bottom tab bar that swaps three fragments, plus an update check and
 * several notice dialogs. HomeViewModel emits tab-selection events, and the observers here turn
 * them into button states, fragment swaps and status-bar colours. The static
 * AppConstants.currentFragmentTag holds the visible tab and is read again when the activity is
 * rebuilt. Dialogs are requested through viewModel.showAlertDialog and filled in onShowAlertDialog
 * from the version fields set by getLastVersion and from the view model's pinCnt and curLevel.
 */
package com.aliyun.cloudpin.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.api.NetListener;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivityHomeBinding;
import com.aliyun.cloudpin.databinding.DialogAchieveUpgradeBinding;
import com.aliyun.cloudpin.databinding.DialogAppUpdateBinding;
import com.aliyun.cloudpin.databinding.DialogUnlockUpgradeBinding;
import com.aliyun.cloudpin.databinding.DialogUpgradeUnlockBinding;
import com.aliyun.cloudpin.home.dashboard.DashboardFragment;
import com.aliyun.cloudpin.home.mypin.MyPinFragment;
import com.aliyun.cloudpin.home.settings.SettingsFragment;

import java.util.Locale;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> {
    final String TAG = "HomeActivity";
    public static final String FRAGMENTTAG_MYPIN = "tag_mypin";
    public static final String FRAGMENTTAG_DASHBOARD = "tag_dashboard";
    public static final String FRAGMENTTAG_SETTINGS = "tag_settings";
    /**
     * Set by getLastVersion from the remote config and read when the app-update dialog is filled,
     * so they are only meaningful after that request succeeds.
     */
    public String versionCode;
    public String versionName;
    public String releaseNote;

    @Override
    public void initData() {
        // All three requests are skipped when offline, so no update check, locked-pin sync or
        // achievement notice happens for that launch.
        if (NetListener.getInstance().netConnected()) {
            viewModel.getLockedPinFaceList();
            getLastVersion();
            viewModel.getNoteData();
        }
    }

    /**
     * Fetches the remote config, keeps its version fields and release note, and asks for the
     * app-update dialog when the remote versionCode is higher than the installed one.
     */
    public void getLastVersion() {
        ApiFactory
                .getApi()
                .isExpired("https://config.example/olympic_new.conf")
                .compose(ApiCompose.applySchedulers())
                .subscribe(new ApiSuccess() {
                    @Override
                    public void onSuccess(ApiEntity data) {
                        if (null != data) {
                            // The payload is turned into text and parsed again as a JSON object,
                            // whatever type getData returns.
                            JSONObject obj = JSON.parseObject(String.valueOf(data.getData()));

                            if (null != obj) {
                                versionCode = obj.getString("versionCode");
                                versionName = obj.getString("versionName");
                                JSONObject notes = obj.getJSONObject("releaseNote");
                                Locale locale = LocaleChanger.getLocale();
                                if (null != notes && null != locale) {
                                    // Locale.toString gives language_COUNTRY, e.g. "zh_CN". Only
                                    // exact matches pick the Chinese or Japanese note, so "zh_TW"
                                    // or "ja" fall through to ENG.
                                    String lang = locale.toString();

                                    if (lang.equals("zh_CN")) {
                                        releaseNote = notes.getString("CHN");
                                    } else if (lang.equals("ja_JP")) {
                                        releaseNote = notes.getString("JPN");
                                    } else {
                                        releaseNote = notes.getString("ENG");
                                    }
                                }

                                int curCode = getVersionCode();

                                // Compared as integers, e.g. remote "12" against installed 11
                                // shows the dialog, while "11" against 11 does not. Because
                                // getVersionCode returns 0 when it fails, any positive remote code
                                // then prompts.
                                if (!StringUtil.isEmpty(versionCode) && Integer.valueOf(versionCode) > curCode) {
                                    // CONFIG_APP_UPDATE is the config id that confirmAlertDialog
                                    // maps to appUpdateLiveEvent, which brings the user back to
                                    // startAppUpdate.
                                    BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_app_update, AppConstants.CONFIG_APP_UPDATE);

                                    viewModel.showAlertDialog(pair);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(ApiEntity data) {
                        Log.d(TAG, "getLastVersion error");
                    }
                }, new ApiFailure() {
                    @Override
                    protected void onFailure(ApiException e) {
                        super.onFailure(e);
                        Log.d("OkHttp", "getLastVersion fail");
                    }
                });
    }

    /**
     * Reads the installed versionCode from PackageManager. Any exception is printed and 0 is
     * returned.
     */
    public int getVersionCode() {
        int versionCode = 0;

        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);

            versionCode = pi.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Opens the store details page for this package when the recorded installer is the store app
     * named below. Otherwise, including when no installer is recorded, it opens the fixed download
     * page.
     */
    public void startAppUpdate() {
        PackageManager pm = getPackageManager();
        String packageName = getPackageName();
        String installer = pm.getInstallerPackageName(packageName);

        if (!TextUtils.isEmpty(installer) && "com.android.vending".equals(installer)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/app-index?wh_biz=tm")));
        }
    }

    /**
     * Observers are registered before the initial tab is chosen at the end, so that first
     * selection reaches the selectedLiveEvent observer and shows a fragment.
     */
    @Override
    public void initViewObservable() {
        viewModel.appUpdateLiveEvent.observe(this, aBoolean -> {
            if (aBoolean)
                startAppUpdate();
        });

        // Observes an application-wide event, so a firmware-upgrade notice raised anywhere in the
        // app shows its dialog here. onDestroy removes this observer.
        CloudPinApplication.instance().upgradeDevLiveEvent.observe(this, needUpgrade -> {
            if (needUpgrade) {
                BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_firmware_update, AppConstants.CONFIG_FIRMWARE_UPDATE);

                viewModel.showAlertDialog(pair);
            }
        });
        // Each case marks the button, shows the matching fragment and sets the status-bar colour.
        // Ids outside the three tabs are ignored.
        viewModel.selectedLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case R.id.homeTabMyPin:
                        binding.homeTabMyPin.setSelected(true);
                        replaceHostFragment(FRAGMENTTAG_MYPIN);
                        setStatusBarColor(R.color.color_FF6300);
                        break;
                    case R.id.homeTabStoreboard:
                        binding.homeTabStoreboard.setSelected(true);
                        replaceHostFragment(FRAGMENTTAG_DASHBOARD);
                        setStatusBarColor(R.color.color_FF6A00);
                        break;
                    case R.id.homeTabSettings:
                        binding.homeTabSettings.setSelected(true);
                        replaceHostFragment(FRAGMENTTAG_SETTINGS);
                        setStatusBarColor(R.color.color_FF6A00);
                        break;
                }
            }
        });
        // Receives the previously selected tab id, sent just before a new selection, and clears
        // that button's selected state.
        viewModel.unSelectedLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case R.id.homeTabMyPin:
                        binding.homeTabMyPin.setSelected(false);
                        break;

                    case R.id.homeTabStoreboard:
                        binding.homeTabStoreboard.setSelected(false);
                        break;
                    case R.id.homeTabSettings:
                        binding.homeTabSettings.setSelected(false);
                        break;
                }
            }
        });
        // Restores the tab last shown in this process from the static tag. An empty tag or the My
        // Pin tag selects My Pin. A non-empty tag matching none of the three selects nothing.
        if (!TextUtils.isEmpty(AppConstants.currentFragmentTag) && !AppConstants.currentFragmentTag.equals(FRAGMENTTAG_MYPIN)) {
            if (AppConstants.currentFragmentTag.equals(FRAGMENTTAG_DASHBOARD)) {
                viewModel.selectedLiveEvent.setValue(R.id.homeTabStoreboard);
            } else if (AppConstants.currentFragmentTag.equals(FRAGMENTTAG_SETTINGS)) {
                viewModel.selectedLiveEvent.setValue(R.id.homeTabSettings);
            }
        } else {
            viewModel.selectedLiveEvent.setValue(R.id.homeTabMyPin);
        }
    }

    /**
     * Hides the currently shown fragment, then shows the target fragment if it already exists or
     * else creates it under the tag. Hidden fragments stay added, so each tab keeps its state
     * between switches. If the target equals the current tag, the fragment is hidden and shown
     * again in the same transaction.
     */
    private void replaceHostFragment(String currentFragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragmentManager.findFragmentByTag(AppConstants.currentFragmentTag);

        if (fragment != null) {
            transaction.hide(fragment);
        }
        Fragment fragment1 = fragmentManager.findFragmentByTag(currentFragmentTag);

        if (fragment1 == null) {
            // Any tag other than the My Pin or dashboard tags creates a SettingsFragment.
            Fragment fragment2 = FRAGMENTTAG_MYPIN.equals(currentFragmentTag) ? new MyPinFragment() : FRAGMENTTAG_DASHBOARD.equals(currentFragmentTag) ? new DashboardFragment() : new SettingsFragment();

            transaction.add(R.id.nav_host_layout, fragment2, currentFragmentTag);
        } else {
            transaction.show(fragment1);
        }
        // commitAllowingStateLoss lets the swap happen even after state is saved, at the cost of
        // the change not being recorded in that saved state.
        transaction.commitAllowingStateLoss();
        // Updated only after the commit, because the lookup above needs the previous tag to find
        // the fragment to hide.
        AppConstants.currentFragmentTag = currentFragmentTag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher instead of finishing this activity, so the home
        // screen stays in its task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);

            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            getApplicationContext().startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel, viewModel);

        Window window = dialog.getWindow();

        if (pair.getResId() == R.layout.dialog_app_update) {
            DialogAppUpdateBinding appBinding = (DialogAppUpdateBinding) dialog.getBinding();

            // If the config request has not set these fields yet, the string built here contains
            // "null" for them.
            String message = getString(R.string.app_update_msg) + "\n\n" + versionName + "\n\n" + releaseNote;

            appBinding.message.setText(message);
        } else if (pair.getResId() == R.layout.dialog_upgrade_unlock) {
            window.setWindowAnimations(R.style.NoteDialogAnimStyle);

            DialogUpgradeUnlockBinding unlockBinding = (DialogUpgradeUnlockBinding) dialog.getBinding();

            unlockBinding.pinFaceCnt.setText(viewModel.pinCnt.toString());

            // The level strings are compared exactly. Any other value, including the empty
            // default, leaves the text from the layout unchanged.
            if (viewModel.curLevel.equals("Gold")) {
                unlockBinding.doubleAchieveText.setText(R.string.gold);
            } else if (viewModel.curLevel.equals("Silver")) {
                unlockBinding.doubleAchieveText.setText(R.string.silver);
            } else if (viewModel.curLevel.equals("Bronze")) {
                unlockBinding.doubleAchieveText.setText(R.string.bronze);
            }
        } else if (pair.getResId() == R.layout.dialog_achieve_upgrade) {
            DialogAchieveUpgradeBinding achieveBinding = (DialogAchieveUpgradeBinding) dialog.getBinding();

            window.setWindowAnimations(R.style.NoteDialogAnimStyle);
            if (viewModel.curLevel.equals("Gold")) {
                achieveBinding.achieveText.setText(R.string.gold);
            } else if (viewModel.curLevel.equals("Silver")) {
                achieveBinding.achieveText.setText(R.string.silver);
            } else if (viewModel.curLevel.equals("Bronze")) {
                achieveBinding.achieveText.setText(R.string.bronze);
            }
        } else if (pair.getResId() == R.layout.dialog_unlock_upgrade) {
            DialogUnlockUpgradeBinding unlockBinding = (DialogUnlockUpgradeBinding) dialog.getBinding();

            unlockBinding.pinFaceCntSingle.setText(viewModel.pinCnt.toString());

            window.setWindowAnimations(R.style.NoteDialogAnimStyle);
        }
    }

    @Override
    public void onDestroy() {
        // Clears this activity's observers on the application-level event before the base class
        // tears down.
        CloudPinApplication.instance().upgradeDevLiveEvent.removeObservers(this);

        super.onDestroy();
    }

    @Override
    public int getVariableId() {
        return BR.homeViewModel;
    }

    @Override
    public int getContentViewLayoutId(Bundle bundle) {
        return R.layout.activity_home;
    }
}
