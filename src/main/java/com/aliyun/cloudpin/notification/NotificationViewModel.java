/*
 * Holds the paging state and the adapter for the notification screen and drives its server calls,
 * each wrapped by verifyGoRequest from the base class. Refresh resets to page 1 and reloads, while
 * load-more asks for the next page only while isLoadMore is true. Each page response updates the
 * adapter, advances pageNo and posts refreshLiveEvent so the screen stops its spinner. A click
 * stores the notification in the shared field that the dialog code reads. It then either fetches
 * the pin face detail and opens ArtworkDetailActivity, or fetches home page info and opens
 * AchievementActivity.
 */
package com.aliyun.cloudpin.notification;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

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
import com.aliyun.cloudpin.artworkdetail.ArtworkDetailActivity;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.Notification;
import com.aliyun.cloudpin.entity.NotificationList;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NotificationViewModel extends VerifyTokenViewModel {

    public static final String TAG = "NotificationViewModel";
    /**
     * Last clicked notification; the activity's dialog text and confirmAlertDialog both read it.
     */
    public Notification notification;
    public SingleLiveEvent<Boolean> refreshLiveEvent = new SingleLiveEvent<>();
    /**
     * Next page to request; set to 1 by a refresh and incremented after each page that returned a
     * list.
     */
    private int pageNo = 1; // 当前页
    public NotificationAdapter notificationAdapter;
    /**
     * Gates onLoadMoreCommand; recomputed after every successful page response.
     */
    private boolean isLoadMore = true; // 是否加载更多

    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        // Both fields are reset before the call, so the request below asks for page 1 even if an
        // earlier load had finished the list.
        isLoadMore = true;
        pageNo = 1;
        getNotificationList();
    });

    /**
     * The integer argument is ignored; a request only goes out while more pages are expected.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(integer -> {
        if(isLoadMore){
            getNotificationList();
        }
    });


    public NotificationViewModel(Application application) {
        super(application);

        notificationAdapter = new NotificationAdapter();
    }

    public void performNotificationClick(Notification notification) {
        this.notification = notification;
        // Types other than 1 and 2 only update the stored notification.
        if(notification.getType() == 1) {
            viewPinfaceNotificationDetails(notification);
        } else if(notification.getType() == 2) {
            // Achievement notifications need fresh home page info, which is passed to
            // AchievementActivity once the request succeeds.
            loadAchievementInfo();
        }
    }

    public void loadAchievementInfo() {
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().homepage(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<HomePageInfo>(NotificationViewModel.this, this){
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> apiEntity) {
                                HomePageInfo homePageInfo = apiEntity.getData();
                                AchievementActivity.start(getApplication(), homePageInfo);
                            }
                        }, new ApiFailure(NotificationViewModel.this));
            }
        });
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair pair) {
        if (pair.getResId() == R.layout.dialog_notify_artwork) {
            viewPinfaceNotificationDetails(notification);
        } else if (pair.getResId() != R.layout.dialog_expire){
            // Any dialog other than dialog_expire opens the achievements screen without home page
            // info; dialog_expire is not acted on here.
            AchievementActivity.start(getApplication(), null);
        }
    }

    public void viewPinfaceNotificationDetails(Notification notification){
        if(notification == null) return;
        // Copied into a final local so the anonymous request and its callback can use it.
        final int pinfaceId = notification.getPinfaceId();
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                // The id is sent as a one-element array under unlockedpinfaceids.
                params.put("unlockedpinfaceids", new int[]{pinfaceId});
                return ApiFactory.getApi().pinfaceUnlockedUrl(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceList>(NotificationViewModel.this, this){
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceList> apiEntity) {
                                Log.d(TAG, "getUnLockedPinFaceList:" + apiEntity.getData().getUnlockedpinfaces());
                                List<PinFaceInfo> pinFaceInfos = apiEntity.getData().getUnlockedpinfaces();
                                // A missing or empty list ends the flow without opening anything.
                                if(pinFaceInfos == null || pinFaceInfos.isEmpty()) return;
                                for(PinFaceInfo pinFaceInfo : pinFaceInfos){
                                    if(pinfaceId == pinFaceInfo.getPinfaceid()){
                                        if(TextUtils.isEmpty(pinFaceInfo.getInfourl())){
                                            String url = notification.getUrl();
                                            pinFaceInfo.setInfourl(url.startsWith("http")? url : "http://"+notification.getUrl());
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("pinFaceInfo", pinFaceInfo);
                                        startActivity(ArtworkDetailActivity.class, bundle);
                                        // Only the first matching pin face is opened.
                                        break;
                                    }
                                }
                            }
                        }, new ApiFailure(NotificationViewModel.this));
            }
        });
    }

    public void getNotificationList(){
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("pageNo", pageNo);
                // Page size comes from ApiParams.PAGE_SIZE.
                params.put("pageSize", ApiParams.PAGE_SIZE);
                return ApiFactory.getApi().notification(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<NotificationList>(NotificationViewModel.this, this){
                            @Override
                            public void onSuccess(ApiEntity<NotificationList> apiEntity) {
                                List<Notification> notifications = apiEntity.getData().getNotifications();
                                if(notifications != null) {
                                    notificationAdapter.updateList(notifications, pageNo);
                                    // More pages are expected until the adapter's real item count
                                    // equals the server total. For example, with a total of 25, a
                                    // count of 20 keeps paging on and a count of 25 stops it.
                                    // pageNo moves to the next page only here.
                                    isLoadMore = notificationAdapter.getRealCount() != apiEntity.getData().getTotalNum();
                                    ++pageNo;
                                } else {
                                    // A null list on page 1 means there is nothing to show, so
                                    // paging stops. On a later page paging stays on and pageNo is
                                    // not advanced, so the same page is requested again.
                                    isLoadMore = pageNo != 1;
                                }

                                if (isLoadMore) notificationAdapter.loadMore();
                                else notificationAdapter.loadFinish();
                                // Posted on success, code error and failure alike, so the swipe
                                // spinner is hidden after each outcome.
                                refreshLiveEvent.setValue(false);
                            }

                            @Override
                            public void onCodeError(ApiEntity<NotificationList> apiEntity) {
                                refreshLiveEvent.setValue(false);
                                super.onCodeError(apiEntity);
                            }
                        }, new ApiFailure(NotificationViewModel.this){
                            @Override
                            protected void onFailure(ApiException apiException) {
                                refreshLiveEvent.setValue(false);
                                super.onFailure(apiException);
                            }
                        });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the application instance's getServerExpired each time onResume runs.
        CloudPinApplication.instance().getServerExpired();
    }


}
