/*
 * Supplies dashboard data from the server and from the paired Bluetooth device.
 * getHomePageInfoMayReportFriend loads the home page info, publishes it with steps marked unknown,
 * and can query friend data from the device; reportFriendsInfo sends that data to the server and
 * then reloads without reporting again. A timer task calls stepTotalQry, which reads the device's
 * step total, updates the published home page info and reports totals that have changed. Device
 * messages announcing a friend update trigger a fresh load. Server calls go through
 * verifyGoRequest.
 */
package com.aliyun.cloudpin.home.dashboard;

import android.app.Application;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.achievement.AchievementActivity;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.FriendDataParser;
import com.aliyun.cloudpin.ble.RxTimerTask;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.ExchangeFriendInfo;
import com.aliyun.cloudpin.entity.FriendResult;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.Promotion;
import com.aliyun.cloudpin.friends.FriendsActivity;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.share.ShareActivity;
import com.aliyun.cloudpin.steps.StepsActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.api.IBreezeDevice;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DashboardViewModel extends VerifyTokenViewModel implements IBreezeDevice.OnMessageCallback {


    public static final String TAG = "DashboardViewModel";

    /**
     * Observed by the fragment; stepTotalQry changes and republishes this same instance, and
     * achievementClick passes its current value.
     */
    public SingleLiveEvent<HomePageInfo> homePageInfoLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<HomePageInfo, Promotion>> showShareDialogEvent = new SingleLiveEvent<>();

    public BindingCommand shareClick = new BindingCommand(() -> {
        startActivity(ShareActivity.class);
    });

    public BindingCommand achievementClick = new BindingCommand(() -> {
        AchievementActivity.start(getApplication(), homePageInfoLiveEvent.getValue());
    });

    public BindingCommand friendsClick = new BindingCommand(() -> {
        startActivity(FriendsActivity.class);
    });

    public BindingCommand pinsClick = new BindingCommand(() -> {
        startActivity(PinLibraryActivity.class);
    });

    public BindingCommand stepsClick = new BindingCommand(() -> {
        startActivity(StepsActivity.class);
    });

    private RxTimerTask rxTimerTask = RxTimerTask.newInstance();
    /**
     * Last step total sent to the server, used by reportStepsInfo to skip repeats. Because it
     * starts at 0, a total of 0 is not reported until some other total has been.
     */
    private int preStepTotal = 0;
    /**
     * Static, so it is shared by all instances; the fragment writes it when step text is shown or
     * cleared.
     */
    public static int displayedTotalStep = 0;


    public DashboardViewModel(@NonNull Application application) {
        super(application);
    }


    public void runStepTotalQryTimerTask() {
        // Cancelling first makes calls from onResume, onHiddenChanged and the connect event
        // replace the current schedule rather than run alongside it.
        rxTimerTask.cancel();
        rxTimerTask.schedule(1, TimeUnit.MINUTES, (times) -> {
            Log.d("RxTimerTask", "exec stepTotalQry() " + times);
            stepTotalQry();
        });
    }

    public void cancelStepTotalQryTimerTask() {
        rxTimerTask.cancel();
    }

    public void getHomePageInfoMayReportFriend(boolean isNeedReportFriend) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> paraMap = ApiParams.getCommonParams();
                return ApiFactory.getApi().homepage(paraMap)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<HomePageInfo>(DashboardViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> apiEntity) {
                                HomePageInfo homePageInfo = apiEntity.getData();
                                AppUserStatus.setAchieveLevel(homePageInfo.getAchieveLevel());
                                // Steps are set to -1 so the fragment keeps its current step text
                                // until stepTotalQry supplies a value from the device.
                                homePageInfo.setSteps(-1);
                                homePageInfoLiveEvent.setValue(homePageInfo);
                                if (isNeedReportFriend) {
                                    // The friend index is the friend count minus one, cast to
                                    // short: 5 friends give index 4, and 0 friends give -1.
                                    friendQryMayReport((short) (homePageInfo.getFriends() - 1), true);
                                }
                            }
                        }, new ApiFailure(DashboardViewModel.this));
            }
        });
    }

    public void friendQryMayReport(short index, boolean isNeedReport) {
        FriendDataParser friendDataParser = new FriendDataParser();
        BleApi.friendQry(index, (code, data) -> {
            // Code 1 means the command was sent. The reply is parsed only if it is not a failure
            // response, is longer than one byte and starts with the friend query command byte;
            // BLE_ERROR_NOT_READY and other codes are only logged.
            if (1 == code) {
                if (!BleResp.isFail(data)) {
                    if (data != null && data.length > 1 && data[0] == (byte) BleResp.CMD_FRIEND_QRY) {
                        List<ExchangeFriendInfo> friendInfoList = friendDataParser.parse(data);
                        if (isNeedReport) {
                            reportFriendsInfo(friendInfoList);
                        }

                    }
                } else {
                    Log.d(TAG, "friend qry fail");
                }
            } else if (AppConstants.BLE_ERROR_NOT_READY == code) {
                Log.d(TAG, "ble unbind");
            } else {
                Log.d(TAG, "sendMessage fail error:" + code);
            }
        });
    }

    public void stepTotalQry() {
        // Returns at once without a connection, so timer ticks while disconnected do nothing.
        if (!BreezeClient.get().isConnected()) {
            return;
        }
        BleApi.stepTotalQry((code, data) -> {
            if (1 == code) {
                Log.d("RxTimerTask", Util.toHexString(data));
                if (!BleResp.isFail(data)) {
                    // The reply is the command byte followed by a 32-bit little-endian total, so
                    // at least five bytes are needed; for example, bytes 10 27 00 00 after the
                    // command give 0x2710 = 10000.
                    if (data != null && data.length >= 5 && data[0] == (byte) BleResp.CMD_STEP_TOTAL_QRY) {
                        byte[] totalBytes = Arrays.copyOfRange(data, 1, data.length);
                        int totalStep = ByteBuffer.wrap(totalBytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
                        // update the displayed step total and report it to the server
                        HomePageInfo homePageInfo = homePageInfoLiveEvent.getValue();
                        if (homePageInfo != null) {
                            homePageInfo.setSteps(totalStep);
                            // postValue delivers the update on the main thread whichever thread
                            // runs this callback.
                            homePageInfoLiveEvent.postValue(homePageInfo);
                        }
                        reportStepsInfo(totalStep);
                    }
                } else {
                    Log.d(TAG, "step total qry fail");
                }
            } else if (AppConstants.BLE_ERROR_NOT_READY == code) {
                Log.d(TAG, "ble unbind");
            } else {
                Log.d(TAG, "sendMessage fail error:" + code);
            }
        });
    }

    public void addOnMessageCallback() {
        BreezeClient.get().addOnMessageCallback(this);
    }

    public void removeOnMessageCallback() {
        BreezeClient.get().removeOnMessageCallback(this);
    }

    @Override
    public void onMessage(byte[] data) {
        // Only messages whose first byte is the friend update command are acted on; they reload
        // the home page info with friend reporting, so new friends reach the server.
        if (data != null && data.length > 0 && data[0] == (byte) BleResp.CMD_FRIEND_UPD) {
            Log.d(TAG, "rcvd friends upd report:" + Util.toHexString(data));
            getHomePageInfoMayReportFriend(true);
        }
    }

    public void reportFriendsInfo(List<ExchangeFriendInfo> friendInfoList) {
        // Nothing is sent while the server flag equals SERVER_OFF, or when the friend list is null
        // or empty.
        if (CloudPinApplication.instance().isServerExpired .equals(AppConstants.SERVER_OFF)) {
            return ;
        }
        if (friendInfoList == null || friendInfoList.isEmpty()) {
            return;
        }

        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> paraMap = ApiParams.getCommonParams();
                paraMap.put("friendsArray", friendInfoList);
                return ApiFactory.getApi().dataFriends(paraMap)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<FriendResult>(DashboardViewModel.this, this) {
                            // Passing false keeps the reload from querying and reporting friends
                            // again, which would otherwise repeat this cycle.
                            @Override
                            public void onSuccess(ApiEntity<FriendResult> apiEntity) {
                                // friends reported, reload the home page
                                getHomePageInfoMayReportFriend(false);
                            }
                        }, new ApiFailure(DashboardViewModel.this));
            }
        });
    }

    public void reportStepsInfo(int stepTotal) {
        if (CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)) {
            return;
        }
        // preStepTotal is updated before the request is sent, so an unchanged total is not sent
        // again even if the earlier request failed.
        if (preStepTotal== stepTotal) {
            return;
        }
        preStepTotal = stepTotal;
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> paraMap = ApiParams.getCommonParams();
                paraMap.put("steps", stepTotal);
                return ApiFactory.getApi().dataSteps(paraMap)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess(DashboardViewModel.this, this) {
                            // A successful step report needs no further action; failures go to
                            // ApiFailure.
                            @Override
                            public void onSuccess(ApiEntity apiEntity) {
                            }
                        }, new ApiFailure(DashboardViewModel.this));
            }
        });
    }



}
