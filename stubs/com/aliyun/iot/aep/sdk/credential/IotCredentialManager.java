// Stand-in for the SDK's IoT credential manager.
package com.aliyun.iot.aep.sdk.credential;

import android.app.Application;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.aliyun.iot.aep.sdk.apiclient.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

/**
 * Stand-in for the SDK's IoT credential manager: the iotToken of the signed-in account (from the
 * sign-in stand-in, LocalAccountStore), issued by the IoT cloud stand-in.
 */
public interface IotCredentialManager {

    IoTCredentialData getIoTCredential();

    void asyncRefreshIoTCredential(IoTCredentialListener listener);

    interface IoTCredentialListener {

        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    class IoTCredentialManageError {
        /** Nobody is signed in. */
        public static final int ERROR_NOT_LOGGED_IN = 1;

        public final int errorCode;

        IoTCredentialManageError(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    /**
     * A refresh issues a new iotToken, valid for IOT_TOKEN_TTL; the right to refresh lasts
     * REFRESH_TTL from the last refresh, and ends with the sign-in session. Listeners are called on
     * a background thread.
     */
    class IoTCredentialManageImpl implements IotCredentialManager {
        static final long IOT_TOKEN_TTL = 24L * 60 * 60 * 1000;
        static final long REFRESH_TTL = 30L * 24 * 60 * 60 * 1000;
        private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

        private IoTCredentialData credential;
        private String sessionId;

        public static IoTCredentialManageImpl getInstance(Application application) {
            return INSTANCE;
        }

        /**
         * The credential of the current sign-in. Signed in but not refreshed yet: no iotToken (so
         * expired) but refreshable. Signed out: both expired.
         */
        @Override
        public synchronized IoTCredentialData getIoTCredential() {
            String identityId = LocalAccountStore.currentIdentityId();
            String currentSession = LocalAccountStore.currentSessionId();
            if (credential != null && credential.identity.equals(identityId) && currentSession != null
                    && currentSession.equals(sessionId)) {
                return copy(credential);
            }
            IoTCredentialData data = new IoTCredentialData();
            if (identityId != null) {
                data.identity = identityId;
                data.refreshTokenExpireTime = System.currentTimeMillis() + REFRESH_TTL;
            }
            return data;
        }

        @Override
        public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
            ThreadPool.DefaultThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    IoTCredentialData data = refresh();
                    if (data == null) {
                        listener.onRefreshIoTCredentialFailed(
                                new IoTCredentialManageError(IoTCredentialManageError.ERROR_NOT_LOGGED_IN));
                    } else {
                        listener.onRefreshIoTCredentialSuccess(data);
                    }
                }
            });
        }

        private synchronized IoTCredentialData refresh() {
            String identityId = LocalAccountStore.currentIdentityId();
            if (identityId == null) {
                credential = null;
                return null;
            }
            long now = System.currentTimeMillis();
            IoTCredentialData data = new IoTCredentialData();
            data.identity = identityId;
            data.iotTokenExpireTime = now + IOT_TOKEN_TTL;
            data.refreshTokenExpireTime = now + REFRESH_TTL;
            data.iotToken = IoTCloud.issueIotToken(identityId, data.iotTokenExpireTime);
            credential = data;
            sessionId = LocalAccountStore.currentSessionId();
            return copy(data);
        }

        private static IoTCredentialData copy(IoTCredentialData data) {
            IoTCredentialData copy = new IoTCredentialData();
            copy.identity = data.identity;
            copy.iotToken = data.iotToken;
            copy.iotTokenExpireTime = data.iotTokenExpireTime;
            copy.refreshTokenExpireTime = data.refreshTokenExpireTime;
            return copy;
        }
    }
}
