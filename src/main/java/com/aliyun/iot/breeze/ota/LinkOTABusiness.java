/*
 * Runs over-the-air firmware upgrades for one Breeze device and reports their progress to the
 * caller, to analytics and to the cloud. startUpgrade posts a chain of tasks onto a private
 * handler thread: get firmware info, download the image, pre-check the device, transmit the image,
 * trigger the upgrade, and report success. Each task sets mOtaState when it starts and resets it
 * on failure. Listeners get numbered notifications (1 check, 2 download, 3 transmit, 4 reboot, 5
 * finish), while a progress step goes out over MQTT and the API gateway. With a sub-device
 * channel, new versions can also arrive as pushes that fill the shared mFirmwareInfo the tasks
 * later read. init must run before startUpgrade or getVersionFromDevice, because both post to the
 * handler it creates.
 */
package com.aliyun.iot.breeze.ota;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.alink.ALinkBusinessEx;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayDownstreamListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceActionListener;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryRequest;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryResponse;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.ble.dependence.AbsWaitTask;
import com.aliyun.iot.ble.dependence.DependenceManager;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.biz.BreezeHelper;
import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;
import com.aliyun.iot.breeze.ota.entity.FirmwareInfo;
import com.aliyun.iot.breeze.ota.entity.FirmwareInfoData;
import com.aliyun.iot.breeze.util.Util;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves one device. Fields such as mFirmwareInfo, mCurrentStep and the cached device
 * version persist across upgrades, because startUpgrade resets only mUuid, mUpgradeStep, the
 * listener and mOtaState.
 */
public class LinkOTABusiness implements ILinkOTABusiness {
    /**
     * Keys added to every analytics map: PARAM_CODE comes from the int overload of statistics, and
     * PARAM_IOT_ID and PARAM_OTA_VERSION come from the map overload.
     */
    private static final String PARAM_CODE = "code";
    private static final String PARAM_IOT_ID = "iotId";
    private static final String PARAM_OTA_VERSION = "ota_sdk_ver";
    private static final String TAG = "LinkOTABusiness";
    private static final long TIMEOUT = 10 * 1000;

    /**
     * 不支持OTA
     */
    private static final int OTA_FAIL_DEVICE_NOT_SUPPORT_OTA = 1;
    /**
     * OTA功能未开启
     */
    private static final int OTA_FAIL_DEVICE_NOT_PERMIT_OTA = 2;
    /**
     * 已是最新版本
     */
    private static final int OTA_FAIL_VERSION_IS_NEWEST = 3;
    /**
     * 获取新版本信息发送异常
     */
    private static final int OTA_FAIL_GET_OTA = 4;
    /**
     * 云端的OTA信息不正确
     */
    private static final int OTA_FAIL_OTA_INFO_INVALID = 5;
    /**
     * 下载固件包失败
     */
    private static final int OTA_FAIL_DOWNLOAD = 6;
    /**
     * 传输过程失败
     */
    private static final int OTA_FAIL_TRANSMIT = 7;
    /**
     * 重启升级失败
     */
    private static final int OTA_FAIL_REBOOT = 8;
    /**
     * 升级成功
     */
    private static final int OTA_SUCCESS = 0;

    /**
     * Final step reported when a run ends. It starts at 0 per run; a download failure sets -2, a
     * reboot result of -2 sets -3, SuccessTask sets 100, and any other failure becomes -1 in
     * startUpgrade.
     */
    private int mUpgradeStep;

    /** 状态:未开始 */
    static final int STATE_NONE = -1;
    /** 状态:获取单品所在版本 */
    static final int STATE_GET_VERSION = 10;
    /** 状态:从OTA网关检测是否需要升级以及获取最新版本信息 */
    static final int STATE_GET_OTA_INFO = 20;
    /** 状态:向设备发起预请求检查 */
    static final int STATE_REQUEST_UPGRADE = 30;
    /** 状态: 下载 */
    static final int STATE_DOWNLOADING = 40;
    /** 状态: 获取设备已经接收的总数据 */
    static final int STATE_GET_LAST_RCVD_INFO = 31;
    /** 状态:固件内容检查*/
    static final int STATE_CHECK_FIRMWARE = 52;
    /** 状态:固件传输 */
    static final int STATE_TRANSMIT = 50;
    /** 状态: 检查设备是否已经接收到全部数据了 */
    static final int STATE_WAIT_LAST_RCVD_INFO = 51;
    /** 状态: 发送重启指令 */
    static final int STATE_REBOOT = 60;
    /** 状态: 等待升级状态(设备回复下线) */
    static final int STATE_WAIT_OTA_STATUS = 61;
    /** 状态:升级成功 */
    static final int STATE_SUCCESS = 70;

    /**
     * Marks ints meant to hold STATE_* values. It declares no allowed values and is dropped at
     * compile time, so nothing enforces the range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
    /**
     * Holds the current STATE_* value, written by the BaseTask hooks and read through
     * getOtaStatus.
     */
    @State
    private int mOtaState;

    /**
     * Analytics event names come in start/result pairs. Each *_RESULT event is sent through
     * statistics(String,int) with OTA_SUCCESS or one of the OTA_FAIL_* codes.
     */
    private static final String EVENT_REQUEST_OTA_INFO = "BLE_otaRequstInfoUrl";
    private static final String EVENT_REQUEST_OTA_INFO_RESULT = "BLE_otaRequstInfoUrlResult";
    private static final String EVENT_PRE_CHECK = "BLE_otaPrecheckStart";
    private static final String EVENT_PRE_CHECK_RESULT = "BLE_otaPrecheckResult";
    private static final String EVENT_DOWNLOAD_OTA = "BLE_otaDownloadStart";
    private static final String EVENT_DOWNLOAD_OTA_RESULT = "BLE_otaDownloadResult";
    private static final String EVENT_START_TRANSMIT = "BLE_otaTransmitStart";
    private static final String EVENT_TRANSMIT_RESULT = "BLE_otaTransmitResult";
    private static final String EVENT_REBOOT = "BLE_otaRebootStart";
    private static final String EVENT_REBOOT_RESULT = "BLE_otaRebootResult";

    /**
     * Both are set by DownloadFirmwareTask on success. TransmitTask passes the file's path to the
     * channel, while mFirmwareData is only used to fill in the firmware size and CRC.
     */
    private File mFirmwareFile;
    private byte[] mFirmwareData;

    private BreezeDevice     mDevice = null;
    /**
     * Cached device version; when it is non-empty, getVersionFromDevice returns it without asking
     * the device.
     */
    private String mDeviceFirmwareVersion;
    private String mDeviceKey;
    private String mDevicePoductKey;
    /**
     * Shared between the push handler, the inquiry paths and every upgrade task. A push message
     * can replace it at any time.
     */
    private FirmwareInfo mFirmwareInfo;

    private OTAChannel mChannel;
    /**
     * Set by startUpgrade; statistics and newApiRequestBuilder read it, so it is null until the
     * first upgrade starts.
     */
    private String mUuid;
    private String mDeviceVersion;
    private String mDeviceSign;

    /**
     * Start values make the first postUpgradeProgress call pass both the repeat check and the
     * one-second throttle.
     */
    private int mCurrentStep = Integer.MIN_VALUE;
    private long mCurrentStepTime = 0;

    /**
     * Task chain of the current upgrade, kept so stopUpgrade can cancel it.
     */
    private DependenceManager mDm;

    public static final int NETWORK_ENV_AUTO = 1;
    public static final int NETWORK_ENV_TANNEI_MTOP = NETWORK_ENV_AUTO + 1;
    public static final int NETWORK_ENV_TANWAI_API = NETWORK_ENV_TANNEI_MTOP + 1;

    /**
     * Static and mutable, so one setting applies to every instance; it is read on each
     * inquiryNewVersion call.
     */
    public static int NETWORK_ENV = NETWORK_ENV_AUTO;

    private static final boolean DEBUG_LOCAL = true;

    /**
     * The upgrade listener is replaced by each startUpgrade and cleared by stopUpgrade. The push
     * listener is set by registerOtaPushListener.
     */
    private ILinkOTABusiness.IOtaListener mOtaListener;
    private ILinkOTABusiness.IOtaPushListener mOtaPushListener;

    /**
     * Created by init. deInit quits the thread but leaves mHandler pointing at the dead looper.
     */
    private Handler    mHandler;
    private HandlerThread mThread;
    /**
     * Both are null unless the constructor received a valid pair. Every MQTT path checks
     * mSubdeviceChannel, and the topic builders use mDeviceInfo.
     */
    private ISubDeviceChannel mSubdeviceChannel;
    private BreezeHelper.DeviceInfo mDeviceInfo;
    private AnalyticsAgent mAgent;
    /**
     * Kept so unRegisterOtaPushListener can remove the same instance from the gateway.
     */
    private IGatewayDownstreamListener mDownloadstreamListener;

    /**
     * With no sub-device channel, push registration, version reporting and MQTT progress are all
     * skipped.
     */
    public LinkOTABusiness(Object channel) {
        this(channel, null, null);
    }

    public LinkOTABusiness(Object channel, Object subDeviceChannel, Object deviceInfo) {
        // instanceof also rejects null, so any argument that is not a BreezeDevice, null included,
        // throws.
        if (!(channel instanceof BreezeDevice)) {
            throw new IllegalArgumentException("channel is null");
        }
        BreezeDevice device = (BreezeDevice) channel;
        this.mChannel = new OTAChannel(device);
        this.mDevice = device;

        // Both optional arguments must be present and of the right types. If either is missing,
        // neither is kept and the MQTT features stay off.
        if (subDeviceChannel != null && subDeviceChannel instanceof ISubDeviceChannel
                && deviceInfo != null && deviceInfo instanceof BreezeHelper.DeviceInfo) {
            this.mSubdeviceChannel = (ISubDeviceChannel) subDeviceChannel;
            this.mDeviceInfo = (BreezeHelper.DeviceInfo) deviceInfo;
        }
        // Analytics is optional: any failure to get the agent, Errors included, is swallowed and
        // mAgent stays null.
        try {
            mAgent = AnalyticsAgent.getsInstance(null);
        } catch (Exception e) {

        } catch (Error e) {

        }

        new Version();
        Version.logcat();
    }

    @Override
    public void init() {
        Log.d(TAG, "init");
        // startUpgrade and getVersionFromDevice post their work here, which keeps the task chain
        // off the caller's thread.
        mThread = new HandlerThread("ota-business");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());

    }

    @Override
    public void deInit() {
        Log.d(TAG, "deInit");
        // Passing null is fine, because unRegisterOtaPushListener uses its argument only for
        // logging.
        unRegisterOtaPushListener(null);
        if (null != mThread) {
            // Posts made after quit are refused by the looper and their work never runs; init must
            // be called again before another upgrade.
            mThread.quit();
            mThread = null;
        }
    }

    /**
     * Needs mDeviceInfo. Both callers reach it only when mSubdeviceChannel is non-null, and the
     * constructor sets the two together.
     */
    private String getOtaTopic() {
        return "/ota/device/upgrade/" + this.mDeviceInfo.productKey + "/" + this.mDeviceInfo.deviceName;
    }

    @Override
    public void registerOtaPushListener(IOtaPushListener listener) {
        Log.d(TAG, "registerOtaPushListener listener:" + listener);
        // Without a sub-device channel the listener is not stored and no version is reported.
        if (null == mSubdeviceChannel) {
            Log.w(TAG, "registerOtaPushListener fail registerOtaPushListener is null");
            return;
        } else {
            if (null != mSubdeviceChannel) {
                final String otaTopic = getOtaTopic();
                // shouldHandle accepts only this device's OTA topic, compared without regard to
                // case, so this listener ignores other topics.
                mDownloadstreamListener = new IGatewayDownstreamListener() {

                    @Override
                    public boolean shouldHandle(String topic) {
                        boolean ret = otaTopic.equalsIgnoreCase(topic);
                        Log.d(TAG, "shouldHandle topic:" + topic);
                        return ret;
                    }

                    @Override
                    public void onCommand(String topic, final byte[] data) {
                        try {
                            // Decodes the payload with the platform default charset.
                            String string = new String(data);
                            Log.i(TAG, "rcvd push topic:" + topic + " data:" + string);
                            // The push body wraps the firmware info in a data field. Any parse
                            // failure or null holder throws into the catch below, which only
                            // prints the trace.
                            FirmwareInfoData firmwareInfoHolder = JSON.parseObject(string, FirmwareInfoData.class);
                            mFirmwareInfo = firmwareInfoHolder.data;
                            Log.d(TAG, "mFirmwareInfo:" + mFirmwareInfo);

                            if (mOtaPushListener != null && null != mFirmwareInfo) {
                                mOtaPushListener.onNewVersion(mFirmwareInfo.version, mFirmwareInfo.desc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                GatewayChannel.getInstance().registerDownstreamListener(true,mDownloadstreamListener);
                // The subscribe outcome is only logged and nothing is retried.
                mSubdeviceChannel.subscribe(otaTopic, new ISubDeviceActionListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "subscribe " + otaTopic + " succsss.");
                    }

                    @Override
                    public void onFailed(AError aError) {
                        Log.w(TAG, "subscribe " +otaTopic + " fail.");
                    }
                });
            }
        }
        // reportVersion runs before the new listener is stored, so a push handled in between
        // notifies the previous listener, or none.
        reportVersion();
        mOtaPushListener = listener;
    }

    @Override
    public void unRegisterOtaPushListener(IOtaPushListener listener) {
        Log.d(TAG, "unRegisterOtaPushListener listener:" + listener);

        // The subscription is removed whenever a sub-device channel exists, whether or not a push
        // listener was ever registered.
        if (null != mSubdeviceChannel) {
            GatewayChannel.getInstance().unRegisterDownstreamListener(mDownloadstreamListener);
            final String topic = getOtaTopic();
            mSubdeviceChannel.unSubscribe(topic, new ISubDeviceActionListener() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "unSubscribe " + topic + " succsss.");
                }

                @Override
                public void onFailed(AError aError) {
                    Log.w(TAG, "unSubscribe " + topic + " fail.");
                }
            });
        }

        // Dropping the reference stops onCommand from forwarding later pushes.
        mOtaPushListener = null;
    }

    /**
     * Reads the version from the cache or the device, then publishes it. An empty result is only
     * logged.
     */
    public void reportVersion() {
        if (null != mSubdeviceChannel) {
            //先去获取设备版本
            getVersionFromDevice(new IDeviceVersionCallback() {
                @Override
                public void onResult(String version, IOtaError error) {
                    if (!TextUtils.isEmpty(version)) {
                        reportVersion(version);
                    } else {
                        Log.w(TAG, "getVersionFromDevice fail");
                    }
                }
            });
        }
    }

    /**
     * Publishes {"id":1,"params":{"version":...}} to this device's inform topic. Callers must
     * ensure mSubdeviceChannel and mDeviceInfo are set, because this method does not check them.
     */
    void reportVersion(final String version) {
        Log.d(TAG, "reportVersion:" + version);
        final String topic = "/ota/device/inform/" + this.mDeviceInfo.productKey + "/" + this.mDeviceInfo.deviceName;
        Map<String, Object> map = new HashMap<>();
        map.put("id", 1);
        Map<String, String>  version_params = new HashMap<>();
        version_params.put("version", version);
        map.put("params", version_params);
        final String data = new JSONObject(map).toString();

        mSubdeviceChannel.uploadData(topic, data, new ISubDeviceActionListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "reportVersion success version:" + version + " topic:" + topic);
            }

            @Override
            public void onFailed(AError aError) {
                Log.w(TAG, "reportVersion fail. aError:" + aError);
            }
        });
    }

    /**
     * Sends id 1 and params with the step as a string, for example "25", and an empty desc. The
     * upload result is only logged.
     */
    private void reportStepByMqtt(int step) {
        if (null != mSubdeviceChannel) {
            final String topic = "/ota/device/progress/" + this.mDeviceInfo.productKey + "/" + this.mDeviceInfo.deviceName;

            Map<String, Object> map = new HashMap<>();
            map.put("id", 1);
            Map<String, String>  params = new HashMap<>();
            params.put("step", "" + step);
            params.put("desc", "");
            map.put("params", params);
            final String data = new JSONObject(map).toString();

            Log.d(TAG, "reportProgress topic:" + topic);
            Log.d(TAG, "reportProgress  data:" + data);

            mSubdeviceChannel.uploadData(topic, data, new ISubDeviceActionListener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "reportProgress success");
                }

                @Override
                public void onFailed(AError aError) {
                    Log.w(TAG, "reportProgress fail. aError:" + aError);
                }
            });
        }
    }

    @Override
    public void startUpgrade(final String uuid, boolean fromAlcs, String type, IOtaListener listener) {
        Log.d(TAG, "startUpgrade. uuid:" + uuid + " alcsOta:" + fromAlcs + " type:" + type + " listener:" + listener);
        Version.logcat();

        // Resets the per-run state before the chain is queued.
        this.mUuid = uuid;
        mUpgradeStep = 0;
        mOtaListener = listener;
        changeOtaState(STATE_NONE);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Tasks are added in upgrade order, and each one relies on fields filled by
                // earlier ones. The info task sets mFirmwareInfo, the download task sets
                // mFirmwareFile, size and CRC, and TransmitTask reads the file and version.
                mDm = new DependenceManager();
                mDm.add(new GetFirmwareUpdateInfoFromCloudTask(uuid));
                mDm.add(new DownloadFirmwareTask(18000000L));
                mDm.add(new PreCheckTask());
                mDm.add(new TransmitTask(18000000L));
                mDm.add(new StartUpgradeTask());
                mDm.add(new SuccessTask(uuid));

                // The boolean from mDm.execute decides the final step and the finish notification
                // below.
                boolean ret = mDm.execute();
                if (ret) {
                    Log.i(TAG, "ota success");
                } else {
                    Log.w(TAG, "ota fail");
                }

                if (!ret) {
                    // A failure that set no specific step is reported as -1. Download (-2) and
                    // reboot (-3) failures keep their own step, and on success SuccessTask has
                    // already set 100.
                    if (mUpgradeStep == 0) {
                        mUpgradeStep = -1;
                    }
                }
                postUpgradeProgress(mUpgradeStep);
                // The finish notification (type 5) carries 0 on success and Integer.MAX_VALUE for
                // any failure. Task-specific codes such as 603 or 605 were sent in earlier
                // notifications.
                int code = ret ? OTA_SUCCESS : Integer.MAX_VALUE;
                OtaError error = new OtaError(code, "");
                dispatchOnNotification(5, error);
            }
        });
    }

    @Override
    public void getVersionFromDevice(final IDeviceVersionCallback callback) {
        // There are three paths. With no channel the error is returned at once. A cached version
        // is returned synchronously on the caller's thread. Otherwise the device is queried on the
        // handler thread and GetCurrentVersionTask answers the callback.
        if (null == mChannel) {
            callback.onResult("", new OtaError(Integer.MAX_VALUE, "channel is null"));
        } else if (!TextUtils.isEmpty(mDeviceFirmwareVersion)) {
            Log.i(TAG, "use saved version");
            OtaError error = new OtaError(OTA_SUCCESS, "");
            callback.onResult(mDeviceFirmwareVersion, error);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new GetCurrentVersionTask(callback).execute();
                }
            });
        }
    }

    @Override
    public void stopUpgrade() {
        Log.d(TAG, "stopUpgrade");
        if (null != mChannel) {
            // Transmission is stopped first, then the chain is cancelled. Clearing mOtaListener
            // means no further notifications, the finish one included, reach the caller.
            mChannel.stopTransmitPackage();
        }
        if (null != mDm) {
            mDm.cancel();
        }
        mOtaListener = null;
    }

    void changeOtaState(@State int state) {
        mOtaState = state;
        Log.d(TAG, "change ota state:" + toStateStr(state));
    }

    /**
     * The type values are 1 to 5, as named by toOtaTypeStr. Notifications are dropped when no
     * listener is set.
     */
    void dispatchOnNotification(int type, IOtaError error) {
        Log.d(TAG, "dispatchOnNotification, type:" + toOtaTypeStr(type) + " para:" + error);

        if (mOtaListener != null) {
            mOtaListener.onNotification(type, error);
        }
    }

    void postUpgradeProgress(int step) {
        // A repeat of the last step is ignored. mCurrentStep is updated before the throttle, so a
        // step dropped by the throttle and sent again later is also skipped here.
        if (mCurrentStep == step) {
            return;
        }
        mCurrentStep = step;
        long currentTimeMillis = System.currentTimeMillis();
        // Only steps strictly between 0 and 100 are throttled, so 0, 100 and negative failure
        // steps always go out. Example: step 10 at t=0 ms is sent, 11 at t=400 ms is dropped, and
        // 12 at t=1100 ms is sent.
        if (step > 0 && step < 100 && currentTimeMillis - mCurrentStepTime < 1000) {
            return;
        }
        mCurrentStepTime = currentTimeMillis;
        Log.d(TAG, "postUpgradeProgress. step:" + step);

        reportStepByMqtt(step);

        // The gateway report carries the target version and description from mFirmwareInfo, or
        // empty strings when there is no info yet.
        if(Util.apiGatewayExist()) {
            IoTRequestBuilder builder = newApiRequestBuilder()
                    .setPath("/ota/progress/postByUser")
                    .addParam("step", "" + step)
                    .addParam("version", null != mFirmwareInfo ? mFirmwareInfo.version : "")
                    .addParam("desc", null != mFirmwareInfo ? mFirmwareInfo.desc : "");
            IoTRequest request = builder.build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Log.w(TAG, "reportProgress onFailure", e);
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    Log.d(TAG, "reportProgress onResponse. code:" + response.getCode() + " message:" + response.getMessage());
                }
            });
        }
    }

    @Override
    public void inquiryNewVersion(String uuid, IInquiryNewVersionCallback callback) {
        Log.d(TAG, "NETWORK_ENV:" + NETWORK_ENV);
        // With NETWORK_ENV_AUTO the link SDK path wins when both SDKs exist. A forced setting
        // skips the availability check for its own path.
        if (NETWORK_ENV_TANNEI_MTOP == NETWORK_ENV
                || (NETWORK_ENV_AUTO == NETWORK_ENV && Util.linkSdkExist())) {
            inquiryNewVersion_N(uuid, callback);
        } else if (NETWORK_ENV_TANWAI_API == NETWORK_ENV
                || (NETWORK_ENV_AUTO == NETWORK_ENV && Util.apiGatewayExist())) {
            inquiryNewVersion_W(uuid, callback);
        } else {
            // Thrown when no branch applies: AUTO with neither SDK present, or NETWORK_ENV set to
            // a value outside the three constants.
            throw new RuntimeException("invalid config:"
                    + "\nNETWORK_ENV    :" + NETWORK_ENV
                    + "\napiGatewayExist:" + Util.apiGatewayExist()
                    + "\nlinkSdkExist   :" + Util.linkSdkExist());
        }
    }

    private void inquiryNewVersion_W(final String uuid, final IInquiryNewVersionCallback callback) {
        Log.d(TAG, "inquiryNewVersion_W. uuid:" + uuid);
        statistics(EVENT_REQUEST_OTA_INFO, (Map<String, String>) null);
        // The device version is read first, because the cloud answer is compared against it below.
        mChannel.getCurrentVersion(new IOTAChannel.IVersionCallback() {
            @Override
            public void onVersion(final String version) {
                // Caches the raw version, empty included. A later getVersionFromDevice call reuses
                // a non-empty value as is, without the suffix that GetCurrentVersionTask would
                // add.
                mDeviceFirmwareVersion = version;
                if (TextUtils.isEmpty(version)) {
                    callback.onResult(false, "get version from device failed.", "");
                } else {
                    IoTRequest request = newApiRequestBuilder()
                            .addParam("iotId", uuid)
                            .setPath("/thing/ota/info/queryByUser")
                            .build();
                    new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest ioTRequest, Exception e) {
                            Log.w(TAG, "onFailure", e);
                            statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_GET_OTA);
                            callback.onResult(false, "get upgrade info failed.", "");
                        }

                        @Override
                        public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                            int code = ioTResponse.getCode();
                            String message = "onResponse."
                                    + " code:" + code
                                    + " message:" + ioTResponse.getMessage()
                                    ;
                            // Only HTTP-style code 200 counts as success; any other code fails the
                            // inquiry with the gateway message as the third argument.
                            if (200 != code) {
                                Log.w(TAG, message);
                            } else {
                                Log.d(TAG, message);
                            }

                            if (200 != code) {
                                String msg = ioTResponse.getMessage();
                                statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_OTA_INFO_INVALID);
                                callback.onResult(false, "get upgrade info failed.", msg);
                                return;
                            }
                            String response = ioTResponse.getData().toString();

                            mFirmwareInfo = JSON.parseObject(response, FirmwareInfo.class);
                            // If the cloud offers the version the device already runs, version is
                            // blanked so processFirmwareInfo takes the no-new-version branch.
                            // Example: device "1.0.2" and cloud "1.0.2" give version "", and the
                            // callback gets false with "no new version".
                            if (mFirmwareInfo != null
                                    && mFirmwareInfo.version != null
                                    && mFirmwareInfo.version.equalsIgnoreCase(version)) {
                                Log.w(TAG, "firmwareInfoVersion:" + mFirmwareInfo.version
                                        + " deviceVersion:" + version
                                        + " force firmwareInfoVersion to empty");
                                mFirmwareInfo.version = "";
                            }
                            processFirmwareInfo(callback, response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the gateway path, this one does not read the device version and does not compare
     * versions.
     */
    private void inquiryNewVersion_N(final String uuid, final IInquiryNewVersionCallback callback) {
        Log.d(TAG, "inquiryNewVersion_N. uuid:" + uuid);
        statistics(EVENT_REQUEST_OTA_INFO, (Map<String, String>) null);
        TransitoryRequest request = new TransitoryRequest();
        request.setMethod("mtop.openalink.ota.upgrade.info.get");
        request.putParam("extend", "1");
        request.putParam("uuid", uuid);

        ALinkBusinessEx alinkBusiness = new ALinkBusinessEx();
        alinkBusiness.request(request, new ALinkBusinessEx.IListener() {
            @Override
            public void onSuccess(TransitoryRequest request, TransitoryResponse response) {
                try {
                    Log.v(TAG, "onSuccess data:" + response.data);
                    // A non-String payload or a parse error throws into the catch below, which
                    // reports OTA_FAIL_OTA_INFO_INVALID.
                    String content = (String) response.data;
                    mFirmwareInfo = JSON.parseObject(content, FirmwareInfo.class);
                    processFirmwareInfo(callback, content);
                } catch (Exception e) {
                    e.printStackTrace();
                    statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_OTA_INFO_INVALID);
                    callback.onResult(false, "exception.", e.getMessage());
                }
            }

            @Override
            public void onFailed(TransitoryRequest request, com.aliyun.alink.sdk.net.anet.api.AError aError) {
                Log.w(TAG, "onFailed. " + (aError == null ? "" : "aError:" + aError.getMsg() + " " + aError.getSubMsg()));
                // Error code 3300 is also forwarded to the upgrade listener as a check
                // notification with code 614, but only when such a listener is set. The generic
                // failure callback follows either way.
                if (null != aError && 3300 == aError.getCode() && null != mOtaListener) {
                    OtaError error = new OtaError(614, "");
                    mOtaListener.onNotification(1,error);
                }
                statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_GET_OTA);
                callback.onResult(false, "onFailed.", "");
            }
        });
    }

    private void processFirmwareInfo(IInquiryNewVersionCallback callback, String response) {
        // A non-null info with an empty version means the cloud has nothing newer.
        if (null != mFirmwareInfo && TextUtils.isEmpty(mFirmwareInfo.version)) {
            // 云端没有更新版本
            statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_OTA_INFO_INVALID);
            callback.onResult(false, "no new version", "");
            // 预检查
            statistics(EVENT_PRE_CHECK, (Map<String, String>) null);
            statistics(EVENT_PRE_CHECK_RESULT, OTA_FAIL_VERSION_IS_NEWEST);
        } else if (null == mFirmwareInfo || TextUtils.isEmpty(mFirmwareInfo.version)) {
            String msg = "invalid response rcvd. info" + mFirmwareInfo;
            Log.w(TAG, msg);
            statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_FAIL_OTA_INFO_INVALID);
            callback.onResult(false, msg, "");
        } else {
            statistics(EVENT_REQUEST_OTA_INFO_RESULT, OTA_SUCCESS);
            // On success the raw response JSON is passed as the firmware info argument.
            callback.onResult(true, null, response);
        }
    }

    public int getOtaStatus() {
        return mOtaState;
    }

    void statistics(String eventName, Map<String, String> map) {
        // The caller's map is changed in place. iotId is null before startUpgrade. Sending goes
        // through the static AnalyticsAgent.sendSafely, not mAgent.
        if (null == map) {
            map = new HashMap<>();
        }
        map.put(PARAM_IOT_ID, mUuid);
        map.put(PARAM_OTA_VERSION, Version.VERSION);
        AnalyticsAgent.sendSafely(eventName, map);
    }

    void statistics(String eventName, int code) {
        HashMap<String, String> map = new HashMap<>();
        // The code is stored as a string, for example 6 becomes "6".
        map.put(PARAM_CODE, "" + code);
        statistics(eventName, map);
    }

    public static String toStateStr(int state) {
        // Values that match no constant come back as "unknown state[n]", for example "unknown
        // state[99]".
        String ret = "unknown state[" + state + "]";
        switch (state) {
            case LinkOTABusiness.STATE_NONE: {
                ret = "NONE";
                break;
            }
            case LinkOTABusiness.STATE_GET_VERSION: {
                ret = "GET_VERSION";
                break;
            }
            case LinkOTABusiness.STATE_GET_OTA_INFO: {
                ret = "GET_OTA_INFO";
                break;
            }
            case LinkOTABusiness.STATE_DOWNLOADING: {
                ret = "DOWNLOADING";
                break;
            }
            case LinkOTABusiness.STATE_REQUEST_UPGRADE: {
                ret = "REQUEST_UPGRADE";
                break;
            }
            case LinkOTABusiness.STATE_WAIT_LAST_RCVD_INFO: {
                ret = "WAIT_LAST_RCVD_INFO";
                break;
            }
            case LinkOTABusiness.STATE_GET_LAST_RCVD_INFO: {
                ret = "GET_LAST_RCVD_INFO";
                break;
            }
            case LinkOTABusiness.STATE_CHECK_FIRMWARE: {
                ret = "CHECK_FIRMWARE";
                break;
            }
            case LinkOTABusiness.STATE_TRANSMIT: {
                ret = "TRANSMIT";
                break;
            }
            case LinkOTABusiness.STATE_REBOOT: {
                ret = "REBOOT";
                break;
            }
            case LinkOTABusiness.STATE_WAIT_OTA_STATUS: {
                ret = "WAIT_OTA_STATUS";
                break;
            }
            case LinkOTABusiness.STATE_SUCCESS: {
                ret = "SUCCESS";
                break;
            }
            default: {
                break;
            }
        }
        return ret;
    }

    public static String toOtaTypeStr(int otaType) {
        // Values outside 1 to 5 give an empty string.
        String ret = "";
        switch (otaType) {
            case 1: {
                ret = "CHECK";
                break;
            }
            case 2: {
                ret = "DOWNLOAD";
                break;
            }
            case 3: {
                ret = "TRANSMIT";
                break;
            }
            case 4: {
                ret = "REBOOT";
                break;
            }
            case 5: {
                ret = "FINISH";
                break;
            }
            default:
                break;
        }
        return ret;
    }

    private IoTRequestBuilder newApiRequestBuilder() {
        // Base for every gateway call. It carries the API version, iotAuth and the iotId of the
        // current upgrade.
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setApiVersion("1.0.0")
                .addParam("iotId", mUuid)
                .setAuthType("iotAuth");
        return builder;
    }

    /**
     * Binds a STATE_* value to a wait task, so the upgrade state tracks whichever task is running.
     */
    abstract class BaseTask extends AbsWaitTask {
        private int mState;

        BaseTask(@State int state, long timeout) {
            super(timeout);

            this.mState = state;
        }

        @Override
        public void onPrepareAction() {
            super.onPrepareAction();
            changeOtaState(mState);
        }

        @Override
        public void onPostAction(boolean ret) {
            super.onPostAction(ret);
            // Only failure resets the state to STATE_NONE. On success the state stays as it is
            // until another task sets its own.
            if (!ret) {
                changeOtaState(STATE_NONE);
            }
        }

        /**
         * Each subclass must end its work with resultReady, either directly or from a channel
         * callback.
         */
        abstract protected void doAction();
    }

    class GetFirmwareUpdateInfoFromCloudTask extends BaseTask implements IInquiryNewVersionCallback {
        private String mUuid;

        public GetFirmwareUpdateInfoFromCloudTask(String uuid) {
            // Long.MAX_VALUE is passed as the timeout, so this task's limit is effectively
            // unbounded.
            super(STATE_GET_OTA_INFO, Long.MAX_VALUE);

            mUuid = uuid;
        }

        @Override
        protected void doAction() {
            // With a sub-device channel the cloud is not asked, so mFirmwareInfo must already hold
            // info from a push when the download task reads it.
            if (null != mSubdeviceChannel) {
                resultReady();
                return;
            }
            inquiryNewVersion(mUuid, this);
        }

        /**
         * 请求最新固件信息完成回调
         *
         * @param result       true:可以升级 false:不可升级,升级失败
         * @param errorInfo    接口请求失败时,此参数为错误信息
         * @param firmwareInfo 接口请求成功时,此参数可升级的固件信息,json字符串
         */
        @Override
        public void onResult(boolean result, String errorInfo, String firmwareInfo) {
            Log.d(TAG, "onResult. needUpgrade:" + result + " error:" + errorInfo + " result:" + firmwareInfo);
            // Reported as a check notification: 0 when an upgrade is available, 601 otherwise.
            if (result) {
                OtaError error = new OtaError(OTA_SUCCESS, "");
                dispatchOnNotification(1, error);
            } else {
                OtaError error = new OtaError(601, "");
                dispatchOnNotification(1, error);
            }
            resultReady(result);
        }
    }

    class DownloadFirmwareTask extends BaseTask {
        private LinkOtaDownloader mDownloader;

        public DownloadFirmwareTask(long timeout) {
            super(STATE_DOWNLOADING, timeout);;
        }

        @Override
        protected void doAction() {
            // Announces the download with progress "0" before any bytes arrive.
            OtaError error = new OtaError(OTA_SUCCESS, "0");
            dispatchOnNotification(2, error);

            mDownloader = new LinkOtaDownloader(mFirmwareInfo, new LinkOtaDownloader.IDownlodListener() {
                @Override
                public void OnProgress(int progress, int max) {
                    // Float division gives a percentage. Example: 300 of 600 gives 50.0, reported
                    // as "50".
                    float percent = (float) progress / max * 100;
                    OtaError errorInner = new OtaError(OTA_SUCCESS, "" + (int) percent);
                    dispatchOnNotification(2, errorInner);

                    // The cast binds before the division, so the step is halved as an int: 73.9%
                    // becomes 73, then step 36. The download therefore fills steps 0 to 50.
                    postUpgradeProgress((int) percent / 2);
                }

                @Override
                public void onResult(final int code, String message) {
                    int errorCode = 0;
                    // Any non-zero downloader code is recorded as OTA_FAIL_DOWNLOAD.
                    if (code != OTA_SUCCESS) {
                        errorCode = OTA_FAIL_DOWNLOAD;
                    }
                    statistics(EVENT_DOWNLOAD_OTA_RESULT, errorCode);

                    if (code == OTA_SUCCESS) {
                        // The downloaded file is kept for TransmitTask, and its bytes replace the
                        // size and CRC sent by the cloud.
                        mFirmwareFile = mDownloader.getFirmwarFile();
                        extraceFileBytesAndCrc(mFirmwareFile);
                        resultReady();
                    } else {
                        // Step -2 survives to the final report, because startUpgrade only
                        // overwrites a step of 0.
                        mUpgradeStep = -2;
                        resultReady(false);
                        OtaError error = new OtaError(603, message);
                        dispatchOnNotification(2, error);
                    }
                }
            });
            statistics(EVENT_DOWNLOAD_OTA, (Map<String, String>) null);
            mDownloader.startDownload();
        }

        private void extraceFileBytesAndCrc(File file) {
            // Reads the whole image into memory. size and crc are then taken from these bytes
            // rather than from the cloud response.
            mFirmwareData = Util.toByteArray(file);
            mFirmwareInfo.size = mFirmwareData.length;
            mFirmwareInfo.crc = Util.crc16ccitt_0xFFFF(mFirmwareData);
        }


        @Override
        public void cancel() {
            if (null != mDownloader) {
                mDownloader.cancel();
            }
        }
    }


    class PreCheckTask extends BaseTask implements IOTAChannel.IPreCheckUpgrade {

        public PreCheckTask() {
            // Uses an unbounded timeout like the cloud task, so a device that never answers holds
            // the chain until it is cancelled.
            super(STATE_REQUEST_UPGRADE, Long.MAX_VALUE);
        }

        @Override
        protected void doAction() {
            statistics(EVENT_PRE_CHECK, (Map<String, String>) null);
            // Asks the device over the channel whether it accepts an upgrade. An empty string is
            // passed as the first argument.
            mChannel.preCheckUpgrade("", this);
        }

        /**
         * 升级单品预检查结果回调
         *
         * @param result  是否能够升级能
         * @param message 接口请求失败时,此参数为错误信息
         */
        @Override
        public void onCheckRes(int result, String message) {
            // Only 0 passes. Any other result is recorded as OTA_FAIL_DEVICE_NOT_SUPPORT_OTA and
            // notified as 612. A successful pre-check result is recorded later by TransmitTask.
            boolean isSuccess = result == OTA_SUCCESS;
            if (isSuccess) {
                OtaError error = new OtaError(OTA_SUCCESS, "");
                dispatchOnNotification(1, error);
            } else {
                statistics(EVENT_PRE_CHECK_RESULT, OTA_FAIL_DEVICE_NOT_SUPPORT_OTA);

                OtaError error = new OtaError(612, "");
                dispatchOnNotification(1, error);
            }
            resultReady(isSuccess);
        }
    }

    class StartUpgradeTask extends BaseTask implements IOTAChannel.IUpgradeCallback {

        public StartUpgradeTask() {
            // Runs under STATE_REBOOT. The channel reply decides whether the device accepted the
            // upgrade command.
            super(STATE_REBOOT, Long.MAX_VALUE);
        }

        @Override
        protected void doAction() {
            statistics(EVENT_REBOOT, (Map<String, String>) null);
            mChannel.startUpgrade(this);
        }

        @Override
        public void onUpgradeRes(int result, String message) {
            Log.d(TAG, "onUpgradeRes. code:" + result + " msg:" + message);
            // Only 0 counts as success. Any failure is recorded as OTA_FAIL_REBOOT and notified as
            // reboot error 602.
            boolean isSuccess = result == OTA_SUCCESS;
            int rebootRes = OTA_SUCCESS;
            if (!isSuccess) {
                rebootRes = OTA_FAIL_REBOOT;
            }
            statistics(EVENT_REBOOT_RESULT, rebootRes);
            if (isSuccess) {
                OtaError error = new OtaError(OTA_SUCCESS, "");
                dispatchOnNotification(4, error);
            } else {
                OtaError error = new OtaError(602, "");
                dispatchOnNotification(4, error);
                // A result of -2 is the one failure that gets its own final step, -3.
                if (result == -2) {
                    mUpgradeStep = -3;
                }
            }
            resultReady(isSuccess);
        }
    }

    class SuccessTask extends BaseTask {
        private String mUuid;

        SuccessTask(String uuid) {
            super(STATE_SUCCESS, Long.MAX_VALUE);

            mUuid = uuid;
        }

        @Override
        protected void doAction() {
            // Step 100 is the value startUpgrade posts as final progress after the chain succeeds.
            mUpgradeStep = 100;
            uploadOtaResult();
            // The task succeeds at once, without waiting for the uploads; their outcomes are only
            // logged.
            resultReady(true);
        }

        private void uploadOtaResult() {
            if (null != LinkOTABusiness.this.mSubdeviceChannel) {
                // The MQTT path sends progress 100 and then reports the new firmware version as
                // the device's version.
                reportStepByMqtt(100);
                reportVersion(LinkOTABusiness.this.mFirmwareInfo.version);
            }

            // When the link SDK is present, the result is also sent through mtop with step "6" and
            // stepPercent "100".
            if (Util.linkSdkExist()) {
                TransitoryRequest request = new TransitoryRequest();
                request.setMethod("mtop.openalink.ota.bd.result");
                request.putParam("uuid", mUuid);
                request.putParam("version", mFirmwareInfo.version);
                request.putParam("step", "6");
                request.putParam("stepPercent", "100");

                ALinkBusinessEx alinkBusiness = new ALinkBusinessEx();
                alinkBusiness.request(request, new ALinkBusinessEx.IListener() {
                    @Override
                    public void onSuccess(TransitoryRequest request, TransitoryResponse response) {
                        Log.v(TAG, "uploadOtaResult onSuccess data:" + response.data);
                    }

                    @Override
                    public void onFailed(TransitoryRequest request, com.aliyun.alink.sdk.net.anet.api.AError aError) {
                        Log.w(TAG, "uploadOtaResult onFailed aError:" + aError);
                    }
                });
            }
        }
    }



    class TransmitTask extends BaseTask implements IOTAChannel.ITransmitPackCallback {

        public TransmitTask(long timeout) {
            super(STATE_TRANSMIT, timeout);
        }

        /**
         * Needs mFirmwareFile and mFirmwareInfo from the download task; the channel receives the
         * file path and the target version.
         */
        @Override
        protected void doAction() {
            statistics(EVENT_START_TRANSMIT, (Map<String, String>) null);
            mChannel.startTransmitPackage(mFirmwareFile.getPath(), mFirmwareInfo.version, this);
        }

        @Override
        public void onTransmitProgress(int progress) {
            Log.d(TAG, "onTransmitProgress progress:" + progress);
            // Maps device progress into steps 50 to 99, clamped. Example: progress 40 gives
            // 50+20=70; progress 100 gives 50 capped at 49, so step 99. Step 100 is left to
            // SuccessTask.
            int step = 50 + Math.max(Math.min(progress / 2, 49), 0);
            postUpgradeProgress(step);
            OtaError info = new OtaError(OTA_SUCCESS, "" + progress);
            dispatchOnNotification(3, info);
        }

        @Override
        public void onTransmitRes(int result, String message) {
            boolean isSuccess = result == OTA_SUCCESS;
            int preCheckRes = 0;
            int transmitRes = 0;
            // -2 is recorded as a pre-check failure (OTA_FAIL_DEVICE_NOT_PERMIT_OTA) and -1 as
            // OTA_FAIL_TRANSMIT. Any other code, success included, records 0 for both events.
            if (result == -2) {
                preCheckRes = OTA_FAIL_DEVICE_NOT_PERMIT_OTA;
            } else if (result == -1) {
                transmitRes = OTA_FAIL_TRANSMIT;
            }
            statistics(EVENT_PRE_CHECK_RESULT, preCheckRes);
            statistics(EVENT_TRANSMIT_RESULT, transmitRes);

            // Success is reported as transmit progress "100"; any failure is notified as 605.
            if (isSuccess) {
                OtaError error = new OtaError(OTA_SUCCESS, "100");
                dispatchOnNotification(3, error);
            } else {
                OtaError error = new OtaError(605, "");
                dispatchOnNotification(3, error);
            }
            resultReady(isSuccess);
        }
    }

    /**
     * A plain wait task rather than a BaseTask, so reading the version never changes mOtaState.
     */
    class GetCurrentVersionTask extends AbsWaitTask {
        private final IDeviceVersionCallback mCallback;

        public GetCurrentVersionTask(IDeviceVersionCallback callback) {
            super(Long.MAX_VALUE);

            this.mCallback = callback;
        }

        @Override
        protected void doAction() {
            mChannel.getCurrentVersion(new IOTAChannel.IVersionCallback() {
                @Override
                public void onVersion(String version) {
                    OtaError error = new OtaError(OTA_SUCCESS, "");
                    // An empty version fails the task and reports error 602, and the cache is left
                    // unchanged.
                    if (TextUtils.isEmpty(version)) {
                        error = new OtaError(602, "");
                        resultReady(false);
                    } else {
                        // When the link SDK is present, a fixed suffix is appended before caching.
                        // Example: "1.0.2" becomes "1.0.2;APP2.0;OTA1.0".
                        if (Util.linkSdkExist()) version += ";APP2.0;OTA1.0";
                        mDeviceFirmwareVersion = version;
                        resultReady(true);
                    }
                    // The callback receives the cached field, not the raw reply. On failure that
                    // field may still hold a value stored earlier by inquiryNewVersion_W.
                    mCallback.onResult(mDeviceFirmwareVersion, error);
                }
            });
        }
    }
}
