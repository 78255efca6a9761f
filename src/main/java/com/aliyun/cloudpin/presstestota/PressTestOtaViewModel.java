/*
 * Runs a repeating over-the-air upgrade loop against the connected BLE device and reports each
 * step as text through the public handler. A click posts otaRunnable on runHandler. Each pass
 * waits for the client to be ready, binds the device if no iotId is known, then checkAndUpgrade
 * reads the device version, reports it to the cloud, asks whether newer firmware exists and, if
 * so, upgrades. Failures and finished upgrades reschedule the pass after three seconds through
 * delayRetryRun, until destroy clears runHandler.
 */
package com.aliyun.cloudpin.presstestota;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.BreezeHelper;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.ota.LinkOTABusiness;
import com.aliyun.iot.breeze.ota.OtaError;
import com.aliyun.iot.breeze.ota.api.Factory;
import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;

import java.util.HashMap;
import java.util.Map;

public class PressTestOtaViewModel extends VerifyTokenViewModel {

    /**
     * Set by the activity. It is null before that and after destroy, and then sendMsgToTarget only
     * logs.
     */
    public Handler handler;
    /**
     * Created lazily for the current device in checkAndUpgrade and reused across passes. It is
     * dropped when the device is not ready or the version read fails, so the next pass builds a
     * fresh one.
     */
    private ILinkOTABusiness otaBusiness;
    /**
     * Created on the first click, bound to that thread's Looper. When it is null, delayRetryRun
     * does not reschedule.
     */
    private Handler runHandler;
    private ConnectConfig connectConfig = new ConnectConfig();

    private Runnable otaRunnable = new Runnable() {
        @Override
        public void run() {
            // With an iotId already known, the bind step is skipped. Otherwise the device is bound
            // first, and the upgrade check runs only when binding returns a non-null result.
            if (BreezeClient.get().isReady()){
                if (AppUserStatus.getIotId() != null){
                    checkAndUpgrade();
                    return;
                }
                sendMsgToTarget("bind breeze device");
                BreezeHelper.bindBreezeDevice(BreezeClient.get().getDevice(), null, (result, code) -> {
                    AppUserStatus.setBindResult(result);
                    if (result != null){
                        checkAndUpgrade();
                    }else {
                        sendMsgToTarget("bind breeze device error " + code);
                        delayRetryRun();
                    }

                });
                return;
            }

            // The device is not ready, so any OTA helper tied to the previous connection is
            // released.
            if (otaBusiness != null){
                otaBusiness.deInit();
                otaBusiness = null;
            }

            sendMsgToTarget("wait connect device");
            delayRetryRun();
        }
    };

    /**
     * Each click posts another pass immediately; runHandler is created once and reused.
     */
    public BindingCommand pressClick = new BindingCommand<>(() -> {
        if (runHandler == null){
            runHandler = new Handler();
        }
        runHandler.post(otaRunnable);
    });


    public PressTestOtaViewModel(Application application) {
        super(application);
    }

    private void sendMsgToTarget(String msg) {
        Log.d("VerifyTokenViewModel", msg);
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = msg;
            message.sendToTarget();
        }
    }

    /**
     * Detaches the UI handler and cancels any pending pass. otaBusiness is released only inside
     * the runHandler check, so a view model that was never clicked skips that step.
     */
    public void destroy(){
        handler = null;
        if (runHandler != null){
            runHandler.removeCallbacks(otaRunnable);
            runHandler = null;
            if (otaBusiness != null){
                otaBusiness.deInit();
            }
        }
    }

    /**
     * removeCallbacks before postDelayed keeps at most one delayed pass queued: two failures in a
     * row still leave a single run 3000 ms later. Does nothing once destroy has cleared
     * runHandler.
     */
    private void delayRetryRun(){
        if (runHandler != null){
            runHandler.removeCallbacks(otaRunnable);
            runHandler.postDelayed(otaRunnable, 3000L);
        }
    }

    private void checkAndUpgrade(){
        if (otaBusiness == null){
            otaBusiness = Factory.create(BreezeClient.get().getDevice());
            otaBusiness.init();
        }
        sendMsgToTarget("get device version");
        // The steps are chained through callbacks: version read, report, inquiry, upgrade. An
        // error code of 0 means the read succeeded and the chain continues.
        otaBusiness.getVersionFromDevice((version, otaError) -> {
            if (otaError.getCode() == 0){
                AppUserStatus.setVersion(version);
                sendMsgToTarget("report device version：" + version);
                reportOtaVersion(version, ()->{
                    sendMsgToTarget("inquiry new version");
                    otaBusiness.inquiryNewVersion(AppUserStatus.getIotId(), (needUpgrade, message, inquiryResponseData) -> {
                        AppUserStatus.setNeedUpgrade(needUpgrade);
                        if (needUpgrade){
                            AppUserStatus.setFirmwareInfo(inquiryResponseData);
                            sendMsgToTarget("start upgrade");
                            AppUserStatus.startUpFirmware();
                            otaBusiness.startUpgrade(AppUserStatus.getIotId(), false, "ble", (otaType, otaError1) -> {
                                //只打印需要的升级日志
                                sendMsgToTarget(LinkOTABusiness.toOtaTypeStr(otaType)+" - " + OtaError.toCodeString(otaError1.getCode()) + ((otaType == 2 || otaType == 3) ?" ---> "+otaError1.getData() : ""));

                                // When this ends the upgrade, the connection to the bound MAC is
                                // reopened with the application's callback. The next pass is then
                                // scheduled, and it waits until the client reports ready again.
                                if (otaError1.getCode() != 0
                                        || otaType == 5){
                                    //失败或成功 都停止升级
                                    AppUserStatus.stopUpFirmware();
                                    BreezeClient.get().open(true, AppUserStatus.getBindDevMac(), CloudPinApplication.instance().getConnectionCallback(), connectConfig);
                                    delayRetryRun();
                                }
                            });
                        }else {
                            sendMsgToTarget("inquiry new version needUpgrade:" + needUpgrade + " - " + message);
                            delayRetryRun();
                        }
                    });
                });
            }else {
                sendMsgToTarget("get device version error:" + otaError);
                if (otaBusiness != null){
                    otaBusiness.deInit();
                    otaBusiness = null;
                }
                delayRetryRun();
            }
        });
    }

    /**
     * Posts the version to the cloud API and continues with runnable on any response, without
     * checking the response content. A transport failure schedules a retry instead. With no iotId
     * it returns at once and runnable is not called.
     */
    private void reportOtaVersion(String version, Runnable runnable){
        if (AppUserStatus.getIotId() == null){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("iotId", AppUserStatus.getIotId());
        params.put("version",version);
        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setPath("/thing/ota/version/reportByUser")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                sendMsgToTarget("report device version failure:" + e.getMessage());
                delayRetryRun();
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                runnable.run();
            }
        });
    }
}
