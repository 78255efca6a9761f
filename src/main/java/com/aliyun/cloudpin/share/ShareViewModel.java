/*
 * Supplies the share screen's data and share requests through three single-fire events. A share
 * click posts a UmSdk platform constant on shareLiveEvent for the activity to act on.
 * loadHomePageInfo fetches the home-page counts through the common API and posts them on
 * loadFinishLiveEvent. userPinfaceLiveEvent is filled by the inherited getUserPinFaceInfo, and
 * each resume calls the application's getServerExpired.
 */
package com.aliyun.cloudpin.share;

import android.app.Application;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.UmSdk;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class ShareViewModel extends VerifyTokenViewModel {
    public static final String TAG = "ShareViewModel";
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();
    /**
     * Carries a platform constant; on each value the activity checks that the app is installed and
     * then shares.
     */
    public SingleLiveEvent<Integer> shareLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<HomePageInfo> loadFinishLiveEvent = new SingleLiveEvent<>();
    public BindingCommand shareTwitterClick = new BindingCommand(() -> {
        shareLiveEvent.setValue(UmSdk.PLATFORM_TWITTER);
    });
    public BindingCommand shareFacebookClick = new BindingCommand(() -> {
        shareLiveEvent.setValue(UmSdk.PLATFORM_FACEBOOK);
    });
    public BindingCommand shareInstagramClick = new BindingCommand(() -> {
        shareLiveEvent.setValue(UmSdk.PLATFORM_INSTAGRAM);
    });


    public ShareViewModel(Application application) {
        super(application);
    }

    public void loadHomePageInfo() {
        // The request is built inside realRequest and handed to verifyGoRequest rather than being
        // subscribed directly.
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory
                        .getApi()
                        .homepage(ApiParams.getCommonParams())
                        .compose(ApiCompose.applyScheLoading(ShareViewModel.this))
                        .subscribe(new ApiSuccess<HomePageInfo>(ShareViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> response) {
                                HomePageInfo homePageInfo = response.getData();
                                // postValue delivers the data to ShareActivity's observer, which
                                // fills the counts on every card.
                                loadFinishLiveEvent.postValue(homePageInfo);
                            }
                        }, new ApiFailure(ShareViewModel.this));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }

}
