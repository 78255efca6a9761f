/*
 * Holds the "my pin" screen's data requests and click commands, reporting results to MyPinFragment
 * through SingleLiveEvent fields. The notification and home page requests go through
 * verifyGoRequest from VerifyTokenViewModel, and their success callbacks set the matching event.
 * The notification click stores the current total in preferences under the key the fragment
 * compares against for its badge. The promotion is fetched through GetShareContentTask and
 * delivered through promotionLiveEvent.
 */
package com.aliyun.cloudpin.home.mypin;

import android.app.Application;
import android.util.ArrayMap;
import android.util.Pair;

import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.ble.ScanActivity;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.NotificationList;
import com.aliyun.cloudpin.entity.Promotion;
import com.aliyun.cloudpin.home.GetShareContentTask;
import com.aliyun.cloudpin.notification.NotificationActivity;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.share.ShareActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class MyPinViewModel extends VerifyTokenViewModel {
    public static final String TAG = "MyPinViewModel";

    /**
     * Carries the pin face image path that the fragment loads with Glide.
     */
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();
    /**
     * Latest total notification count from the server; also read back by notificationClick.
     */
    public SingleLiveEvent<Integer> notiTotalCountLiveEvent = new SingleLiveEvent<>();

    /**
     * Fired after the achievement level in AppUserStatus changes, so the fragment re-reads it.
     */
    public SingleLiveEvent<Boolean> achieveLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<HomePageInfo, Promotion>> promotionLiveEvent = new SingleLiveEvent<>();


    public MyPinViewModel(Application application) {
        super(application);


    }

    public BindingCommand blueDemoClick = new BindingCommand<>(() -> {
        startActivity(ScanActivity.class);
    });

    public BindingCommand notificationClick = new BindingCommand<>(() -> {
        Integer sum = notiTotalCountLiveEvent.getValue();
        // Saving the total as read clears the "new" badge until the server total grows; a null or
        // zero total leaves the stored count unchanged.
        if (sum != null && sum != 0) {
            PrefsUtils.put(getApplication(), "noti_read_count", sum);
        }
        startActivity(NotificationActivity.class);
    });

    public BindingCommand pinsClick = new BindingCommand<>(() -> {
        startActivity(PinLibraryActivity.class);
    });

    public BindingCommand shareClick = new BindingCommand<>(() -> {
        startActivity(ShareActivity.class);
    });

    public BindingCommand clickPinImage = new BindingCommand<>(() -> {
        startActivity(PinLibraryActivity.class);
    });

    public void attempToGetNewNoti() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> data = ApiParams.getCommonParams();
                // Only totalNum is read from the response, so one page holding one item is enough.
                Integer number = 1;
                data.put("pageNo", number);
                data.put("pageSize", number);
                return ApiFactory.getApi().notification(data)
                        .compose(ApiCompose.applySchedulers()).subscribe(new ApiSuccess<NotificationList>(MyPinViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<NotificationList> data) {
                                int totalSum = data.getData().getTotalNum();
                                notiTotalCountLiveEvent.setValue(totalSum);
                            }
                        }, new ApiFailure(MyPinViewModel.this));
            }
        });
    }

    public void getHomePageInfo() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().homepage(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<HomePageInfo>(MyPinViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> data) {
                                // The level is stored globally before the event fires, because the
                                // observer reads it from AppUserStatus rather than from the event
                                // value.
                                AppUserStatus.setAchieveLevel(data.getData().getAchieveLevel());
                                achieveLiveEvent.setValue(true);
                            }

                            // Both error hooks are overridden with empty bodies, so a failed home
                            // page request changes nothing on screen.
                            @Override
                            public void codeError(ApiEntity<HomePageInfo> entity) {

                            }
                        }, new ApiFailure(MyPinViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                            }
                        });
            }
        });
    }

    public void getPromotion() {
        GetShareContentTask task = new GetShareContentTask();
        task.execAndGet((pair -> {
            // postValue, unlike setValue, may be called from any thread, and the value reaches
            // observers on the main thread.
            promotionLiveEvent.postValue(pair);
        }));
    }

}
