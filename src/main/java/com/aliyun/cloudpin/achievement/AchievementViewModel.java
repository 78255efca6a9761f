/*
 * Loads the home page info for the achievement screen. The homepage call is built inside an
 * ApiDisposableRequest handed to verifyGoRequest. On success the achievement level is stored in
 * AppUserStatus and the info is posted to achievementInfoLiveEvent, which the activity observes.
 * Each resume asks the application for the server expiry state.
 */
package com.aliyun.cloudpin.achievement;

import android.app.Application;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class AchievementViewModel extends VerifyTokenViewModel {

    /**
     * Can be written twice per screen: first by the activity with the intent's copy, then with the
     * server result.
     */
    public SingleLiveEvent<HomePageInfo> achievementInfoLiveEvent = new SingleLiveEvent<>();

    public AchievementViewModel(Application application) {
        super(application);
    }

    public void loadAchievementInfo() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().homepage(ApiParams.getCommonParams()).compose(ApiCompose.applySchedulers()).subscribe(new ApiSuccess<HomePageInfo>(AchievementViewModel.this, this) {
                    @Override
                    public void onSuccess(ApiEntity<HomePageInfo> entity) {
                        HomePageInfo info = entity.getData();
                        AppUserStatus.setAchieveLevel(info.getAchieveLevel());
                        // postValue, not setValue, delivers the update to observers on the main
                        // thread whatever thread the success callback runs on.
                        achievementInfoLiveEvent.postValue(info);
                    }
                }, new ApiFailure(AchievementViewModel.this));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }

}
