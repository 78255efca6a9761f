/*
 * Queries for new firmware and runs the upgrade through ILinkOTABusiness, then turns its callbacks
 * into live events and dialogs for FirmwareUpActivity. Inquiry runs on the default thread pool.
 * Both the inquiry result and each upgrade notification are posted to the main thread before they
 * touch live events or dialogs. startUpgrade needs linkOTABusiness to exist, and firmwareOtaClick
 * creates it if needed before calling it. After a failure or a completed upgrade, the BLE
 * connection to the bound device is reopened.
 */
package com.aliyun.cloudpin.firmwareup;

import android.app.Application;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.ota.LinkOTABusiness;
import com.aliyun.iot.breeze.ota.OtaError;
import com.aliyun.iot.breeze.ota.api.Factory;
import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Checks for and runs over-the-air firmware upgrades on the bound BLE device. The OTA business
 * is created when this view model is built if BreezeClient is ready, or else when an upgrade starts.
 */
public class FirmwareUpViewModel extends VerifyTokenViewModel {
    public static final String TAG = "FirmwareUpViewModel";

    /**
     * True when an upgrade is available. Reset to false after a completed upgrade.
     */
    public SingleLiveEvent<Boolean> needUpgradeLiveEvent = new SingleLiveEvent();
    /**
     * Carries "type:status" strings such as typeStr + ":success" or typeStr + ":42%".
     */
    public SingleLiveEvent<String> upgradeLiveEvent = new SingleLiveEvent<>();
    /**
     * Holds the upgrade percentage, parsed from type-3 notifications.
     */
    public SingleLiveEvent<Integer> progressLiveEvent = new SingleLiveEvent<>();

    /**
     * Default connection settings used each time the device is reconnected after an upgrade ends.
     */
    private ConnectConfig connectConfig = new ConnectConfig();

    /**
     * Stays null until BreezeClient is ready at construction or when the upgrade button is
     * pressed. Each method that uses it checks for null first, except startUpgrade.
     */
    private ILinkOTABusiness linkOTABusiness;

    /**
     * Set when the user confirms the progress dialog. It keeps that stop from being reported with
     * the retry dialog. It is reset on each new start.
     */
    private boolean isCancel;

    /**
     * Creates and initialises the OTA business only once, and marks the upgrade as running in
     * AppUserStatus before starting it.
     */
    public BindingCommand firmwareOtaClick = new BindingCommand(() -> {
        if (BreezeClient.get().isReady()){
            if (linkOTABusiness == null) {
                linkOTABusiness = Factory.create(BreezeClient.get().getDevice());
                linkOTABusiness.init();
            }
            AppUserStatus.startUpFirmware();
            startUpgrade();
            isCancel = false;
            BindingAlertIdPair bindingAlertIdPair = new BindingAlertIdPair(R.layout.dialog_showprogress,0);
            // The progress dialog is drawn with a height ratio of 0.55.
            bindingAlertIdPair.setHeightRadio(0.55f);
            showAlertDialog(bindingAlertIdPair);
        } else {
            toastMessage(R.string.toast_keep_device_close);
        }
    });

    public BindingCommand getDeviceVerClick = new BindingCommand(() -> {
        BleApi.getDeviceVer((code, data) -> {
            if (1 == code) {
                if (!BleResp.isFail(data)) {
                    // The reply must begin with the CMD_GET_DEVICE_VER byte. The remaining bytes
                    // are decoded as UTF-8, so the reply CMD,'1','.','0' gives "1.0".
                    if (data != null && data[0] == BleResp.CMD_GET_DEVICE_VER) {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(data, 1, data.length)).order(ByteOrder.LITTLE_ENDIAN);
                        String version = StandardCharsets.UTF_8.decode(byteBuffer).toString();
                    }
                } else {
                    Log.d(TAG,"get device ver fail");
                }
            } else {
                Log.d(TAG,"sendMessage fail error:" + code);
            }
        });
    });


    public FirmwareUpViewModel(Application application) {
        super(application);
        if (BreezeClient.get().isReady()) {
            linkOTABusiness = Factory.create(BreezeClient.get().getDevice());
            linkOTABusiness.init();
        }

    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair bindingAlertIdPair) {
        // On the progress dialog, confirm means stop: the upgrade is halted and isCancel set, so a
        // later error notification skips the retry dialog.
        if (bindingAlertIdPair.getResId() == R.layout.dialog_showprogress) {
            if (linkOTABusiness != null){
                linkOTABusiness.stopUpgrade();
            }
            isCancel = true;
        } else if (bindingAlertIdPair.getResId() == R.layout.dialog_expire){

        } else {
            // The confirm (retry) button of the failure dialog runs the whole start sequence
            // again.
            firmwareOtaClick.execute();
        }
    }

    public void inquiryNewVersion() {
        if (linkOTABusiness != null) {
            ThreadPool.DefaultThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    linkOTABusiness.inquiryNewVersion(AppUserStatus.getIotId(), new ILinkOTABusiness.IInquiryNewVersionCallback() {
                        @Override
                        public void onResult(boolean needUpgrade, String message, String data) {
                            // The result is stored before it is posted, so the activity's observer
                            // can read the version and description from AppUserStatus.
                            AppUserStatus.setNeedUpgrade(needUpgrade);
                            if (needUpgrade) {
                                AppUserStatus.setFirmwareInfo(data);
                            }
                            ThreadPool.MainThreadHandler.getInstance().post(() -> needUpgradeLiveEvent.setValue(needUpgrade));
                        }
                    });
                }
            });
        } else {
            // Without an OTA business, no upgrade is reported at once and on the calling thread.
            needUpgradeLiveEvent.setValue(false);
        }

    }


    public void startUpgrade() {
        // Throws if linkOTABusiness is null. firmwareOtaClick guarantees it is set before calling
        // this.
        linkOTABusiness.startUpgrade(AppUserStatus.getIotId(), false, "ble",
                new ILinkOTABusiness.IOtaListener() {
                    @Override
                    public void onNotification(int type, ILinkOTABusiness.IOtaError error) {
                        // notifyStatus sets live events and shows dialogs, so it is run on the
                        // main thread.
                        ThreadPool.MainThreadHandler.getInstance().post(() -> notifyStatus(type,error));
                    }
                });
    }

    private void notifyStatus(int type, ILinkOTABusiness.IOtaError error ){
        //链路OTA升级类型字符串
        String typeStr = LinkOTABusiness.toOtaTypeStr(type);
        //链路OTA错误码描述字符串
        String errorStr = OtaError.toCodeString(error.getCode());

        String msg = "onNotification type:" + typeStr + " error:" + error;
        System.out.println(msg);
        //升级失败
        if (error.getCode() != 0) {
            AppUserStatus.stopUpFirmware();
            if (!isCancel){
                upgradeLiveEvent.setValue(typeStr + ":" + errorStr);
                dismissAlertDialog();
                BindingAlertIdPair bindingAlertIdPair = new BindingAlertIdPair(R.layout.dialog_comm,0);
                showAlertDialog(bindingAlertIdPair);
            }
            // The device is reconnected whether or not the user cancelled.
            BreezeClient.get().open(true,AppUserStatus.getBindDevMac(), CloudPinApplication.instance().getConnectionCallback(), connectConfig);
            return;
        }
        // Types 1 and 4 post a success string, type 2 does nothing, type 3 reports progress, and
        // type 5 finishes the upgrade.
        switch (type) {
            case 1: {
                upgradeLiveEvent.setValue(typeStr+":success");
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                //进度信息
                int progress = 0;
                // Data 42 parses to 42 and updates the bar. Data that is not a number leaves the
                // bar unchanged, but the status string still gets data + "%".
                if(error.getData()!=null){
                    try {
                        progress = Integer.parseInt(error.getData()+"");
                        progressLiveEvent.setValue(progress);
                    } catch (Exception e) {
                    }
                }
                upgradeLiveEvent.setValue(typeStr+":"+error.getData()+"%");
                break;
            }
            case 4: {
                upgradeLiveEvent.setValue(typeStr+":success");
                break;
            }
            case 5: {
                //升级完成
                upgradeLiveEvent.setValue(typeStr+":success");
                // Closes the progress dialog and resets the screen to up to date, then clears the
                // flag and reconnects, the same as the failure path.
                dismissAlertDialog();
                needUpgradeLiveEvent.setValue(false);
                AppUserStatus.stopUpFirmware();
                BreezeClient.get().open(true,AppUserStatus.getBindDevMac(), CloudPinApplication.instance().getConnectionCallback(), connectConfig);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called from the activity's onDestroy. It clears the running flag even when no OTA business
     * was created.
     */
    public void deInitLinkOTABusiness(){
        AppUserStatus.stopUpFirmware();
        if (linkOTABusiness != null) {
            linkOTABusiness.deInit();
        }
    }


}
