/*
 * Runs API requests only after checking the stored IoT credential, and fetches the user's pinface
 * info through that same gate. verifyGoRequest reads the credential once. An expired refresh token
 * goes to startLogin, an expired IoT token is refreshed asynchronously before the request runs,
 * and otherwise the request's Disposable goes straight to addSubscribe. getUserPinFaceInfo wraps
 * the pinface call in an ApiDisposableRequest so it can pass through this gate. On success it
 * updates AppUserStatus, may publish a URL to a SingleLiveEvent, and downloads the no-text image
 * with Glide. The view model passes itself to the ApiSuccess and ApiFailure handlers as their
 * ApiLoading.
 */
package com.aliyun.cloudpin.verify;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiLoading;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.base.BaseModel;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.entity.UserPinFaceInfo;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class VerifyTokenViewModel<M extends BaseModel> extends BaseViewModel<M> implements ApiLoading {

    public static final String TAG = "VerifyTokenViewModel";

    public VerifyTokenViewModel(Application application) {
        super(application);
    }

    public VerifyTokenViewModel(Application application, M model) {
        super(application, model);
    }


    /**
     * Same as the two-argument form with isStartNext set to true.
     */
    public void verifyGoRequest(ApiDisposableRequest request) {
        verifyGoRequest(request, true);
    }

    /**
     * The refresh-token check comes first, so a session whose refresh token and IoT token have
     * both expired goes to login rather than to a refresh.
     */
    public void verifyGoRequest(ApiDisposableRequest request, boolean isStartNext) {
        IoTCredentialData ioTCredentialData = IoTCredentialManageImpl.getInstance(getApplication()).getIoTCredential();
        if (ioTCredentialData.isRefreshTokenExpire()) {
            startLogin(request, isStartNext);
        } else if (ioTCredentialData.isIotTokenExpire()) {
            refreshIoTCredential(request, isStartNext);
        } else {
            addSubscribe(request.realRequest());
        }
    }

    /**
     * Both listener outcomes are posted to the main-thread handler before they touch view-model
     * state. A failed refresh falls back to startLogin with the same arguments.
     */
    public void refreshIoTCredential(ApiDisposableRequest disposableRequest, boolean isStartNext) {
        IoTCredentialManageImpl.getInstance(getApplication()).asyncRefreshIoTCredential(new IoTCredentialListener() {

            @Override
            public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                ThreadPool.MainThreadHandler.getInstance().post(() ->
                        addSubscribe(disposableRequest.realRequest()));
            }

            @Override
            public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                ThreadPool.MainThreadHandler.getInstance().post(() ->
                        startLogin(disposableRequest, isStartNext));
            }
        });
    }

    public void startLogin(ApiDisposableRequest request, boolean isStartNext) {
        // Hands logoutActivity the callback built by IotLoginVerifier.getIotLogoutCallback(true,
        // null); the request passed in is not run here.
        logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        // The dialog text is looked up by resource name through ResourceUtils.
        showDialog(ResourceUtils.getString("ali_sdk_openaccount_dynamic_loading_progress_message"));
    }

    /**
     * 加载完成
     */
    @Override
    public void dismissLoading() {
        dismissDialog();
    }

    public void getUserPinFaceInfo(SingleLiveEvent<String> userPinfaceLiveEvent) {
        getUserPinFaceInfo(userPinfaceLiveEvent, false);
    }

    /**
     * With isNeedGetPinFaceInfo true, the request goes through verifyGoRequest and the event is
     * only set in onSuccess. Otherwise, with a non-null event, the cached URL is published at once
     * and a re-fetch runs only for a random pinface. When the info is not needed and the event is
     * null, nothing happens.
     */
    public void getUserPinFaceInfo(SingleLiveEvent<String> userPinfaceLiveEvent, boolean isNoText) {
        ApiDisposableRequest request = new ApiDisposableRequest() {

            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().userPinface(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserPinFaceInfo>(VerifyTokenViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UserPinFaceInfo> response) {
                                boolean isRandom = AppUserStatus.isRandomPinface();
                                AppUserStatus.setUserPinFaceInfo(response.getData());
                                if (!isRandom && userPinfaceLiveEvent != null) {
                                    userPinfaceLiveEvent.setValue(isNoText ? AppUserStatus.getNoTextPinfaceUrl() : AppUserStatus.getPinFaceUrl());
                                }
                                // The no-text image is fetched into Glide's cache only; both
                                // target callbacks are empty, so nothing is shown from here.
                                Glide.with(CloudPinApplication.instance())
                                        .downloadOnly()
                                        .load(AppUserStatus.getNoTextPinfaceUrl())
                                        .into(new CustomTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {

                                            }

                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }
                                        });
                            }

                            // A code error leaves AppUserStatus and the live event as they were.
                            @Override
                            public void onCodeError(ApiEntity<UserPinFaceInfo> error) {
                            }
                        }, new ApiFailure(VerifyTokenViewModel.this) {
                            // A network or parse failure likewise changes no state here.
                            @Override
                            protected void onFailure(ApiException apiException) {

                            }
                        });
            }
        };
        if (AppUserStatus.isNeedGetPinFaceInfo()) {
            verifyGoRequest(request);
        } else if (userPinfaceLiveEvent != null) {
            userPinfaceLiveEvent.setValue(isNoText ? AppUserStatus.getNoTextPinfaceUrl() : AppUserStatus.getPinFaceUrl());
            if (AppUserStatus.isRandomPinface()) {
                verifyGoRequest(request);
            }
        }
    }

}
