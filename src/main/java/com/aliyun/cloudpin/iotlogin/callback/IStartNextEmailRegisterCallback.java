/*
 * Email-registration callback that also reports isStartNext, joining both contracts.
 */
package com.aliyun.cloudpin.iotlogin.callback;

import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;

public interface IStartNextEmailRegisterCallback extends EmailRegisterCallback, IStartNextLoginCallback {
}
