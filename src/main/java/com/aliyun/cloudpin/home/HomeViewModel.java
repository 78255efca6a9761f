/*
 * Holds the home screen's tab-selection state and the network calls behind it. Tab clicks emit the
 * previous tab id on unSelectedLiveEvent and then the new id on selectedLiveEvent, which
 * HomeActivity observes. getNoteData compares the server's home-page record with a list cached in
 * preferences and sets pinCnt and curLevel, which HomeActivity reads when filling the dialog it
 * then requests. confirmAlertDialog routes each dialog's confirm action by config id, either to
 * another activity or back to the activity through appUpdateLiveEvent.
 */
package com.aliyun.cloudpin.home;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.achievement.AchievementActivity;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingAction;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.LockedPinFaceList;
import com.aliyun.cloudpin.entity.Notification;
import com.aliyun.cloudpin.firmwareup.FirmwareUpActivity;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends VerifyTokenViewModel {
    public static final String TAG = "HomeViewModel";
    /**
     * Both events carry a tab view id (R.id.homeTab...), not a position index.
     */
    public SingleLiveEvent<Integer> selectedLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> unSelectedLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> appUpdateLiveEvent = new SingleLiveEvent<>();

    private List<Notification> localNoteList = new ArrayList<>();
    /**
     * Cached home-page records, one per identity id, loaded from and written back to preferences
     * under SETKEY_USERHOMELIST.
     */
    private List<HomePageInfo> localUserHomeList = new ArrayList<>();

    /**
     * Number of newly unlocked pin faces and the newly reached level from the last getNoteData.
     * They are read by HomeActivity when it fills the upgrade dialogs.
     */
    public Integer pinCnt = 0;
    public String curLevel = "";

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the current selection as the one to clear. Before the first selection there is none,
     * so nothing is sent.
     */
    private void setUnSelectedLiveEvent() {
        if (selectedLiveEvent.getValue() != null) {
            unSelectedLiveEvent.setValue(selectedLiveEvent.getValue());
        }
    }

    /**
     * Fetches the locked pin faces through verifyGoRequest and stores the list as JSON under
     * SETKEY_PINLIST. A null list leaves the stored value unchanged.
     */
    public void getLockedPinFaceList() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory
                        .getApi()
                        .pinfaceLocked(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<LockedPinFaceList>(HomeViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<LockedPinFaceList> data) {
                                LockedPinFaceList obj = data.getData();
                                List pinFaceInfoList = obj.getLockedpinfaces();

                                if (null != pinFaceInfoList) {
                                    Log.d(TAG, "getLockedPinFaceList:" + pinFaceInfoList.size());
                                    PrefsUtils.put(getApplication(), AppConstants.SETKEY_PINLIST, JSON.toJSONString(pinFaceInfoList));
                                }
                            }

                        }, new ApiFailure(HomeViewModel.this));
            }
        });
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair pair) {
        // A confirm on config id 1000 while the settings tab is showing selects settings again, so
        // replaceHostFragment runs with the current tag and the fragment is hidden and shown in
        // one transaction.
        if (pair.getConfigId() == 1000 && AppConstants.currentFragmentTag.equals(HomeActivity.FRAGMENTTAG_SETTINGS)) {
            setUnSelectedLiveEvent();
            selectedLiveEvent.setValue(R.id.homeTabSettings);
        } else if (pair.getConfigId() == AppConstants.CONFIG_FIRMWARE_UPDATE) { //start FirmwareUp Activity
            startActivity(FirmwareUpActivity.class);
        } else if (pair.getConfigId() == AppConstants.CONFIG_APP_UPDATE) {
            appUpdateLiveEvent.setValue(true);
        } else if (pair.getConfigId() == AppConstants.CONFIG_ACHIEVE_UPGRADE) {
            startActivity(AchievementActivity.class);
        } else if (pair.getConfigId() == AppConstants.CONFIG_UNLOCK_UPGRADE) {
            startActivity(PinLibraryActivity.class);
        } else if (pair.getConfigId() == AppConstants.CONFIG_ACHIEVE_UNLOCK_UPGRADE) {
            // elementId is inherited and tells which button of the combined dialog was pressed.
            // Any value other than 1 or 2 does nothing.
            if (elementId == 1) {
                //到图库
                startActivity(PinLibraryActivity.class);
            } else if (elementId == 2) {
                //到勋章
                startActivity(AchievementActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs the application's expiry check every time this view model resumes.
        CloudPinApplication.instance().getServerExpired();
    }

    /**
     * Loads the cached list first, so the response handler compares the server record against what
     * was stored last time.
     */
    public void getNoteData() {
        String userHomeJson = PrefsUtils.get(getApplication(), AppConstants.SETKEY_USERHOMELIST, "");

        if (!TextUtils.isEmpty(userHomeJson)) {
            localUserHomeList = JSON.parseArray(userHomeJson, HomePageInfo.class);
        }

        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory
                        .getApi()
                        .homepage(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<HomePageInfo>(HomeViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> data) {
                                HomePageInfo obj = data.getData();
                                HomePageInfo item = null;

                                if (null != obj) {
                                    // Example: cached 5 unlocked and "Silver", server 8 and "Gold"
                                    // for the same identity gives pinCnt 3 and curLevel "Gold",
                                    // and the cached item is updated to 8 and "Gold".
                                    if (!CollectionUtils.isEmpty(localUserHomeList)) {
                                        boolean hasMacthed = false;

                                        for (int i = 0; i < localUserHomeList.size(); i++) {
                                            item = localUserHomeList.get(i);

                                            String id = item.getIdentityId();
                                            String level = item.getAchievement();
                                            int pinFaceCount = item.getUnlockedpinfaces();

                                            // Only the first record with a matching identity id is
                                            // updated, and the loop stops there.
                                            if (id.equals(obj.getIdentityId())) { //match
                                                hasMacthed = true;
                                                String newLevel = obj.getAchievement();
                                                int newPinCount = obj.getUnlockedpinfaces();

                                                // A count equal to or lower than the cached one
                                                // leaves pinCnt as it was.
                                                if (newPinCount > pinFaceCount) { //内存中老数据，新点亮的数量
                                                    pinCnt = newPinCount - pinFaceCount;

                                                    item.setUnlockedpinfaces(newPinCount);
                                                }

                                                if (!newLevel.equals(level)) { //达成了成就
                                                    curLevel = newLevel;

                                                    item.setAchievement(newLevel);
                                                }

                                                localUserHomeList.set(i, item);

                                                break;
                                            }
                                        }

                                        // A first-seen identity is only stored, so it produces no
                                        // pinCnt or curLevel change this time.
                                        if (!hasMacthed) { //add to list
                                            localUserHomeList.add(obj);
                                        }
                                    } else {
                                        localUserHomeList.add(obj);
                                    }
                                }

                                // Written back even when the response carries no data, in which
                                // case the cached list is saved unchanged.
                                PrefsUtils.put(getApplication(), AppConstants.SETKEY_USERHOMELIST, JSON.toJSONString(localUserHomeList));

                                // Picks one of three dialogs: level change only, new unlocks only,
                                // or both. When neither value is set, no dialog is shown.
                                if (!StringUtil.isEmpty(curLevel) && pinCnt == 0) { //只升级成就了
                                    BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_achieve_upgrade, AppConstants.CONFIG_ACHIEVE_UPGRADE);

                                    pair.setHeightRadio(AppConstants.UPGRADE_NOTE_DLG_HEIGHT);
                                    pair.setWidthRadio(AppConstants.UPGRADE_NOTE_DLG_WIDTH);
                                    showAlertDialog(pair);
                                } else if (pinCnt > 0 && StringUtil.isEmpty(curLevel)) { //只点亮图片了
                                    BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_unlock_upgrade, AppConstants.CONFIG_UNLOCK_UPGRADE);

                                    pair.setHeightRadio(AppConstants.UPGRADE_NOTE_DLG_HEIGHT);
                                    pair.setWidthRadio(AppConstants.UPGRADE_NOTE_DLG_WIDTH);
                                    showAlertDialog(pair);
                                } else if (pinCnt > 0 && !StringUtil.isEmpty(curLevel)) {
                                    BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_upgrade_unlock, AppConstants.CONFIG_ACHIEVE_UNLOCK_UPGRADE);

                                    pair.setHeightRadio(AppConstants.UPGRADE_NOTE_DLG_HEIGHT);
                                    pair.setWidthRadio(AppConstants.UPGRADE_NOTE_DLG_WIDTH);
                                    showAlertDialog(pair);
                                }
                            }

                            @Override
                            public void codeError(ApiEntity<HomePageInfo> data) {
                            }

                        }, new ApiFailure(HomeViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                            }
                        });
            }
        });
    }

    /**
     * Each tab command clears the current tab before selecting its own, so HomeActivity deselects
     * the old button and then switches fragments.
     */
    public BindingCommand tabMyPinClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();

            selectedLiveEvent.setValue(R.id.homeTabMyPin);
        }
    });
    public BindingCommand tabStoreboardClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();

            selectedLiveEvent.setValue(R.id.homeTabStoreboard);
        }
    });
    public BindingCommand tabSettingsClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();

            selectedLiveEvent.setValue(R.id.homeTabSettings);
        }
    });
}
