/*
 * Success consumer for API subscriptions that splits responses by ApiEntity.isSuccess: successful
 * ones go to the subclass's onSuccess, others to codeError. codeError handles an invalid token by
 * starting the logout flow and toasting that the session expired; every other code goes to
 * onCodeError, which a subclass may override and which by default maps known codes to toasts.
 * Without a VerifyTokenViewModel no logout or toast happens.
 */
package com.aliyun.cloudpin.api;

import android.util.Log;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.functions.Consumer;

public abstract class ApiSuccess<T> implements Consumer<ApiEntity<T>> {
    private VerifyTokenViewModel verifyTokenViewModel;
    private ApiDisposableRequest apiDisposableRequest;

    public ApiSuccess() {
    }

    public ApiSuccess(VerifyTokenViewModel verifyTokenViewModel, ApiDisposableRequest apiDisposableRequest) {
        this.verifyTokenViewModel = verifyTokenViewModel;
        this.apiDisposableRequest = apiDisposableRequest;
    }

    @Override
    public void accept(ApiEntity<T> t) throws Exception {
        // Logs the view model on each response, including null when built with the no-arg
        // constructor.
        Log.d("apisuccess", "viewmodel:" + verifyTokenViewModel);
        if (t.isSuccess()){
            onSuccess(t);
        } else {
            codeError(t);
        }
    }

    public abstract void onSuccess(ApiEntity<T> t);

    public void codeError(ApiEntity<T> t){
        if (ApiStatusCode.INVALID_TOKEN ==  t.getCode()){
            if(verifyTokenViewModel != null) {
                // The token case stops here without calling onCodeError, so overrides never see
                // INVALID_TOKEN through this path.
                verifyTokenViewModel.logoutActivity(IotLoginVerifier.getIotLogoutCallback(true,null));
            }
            // 1. Token过期，跳转登录
            if (verifyTokenViewModel != null) {
                verifyTokenViewModel.toastMessage(R.string.toast_login_session_expired);
            }

        } else  {
            onCodeError(t);
        }
    }

    public void onCodeError(ApiEntity<T> t) {
        if (verifyTokenViewModel != null) {
            // Example: code 10020 (DEVICE_BOUND) shows toast_pin_already_paired; 10026
            // (DEVICE_BIND_MAX) has no break and falls into default, giving
            // toast_cannot_reach_server, as does any unlisted code such as 10041.
            switch (t.getCode()) {
                case ApiStatusCode.INVALID_TOKEN:
                    // 1. Token过期
                    verifyTokenViewModel.toastMessage(R.string.toast_login_session_expired);
                    break;
                case ApiStatusCode.DEVICE_BOUND:
                    // 2. 设备已绑定
                    verifyTokenViewModel.toastMessage(R.string.toast_pin_already_paired);
                    break;
                case ApiStatusCode.DEVICE_NOT_BOUND:
                    // 3. 设备未绑定
                    verifyTokenViewModel.toastMessage(R.string.toast_app_no_paired);
                    break;
                case ApiStatusCode.USER_BOUND:
                    // 4. 用户已绑定
                    verifyTokenViewModel.toastMessage(R.string.toast_app_already_paired);
                    break;
                case ApiStatusCode.DEVICE_BINDING:
                    // 5. 设备绑定中
                    verifyTokenViewModel.toastMessage(R.string.toast_app_pairing);
                    break;
                case ApiStatusCode.SENSITIVE_PERSONINFO:
                    // 6. 敏感词汇
                    verifyTokenViewModel.toastMessage(R.string.toast_inappropriate_word);
                    break;
                case ApiStatusCode.DEVICE_BIND_MAX:
                    // 7. Pin 绑定到最大
                default:
                    verifyTokenViewModel.toastMessage(R.string.toast_cannot_reach_server);
                    break;

            }

        }
    }
}
