/*
 * Email password-reset callback that also reports isStartNext, joining both contracts.
 */
package com.aliyun.cloudpin.iotlogin.callback;

import com.alibaba.sdk.android.openaccount.ui.callback.EmailResetPasswordCallback;

public interface IStartNextEmailResetPasswordCallback extends EmailResetPasswordCallback, IStartNextLoginCallback {
}
