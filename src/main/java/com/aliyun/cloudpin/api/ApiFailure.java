/*
 * Error consumer for API subscriptions: wraps the throwable in ApiException, shows the
 * network-error toast when a VerifyTokenViewModel was given, and logs the message under the OkHttp
 * tag.
 */
package com.aliyun.cloudpin.api;

import android.util.Log;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.functions.Consumer;

public class ApiFailure implements Consumer<Throwable> {
    public static final String TAG = "OkHttp";
    private VerifyTokenViewModel verifyTokenViewModel;

    public ApiFailure() {
    }

    public ApiFailure(VerifyTokenViewModel verifyTokenViewModel) {
        this.verifyTokenViewModel = verifyTokenViewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        onFailure(new ApiException(throwable));
    }

    protected void onFailure(ApiException e) {
        if(verifyTokenViewModel != null) {
            verifyTokenViewModel.toastMessage(R.string.toast_network_error);
        }
        // The message comes from the wrapped cause, since Exception(Throwable) uses the cause's
        // toString as its detail.
        Log.d(TAG, e.getMessage());
    }


}
