/*
 * Decides the first screen after launch. delayStart fetches a remote config to learn whether the
 * server is switched off. Every outcome of that call reaches nextStepAfterExpireCheck, with the
 * response on success and null otherwise. That method records the server-off flag or starts
 * polling, then checks stored preferences in order: first install, then privacy consent, then
 * login state. The result is the brief screen, the service terms screen, a logout, or
 * verifyUserInfo. verifyUserInfo skips the network when the profile is already confirmed and
 * otherwise loads it.
 */
package com.aliyun.cloudpin.start;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiStatusCode;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.brief.BriefActivity;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.serviceterms.ServiceTermsActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import io.reactivex.disposables.Disposable;

public class StartViewModel extends VerifyTokenViewModel {
    public static final String TAG = "StartViewModel";
    public SingleLiveEvent<Boolean> startActivityLiveEvent = new SingleLiveEvent<>();

    public StartViewModel(Application application) {
        super(application);
    }

    /**
     * The expiry check never blocks startup: error codes and failures both pass null, so only the
     * flag handling is skipped.
     */
    public void delayStart() {
        // 检查服务器是否过期
        ApiFactory.getApi().isExpired("https://config-host.example/olympic_new.conf").compose(ApiCompose.applySchedulers()).
                subscribe(new ApiSuccess() {
                    @Override
                    public void onSuccess(ApiEntity data) {
                        nextStepAfterExpireCheck(data);
                    }

                    @Override
                    public void onCodeError(ApiEntity data) {
                        nextStepAfterExpireCheck(null);
                        Log.d(TAG, "getServerExpired codeError in Resume()");
                    }
                }, new ApiFailure(){
                    @Override
                    protected void onFailure(final ApiException e) {
                        super.onFailure(e);
                        Log.d("OkHttp", "getServerExpired onFailure in Resume()");
                        nextStepAfterExpireCheck(null);
                    }
                });
    }

    private void nextStepAfterExpireCheck(ApiEntity data) {
        if (data != null) {
            // The payload is turned into a string and parsed as JSON to read the "expired" field.
            JSONObject jsonObject = (JSONObject) JSON.parseObject(String.valueOf(data.getData()));
            String expired = jsonObject.getString("expired");
            // Only an exact SERVER_OFF value sets the application flag that doneClick checks; any
            // other or empty value starts expiry polling instead. When data is null, neither step
            // runs.
            if (!StringUtil.isEmpty(expired) && AppConstants.SERVER_OFF.equals(expired)) {
                CloudPinApplication.instance().isServerExpired = expired;
            } else {
                CloudPinApplication.instance().startPollingExpireServerTask();
            }
        }
        // A missing key reads as true, so a fresh install takes this branch. The key is written as
        // false before leaving, so on the next launch the check moves on to privacy consent.
        if (PrefsUtils.get(getApplication(), AppConstants.SETKEY_NEWINSTALL, true)) {
            PrefsUtils.put(getApplication(), AppConstants.SETKEY_NEWINSTALL, false);
            startActivity(BriefActivity.class);
            finish();
        } else if (PrefsUtils.get(getApplication(), AppConstants.SETKEY_AGREEPRIVACY, false)) {
            // A user who agreed but is not logged in is sent through the logout callback rather
            // than the profile check.
            if (LoginBusiness.isLogin()) {
                verifyUserInfo();
            } else {
                logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
            }
        } else {
            startActivity(ServiceTermsActivity.class);
            finish();
        }
    }

    private void verifyUserInfo() {
        // When the profile is already confirmed, the event fires at once with no request.
        if (AppUserStatus.isConfirmUserInfo()) {
            startActivityLiveEvent.setValue(false);
            return;
        }
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().user(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(StartViewModel.this, this) {
                            @Override
                            public void onSuccess(final ApiEntity<UserInfo> data) {
                                AppUserStatus.setUserInfo(data.getData());
                                startActivityLiveEvent.setValue(false);
                            }
                            @Override
                            public void onCodeError(ApiEntity<UserInfo> data) {
                                // A missing personal profile sends the user to PersonalActivity
                                // with EXTRA_ISSTARTNEXT set to true to continue setup, and the
                                // start screen closes.
                                if (data.getCode() == ApiStatusCode.PERSONINFO_NOT_FOUND) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, true);
                                    startActivity(PersonalActivity.class, bundle);
                                    finish();
                                } else {
                                    // Other error codes get the default handling and then force a
                                    // logout.
                                    super.onCodeError(data);
                                    logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                                }
                            }
                        }, new ApiFailure(StartViewModel.this) {
                            @Override
                            protected void onFailure(final ApiException e) {
                                // A transport failure is also treated as a reason to log the user
                                // out.
                                super.onFailure(e);
                                logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                            }
                        });
            }
        }, true);
    }
}
