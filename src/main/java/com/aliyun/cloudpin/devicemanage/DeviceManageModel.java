/*
 * Backs the device-management screen: click commands open pairing or raise reset and unpair
 * confirmations, and confirmAlertDialog routes the confirmed choice. Both reset and unpair go
 * through unBindCloudDevice, which re-reads the user from the server, unbinds on the server
 * through unBindDev, then either sends a BLE reset command or clears the local binding at once.
 * updateBindValue publishes the resulting bound state to bindStatusLiveEvent for the activity. A
 * messenger subscription closes the screen when the pairing flow reports value 1, and onResume
 * refreshes the state each time the screen returns.
 */
package com.aliyun.cloudpin.devicemanage;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.binding.command.BindingConsumer;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.pairdev.PairDevActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class DeviceManageModel extends VerifyTokenViewModel {
    /**
     * The activity's dialog setup and confirmAlertDialog both compare these ids against
     * getConfigId to decide which dialog is showing.
     */
    public static final int ALERTID_RESET = 1;
    public static final int ALERTID_UNBIND = 2;
    public SingleLiveEvent<Boolean> bindStatusLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();
    public BindingCommand pairDevClick = new BindingCommand(()->{
        Bundle bundle = new Bundle();
        // Opens pairing with EXTRA_ISSTARTNEXT set to false.
        bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT,false);
        startActivity(PairDevActivity.class,bundle);
    });
    public BindingCommand resetDeviceClick = new BindingCommand(()->{
        showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm,ALERTID_RESET));
    });

    public BindingCommand unBindDeviceClick = new BindingCommand(()->{
        showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm,ALERTID_UNBIND));
    });

    public DeviceManageModel(Application application) {
        super(application);
        // Registered under TOKEN_LOGIC_PAIRDEV; a message of 1 finishes this screen, and any other
        // value is ignored.
        Messenger.getDefault().register(this, AppConstants.TOKEN_LOGIC_PAIRDEV, Integer.class , new BindingConsumer<Integer>() {
            @Override
            public void call(Integer msgType) {
                if(msgType.intValue() == 1){
                    finish();
                }
            }
        });
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair bindingAlertIdPair){
        if(bindingAlertIdPair.getConfigId() == ALERTID_RESET){
            // A reset ends with a BLE command, so it is only started while BreezeClient reports
            // ready. Otherwise the user gets a toast and no server call is made.
            if(BreezeClient.get().isReady()){
                reset();
            }else{
                toastMessage(R.string.toast_keep_device_close);
            }
        }else  if(bindingAlertIdPair.getResId() == R.layout.dialog_expire){

        }
        else{
            // Covers ALERTID_UNBIND.
            unBind();
        }
    }


    public void reset(){
        unBindCloudDevice(true);
    }

    public void unBind(){
        unBindCloudDevice(false);
    }

    public void bindDeviceSuccess(){
        // Only logs the outcome: code 1 means the message was delivered, and BleResp.isSucc then
        // judges the device's reply payload.
        BleApi.bindDevice(true, (code, data) -> {
            if(1 == code){
                if(BleResp.isSucc(data)){
                    Log.d("VerifyTokenViewModel", "bind succ");
                }else{
                    Log.d("VerifyTokenViewModel", "bind fail");
                }
            }else{
                Log.d("VerifyTokenViewModel", "sendMessage fail error:" + code);
            }
        });
    }


    public void unBindDevice() {
        BleApi.bindDevice(false, (code, data) -> {
            if(1 == code){
                if(BleResp.isSucc(data)){
                    Log.d("VerifyTokenViewModel", "unbind succ");
                }else{
                    Log.d("VerifyTokenViewModel", "unbind fail");
                }
            }else{
                Log.d("VerifyTokenViewModel", "sendMessage fail error:" + code);
            }
        });
    }

    /**
     * The user is fetched fresh so the deviceName and deviceId sent to the unbind call are
     * current. An empty deviceName means the server holds no binding, so the local status,
     * auto-connect and BLE connection are cleared directly and the UI is refreshed without an
     * unbind request.
     */
    public void unBindCloudDevice(boolean isReset){
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                 return ApiFactory.getApi().user(ApiParams.getCommonParams())
                    .compose(ApiCompose.<UserInfo>applySchedulers())
                    .subscribe(new ApiSuccess<UserInfo>(DeviceManageModel.this,this) {
                        @Override
                        public void onSuccess(ApiEntity<UserInfo> data) {
                            UserInfo userInfo = data.getData();
                            if(!TextUtils.isEmpty(userInfo.getDeviceName())){
                                unBindDev(userInfo,isReset);
                            }else{
                                AppUserStatus.setBindStatus(0);
                                AppUserStatus.cancelAutoConnect();
                                CloudPinApplication.instance().stopConnectBreezeDev(true);
                                updateBindValue();
                                Log.d("VerifyTokenViewModel", "该账号未绑定设备");
                            }
                        }
                    },new ApiFailure(DeviceManageModel.this));
            }
        });
    }

    private void unBindDev(UserInfo userInfo,boolean isReset){
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                // Adds the device name and id to the common parameters so the server knows which
                // binding to remove.
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("deviceName",userInfo.getDeviceName());
                params.put("deviceId",userInfo.getDeviceId());
                return ApiFactory.getApi().deviceUnbind(params)
                    .compose(ApiCompose.<UserInfo>applySchedulers())
                    .subscribe(new ApiSuccess<UserInfo>(DeviceManageModel.this,this) {

                        @Override
                        public void onSuccess(ApiEntity<UserInfo> data) {
                            AppUserStatus.setBindStatus(0);
                            // For a reset, the local status is cleared first, but the connection
                            // stop and UI refresh wait for the device's reply in resetDevice. A
                            // plain unbind stops the connection and refreshes immediately.
                            if(isReset){
                                resetDevice();
                            }else{
                                AppUserStatus.setBindStatus(0);
                                AppUserStatus.cancelAutoConnect();
                                CloudPinApplication.instance().stopConnectBreezeDev(true);
                                updateBindValue();
                            }
                        }
                    }, new ApiFailure(DeviceManageModel.this));
            }
        });
    }

    private void resetDevice() {
        // Only code 1 with a successful reply stops the connection and refreshes the UI. Other
        // outcomes only log, so the bound layout stays until the next onResume calls
        // updateBindValue.
        BleApi.resetDevice((code, data) -> {
            if(1 == code){
                if(BleResp.isSucc(data)){
                    CloudPinApplication.instance().stopConnectBreezeDev(true);
                    updateBindValue();
                }else{
                    Log.d("VerifyTokenViewModel", "reset fail");
                }
            }else{
                Log.d("VerifyTokenViewModel", "sendMessage fail error:" + code);
            }
        });

    }

    public void updateBindValue(){
            // true shows the bound layout in the activity. For example, after setBindStatus(0)
            // this publishes false, assuming isUnBindStatus treats status 0 as unbound.
            bindStatusLiveEvent.setValue(!AppUserStatus.isUnBindStatus());
            // A device with a name that is not a standard badge name is only logged; the bound
            // state is published regardless.
            if(!AppUserStatus.isAvailableName()){
                Log.d("VerifyTokenViewModel", "绑定非标准徽章设备请先解绑");

            }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes the screen show the current binding after returning
        // from the pairing screen.
        CloudPinApplication.instance().getServerExpired();
        updateBindValue();
    }
}
