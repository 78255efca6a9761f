/*
 * Passes session key requests to the IAuthProvider installed through setAuthProvider and turns
 * each provider result into a success flag plus key string for the result handler.
 */
package com.aliyun.iot.breeze.lpbs;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalAuthRegister;
import com.aliyun.alink.linksdk.alcs.lpbs.component.auth.IAuthProvider;
import com.aliyun.alink.linksdk.alcs.lpbs.component.auth.IAuthProviderListener;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;

import java.util.Map;

public class AuthRegister implements IPalAuthRegister, IAuthCallback {

    private static final String         TAG                           = AuthRegister.class.getSimpleName();

    public static final String          PATH_GET_PRODUCT_SESSION_KEY  = "getProductSessionKey";

    public static final String          PATH_GET_DEVICE_SESSION_KEY   = "getDeviceSessionKey";

    private IBreeze                     mBreeze;

    private IAuthProvider               mProvider;

    public void setBreeze(final IBreeze breeze) {
        this.mBreeze = breeze;
    }

    @Override
    public boolean setAuthProvider(final IAuthProvider provider) {

        Plugin.logd(TAG, "setAuthProvider");

        this.mProvider = provider;
        // setBreeze must run before setAuthProvider, since this line dereferences mBreeze; it
        // hands this object to Breeze as its auth callback.
        mBreeze.setAuthCallback(this);
        return true;
    }

    @Override
    public IAuthProvider getProvider() {
        return mProvider;
    }

    @Override
    public void requestDeviceSessionKey(final Map<String, String> params, final IAuthResultHandler iAuthResultHandler) {

        // Needs setAuthProvider to have run first. The params map is passed through unchanged to
        // the provider, whose queryAuthInfo casts it to HashMap.
        mProvider.queryAuthInfo(null, PATH_GET_DEVICE_SESSION_KEY, params, new IAuthProviderListener() {
            @Override
            public void onComplete(final PalDeviceInfo palDeviceInfo, final Object o) {

                // A non-null result means success: "k1" gives (true, "k1"), and null gives (false,
                // ""). The cast assumes the provider completes with a String.
                iAuthResultHandler.onResultComplete(o != null, o == null ? "" : (String) o);
            }
        });
    }

    @Override
    public void requestProductSessionKey(final Map<String, String> params, final IAuthResultHandler iAuthResultHandler) {

        mProvider.queryAuthInfo(null, PATH_GET_PRODUCT_SESSION_KEY, params, new IAuthProviderListener() {
            @Override
            public void onComplete(final PalDeviceInfo palDeviceInfo, final Object o) {

                iAuthResultHandler.onResultComplete(o != null, o == null ? "" : (String) o);
            }
        });
    }
}
