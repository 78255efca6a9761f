/*
 * Boots the app's SDKs when the process starts, then keeps one bound BLE device connected while a
 * user is logged in. onCreate sets up the locale, crash logging and the BLE client, then sets the
 * country; the IoT SDK is initialised only if that country change does not require a restart.
 * Connect and disconnect requests are posted to one shared Handler as startRunnable and
 * stopRunnable. Every state change arrives in connectionCallback, which forwards it to registered
 * listeners and to LiveData; on connect it syncs time, binds and checks firmware, and on
 * disconnect it schedules a reconnect. Separately, a timer polls a remote config for an expired
 * flag and shows a dialog when the flag is off.
 */
package com.aliyun.cloudpin;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.alibaba.sdk.android.openaccount.OpenAccountConfigs;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceActionListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.BasicApp;
import com.aliyun.cloudpin.basiclib.CrashHandler;
import com.aliyun.cloudpin.basiclib.OnAppStatusListener;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.basiclib.utils.UmSdk;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.BreezeHelper;
import com.aliyun.cloudpin.ble.RxTimerTask;
import com.aliyun.cloudpin.ble.SendClient;
import com.aliyun.cloudpin.ble.SyncStepHistTimerTask;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.iotlogin.LoginActivity;
import com.aliyun.cloudpin.iotlogin.ResetPasswordNextActivity;
import com.aliyun.cloudpin.iotlogin.callback.DefaultLoginCallback;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.widget.ExpireDialog;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.ble.BleChannel;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.ota.api.Factory;
import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;
import com.aliyun.iot.link.ui.component.LinkToast;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CloudPinApplication extends BasicApp {

    public final static String TAG = CloudPinApplication.class.getSimpleName();
    /**
     * Static, so it outlives activities; it starts as SERVER_ON and is replaced only by a
     * non-empty "expired" value read in getServerExpired.
     */
    public static String isServerExpired = AppConstants.SERVER_ON;
    // 连接变化监听
    public MutableLiveData<Integer> connectChangeLiveEvent = new MutableLiveData<>();
    // 新版本通知
    public MutableLiveData<Boolean> upgradeDevLiveEvent = new MutableLiveData<>();
    // 触发定时上下线的
    private Handler connectHandler = new Handler();
    /**
     * Passed to every open call in startRunnable; onCreate sets reUseConnect to false before any
     * connect can be posted.
     */
    private ConnectConfig connectConfig = new ConnectConfig();
    // 定时拉取在线状态
    private RxTimerTask onlinePollingTask = RxTimerTask.newInstance();
    /**
     * Cleared together with onlinePollingTask in stopPollingTask.
     */
    private CompositeDisposable onlinePollingDisposable = new CompositeDisposable();
    /**
     * Drives the periodic expiry check; it is cancelled before each reschedule and again once the
     * server reports off.
     */
    private RxTimerTask expireServerRxTimerTask = RxTimerTask.newInstance();
    // 使用事件通知方式（Event）数据绑定
    public SingleLiveEvent<Integer> bindResultLiveEvent = new SingleLiveEvent<>();

    // 其他全局监听
    List<IBreeze.ConnectionCallback> connectionCallbackList = new ArrayList<>();

    /**
     * Returns the application's own callback, which is the one startRunnable passes to open and
     * the one stopRunnable closes first.
     */
    public IBreeze.ConnectionCallback getConnectionCallback() {
        return connectionCallback;
    }

    /**
     * The cast holds only when this class is the running application.
     */
    public static CloudPinApplication instance(){
        return (CloudPinApplication) getInstance();
    }

    /**
     * Listeners added here get every state change through connectionCallback and are also closed
     * by stopRunnable; while any listener is registered, a new connection skips the automatic time
     * sync and bind.
     */
    public void addConnectionCallback(IBreeze.ConnectionCallback connectionCallback) {
        connectionCallbackList.add(connectionCallback);
    }

    /**
     * Removal matches by equals, so pass the same instance that was added.
     */
    public void removeConnectionCallback(IBreeze.ConnectionCallback connectionCallback) {
        connectionCallbackList.remove(connectionCallback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        register(this, new OnAppStatusListener() {
            @Override public void onFront() {
                // Resets the shared dialog flag on each return to foreground, so showExpireDlg may
                // show again; the expiry check runs here only when the top activity is not a
                // BaseActivity.
                BaseViewModel.isDlgShow = false;
                Activity topActivity = getLastActivity();
                if (topActivity != null && !(topActivity instanceof BaseActivity)) {
                    getServerExpired();
                }
                Log.d(TAG, "application is on front");
            }

            @Override public void onBack() {
                Log.d(TAG, "application is on background");
            }
        });
        // 初始化操作数据
        connectConfig.reUseConnect = false;
        ConfigManager.getInstance().setFacebookId(getString(R.string.facebook_app_id));
        UmSdk.init(this);
        // 初始化崩溃信息收集
        CrashHandler.getInstance().init(this, false);
        // 多语言初始化
        LocaleChanger.initialize(this, AppConstants.SUPPORTED_LOCALES);
        // One locale is pushed to the account SDK, the IoT SDK and the app resources so that all
        // three agree; the whole block is skipped when no locale is set.
        Locale current = LocaleChanger.getLocale();
        if (null != current) {
            OpenAccountConfigs.clientLocal = current.toString();
            IoTSmart.setLanguage(OpenAccountConfigs.clientLocal);
            Configuration config = getResources().getConfiguration();
            config.locale = LocaleChanger.getLocale();
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        Config.DEBUG = true;
        BreezeClient.get().init(this, true);
        // IoT SDK initialisation happens inside this call's callback, not directly in onCreate.
        setCountryMayInitIoT();

        AppUserStatus.initUserInfo();
    }

    /**
     * 设置国家环境，需要重启时结束进程，否则初始化 IoTSmart
     */
    private void setCountryMayInitIoT() {
        IoTSmart.Country country = new IoTSmart.Country();
        country.areaName = "日本";
        country.code = "81";
        country.domainAbbreviation = "JP";
        country.isoCode = "JPN";
        country.pinyin = "RiBen";
        // setCountry reports through the callback whether the app must restart for the change to
        // apply.
        IoTSmart.setCountry(country,(needRestart) -> {
            Log.d(TAG, country + "-needRestartApp:" + needRestart);
            // When a restart is needed, the process is killed 2000 ms after a toast on the main
            // thread, and initIoTSmart is not called on that path.
            if (needRestart) {
                LinkToast.makeText(this, "pinapp restart").show();
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }, 2000);
            } else {
                initIoTSmart();
            }
        });
    }

    private void initIoTSmart() {

        // Called only from the setCountry callback when no restart is needed; the environment
        // settings are applied before IoTSmart.init.
        IoTSmart.InitConfig config = new IoTSmart.InitConfig()
                .setRegionType(0)
                .setProductEnv("production")
                .setDebug(true);
        GlobalConfig.getInstance().setApiEnv("release");
        GlobalConfig.getInstance().setBoneEnv("test");
        IoTSmart.init(this, config);
        // The cast assumes the login adapter is an OALoginAdapter; the null check covers the case
        // where no adapter is set, and LoginActivity is registered both here and in
        // IotLoginBusiness.
        OALoginAdapter oaLoginAdapter = (OALoginAdapter) LoginBusiness.getLoginAdapter();
        if (oaLoginAdapter != null) {
            oaLoginAdapter.setDefaultLoginClass(LoginActivity.class);
        }
        IotLoginBusiness.defaultLoginClass = LoginActivity.class;
        // 重置密码界面填入邮箱
        OpenAccountUIConfigs.EmailResetPasswordLoginFlow.resetPasswordActivityClazz = ResetPasswordNextActivity.class;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets LocaleChanger reapply the chosen locale after a system configuration change.
        LocaleChanger.onConfigurationChanged();
    }

    /**
     * Walks device, then channel, then GATT, and stops silently at any null; it is called on
     * connect with CONNECTION_PRIORITY_HIGH, and the result is only logged.
     */
    public void requestConnectionPriority(IBreezeDevice dev, int connectionPriority) {
        if (null != dev) {
            BleChannel bleChannel = ((BreezeDevice) dev).getChannel();
            if (null != bleChannel) {
                BluetoothGatt gatt = bleChannel.getGatt();
                if (null != gatt) {
                    boolean success = gatt.requestConnectionPriority(connectionPriority);
                    Log.d(TAG, "requestConnectionPriority " + connectionPriority + " " + success);
                }
            }
        }
    }

    /**
     * Binds the current device. On success it opens an OTA helper, reads the firmware version,
     * reports it, asks the server for a newer one and posts the answer to upgradeDevLiveEvent;
     * each path after the version read calls deInit on the helper.
     */
    public void bindBreezeDevice() {
        if (!BreezeClient.get().isReady()) {
            return;
        }
        BreezeHelper.bindBreezeDevice(BreezeClient.get().getDevice(), null, new BreezeHelper.BindCallback() {
            @Override public void onBindResult(BreezeHelper.BindResult result, int errorCode) {
                AppUserStatus.setBindResult(result);

                // A null result means the bind failed; no OTA helper is created and the upgrade
                // state is left unchanged.
                if (result != null) {
                    ILinkOTABusiness mLinkOTABusiness = Factory.create(BreezeClient.get().getDevice());
                    mLinkOTABusiness.init();
                    // 每次连接成功之后立即查询一次
                    mLinkOTABusiness.getVersionFromDevice((version, error) -> {
                        Log.d(TAG, String.format("current bind version ->%s", version));
                        // Code 0 marks success. version holds the version string read from the
                        // device.
                        if (error.getCode() == 0) {
                            AppUserStatus.setVersion(version);
                            reportOtaVersion(version);
                            // The newer-version query uses the iotId from this bind result.
                            mLinkOTABusiness.inquiryNewVersion(result.iotId, (isNewVersion, desc, info) -> {
                                AppUserStatus.setNeedUpgrade(isNewVersion);
                                if (isNewVersion) {
                                    AppUserStatus.setFirmwareInfo(info);
                                }
                                upgradeDevLiveEvent.postValue(isNewVersion);
                                mLinkOTABusiness.deInit();
                            });
                        } else {
                            mLinkOTABusiness.deInit();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs the same flow as bindBreezeDevice, but also posts the bind errorCode to
     * bindResultLiveEvent on both success and failure. On success the event is posted right after
     * the version read starts, not after it finishes.
     */
    public void bindBreezeDeviceToResultActivity() {
        if (!BreezeClient.get().isReady()) {
            return;
        }
        BreezeHelper.bindBreezeDevice(BreezeClient.get().getDevice(), null, new BreezeHelper.BindCallback() {
            @Override public void onBindResult(BreezeHelper.BindResult result, int errorCode) {
                AppUserStatus.setBindResult(result);

                if (result != null) {
                    ILinkOTABusiness mLinkOTABusiness = Factory.create(BreezeClient.get().getDevice());
                    mLinkOTABusiness.init();
                    // 每次连接成功之后立即查询一次
                    mLinkOTABusiness.getVersionFromDevice((version, error) -> {
                        Log.d(TAG, String.format("current bind version ->%s", version));
                        if (error.getCode() == 0) {
                            AppUserStatus.setVersion(version);
                            reportOtaVersion(version);
                            mLinkOTABusiness.inquiryNewVersion(result.iotId, (isNewVersion, desc, info) -> {
                                AppUserStatus.setNeedUpgrade(isNewVersion);
                                if (isNewVersion) {
                                    AppUserStatus.setFirmwareInfo(info);
                                }
                                upgradeDevLiveEvent.postValue(isNewVersion);
                                mLinkOTABusiness.deInit();
                            });
                        } else {
                            mLinkOTABusiness.deInit();
                        }
                    });
                    bindResultLiveEvent.postValue(errorCode);
                } else {
                    bindResultLiveEvent.postValue(errorCode);
                }
            }
        });
    }

    /**
     * Sends offline for the stored sub-device channel, if one exists; the listener does not act on
     * the outcome. It is called on every disconnect.
     */
    public void reportOffline() {
        ISubDeviceChannel subDeviceChannel = AppUserStatus.getSubDevice();
        if (subDeviceChannel != null) {
            subDeviceChannel.offline(new ISubDeviceActionListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(AError aError) {

                }
            });

        }
    }

    /**
     * Skipped when no iotId is stored; otherwise the iotId and version are sent to the OTA
     * version-report path, and the response is not used.
     */
    void reportOtaVersion(String Version) {
        if (AppUserStatus.getIotId() == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("iotId", AppUserStatus.getIotId());
        data.put("version", Version);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setPath("/thing/ota/version/reportByUser")
                .setParams(data).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
            }
        });
    }

    /**
     * 每隔一小时同步一次步数历史记录
     */
    public void startSyncStepHist() {
        // Started from syncTime after the device confirms the time, and stopped on every
        // disconnect.
        SyncStepHistTimerTask.get().schedule(1, TimeUnit.HOURS);
    }

    /**
     * 停止同步步数历史记录
     */
    private void stopSyncStepHist() {
        SyncStepHistTimerTask.get().cancel();
    }

    /**
     * 连接蓝牙设备
     */
    public void startConnectBreezeDev() {
        // The log entry is written before the guard, so requests that are ignored are recorded as
        // well.
        CrashHandler.saveConnectLogToFile(this, "Call Connect " + AppUserStatus.isNeedStartConnect()
                + " " + AppUserStatus.getBindDevMac());
        Log.d(TAG, "AppUserStatus:" + AppUserStatus.isNeedStartConnect() + "=" + AppUserStatus.getBindDevMac());
        // Removing the pending runnable before posting debounces the request: calls at 0 ms and
        // 1000 ms give a single open attempt at 2500 ms.
        if (AppUserStatus.isNeedStartConnect() && LoginBusiness.isLogin()) {
            connectHandler.removeCallbacks(startRunnable);
            connectHandler.postDelayed(startRunnable, 1500);
        }
    }

    /**
     * 断开连接
     */
    public void stopConnectBreezeDev(boolean isShowToast) {
        Log.d(TAG, "stopConnectBreezeDev");

        if (isShowToast) {
            Toaster.showShort(CloudPinApplication.instance(), R.string.stop_connect_breeze_dev);
        }
        CrashHandler.saveConnectLogToFile(this, "Call Disconnect "
                + AppUserStatus.getBindDevMac());
        // Any pending stop is replaced by one that runs at once; when logged out, it is queued
        // again at 500 ms and 1000 ms, so close runs three times.
        connectHandler.removeCallbacks(stopRunnable);
        connectHandler.post(stopRunnable);
        if (!LoginBusiness.isLogin()) {
            connectHandler.postDelayed(stopRunnable, 500);
            connectHandler.postDelayed(stopRunnable, 1000);
        }
    }

    /**
     * 同步时间
     */
    public void syncTime() {
        // Sends the current UTC time in seconds; the hourly history sync starts only when state is
        // 1 and the response reports success.
        BleApi.syncTime(DateUtil.getCurrentUTCTimeSeconds(null), (state, json) -> {
            if (1 == state && BleResp.isSucc(json)) {
                startSyncStepHist();
            }
        });
    }

    /**
     * 重启 尝试恢复登录
     *
     * @param ins
     */
    public void restartAppTryActivity(Activity ins) {
        Log.d("apprestart","act:"+ins);
        if (null != ins) {
            // With an activity, the list of activities to finish is captured before login and
            // closed only when the login callback calls finishActivities. Without one, all live
            // activities close first, then the default login runs.
            List needFinishActivities = getNeedFinishActivities();
            IotLoginBusiness.login(ins, new DefaultLoginCallback(true) {
                @Override public void onLoginSuccess() {
                    super.onLoginSuccess();
                }

                @Override public void onLoginFailed(int code, String msg) {
                    super.onLoginFailed(code, msg);
                }

                @Override public void finishActivities() {
                    finishLiveActivities(needFinishActivities);
                }
            });
        } else {
            finishLiveActivities();
            LoginBusiness.login(new DefaultLoginCallback(true));
        }
    }

    private Runnable startRunnable = () -> {
        // Opens a connection only for a valid stored MAC, using the application's callback so
        // every state change passes through connectionCallback.
        if (AppUserStatus.isAvailableMac()) {
            BreezeClient.get().open(false, AppUserStatus.getBindDevMac(), this.connectionCallback, connectConfig);
        }
    };

    private Runnable stopRunnable = () -> {
        if (AppUserStatus.isAvailableMac()) {
            BreezeClient.get().close(AppUserStatus.getBindDevMac(), this.connectionCallback);
            // Iterates a copy, so a listener that removes itself during close does not break the
            // loop.
            for (IBreeze.ConnectionCallback callback : new ArrayList<>(connectionCallbackList)) {
                BreezeClient.get().close(AppUserStatus.getBindDevMac(), callback);
            }
        }
    };

    /**
     * 停止轮询在线状态
     */
    public void stopPollingTask() {
        onlinePollingTask.cancel();
        onlinePollingDisposable.clear();
    }

    public void startPollingExpireServerTask() {
        // Cancelling first keeps a single timer when this is called repeatedly; getServerExpired
        // runs on the 5-minute schedule.
        expireServerRxTimerTask.cancel();
        expireServerRxTimerTask.schedule(5, TimeUnit.MINUTES, aLong -> {
            Log.d("RxTimerTask", "exec getIsServerExpired() " + aLong);
            getServerExpired();
        });
    }

    public void getServerExpired() {
        // The response data is parsed as JSON and its "expired" field is read. An empty value
        // leaves isServerExpired unchanged, and the value SERVER_OFF stops the polling timer and
        // shows the dialog. Code errors and failures are only logged.
        ApiFactory.getApi().isExpired("https://expiry-config.example/olympic_new.conf")
                .compose(ApiCompose.applySchedulers())
                .subscribe(new ApiSuccess() {
                    @Override public void onSuccess(ApiEntity result) {
                        if (null != result) {
                            String expired = JSON.parseObject(String.valueOf(result.getData())).getString("expired");
                            if (!StringUtil.isEmpty(expired)) {
                                isServerExpired = expired;
                                if (isServerExpired.equals(AppConstants.SERVER_OFF)) {
                                    expireServerRxTimerTask.cancel();
                                    showExpireDlg();
                                }
                            }
                        }
                    }
                    @Override public void onCodeError(ApiEntity result) {
                        Log.d(TAG,"isExpired codeError in Resume()");
                    }
                }, new ApiFailure(){
                    @Override protected void onFailure(ApiException e) {
                       super.onFailure(e);
                       Log.d("OkHttp","isExpired onFailure in Resume()");
                    }
                });
    }

    private void showExpireDlg() {
        // show expire dialog
        if (PrefsUtils.get(CloudPinApplication.instance(), "isShowExpireMsg", true)) {
            if (!BaseViewModel.isDlgShow) {
                Activity topActivity = getLastActivity();
                if (topActivity != null) {
                    // A BaseActivity shows the dialog layout through its view model, sized at 0.88
                    // of height and 0.86 of width. Any other activity gets a standalone
                    // ExpireDialog, guarded by that dialog's own static flag.
                    if (topActivity instanceof BaseActivity) {
                        BaseViewModel viewModel = ((BaseActivity) topActivity).getViewModel();
                        if (viewModel != null) {
                            BindingAlertIdPair pair =
                                    new BindingAlertIdPair(R.layout.dialog_expire, 1000);
                            pair.setHeightRadio(0.88F);
                            pair.setWidthRadio(0.86F);
                            viewModel.showAlertDialog(pair);
                        }
                    } else {
                        if (!ExpireDialog.isDlgShowing) {
                            new ExpireDialog(topActivity).setOnClickBottomListener(new ExpireDialog.OnClickBottomListener() {
                                @Override public void onNegtiveClick() {
                                    // The screens are matched by their local class name strings,
                                    // so renaming or moving those activities changes this
                                    // behaviour: the register screen is closed, and the login
                                    // screen is told to refresh.
                                    if (topActivity.getLocalClassName().equals("iotlogin.RegisterActivity")) {
                                        topActivity.finish();
                                    } else if (topActivity.getLocalClassName().equals("iotlogin.LoginActivity")) {
                                        LoginActivity.refreshUILiveEvent.setValue(1);
                                    }
                                }
                            }).show();
                        }
                    }
                }
            }
        }
    }

    IBreeze.ConnectionCallback connectionCallback = new IBreeze.ConnectionCallback() {
        // Holds the previous newState, so the disconnect toast appears only after a drop from
        // connected.
        int state = 0;

        @Override public void onConnectionStateChange(IBreezeDevice dev, int newState, int status) {
            Log.d(TAG, String.format("StateChange %s", Util.toBtProfileStateString(newState)));

            CrashHandler.saveConnectLogToFile(CloudPinApplication.instance(), "Call stateChange " + Util.toBtProfileStateString(newState) + " " + AppUserStatus.getBindDevMac());
            // Listeners are notified first, over a copy, so they can unregister during the call.
            for (IBreeze.ConnectionCallback connectionCallback : new ArrayList<>(connectionCallbackList)) {
                connectionCallback.onConnectionStateChange(dev, newState, status);
            }
            // LiveData setValue must run on the main thread, so this callback is expected to
            // arrive there.
            connectChangeLiveEvent.setValue(newState);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // A connection made while logged out is closed at once; returning early skips
                    // the update at the end, so state keeps its previous value.
                    if (!LoginBusiness.isLogin()) {
                        stopRunnable.run();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestConnectionPriority(dev, BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                    // 绑定
                    if (connectionCallbackList.size() == 0) {
                        syncTime();

                        bindBreezeDevice();
                    }
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    if (!LoginBusiness.isLogin()) {
                        stopRunnable.run();
                        return;
                    }
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // On disconnect it schedules a reconnect (subject to the login and
                    // need-connect checks), stops history sync, reports offline, clears the
                    // upgrade flag and resets the send channel flag.
                    startConnectBreezeDev();
                    // 从本机蓝牙连接状态变更 停止同步步数
                    stopSyncStepHist();

                    reportOffline();
                    // 未连接 设置 upgrade 状态
                    upgradeDevLiveEvent.setValue(false);

                    SendClient.get().clearChannelFlag();
                    // 原来是连接过
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        Activity topActivity = getLastActivity();
                        if (topActivity != null) {
                            // The toast gives the most specific cause it can: Bluetooth disabled,
                            // then location permission missing, then a general connection error.
                            if (!BreezeClient.get().isEnableFunc()) {
                                Toaster.showShort(topActivity, R.string.toast_bluetooth_no_enable);
                            } else if (!BreezeClient.get().isLocationGranted()) {
                                Toaster.showShort(topActivity, R.string.toast_bluetooth_no_permission);
                            } else {
                                Toaster.showShort(topActivity, R.string.toast_bluetooth_connection_error);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Saved so the next call can tell what the previous state was.
            state = newState;
        }

    };
}
