/*
 * Backs the account screen. Its click commands open the privacy or service detail pages, or ask
 * the activity through a single-shot event to copy the mail address. Confirming any alert dialog
 * other than the expiry dialog deletes the account on the server through verifyGoRequest; on
 * success the stored user info is cleared and logoutActivity runs with the callback
 * IotLoginVerifier builds. Each resume asks the application for the server expiry state.
 */
package com.aliyun.cloudpin.account;

import android.app.Application;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.privacydetail.PrivacyDetailActivity;
import com.aliyun.cloudpin.servicedetail.ServiceDetailActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class AccountViewModel extends VerifyTokenViewModel {
    /**
     * Carries plain integers; the activity reacts only to 1.
     */
    public SingleLiveEvent<Integer> copyClipboardLiveEvent = new SingleLiveEvent<>();

    public BindingCommand copyMailClick = new BindingCommand<String>(() -> {
        copyClipboardLiveEvent.setValue(1);
    });

    public BindingCommand privacyBtnClick = new BindingCommand<String>(() -> {
        startActivity(PrivacyDetailActivity.class);
    });

    public BindingCommand serviceBtnClick = new BindingCommand<String>(() -> {
        startActivity(ServiceDetailActivity.class);
    });


    public AccountViewModel(Application application) {
        super(application);
    }

    /**
     * The branch is chosen by the dialog's layout resource id. Confirming dialog_expire does
     * nothing here, and every other dialog layout leads to account deletion.
     */
    @Override
    public void confirmAlertDialog(BindingAlertIdPair pair) {
        switch (pair.getResId()) {
            case R.layout.dialog_expire: {
                break;
            }
            default: {
                deleteUserInfo();
                break;
            }
        }
    }


    /**
     * The call is not started directly: it is built inside realRequest of an ApiDisposableRequest
     * handed to verifyGoRequest. ApiSuccess receives both this view model and that request object.
     */
    public void deleteUserInfo() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().userDelete(ApiParams.getCommonParams()).compose(ApiCompose.applySchedulers()).subscribe(new ApiSuccess(AccountViewModel.this, this) {
                    @Override
                    public void onSuccess(ApiEntity entity) {
                        // Local user info is cleared only after the server reports success, and
                        // before logoutActivity is called.
                        AppUserStatus.clearUserInfo();
                        logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                    }
                }, new ApiFailure(AccountViewModel.this));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }

}
