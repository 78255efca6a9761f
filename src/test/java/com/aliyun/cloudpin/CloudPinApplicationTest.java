/*
 * Checks what the app's start leaves behind under Robolectric. The application instance is
 * reachable statically, the gateway channel reports connected, and both the login flow and the
 * email password-reset flow point at the app's own screens. All four checks sit in one method, so
 * the first failing assertion hides the rest.
 */
package com.aliyun.cloudpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayConnectState;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.iotlogin.LoginActivity;
import com.aliyun.cloudpin.iotlogin.ResetPasswordNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (onCreate) runs through IoTSmart.init to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPinApplicationTest {

    @Test
    public void onCreateInitialisesTheIoTPlatformAndTheLoginScreens() {
        // Robolectric creates and starts the manifest's application before the test body runs, so
        // instance() must already return that very object.
        assertSame(RuntimeEnvironment.getApplication(), CloudPinApplication.instance());
        assertEquals(GatewayConnectState.CONNECTED, GatewayChannel.getInstance().getGatewayConnectState());
        assertEquals(LoginActivity.class, IotLoginBusiness.defaultLoginClass);
        assertEquals(ResetPasswordNextActivity.class,
                OpenAccountUIConfigs.EmailResetPasswordLoginFlow.resetPasswordActivityClazz);
    }
}
