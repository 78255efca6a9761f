/*
 * Runs the post-login check: it refreshes the IoT credential, fetches the user profile, stores it
 * in AppUserStatus, and routes to the next screen based on whether the user is new and on the bind
 * status. An optional progress dialog from VerifierWithDialog is dismissed on each outcome,
 * whether the credential refresh fails or the profile request succeeds, returns an error code or
 * fails on the network. Logout callbacks built here reset all local user state and restart the
 * app.
 */
package com.aliyun.cloudpin.verify;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiStatusCode;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLogoutCallback;
import com.aliyun.cloudpin.basiclib.utils.KLog;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.linkdev.LinkDevActivity;
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;

public class IotLoginVerifier {

    public static final String TAG = "IotLoginVerifier";

    /**
     * Returns at once, and the rest happens in the listener. isStartNext only affects the case
     * where the server reports no profile.
     */
    public static void verify(final Activity activity, final boolean isStartNext, boolean showProgress) {
        Log.d(TAG, "isStartNext:" + isStartNext);
        if (showProgress) {
            VerifierWithDialog.showProgressDialog(activity);
        }

        // The profile request runs only after the credential refresh succeeds. On failure the
        // dialog is closed with no toast, and the activity stays open.
        IoTCredentialManageImpl.getInstance(activity.getApplication())
                .asyncRefreshIoTCredential(new IoTCredentialListener() {
            @Override
            public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                KLog.d(TAG, String.format("getIotTokenAndIdentityId success identity: %s",
                                          ioTCredentialData.identity));
                verifyUserInfo(activity, isStartNext);
            }

            @Override
            public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                KLog.d(TAG, String.format("getIotTokenAndIdentityId failed errorCode %d", error.errorCode));
                VerifierWithDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Each of the three outcomes closes the dialog first; only onSuccess routes onward.
     */
    private static void verifyUserInfo(final Activity activity, final boolean isStartNext) {
        ApiFactory.getApi().user(ApiParams.getCommonParams())
                .compose(ApiCompose.applySchedulers())
                .subscribe(new ApiSuccess<UserInfo>() {
                    @Override
                    public void onSuccess(ApiEntity<UserInfo> apiEntity) {
                        VerifierWithDialog.dismissProgressDialog();
                        // The profile is stored and persisted before routing, because
                        // verifyUserInfoResult reads the bind status from AppUserStatus.
                        AppUserStatus.setUserInfo(apiEntity.getData());
                        verifyUserInfoResult(activity);
                    }

                    @Override
                    public void onCodeError(ApiEntity<UserInfo> apiEntity) {
                        VerifierWithDialog.dismissProgressDialog();
                        // With no profile on the server, the activity finishes either way, and
                        // PersonalActivity opens, flagged to continue, only when isStartNext is
                        // true.
                        if (apiEntity.getCode() == ApiStatusCode.PERSONINFO_NOT_FOUND) {
                            if (isStartNext) {
                                Intent intent = new Intent(activity, PersonalActivity.class);
                                intent.putExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
                                activity.startActivity(intent);
                            }
                            activity.finish();
                        } else {
                            // Every other code only shows a toast and leaves the activity open;
                            // unknown codes show the server-unreachable message.
                            switch (apiEntity.getCode()) {
                                case ApiStatusCode.USER_BOUND:
                                    Toaster.showShort(activity, R.string.toast_app_already_paired);
                                    break;
                                case ApiStatusCode.DEVICE_BOUND:
                                    Toaster.showShort(activity, R.string.toast_pin_already_paired);
                                    break;
                                case ApiStatusCode.DEVICE_NOT_BOUND:
                                    Toaster.showShort(activity, R.string.toast_app_no_paired);
                                    break;
                                case ApiStatusCode.DEVICE_BINDING:
                                    Toaster.showShort(activity, R.string.toast_app_pairing);
                                    break;
                                case ApiStatusCode.SENSITIVE_PERSONINFO:
                                    Toaster.showShort(activity, R.string.toast_inappropriate_word);
                                    break;
                                case ApiStatusCode.INVALID_TOKEN:
                                    Toaster.showShort(activity, R.string.toast_login_session_expired);
                                    break;
                                default:
                                    Toaster.showShort(activity, R.string.toast_cannot_reach_server);
                            }
                        }
                    }
                }, new ApiFailure() {
                    @Override
                    protected void onFailure(ApiException e) {
                        VerifierWithDialog.dismissProgressDialog();
                        Toaster.showShort(activity, R.string.toast_network_error);
                    }
                });
    }

    /**
     * The caller's callback is notified first, then local state is reset. A failed logout resets
     * local state only when isFailToLogin is true, and the activity held by the callback is
     * cleared on both paths.
     */
    public static IotLogoutCallback getIotLogoutCallback(boolean isFailToLogin, ILogoutCallback callback) {
        return new IotLogoutCallback(isFailToLogin) {
            @Override
            public void onLogoutSuccess() {
                if (callback != null) {
                    callback.onLogoutSuccess();
                }
                logoutFinish(getActivity());
                setActivity(null);
            }

            @Override
            public void onLogoutFailed(int code, String msg) {
                if (callback != null) {
                    callback.onLogoutFailed(code, msg);
                }
                if (isFailToLogin) {
                    logoutFinish(getActivity());
                }
                setActivity(null);
            }
        };
    }

    /**
     * activity must not be null. Polling stops, the fragment tag, bind status, profile, pin-face
     * info and achievement level are reset, the device connection stops, and the app restarts from
     * this activity.
     */
    private static void logoutFinish(Activity activity) {
        CloudPinApplication.instance().stopPollingTask();
        AppConstants.currentFragmentTag = "";
        AppUserStatus.setBindStatus(0);
        AppUserStatus.clearUserInfo();
        AppUserStatus.setUserPinFaceInfo(null);
        AppUserStatus.setAchieveLevel(AppConstants.ACHIEVELEVEL_ROOKIE);
        CloudPinApplication application = CloudPinApplication.instance();
        // getLocalClassName is relative to the app package, which is why the comparison is against
        // "start.StartActivity"; only that activity passes false to stopConnectBreezeDev.
        String localClassName = activity.getLocalClassName();
        if (localClassName.equals("start.StartActivity")) {
            application.stopConnectBreezeDev(false);
        } else {
            application.stopConnectBreezeDev(true);
        }
        application.restartAppTryActivity(activity);
    }

    /**
     * A new user, or an existing user with no bind, goes to pairing with start-next set; a user
     * whose bind is in progress resumes in LinkDevActivity; anyone else is bound, so the device
     * connection starts and Home opens. The calling activity is always finished.
     */
    public static void verifyUserInfoResult(Activity activity) {
        if (!AppUserStatus.isNewUser()) {
            if (AppUserStatus.isUnBindStatus()) {
                Intent intent = new Intent(activity, PairDevActivity.class);
                intent.putExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
                activity.startActivity(intent);
            } else if (AppUserStatus.isBindingStatus()) {
                Intent intent = new Intent(activity, LinkDevActivity.class);
                intent.putExtra(AppConstants.EXTRA_ISBINDINGCONTINUE, true);
                activity.startActivity(intent);
            } else {
                CloudPinApplication.instance().startConnectBreezeDev();
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
        } else {
            Intent intent = new Intent(activity, PairDevActivity.class);
            intent.putExtra(AppConstants.EXTRA_ISSTARTNEXT, true);
            activity.startActivity(intent);
        }
        activity.finish();
    }

}
