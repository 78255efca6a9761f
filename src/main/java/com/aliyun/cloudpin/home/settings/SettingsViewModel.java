/*
 * Backs the settings screen: click commands open other screens or show confirm dialogs, and
 * brightness and battery values are read from and written to the paired device over the Breeze BLE
 * link. A successful brightness write on the device is then mirrored to the server through
 * setDeviceInfo, and the brightnessSelected/brightnessUnSelected pair tells the view which option
 * to highlight and which to clear. Account cancellation is a chain that starts from the
 * ALERTID_CANCEL dialog: confirmAlertDialog calls unBindCloudDevice, which fetches the user,
 * unbinds any bound device with unBindDev, then calls cancelAccount, which logs out only when the
 * unregister call returns HTTP 200.
 */
package com.aliyun.cloudpin.home.settings;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.account.AccountActivity;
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
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BleSend;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.devicemanage.DeviceManageActivity;
import com.aliyun.cloudpin.displaymode.DisplayModeActivity;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.firmwareup.FirmwareUpActivity;
import com.aliyun.cloudpin.language.LanguageActivity;
import com.aliyun.cloudpin.personal.PersonalActivity;
import com.aliyun.cloudpin.presstest.PressTestActivity;
import com.aliyun.cloudpin.presstestota.PressTestOtaActivity;
import com.aliyun.cloudpin.socialcontact.SocialContactActivity;
import com.aliyun.cloudpin.verify.IotLoginVerifier;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.BreezeDevice;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class SettingsViewModel extends VerifyTokenViewModel {
    public static final String TAG = "SettingsViewModel";
    /**
     * Config types passed to setDeviceInfo; they choose which autoBacklight/brightness pair is
     * sent to the server.
     */
    public static final int DEVICECONFIG_BRIGHTNESS = 1; //亮度配置项
    public static final int DEVICECONFIG_AUTOBACKLIGHT = 2; //自动背光配置项

    /**
     * Dialog config ids; confirmAlertDialog branches on them, and any id other than LOGOUT or LOCK
     * is handled as an account cancel.
     */
    public static final int ALERTID_LOGOUT = 1; //退出登录弹框加载布局
    public static final int ALERTID_CANCEL = 2; //注销账号弹框加载布局
    public static final int ALERTID_LOCK = 3; //服务到期锁定弹框

    /*亮度选中事件*/
    public SingleLiveEvent<Integer> brightnessSelected = new SingleLiveEvent<>();
    /*亮度未选中事件*/
    public SingleLiveEvent<Integer> brightnessUnSelected = new SingleLiveEvent<>();

    /*获取用户头像*/
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();

    //电量设置
    public SingleLiveEvent<Integer> batteryLiveEvent = new SingleLiveEvent<>();

    /*切换语言监听*/
    public BindingCommand languageClick = new BindingCommand(() -> {
        startActivity(LanguageActivity.class);
    });

    /*切换账号绑定*/
    public BindingCommand accountClick = new BindingCommand(() -> {
        startActivity(AccountActivity.class);
    });

    /*个人中心*/
    public BindingCommand personalClick = new BindingCommand(() -> {
        // When the server is marked expired the lock dialog is shown instead of the screen, sized
        // to 86% of the width and 88% of the height.
        if(CloudPinApplication.isServerExpired.equals(AppConstants.SERVER_OFF)){
            BindingAlertIdPair alertIdPair = new BindingAlertIdPair(R.layout.dialog_expire, ALERTID_LOCK);
            alertIdPair.setHeightRadio(0.88f);
            alertIdPair.setWidthRadio(0.86f);
            showAlertDialog(alertIdPair);
        } else {
            Bundle bundle = new Bundle();
            // EXTRA_ISSTARTNEXT is false because the screen is opened from settings.
            bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, false);
            startActivity(PersonalActivity.class, bundle);
        }
    });

    /*社交联系人*/
    public BindingCommand socialContactClick = new BindingCommand(() -> {
        // Same expiry gate as personalClick, leading to the social contacts screen instead.
        if(CloudPinApplication.isServerExpired.equals(AppConstants.SERVER_OFF)){
            BindingAlertIdPair alertIdPair = new BindingAlertIdPair(R.layout.dialog_expire, ALERTID_LOCK);
            alertIdPair.setHeightRadio(0.88f);
            alertIdPair.setWidthRadio(0.86f);
            showAlertDialog(alertIdPair);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, false);
            startActivity(SocialContactActivity.class, bundle);
        }
    });

    /*亮度 - 小*/
    public BindingCommand brightnessMinClick = new BindingCommand(() -> {
        setLight(BleSend.LIGHT_LOW_BRIGHTNESS);
    });

    /*亮度 - 中*/
    public BindingCommand brightnessMiddleClick = new BindingCommand(() -> {
        setLight(BleSend.LIGHT_MIDDLE_BRIGHTNESS);
    });

    /*亮度 - 大*/
    public BindingCommand brightnessMaxClick = new BindingCommand(() -> {
        setLight(BleSend.LIGHT_HIGHT_BRIGHTNESS);
    });

    /*关闭LED背光模式*/
    public BindingCommand brightnessOffClick = new BindingCommand(() -> {
        // Off is not a separate command: setLightModul sends a manual level of 1.
        setLightModul(false);
    });

    /*自动模式 = 自动背光*/
    public BindingCommand brightnessAutoClick = new BindingCommand(() -> {
        setLightModul(true);
    });

    /*设备管理*/
    public BindingCommand deviceManageClick = new BindingCommand(() -> {
        startActivity(DeviceManageActivity.class);
    });

    /*显示模式*/
    public BindingCommand displayModeClick = new BindingCommand(() -> {
        startActivity(DisplayModeActivity.class);
    });

    /*固件OTA*/
    public BindingCommand firmwareOtaClick = new BindingCommand(() -> {
        startActivity(FirmwareUpActivity.class);
    });

    /*退出登录*/
    public BindingCommand logoutClick = new BindingCommand(() -> {
        BindingAlertIdPair logoutAlertId = new BindingAlertIdPair(R.layout.dialog_logout, ALERTID_LOGOUT);
        logoutAlertId.setHeightRadio(0.61F);
        showAlertDialog(logoutAlertId);
    });

    /** 压测 */
    public BindingCommand pressClick = new BindingCommand(() -> {
        startActivity(PressTestActivity.class);
    });

    /** ota升级压测 */
    public BindingCommand pressOtaClick = new BindingCommand(() -> {
        startActivity(PressTestOtaActivity.class);
    });

    /*账号注销*/
    public BindingCommand cancelClick = new BindingCommand(() -> {
        // Confirming this dialog reaches the else branch of confirmAlertDialog and starts the
        // unbind and unregister chain.
        showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm, ALERTID_CANCEL));
    });


    public SettingsViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the device for its backlight state and highlights the matching option; nothing changes
     * if the reply is not a success or carries an unknown level.
     */
    public void qryLight() {
        // One-element holder so the callback can read the request bytes, which exist only after
        // BleApi.qryLight returns.
        final byte[][] query = new byte[1][1];
        query[0] = BleApi.qryLight((code, data) -> {
            if (1 == code) {
                // Builds the expected reply from the sent request with everything after the
                // command byte replaced by the reply; the reply must be no longer than the request
                // or arraycopy throws.
                byte[] contrast = Arrays.copyOfRange(query[0], 0, query[0].length);
                System.arraycopy(data, 1, contrast, 1, data.length - 1);
                if (BleResp.isSucc(contrast, data)) {
                    // Byte 1 set to 1 means automatic backlight; otherwise byte 2 holds the manual
                    // level, where 1 is the level setLightModul sends for off.
                    if (data[1] == 1) {
                        selectBrightness(R.id.brightnessAuto);
                    } else {
                        switch (data[2]) {
                            case 1:
                                selectBrightness(R.id.brightnessOff);
                                break;
                            case BleSend.LIGHT_LOW_BRIGHTNESS:
                                selectBrightness(R.id.brightnessMin);
                                break;
                            case BleSend.LIGHT_MIDDLE_BRIGHTNESS:
                                selectBrightness(R.id.brightnessMiddle);
                                break;
                            case BleSend.LIGHT_HIGHT_BRIGHTNESS:
                                selectBrightness(R.id.brightnessMax);
                                break;
                        }
                    }
                }
            } else {
                Log.d(TAG, "query light error =" + code);
            }
        });
    }

    /**
     * 读取电量电压
     */
    public void qryBattery() {
        // Holder kept for symmetry with the other queries; this callback never reads it.
        final byte[][] query = new byte[1][1];
        query[0] = BleApi.batteryQry((code, data) -> {
            if (1 == code) {
                if (BleResp.isFail(data)) {
                    return;
                }

                // Only a reply echoing the battery command is used; others are ignored silently.
                if (data[0] == BleResp.CMD_BATTERY_QRY) {
                    byte[] veData = Arrays.copyOfRange(data, 1, data.length);
                    // The first two bytes after the command are read little-endian, so bytes 0x10
                    // 0x0E give 0x0E10 = 3600; a value above 32767 comes out negative.
                    ByteBuffer wrapper = ByteBuffer.wrap(veData).order(ByteOrder.LITTLE_ENDIAN);
                    short value = wrapper.getShort();
                    batteryLiveEvent.setValue((int) value);
                }
            } else {
                Log.d(TAG, "query battery error =" + code);
            }
        });
    }


    /**
     * Used only for the debug log before a brightness write; returns -1 if any step fails,
     * including no device, another channel type, or no mQueue field on the channel's superclass.
     */
    int getBreezeQueueSize() {
        int size = -1;
        try {
            BreezeChannel channel = ((BreezeDevice) BreezeClient.get().getDevice()).getChannel();
            Class<?> aClass = channel.getClass();
            // mQueue is looked up on the superclass of the channel's runtime class, so a deeper
            // class hierarchy makes the lookup fail and the result is -1.
            Field declaredField = aClass.getSuperclass().getDeclaredField("mQueue");
            declaredField.setAccessible(true);
            Object o = declaredField.get(channel);
            LinkedBlockingQueue queue = (LinkedBlockingQueue) o;
            size = queue.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /*亮度设置*/
    private void setLight(int mode) {
        // A disconnected device only gets a toast; nothing is queued.
        if (BreezeClient.get().isDisconnected()) {
            toastMessage(R.string.toast_keep_device_close);
            return;
        }
        Log.d(TAG, "click min - mQuegue size ：" + getBreezeQueueSize());
        final byte[][] set = new byte[1][1];
        set[0] = BleApi.setLight(false, mode, (code, data) -> {
            if (1 == code) {
                if (BleResp.isSucc(set[0], data)) {
                    // Any mode that is neither low nor middle maps to the max option, so callers
                    // should pass only the three BleSend levels.
                    selectBrightness((BleSend.LIGHT_LOW_BRIGHTNESS == mode) ? R.id.brightnessMin : (BleSend.LIGHT_MIDDLE_BRIGHTNESS == mode) ? R.id.brightnessMiddle : R.id.brightnessMax);
                    setDeviceInfo(DEVICECONFIG_BRIGHTNESS, mode);
                } else {
                    Log.d(TAG, "set fail");
                }
            } else {
                Log.d(TAG, "sendMessage fail error:" + code);
            }
        });
    }

    //关闭-背光模式 调节背光
    private void setLightModul(boolean isAuto) {
        if (BreezeClient.get().isDisconnected()) {
            toastMessage(R.string.toast_keep_device_close);
            return;
        }
        Log.d(TAG, "click off - mQuegue size ：" + getBreezeQueueSize());
        final byte[][] set = new byte[1][1];
        set[0] = BleApi.setLight(isAuto, isAuto ? 0 : 1, (code, data) -> {
            if (1 == code) {
                if (BleResp.isSucc(set[0], data)) {
                    selectBrightness(isAuto ? R.id.brightnessAuto : R.id.brightnessOff);
                    // The value is 1 in both cases; for the auto config setDeviceInfo ignores it,
                    // and for off it uploads brightness 1, which the success log prints as Off.
                    setDeviceInfo(isAuto ? DEVICECONFIG_AUTOBACKLIGHT : DEVICECONFIG_BRIGHTNESS, isAuto ? 1 : 1);
                } else {
                    Log.d(TAG, "set fail");
                }
            } else {
                Log.d(TAG, "sendMessage fail error:" + code);
            }
        });
    }

    /**
     * Moves the previous selection into brightnessUnSelected before setting the new one. On the
     * first call nothing is unselected; selecting the same id again emits that id as both
     * unselected and selected.
     */
    public void selectBrightness(int id) {
        if (brightnessSelected.getValue() != null) {
            brightnessUnSelected.setValue(brightnessSelected.getValue());
        }
        brightnessSelected.setValue(id);
    }

    //退出登录
    public void logout() {
        logoutActivity(IotLoginVerifier.getIotLogoutCallback(false, new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                Log.d(TAG, "登出成功");
            }

            @Override
            public void onLogoutFailed(int code, String msg) {
                Log.d(TAG, "登出失败");
            }
        }));
    }

    /**
     * Uploads a brightness setting to the server. Auto sends autoBacklight 1 with brightness 0; a
     * manual level sends autoBacklight 0 with the given value; any other configType sends just the
     * common params.
     */
    private void setDeviceInfo(int configType, int value) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {

                ArrayMap<String, Object> map = ApiParams.getCommonParams();
                if (configType == DEVICECONFIG_AUTOBACKLIGHT) {
                    //自动背光配置
                    map.put("autoBacklight", 1);
                    map.put("brightness", 0);
                } else if (configType == DEVICECONFIG_BRIGHTNESS) {
                    //亮度配置
                    map.put("autoBacklight", 0);
                    map.put("brightness", value);
                }

                return ApiFactory
                        .getApi()
                        .deviceConfigsUpdate(map)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess(SettingsViewModel.this, this) {

                            @Override
                            public void onSuccess(ApiEntity response) {
                                if (configType == DEVICECONFIG_AUTOBACKLIGHT) {
                                    Log.d(TAG, "自动背光设置成功");
                                } else if (configType == DEVICECONFIG_BRIGHTNESS) {
                                    // Log labels follow the levels used in this class: 4 high, 3
                                    // middle, 2 low, 1 off.
                                    Log.d(TAG, "亮度设置成功 - " + (value == 4 ? "大" : value == 3 ? "中" : value == 2 ? "小" : value == 1 ? "Off" : ""));
                                }
                            }
                        }, new ApiFailure(SettingsViewModel.this));
            }
        });
    }

    //账号注销
    public void cancelAccount() {

        Map<String, Object> params = ApiParams.getCommonParams();

        // apiVer is also put in the params and set on the builder; both use the same value.
        params.put("apiVer", "1.0.6");

        IoTRequest request = new IoTRequestBuilder()
                .setScheme(Scheme.HTTPS)
                .setPath("account/unregister")
                .setApiVersion("1.0.6")
                .setParams(params).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Both callbacks post to the main thread, so failure handling and logout run there
                // whichever thread the client calls back on.
                ThreadPool.MainThreadHandler.getInstance().post(() -> showCancelFailure(e));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        logoutActivity(IotLoginVerifier.getIotLogoutCallback(true, null));
                    } else {
                        // A non-200 reply is wrapped in an Exception carrying the response
                        // message, so it goes through the same error path as a transport failure.
                        showCancelFailure(new Exception(String.valueOf(response.getMessage())));
                    }
                });
            }
        });
    }

    /**
     * Reuses ApiFailure's error handling for the IoT client path; an exception thrown by accept is
     * logged and not rethrown.
     */
    private void showCancelFailure(Throwable e) {
        try {
            new ApiFailure(SettingsViewModel.this).accept(e);
        } catch (Exception ex) {
            Log.d(TAG, "cancel account error", ex);
        }
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair alertIdPair) {
        if (alertIdPair.getConfigId() == ALERTID_LOGOUT) {
            logout();
        }else if(alertIdPair.getConfigId() == ALERTID_LOCK){
            //到期锁定返回
        } else {
            //如果有绑定云端设备，账号注销需要先解绑定
            unBindCloudDevice();
        }
    }

    //解绑定云端设备
    public void unBindCloudDevice() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> client = ApiParams.getCommonParams();
                return ApiFactory
                        .getApi()
                        .user(client)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(SettingsViewModel.this, this) {

                            @Override
                            public void onSuccess(ApiEntity<UserInfo> response) {
                                UserInfo userInfo = response.getData();
                                // An empty or null device name means no cloud device is bound; the
                                // unbind request is skipped.
                                if (!TextUtils.isEmpty(userInfo.getDeviceName())) {
                                    unBindDev(userInfo);
                                } else {
                                    cancelAccount();
                                }
                            }
                        }, new ApiFailure(SettingsViewModel.this));
            }
        });
    }

    /**
     * Unbinds the user's device by name and id, then continues to cancelAccount; if the unbind
     * fails, ApiFailure handles it and the account is not unregistered.
     */
    private void unBindDev(UserInfo userInfo) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> unbindMap = ApiParams.getCommonParams();
                unbindMap.put("deviceName", userInfo.getDeviceName());
                unbindMap.put("deviceId", userInfo.getDeviceId());
                return ApiFactory
                        .getApi()
                        .deviceUnbind(unbindMap)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(SettingsViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UserInfo> data) {
                                cancelAccount();
                            }
                        }, new ApiFailure(SettingsViewModel.this));
            }
        });
    }
}
