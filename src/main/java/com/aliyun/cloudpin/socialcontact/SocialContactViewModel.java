/*
 * Holds the social contact data for the screen and saves it to the server. socialInfo starts as
 * the copy held in AppUserStatus and is the object that is both sent and stored on save. doneClick
 * stops when the application marks the server as off. Otherwise it posts the data through
 * verifyGoRequest and, on success, writes it back to AppUserStatus. If isStartNext is false the
 * screen then closes. If it is true, getUserInfo fetches the profile and does one of three things:
 * it fires startActivityLiveEvent, moves on to PersonalActivity, or logs the user out.
 */
package com.aliyun.cloudpin.socialcontact;

import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiStatusCode;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingAction;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.SocialInfo;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class SocialContactViewModel extends VerifyTokenViewModel {
    public static final String TAG = "SocialContactViewModel";
    /**
     * This is read once, when the view model is built, so changes made elsewhere to AppUserStatus
     * later are not picked up here.
     */
    public SocialInfo socialInfo = AppUserStatus.getSocialInfo();
    /**
     * SocialContactActivity.initData sets this; doneClick's success handler reads it to choose
     * between finishing and continuing.
     */
    public Boolean isStartNext;
    /**
     * Fired only after the profile is stored, so the observer can route on fresh user data.
     */
    public SingleLiveEvent<Boolean> startActivityLiveEvent = new SingleLiveEvent<>();

    public SocialContactViewModel(Application application) {
        super(application);
    }

    /**
     * Opens the guide dialog at a height ratio of 0.88. The activity's onShowAlertDialog then
     * fills in the locale-specific images.
     */
    public BindingCommand clickToGuide = new BindingCommand(() -> {
        BindingAlertIdPair alertIdPair = new BindingAlertIdPair(R.layout.dialog_social_guide, AppConstants.CONFIG_SOCIAL_DIALOG);
        alertIdPair.setHeightRadio(0.88f);
        showAlertDialog(alertIdPair);
    });

    public BindingCommand doneClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // While the server is flagged off, a tap does nothing: no request is made and no
            // message is shown.
            if (CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)) {
                return;
            }

            // realRequest only builds the call and returns its Disposable; verifyGoRequest from
            // VerifyTokenViewModel is what runs it.
            verifyGoRequest(new ApiDisposableRequest() {
                @Override
                public Disposable realRequest() {
                    // The common request parameters are extended with the whole SocialInfo object
                    // under the key "userInfo".
                    ArrayMap<String, Object> params = ApiParams.getCommonParams();
                    params.put("userInfo", socialInfo);
                    return ApiFactory.getApi().userSocialSetting(params)
                            .compose(ApiCompose.applySchedulers())
                            .subscribe(new ApiSuccess(SocialContactViewModel.this, this) {
                                @Override
                                public void onSuccess(ApiEntity data) {
                                    // The local copy is updated only after the server accepts, so
                                    // a failed save leaves AppUserStatus unchanged.
                                    AppUserStatus.setSocialInfo(socialInfo);
                                    if (isStartNext) {
                                        getUserInfo();
                                    } else {
                                        finish();
                                    }
                                }
                            }, new ApiFailure(SocialContactViewModel.this));
                }
            });
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // 每次进入APP判断服务是否中断
        CloudPinApplication.instance().getServerExpired();
    }

    /**
     * This is the follow-up to saving during onboarding. It reloads the user profile so the next
     * screen can be chosen from it.
     */
    private void getUserInfo () {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().user(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(SocialContactViewModel.this, this) {
                            @Override
                            public void onSuccess(final ApiEntity<UserInfo> data) {
                                AppUserStatus.setUserInfo(data.getData());
                                // The success case stores the profile before firing the event,
                                // because the activity's observer routes straight away.
                                startActivityLiveEvent.setValue(false);
                            }
                            @Override
                            public void onCodeError(ApiEntity<UserInfo> data) {
                                // PERSONINFO_NOT_FOUND means there is no personal info yet.
                                // Onboarding continues in PersonalActivity with EXTRA_ISSTARTNEXT
                                // set to true, and this screen closes.
                                if (data.getCode() == ApiStatusCode.PERSONINFO_NOT_FOUND) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, true);
                                    startActivity(PersonalActivity.class, bundle);
                                    finish();
                                } else {
                                    // Any other error code gets the default handling first and
                                    // then logs the user out.
                                    super.onCodeError(data);
                                    logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                                }
                            }
                        }, new ApiFailure(SocialContactViewModel.this) {
                            @Override
                            protected void onFailure(final ApiException e) {
                                // A failed request, not only an error code, also ends in logout.
                                super.onFailure(e);
                                logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                            }
                        });
            }
        }, true);
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair idPair) {
        dismissAlertDialog();
        finish();
    }
}
