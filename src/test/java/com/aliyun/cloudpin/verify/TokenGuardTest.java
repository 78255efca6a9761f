/*
 * Exercises the guard around the app's API requests under Robolectric, with each test starting
 * from the state AccountSteps.freshStart sets up. The first test signs up and saves a profile. It
 * then builds a new session from a local login, which leaves the IoT credential expired, and
 * checks that opening the personal screen finishes the pin-face load and leaves the credential
 * unexpired. The second test sends a user request without its iotToken parameter through the
 * account view model's verifyGoRequest. It checks that the answer signs the user out, moves to the
 * login screen and shows the session-expired toast.
 */
package com.aliyun.cloudpin.verify;

import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.SessionManagerService;
import com.alibaba.sdk.android.openaccount.util.OpenAccountUtils;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.account.AccountActivity;
import com.aliyun.cloudpin.account.AccountViewModel;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.iotlogin.LoginActivity;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;

/** The guard of the screens' api/* requests (VerifyTokenViewModel, ApiSuccess). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class TokenGuardTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one begins from what freshStart sets up instead of what
        // the previous test left behind.
        AccountSteps.freshStart();
    }

    /**
     * Signed in again (a new session, as after the app's restart): its IoT token is refreshed before
     * the profile screen's first request, which then gets the user's pin face.
     */
    @Test
    public void expiredIotTokenIsRefreshedBeforeTheRequest() {
        String email = AccountSteps.signUp();
        AccountSteps.saveProfile("Ann");
        // The stored login result is parsed, turned into session data and handed to
        // SessionManagerService, replacing the session that sign-up made; the assertion after it
        // confirms this leaves the IoT credential expired.
        new SessionManagerService().updateSession(OpenAccountUtils.createSessionDataFromLoginSuccessResult(
                OpenAccountUtils.parseLoginSuccessResult(LocalAccountStore.login(email, AccountSteps.PASSWORD).data)));
        assertTrue(credentialExpired());

        // setup() takes the activity through create, start and resume, so the profile screen's
        // first request is issued here, with the credential still expired.
        Robolectric.buildActivity(PersonalActivity.class).setup();
        // The pin-face flag turning false marks that the screen's request got its answer; the
        // credential is checked only after that.
        AccountSteps.waitFor(() -> !AppUserStatus.isNeedGetPinFaceInfo());
        assertFalse(credentialExpired());
    }

    /**
     * An answer 10011 (the API stand-in gives it to a request without an iotToken) logs out to the
     * login screen with the session-expired toast.
     */
    @Test
    public void invalidTokenAnswerLogsOut() {
        AccountSteps.signUp();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountViewModel viewModel = account.getViewModel();
        // The request goes through the view model's verifyGoRequest instead of being subscribed
        // directly, so the view model's handling is what meets the answer.
        viewModel.verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.remove("iotToken");
                // applySchedulers is applied before subscribing, and the returned RxJava
                // Disposable is what realRequest hands back to its caller.
                return ApiFactory.getApi().user(params).compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(viewModel, this) {
                            @Override
                            public void onSuccess(ApiEntity<UserInfo> entity) {
                            }
                        }, new ApiFailure(viewModel));
            }
        });

        // The logout is observed as the account screen handing over to LoginActivity; the login
        // flag and the toast are checked only after that step.
        next(account, LoginActivity.class);
        assertFalse(LoginBusiness.isLogin());
        assertTrue(ShadowToast.showedToast(account.getString(R.string.toast_login_session_expired)));
    }

    /**
     * Reads the expiry flag of the IoT credential held by the credential manager for the app
     * instance; it is read fresh on each call, before and after the screen loads.
     */
    private static boolean credentialExpired() {
        return IoTCredentialManageImpl.getInstance(CloudPinApplication.instance()).getIoTCredential().isIotTokenExpire();
    }
}
