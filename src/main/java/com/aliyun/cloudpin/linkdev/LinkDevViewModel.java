/*
 * Drives pairing a Breeze Bluetooth device to the signed-in account as a chain of stages, where
 * each stage's callback starts the next one. First comes the connection. Then the server bind
 * stores deviceInfo. BLE steps follow: query the pin id, sync the time, and let checkBind decide
 * whether to reset the device or restore files through SendClient. Finally the pinface and pin id
 * are written and the bind is reported to the server. Stages write their progress into the shared
 * linkStatus and pass outcomes to notifyStatus, which ends the flow on any error and completes it
 * when the report succeeds.
 */
package com.aliyun.cloudpin.linkdev;

import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiStatusCode;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.api.NetListener;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.SendClient;
import com.aliyun.cloudpin.ble.UnsignedNumber;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.DeviceInfo;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.entity.SendMessage;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.resultdev.ResultDevActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered as a Breeze connection callback in connectDev, and removed again in stopLink or once
 * the report stage succeeds.
 */
public class LinkDevViewModel extends VerifyTokenViewModel implements IBreeze.ConnectionCallback{
    public static final String TAG = "LinkDevViewModel";

    /**
     * notifyStatus posts STATUS_BINDING here when the connect stage starts and STATUS_RESET when
     * the reset stage starts.
     */
    public SingleLiveEvent<Integer> linkStatusLiveEvent = new SingleLiveEvent<>();
    /**
     * Never set in this class; it is only forwarded to ResultDevActivity under EXTRA_ISSTARTNEXT,
     * on both success and failure.
     */
    public boolean isStartNext;
    /**
     * Shared progress record. Each stage overwrites the status, the SendClient callback also
     * copies a message's status and text, and notifyStatus writes the code before acting on the
     * status/code pair.
     */
    private LinkStatus linkStatus = new LinkStatus();

    /**
     * Null until bindCloudDevice succeeds. Every later stage, the SendClient callback included,
     * dereferences it, so those stages depend on the bind reply having arrived.
     */
    private DeviceInfo deviceInfo;
    /**
     * Counts disconnects seen while the network is up; connectDev resets it to 0.
     */
    private int tryNumber;
    /**
     * 重新绑定
     */
    public boolean isBindingContinue;
    /**
     * 解除绑定
     */
    public BindingCommand unBindDevClick = new BindingCommand(() -> {
        unBindDev(AppUserStatus.getUserInfo());
    });

    /**
     * Becomes true only when the report stage succeeds. After that, stopLink leaves the Breeze
     * connection running.
     */
    public boolean isSucc;

    public LinkDevViewModel(Application application) {
        super(application);
        // Closing the screen tears down the link first, unless the bind has already succeeded.
        finishCommand = new BindingCommand(()->{
            stopLink();
            finish();
        });
        // Reports progress for the file queue built in restoreUserData. Each message's status,
        // text and code flow through notifyStatus, so a message carrying CODE_ERROR ends the whole
        // flow like any other failed stage.
        SendClient.get().init(message -> {
            linkStatus.setStatus(message.getStatus());
            linkStatus.setMsg(message.getMsg());
            notifyStatus(message.getCode());
            // When one transfer finishes, the next queued file is sent. After the last file, the
            // pinface is written first if deviceInfo has one; otherwise the pin id is written
            // directly.
            if(message.isSendFinish()){
                if(SendClient.get().isLastMessage()) {
                    if(deviceInfo.getPinfaceId() == 0){
                        pinIdSet(deviceInfo.getDeviceId());
                    } else {
                        setPinface();
                    }
                } else {
                    SendClient.get().send();
                }
            }
        });
        // Connecting starts as soon as the model is created.
        connectDev();
    }

    /**
     * Restarts an attempt from scratch by clearing the disconnect counter and isSucc. Notifying
     * NONE while in the CONNECT stage makes notifyStatus post STATUS_BINDING to observers.
     */
    public void connectDev(){
        tryNumber = 0;
        linkStatus.setStatus(LinkStatus.STATUS_CONNECT);
        notifyStatus(LinkStatus.CODE_NONE);
        isSucc = false;
        AppUserStatus.startAutoConnect();
        // The callback is registered before the connect call, so state changes from this attempt
        // reach onConnectionStateChange.
        CloudPinApplication.instance().addConnectionCallback(this);
        CloudPinApplication.instance().startConnectBreezeDev();
    }

    /**
     * Binds on the server by device name. The SUCCESS notified in this stage has no effect in
     * notifyStatus, because the status is BINDING and not REPORT. bindStatus is stored as 2 here
     * and only becomes 1 after the report succeeds.
     */
    public void bindCloudDevice(){
        linkStatus.setStatus(LinkStatus.STATUS_BINDING);
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("deviceName", AppUserStatus.getDeviceName());
                return ApiFactory.getApi().deviceBind(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<DeviceInfo>(LinkDevViewModel.this,this) {
                            @Override
                            public void onSuccess(ApiEntity<DeviceInfo> data) {
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                                AppUserStatus.setBindStatus(2);
                                deviceInfo = data.getData();
                                AppUserStatus.updateDeviceId(deviceInfo.getDeviceId());
                                pinIdQry();
                            }

                            @Override
                            public void onCodeError(ApiEntity<DeviceInfo> error) {
                                super.onCodeError(error);
                                // DEVICE_BOUND and USER_BOUND get fixed messages, while other
                                // codes pass the server's text through. Either way the text ends
                                // up as statusContent on the failure result screen.
                                if(error.getCode() == ApiStatusCode.DEVICE_BOUND){
                                    linkStatus.setMsg("设备已绑定其他账户，请解绑后重新绑定");
                                } else if(error.getCode() == ApiStatusCode.USER_BOUND){
                                    linkStatus.setMsg("已绑定其他设备，请解绑后再完成绑定");
                                } else {
                                    linkStatus.setMsg(error.getMsg());
                                }
                                Log.d(TAG,"bindCloudDevice() onCodeError"+error.getMsg());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(LinkDevViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                Log.d("OkHttp","bindCloudDevice() onFailure");
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    /**
     * Asks the device which pin id it currently holds. A callback code other than 1 is a transport
     * error and ends the flow. A reply that the device marks as failed is treated as pin id 0.
     */
    public void pinIdQry(){
        linkStatus.setStatus(LinkStatus.STATUS_PINID_QRY);
        notifyStatus(LinkStatus.CODE_NONE);
        BleApi.pinIdQry((code,data)->{
            if(1 == code){
                notifyStatus(LinkStatus.CODE_SUCCESS);
                if(!BleResp.isFail(data)){
                    // Only a 3-byte reply starting with 0x4B is accepted. Any other shape ends the
                    // flow with code -1, without calling syncTime.
                    if(data == null || data.length !=3 || data[0] != (byte)BleResp.CMD_PIN_ID_QRY){
                        Log.d(TAG,"pinIdQry data invalid");
                        notifyStatus(LinkStatus.CODE_ERROR);
                        return;
                    }
                    // Bytes 1 and 2 hold the id as an unsigned little-endian value. For example,
                    // the reply {cmd, 0x34, 0x12} gives 0x1234 = 4660, and {cmd, 0xFF, 0xFF} gives
                    // 65535 rather than -1.
                    byte[] pinIdBytes = Arrays.copyOfRange(data, 1, data.length);
                    ByteBuffer byteBuffer = ByteBuffer.wrap(pinIdBytes).order(ByteOrder.LITTLE_ENDIAN);
                    int pinId = UnsignedNumber.getUnsignedShort(byteBuffer.getShort());
                    syncTime(pinId);
                } else {
                    Log.d(TAG,"pinIdQry data fail");
                    syncTime(0);
                }
            } else {
                Log.d(TAG,"pinIdQry error");
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * Writes deviceInfo's device id to the device as its pin id; a matching reply moves on to the
     * report stage.
     */
    public void pinIdSet(int pinId){
        linkStatus.setStatus(LinkStatus.STATUS_PINID_SET);
        notifyStatus(LinkStatus.CODE_NONE);
        // One-element holder, so the lambda can read the command bytes that BleApi.pinIdSet
        // returns after the lambda is created.
        byte[][] cmd = new byte[1][1];
        cmd[0] = BleApi.pinIdSet(pinId,(code,data)->{
            if(1 == code){
                // The comparison uses a copy so cmd[0] keeps its bytes. Only the copy's first byte
                // is replaced with 0x4B before BleResp.isSucc matches it against the reply.
                byte[] request = Arrays.copyOfRange(cmd[0],0,cmd[0].length);
                request[0] = 0x4B;
                if(BleResp.isSucc(request,data)){
                    notifyStatus(LinkStatus.CODE_SUCCESS);
                    deviceBindReport();
                } else {
                    Log.d(TAG,"pinIdSet data error");
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                Log.d(TAG,"pinIdSet error");
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * Writes deviceInfo's pinface id and, if the reply matches the sent command, continues to
     * pinIdSet. Unlike pinIdSet, the command is compared unchanged.
     */
    void setPinface(){
        linkStatus.setStatus(LinkStatus.STATUS_PINFACE_SET);
        notifyStatus(LinkStatus.CODE_NONE);
        byte[][] cmd = new byte[1][1];
        cmd[0] = BleApi.pinfaceSet(deviceInfo.getPinfaceId(), (code, data) -> {
            if(1 == code){
                if(BleResp.isSucc(cmd[0],data)) {
                    notifyStatus(LinkStatus.CODE_SUCCESS);
                    pinIdSet(deviceInfo.getDeviceId());
                } else {
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * A pinId of 0 means the device holds no id, or that the query or time-sync reply failed.
     * Example for an old user: with pinId 7, deviceId 7 and the same device name as before, the
     * reset is skipped and the id is rewritten. With pinId 7 and deviceId 9, the device is reset
     * first.
     */
    void checkBind(int pinId){
        /**绑定用户
         * 没绑定用户绑定----绑定DeviceId
         * 绑定用户，该设备被其它人绑定过再绑定自己----绑定DeviceId
         * 其它用户被绑定，现在正常绑定自己----reset（）;
         * 用户与之前一样- 同步数据----restoreUserData
         * */
        if(deviceInfo.isNewUser()){
            Log.d(TAG,"checkBind new user=" + pinId);
            if(pinId == 0){
                pinIdSet(deviceInfo.getDeviceId());
            } else {
                Log.d(TAG,"checkBind resetDevice pinId=" + pinId);
                resetDevice();
            }
        } else {
            Log.d(TAG,"checkBind old user=" + pinId);
            if (pinId == 0) {
                restoreUserData();
            } else {
                if(isOwnDevice(pinId)){
                    Log.d(TAG,"checkBind isOwnDevice pinId=" + pinId);
                    pinIdSet(deviceInfo.getDeviceId());
                } else {
                    Log.d(TAG,"checkBind resetDevice pinId=" + pinId);
                    resetDevice();
                }
            }
        }
    }
    /**
     * Both conditions must hold: the device's stored pin id equals this account's device id, and
     * the device name being bound equals the previous device name recorded in deviceInfo.
     */
    boolean isOwnDevice(int pinId){
        return deviceInfo.getDeviceId() == pinId && AppUserStatus.getDeviceName().equals(deviceInfo.getPreviousDeviceName());
    }
    /**
     * Rebuilds the transfer queue from scratch. The pinface file name pads the id to at least two
     * digits: 5 gives PC05, 12 gives PC12, and 123 stays PC123. CFG is always queued last, and
     * send() starts only the first file; the constructor's callback sends the rest.
     */
    void restoreUserData(){
        SendClient.get().clearMessages();
        if(deviceInfo.getPinfaceId() != 0){
            String filePCName = "PC"+ StringUtils.leftPad(String.valueOf(deviceInfo.getPinfaceId()), 2, "0");
            SendClient.get().addMessage(new SendMessage(deviceInfo.getEncodedUrl(),filePCName));
        }
        SendClient.get().addMessage(new SendMessage(deviceInfo.getBinaryUrl(),"CFG"));
        SendClient.get().send();
    }

    /**
     * Resets the device; notifying NONE in the RESET stage posts STATUS_RESET to observers. After
     * a successful reset, a new user goes straight to pinIdSet and an old user restores files, the
     * same as the pinId 0 branches of checkBind.
     */
    public void resetDevice(){
        linkStatus.setStatus(LinkStatus.STATUS_RESET);
        notifyStatus(LinkStatus.CODE_NONE);
        BleApi.resetDevice((code,data)->{
            if(1 == code){
                if(BleResp.isSucc(data)) {
                    notifyStatus(LinkStatus.CODE_SUCCESS);
                    if(deviceInfo.isNewUser()){
                        pinIdSet(deviceInfo.getDeviceId());
                    } else {
                        restoreUserData();
                    }
                } else {
                    Log.d(TAG,"resetDevice data error");
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                Log.d(TAG,"resetDevice resp error");
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * Sends the current UTC time in seconds. The given pinId is kept only if the device accepts
     * the time; a failed reply continues as checkBind(0). Example: pinIdQry read 4660 but the sync
     * reply fails, so checkBind sees 0 and a new user gets pinIdSet without a reset.
     */
    public void syncTime(int pinId){
        linkStatus.setStatus(LinkStatus.STATUS_SYNCTIME);
        notifyStatus(LinkStatus.CODE_NONE);
        BleApi.syncTime(DateUtil.getCurrentUTCTimeSeconds(null),(code, data)->{
            if(1 == code){
                notifyStatus(LinkStatus.CODE_SUCCESS);
                if(BleResp.isSucc(data)){
                    checkBind(pinId);
                } else {
                    Log.d(TAG,"syncTime data fail");
                    checkBind(0);
                }
            } else {
                Log.d(TAG,"syncTime error");
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * 上报设备绑定信息
     */
    private void deviceBindReport() {
        // This is the final stage, and its SUCCESS is the only one notifyStatus treats as a
        // completed bind. Unlike bindCloudDevice, code errors skip the base handler and go
        // straight to CODE_ERROR.
        linkStatus.setStatus(LinkStatus.STATUS_REPORT);
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("deviceName", AppUserStatus.getDeviceName());
                return ApiFactory.getApi().deviceBindReport(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess(LinkDevViewModel.this,this) {
                            @Override
                            public void onSuccess(ApiEntity data) {
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                            }

                            @Override
                            public void onCodeError(ApiEntity error) {
                                Log.d(TAG,"deviceBindReport onCodeError");
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(LinkDevViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                Log.d("OkHttp","deviceBindReport onFailure");
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    /**
     * 解除绑定
     */
    private void unBindDev(UserInfo userInfo) {
        // On success, clears the local bind state, stops auto-connect and the Breeze connection,
        // and returns to the home screen. Failures are left to the default ApiFailure handling.
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("deviceName",userInfo.getDeviceName());
                params.put("deviceId", userInfo.getDeviceId());
                return ApiFactory.getApi().deviceUnbind(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UserInfo>(LinkDevViewModel.this,this) {
                            @Override
                            public void onSuccess(ApiEntity<UserInfo> data) {
                                AppUserStatus.setBindStatus(0);
                                AppUserStatus.cancelAutoConnect();
                                CloudPinApplication.instance().removeConnectionCallback(null);
                                CloudPinApplication.instance().stopConnectBreezeDev(true);
                                startActivity(HomeActivity.class);
                                finish();
                            }
                        }, new ApiFailure(LinkDevViewModel.this));
            }
        });
    }

    /**
     * Tears down the link only while the bind has not succeeded, so closing the screen or an error
     * after a completed bind keeps the connection.
     */
    public void stopLink(){
        if(!isSucc){
            AppUserStatus.cancelAutoConnect();
            CloudPinApplication.instance().removeConnectionCallback(this);
            CloudPinApplication.instance().stopConnectBreezeDev(true);
        }
    }

    /**
     * Central dispatcher for every stage's outcome, keyed on the code passed in together with the
     * status already stored.
     */
    public void notifyStatus(int code) {
        linkStatus.setCode(code);
        Log.d(TAG, "notifyStatus:" + linkStatus);
        // Any error ends the flow: the link is torn down and the failure result screen opens with
        // linkStatus's message. A toast is shown only if the failure happened while connecting,
        // chosen in this order: no network, Bluetooth off, location not granted, otherwise a
        // generic connection error.
        if (code == LinkStatus.CODE_ERROR) {
            //链接失败
            AppUserStatus.cancelAutoConnect();
            stopLink();
            if(linkStatus.getStatus() == LinkStatus.STATUS_CONNECT){
                if(NetListener.getInstance().netConnected()){
                    if(!BreezeClient.get().isEnableFunc()){
                        toastMessage(R.string.toast_bluetooth_no_enable);
                    } else if(!BreezeClient.get().isLocationGranted()){
                        toastMessage(R.string.toast_bluetooth_no_permission);
                    } else {
                        toastMessage(R.string.toast_bluetooth_connection_error);
                    }
                } else {
                    toastMessage(R.string.toast_network_error);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("linkResult", false);
            bundle.putString("statusContent",linkStatus.getMsg());
            bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT,isStartNext);
            startActivity(ResultDevActivity.class, bundle);
        } else if (code == LinkStatus.CODE_SUCCESS) {
            //链接成功
            if(linkStatus.getStatus() == LinkStatus.STATUS_REPORT) {
                // Reached only for SUCCESS in the report stage; SUCCESS from earlier stages does
                // nothing. isSucc is set before the callback is removed, and the step history sync
                // starts before the success screen opens.
                AppUserStatus.setBindStatus(1);
                AppUserStatus.cancelAutoConnect();
                isSucc =true;
                CloudPinApplication.instance().removeConnectionCallback(this);
                CloudPinApplication.instance().startSyncStepHist();
                Bundle bundle = new Bundle();
                bundle.putBoolean("linkResult", true);
                bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT,isStartNext);
                startActivity(ResultDevActivity.class, bundle);
            }
        } else if(linkStatus.getStatus() == LinkStatus.STATUS_CHECK_DEVICE || linkStatus.getStatus() == LinkStatus.STATUS_RESET){
            // Reached for NONE and any other code that is neither error nor success, including
            // codes copied from SendClient messages. Observers only hear about the reset and
            // connect stages.
            linkStatusLiveEvent.postValue(LinkStatus.STATUS_RESET);
        } else if(linkStatus.getStatus() == LinkStatus.STATUS_CONNECT){
            linkStatusLiveEvent.postValue(LinkStatus.STATUS_BINDING);
        }
    }

    /**
     * Stops auto-connect and releases SendClient, which this model initialised in its constructor.
     */
    public void deInitSendClient(){
        AppUserStatus.cancelAutoConnect();
        SendClient.get().deInit();
    }

    /**
     * A connect hands the device over through bindBreezeDeviceToResultActivity. With the network
     * up, disconnects are counted, and the fourth one (tryNumber 3) and any later one fail the
     * flow with the count as the message. Without a network, the first disconnect fails it.
     */
    @Override
    public void onConnectionStateChange(IBreezeDevice device, int state, int status) {
        if (BluetoothProfile.STATE_CONNECTED == state) {
            CloudPinApplication.instance().bindBreezeDeviceToResultActivity();
        } else if(BluetoothProfile.STATE_DISCONNECTED == state){
            if(NetListener.getInstance().netConnected()) {
                // 如果出现了异常/断开
                if(tryNumber>2){
                    linkStatus.setMsg(String.valueOf(tryNumber));
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
                tryNumber++;
            } else {
                linkStatus.setMsg(String.valueOf(tryNumber));
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        }
    }

    @Override
    public void onResume() {
        // Every time the screen resumes, the application re-checks whether the server session has
        // expired.
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }

}
